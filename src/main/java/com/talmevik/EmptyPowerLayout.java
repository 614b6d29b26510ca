/*
 * Builds its only child, a TextView, in code and centres it in the frame, so the layout needs no
 * child views of its own. setTips takes a string resource id, so the shown text always comes from
 * resources.
 */
package com.talmevik;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shown in place of an empty list, with a line of text that says why.
 */
public class EmptyPowerLayout extends FrameLayout {
    private final TextView tips;

    public EmptyPowerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tips = new TextView(context);
        addView(tips, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTips(int resId) {
        tips.setText(resId);
    }
}
