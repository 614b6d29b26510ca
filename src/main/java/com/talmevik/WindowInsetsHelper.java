/*
 * Both public methods share apply. A title bar gets the top system inset added to its top padding;
 * a root view gets the bottom inset added to its bottom padding.
 */
package com.talmevik;

import android.app.Activity;
import android.view.View;
import android.view.WindowInsets;

/**
 * Keeps a screen's content clear of the system bars by padding the view with their insets.
 */
public final class WindowInsetsHelper {
    public static void applyTitleBarInsets(Activity activity, View titleBar) {
        apply(titleBar, true);
    }

    public static void applyRootInsets(Activity activity, View root) {
        apply(root, false);
    }

    private static void apply(View view, final boolean top) {
        // Padding is captured once, so each inset pass adds to the original values instead of
        // piling up; top padding 8 with a 24px inset stays 32.
        final int left = view.getPaddingLeft(), right = view.getPaddingRight();
        final int paddingTop = view.getPaddingTop(), paddingBottom = view.getPaddingBottom();
        view.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                v.setPadding(left, paddingTop + (top ? insets.getSystemWindowInsetTop() : 0),
                        right, paddingBottom + (top ? 0 : insets.getSystemWindowInsetBottom()));
                return insets;
            }
        });
        // The listener runs only when insets are dispatched, so a pass is requested now.
        view.requestApplyInsets();
    }
}
