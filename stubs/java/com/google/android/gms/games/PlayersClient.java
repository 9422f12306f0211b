// Stand-in for Play Games' players client (not served here): the current player is a local one, its id made once and kept.
package com.google.android.gms.games;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class PlayersClient {
    private final Activity activity;

    PlayersClient(Activity activity) {
        this.activity = activity;
    }

    public Task<Player> getCurrentPlayer() {
        SharedPreferences prefs = activity.getSharedPreferences("play_games_stand_in", Context.MODE_PRIVATE);
        synchronized (PlayersClient.class) {
            if (!prefs.contains("player_id"))
                prefs.edit().putString("player_id", UUID.randomUUID().toString()).commit();
        }
        return Tasks.forResult(new Player(prefs.getString("player_id", null), "Local player"));
    }
}
