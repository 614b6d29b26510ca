/*
 * A bare holder of one icon drawable, as passed to the icon list views.
 */
package com.talmevik;

import android.graphics.drawable.Drawable;

public class AppIconItem {
    public Drawable icon;
}
