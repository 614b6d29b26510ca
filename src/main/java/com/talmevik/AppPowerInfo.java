/*
 * Only groups the nested AppEntry record, one row of an app list with label, icon and percent.
 */
package com.talmevik;

import android.graphics.drawable.Drawable;

public class AppPowerInfo {
    /**
     * An app with its share of use, in percent.
     */
    public static class AppEntry {
        public Drawable icon;
        public CharSequence label;
        public int percent;
    }
}
