/*
 * Keeps one share-target model per key for the whole process. obtain returns the same model for a
 * repeated key, and setIntent stores the intent and asks the package manager which activities can
 * handle it. intentForItem turns a position in that result into an intent aimed at one app.
 * setIntent must run first; until then intentForItem only gives null.
 */
package com.mivorio.dev192722.app288805;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds a share intent and the apps that take it, one model per key.
 */
final class ChooserModel {
    /**
     * Static and never emptied, so a model lives as long as the process; all access goes through
     * the lock on this map.
     */
    private static final Map<String, ChooserModel> models = new HashMap<>();

    final Context context;
    Intent intent;
    List<ResolveInfo> activities = new ArrayList<>();

    private ChooserModel(Context context) {
        this.context = context;
    }

    static ChooserModel obtain(Context context, String key) {
        synchronized (models) {
            ChooserModel model = models.get(key);
            if (model == null) {
                // The model outlives the screen that asked for it, so it keeps the application context.
                model = new ChooserModel(context.getApplicationContext());
                models.put(key, model);
            }
            return model;
        }
    }

    void setIntent(Intent intent) {
        this.intent = intent;
        // The list is replaced, not merged, so positions always refer to the latest intent's
        // query.
        activities = context.getPackageManager().queryIntentActivities(intent, 0);
    }

    /**
     * The share intent aimed at the app at index, or null where there is none.
     */
    Intent intentForItem(int index) {
        // Example: with three apps listed, indexes 0 to 2 give intents, while 3 or -1 give null.
        if (intent == null || index < 0 || index >= activities.size()) return null;
        ActivityInfo info = activities.get(index).activityInfo;
        // Copying leaves the stored intent without a component, so it can be aimed at another app
        // on the next call.
        Intent chosen = new Intent(intent);
        chosen.setComponent(new ComponentName(info.packageName, info.name));
        return chosen;
    }
}
