/*
 * Checks which broadcasts make the app start AutoCleanPowerActivity. The AUTO_CLEAN action starts
 * it in a new task, while another action, or AUTO_CLEAN with the AUTO_CACHE preference off, starts
 * nothing.
 */
package com.talmevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AutoCleanPowerReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent broadcast(String action) {
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each call sees only what its
        // own broadcast started, or null.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void autoCleanBroadcastOpensTheResultScreenInANewTask() {
        Intent started = broadcast(IntentActions.AUTO_CLEAN);
        assertEquals(AutoCleanPowerActivity.class.getName(), started.getComponent().getClassName());
        // The mask keeps only the NEW_TASK bit, which Android requires when an activity is started
        // from a context that is not an activity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void otherActionOrSwitchOffStartsNothing() {
        assertNull(broadcast("com.power.clean.android.optimizer.action.OTHER"));
        // commit writes synchronously, so the switch is off before the next broadcast is handled.
        app.getSharedPreferences(CacheFeature.PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(CacheFeature.AUTO_CACHE.name(), false).commit();
        assertNull(broadcast(IntentActions.AUTO_CLEAN));
    }
}
