// Stand-in for Play Games' achievements client (not served here): unlocks are kept in memory and a load answers them.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class AchievementsClient {
    /** Achievement.getState() of an unlocked achievement. */
    private static final int STATE_UNLOCKED = 0;

    private static final Set<String> unlocked = new LinkedHashSet<>();

    AchievementsClient() {}

    public void unlock(String id) {
        synchronized (unlocked) {
            unlocked.add(id);
        }
        Log.i("PlayGames", "achievement unlocked: " + id);
    }

    /** The intent of the achievements screen. */
    public Task<Intent> getAchievementsIntent() {
        return Tasks.forResult(new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS"));
    }

    /** The unlocked achievements; the stand-in knows of no others. */
    public Task<AnnotatedData<AchievementBuffer>> load(boolean forceReload) {
        List<Achievement> achievements = new ArrayList<>();
        synchronized (unlocked) {
            for (String id : unlocked)
                achievements.add(new Achievement(id, STATE_UNLOCKED));
        }
        return Tasks.forResult(new AnnotatedData<>(new AchievementBuffer(achievements)));
    }
}
