// Stand-in for Play Games' achievement (not served here): an achievement's id and state.
package com.google.android.gms.games.achievement;

public class Achievement {
    private final String achievementId;
    private final int state;

    public Achievement(String achievementId, int state) {
        this.achievementId = achievementId;
        this.state = state;
    }

    public String getAchievementId() {
        return achievementId;
    }

    public int getState() {
        return state;
    }
}
