/*
 * Keeps the what code of every message handed to handleMessage, in arrival order, so tests can
 * compare it with an expected list.
 */
package com.talmevik;

import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * An open screen that records the app messages it gets.
 */
public class RecordingScreen extends BaseActivity {
    final List<Integer> messages = new ArrayList<>();

    @Override
    public void handleMessage(Message msg) {
        messages.add(msg.what);
    }
}
