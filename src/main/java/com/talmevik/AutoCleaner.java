/*
 * start launches AutoCleanPowerActivity from the application context that AppServices passes in.
 * Starting an activity from a context that is not an activity needs FLAG_ACTIVITY_NEW_TASK.
 */
package com.talmevik;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the auto-clean result screen in a task of its own.
 */
public class AutoCleaner {
    private final Context context;

    AutoCleaner(Context context) {
        this.context = context;
    }

    public void start() {
        Intent intent = new Intent(context, AutoCleanPowerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
