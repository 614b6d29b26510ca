/*
 * Drives AutoCleanPowerActivity under Robolectric. The first test pauses frame callbacks, checks
 * the starting texts and the ad slot, steps the main looper until the view held in size becomes
 * visible, and after destroy requires a different ad from the manager. The second test checks the
 * screen's app messages: its close click sends R.id.kc to other open screens and finishes it, and
 * R.id.k6 sent through the app finishes a fresh screen.
 */
package com.talmevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.power.clean.android.optimizer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AutoCleanPowerActivityTest {

    @Test
    public void showsTheCleanedSizeAfterTheAnimationInsideTheAdScreen() throws Exception {
        // With the Choreographer paused, animation frames run only as the looper clock is moved,
        // so the loop below decides how far the animation gets.
        ShadowChoreographer.setPaused(true);
        ActivityController<AutoCleanPowerActivity> controller = Robolectric.buildActivity(AutoCleanPowerActivity.class).setup();
        AutoCleanPowerActivity activity = controller.get();
        TextView title = activity.findViewById(R.id.by);
        TextView size = activity.findViewById(R.id.c0);
        assertEquals(activity.getString(R.string.bn), title.getText().toString());
        assertEquals(View.GONE, size.getVisibility());

        View ad = ((ViewGroup) activity.findViewById(R.id.a3)).getChildAt(0);
        assertTrue(ad instanceof AdView);
        assertEquals(DensityUtils.dpToPx(activity, 9), activity.findViewById(R.id.a4).getPaddingTop());

        // Each pass sleeps 10 ms of real time and moves the looper clock 20 ms, stopping once size
        // shows; 500 passes bound the wait at about 5 s real and 10 s of looper time.
        for (int i = 0; i < 500 && size.getVisibility() == View.GONE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals(View.VISIBLE, size.getVisibility());
        assertEquals(activity.getString(R.string.bl), title.getText().toString());

        controller.pause().stop().destroy();
        // Once destroyed, the screen's AdView must no longer be the manager's current ad for
        // AUTO_CLEAN.
        assertNotSame(ad, activity.app.getAppModule().getAdManager().getAd(AdPlacement.AUTO_CLEAN));
    }

    @Test
    public void closeSendsKcToEveryScreenAndK6EndsTheScreen() {
        RecordingScreen other = Robolectric.buildActivity(RecordingScreen.class).setup().get();
        ActivityController<AutoCleanPowerActivity> first = Robolectric.buildActivity(AutoCleanPowerActivity.class).setup();
        first.get().findViewById(R.id.dj).performClick();
        assertTrue(first.get().isFinishing());
        // singletonList means the other screen got exactly one message, R.id.kc.
        assertEquals(Collections.singletonList(R.id.kc), other.messages);
        first.pause().stop().destroy();

        AutoCleanPowerActivity second = Robolectric.buildActivity(AutoCleanPowerActivity.class).setup().get();
        assertFalse(second.isFinishing());
        Message msg = Message.obtain();
        msg.what = R.id.k6;
        second.app.sendMessage(msg);
        assertTrue(second.isFinishing());
    }
}
