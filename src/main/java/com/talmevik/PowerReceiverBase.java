/*
 * onReceive maps a broadcast's action to a status message id through a fixed table. For a listed
 * action it fills a pooled Message with that id and the intent itself, then passes it to
 * PowerApplication.sendMessage, which reaches every open screen. Any other action is ignored.
 */
package com.talmevik;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns system broadcasts into the app's status messages and sends them to every open screen.
 */
public abstract class PowerReceiverBase extends BroadcastReceiver {
    /**
     * Filled once by the static block below and only read afterwards.
     */
    private static final Map<String, Integer> MESSAGES = new HashMap<>();

    static {
        MESSAGES.put(Intent.ACTION_POWER_CONNECTED, ResourceIds.MessageIds.msg_mob_status_phone_power_connected);
        MESSAGES.put(Intent.ACTION_POWER_DISCONNECTED, ResourceIds.MessageIds.msg_mob_status_phone_power_disconnected);
        MESSAGES.put(Intent.ACTION_PACKAGE_ADDED, ResourceIds.MessageIds.msg_mob_status_apk_installed);
        MESSAGES.put(Intent.ACTION_PACKAGE_REMOVED, ResourceIds.MessageIds.msg_mob_status_apk_uninstalled);
        MESSAGES.put(ConnectivityManager.CONNECTIVITY_ACTION, ResourceIds.MessageIds.msg_mob_status_networkinfo_change);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null action just finds no entry, since HashMap allows a null key.
        Integer what = MESSAGES.get(intent.getAction());
        if (what != null) {
            Message msg = Message.obtain();
            msg.what = what;
            msg.obj = intent;
            ((PowerApplication) context.getApplicationContext()).sendMessage(msg);
        }
    }
}
