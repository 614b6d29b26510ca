/*
 * Each screen registers with PowerApplication in onCreate and leaves in onDestroy, so sendMessage
 * reaches its handleMessage only in between. onResume calls refreshList. onBack, the title bar's
 * back callback, acts like the system back key. Subclasses override the two empty hooks.
 */
package com.talmevik;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;

/**
 * A screen of the app: it receives the app's messages while it exists and refreshes its list
 * each time it resumes.
 */
public class BaseActivity extends Activity implements ActionBarHelper.OnBackListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((PowerApplication) getApplication()).addScreen(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshList();
    }

    @Override
    protected void onDestroy() {
        ((PowerApplication) getApplication()).removeScreen(this);
        super.onDestroy();
    }

    public void handleMessage(Message msg) {
    }

    protected void refreshList() {
    }

    @Override
    public void onBack() {
        onBackPressed();
    }
}
