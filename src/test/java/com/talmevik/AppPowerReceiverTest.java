/*
 * Checks that system broadcasts become app status messages that reach an open BaseActivity in
 * order. Power broadcasts go through Robolectric's normal delivery, while package broadcasts are
 * matched against the manifest and passed to AppPowerReceiver by hand. Connectivity maps to the
 * network-info message and screen-on adds none, so six broadcasts must yield exactly five
 * messages.
 */
package com.talmevik;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import com.talmevik.ResourceIds.MessageIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppPowerReceiverTest {

    @Test
    public void systemBroadcastsReachOpenScreensAsStatusMessages() {
        Application app = RuntimeEnvironment.getApplication();
        // The recording screen is opened before any broadcast, so it is already open when each
        // message is sent.
        RecordingScreen screen = Robolectric.buildActivity(RecordingScreen.class).setup().get();
        Uri pkg = Uri.parse("package:com.example");
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        // Broadcasts wait in the main looper's queue, and idling here delivers the power pair
        // before the package messages, which fixes their place in the expected list.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric drops the data part of manifest filters, so package broadcasts, which carry
        // the package as data, are checked against the manifest and handed over as Android does.
        for (String action : new String[] {Intent.ACTION_PACKAGE_ADDED, Intent.ACTION_PACKAGE_REMOVED}) {
            Intent intent = new Intent(action, pkg);
            // get(0) throws if no manifest receiver matches, so this step also fails when the
            // filter does not cover the package action with its data.
            ResolveInfo info = app.getPackageManager().queryBroadcastReceivers(intent, 0).get(0);
            assertEquals(AppPowerReceiver.class.getName(), info.activityInfo.name);
            new AppPowerReceiver().onReceive(app, intent);
        }
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        // The comparison is by list equality, so both order and count matter.
        assertEquals(Arrays.asList(MessageIds.msg_mob_status_phone_power_connected,
                MessageIds.msg_mob_status_phone_power_disconnected, MessageIds.msg_mob_status_apk_installed,
                MessageIds.msg_mob_status_apk_uninstalled, MessageIds.msg_mob_status_networkinfo_change), screen.messages);
    }
}
