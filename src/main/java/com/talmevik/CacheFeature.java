/*
 * Each call reads the preferences file through AppContextHolder, so it needs
 * PowerApplication.onCreate to have run first.
 */
package com.talmevik;

import android.content.Context;

/**
 * Feature switches kept in the app's shared preferences under each feature's name; on by default.
 */
public enum CacheFeature {
    AUTO_CACHE;

    static final String PREFS = "features";

    public boolean isEnabled() {
        return AppContextHolder.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(name(), true);
    }
}
