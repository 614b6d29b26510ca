/*
 * Finds a title bar by id among the activity's current views, sets its title and routes clicks on
 * its back control to the given listener, all in the constructor that both setup methods call. The
 * activity's content view must therefore be set before setup is called. show and useDefaultTitle
 * return the helper, so they can be chained onto setup.
 */
package com.talmevik;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.power.clean.android.optimizer.R;

/**
 * Drives a screen's title bar: its title and its back control.
 */
public class ActionBarHelper {
    public interface OnBackListener {
        void onBack();
    }

    private final Activity activity;
    private final View titleBar;
    private final TextView titleView;

    /**
     * findViewById gives null when titleBarId is not in the current layout, and the next line then
     * throws.
     */
    private ActionBarHelper(Activity activity, int titleBarId, CharSequence title, final OnBackListener listener) {
        this.activity = activity;
        titleBar = activity.findViewById(titleBarId);
        titleView = titleBar.findViewById(R.id.titlebar_title);
        titleView.setText(title);
        titleBar.findViewById(R.id.titlebar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBack();
            }
        });
    }

    public static ActionBarHelper setup(Activity activity, int titleBarId, int titleRes, OnBackListener listener) {
        // The resource id is turned into text here, so both overloads reach the same constructor.
        return new ActionBarHelper(activity, titleBarId, activity.getString(titleRes), listener);
    }

    public static ActionBarHelper setup(Activity activity, int titleBarId, String title, OnBackListener listener) {
        return new ActionBarHelper(activity, titleBarId, title, listener);
    }

    public ActionBarHelper show() {
        titleBar.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Shows the screen's own title, the label the manifest gives it.
     */
    public ActionBarHelper useDefaultTitle() {
        titleView.setText(activity.getTitle());
        return this;
    }
}
