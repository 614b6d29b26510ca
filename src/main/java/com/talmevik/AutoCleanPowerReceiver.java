/*
 * Starts the auto cleaner from AppServices when a broadcast has the IntentActions.AUTO_CLEAN
 * action and the AUTO_CACHE feature is enabled; equals runs on the constant, so a null action is
 * simply ignored.
 */
package com.talmevik;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AutoCleanPowerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (IntentActions.AUTO_CLEAN.equals(action) && CacheFeature.AUTO_CACHE.isEnabled()) {
            AppServices.get().getAutoCleaner().start();
        }
    }
}
