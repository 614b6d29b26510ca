/*
 * A static slot filled by PowerApplication.onCreate; until then get returns null.
 */
package com.talmevik;

import android.content.Context;

/**
 * Holds the application context for code that has none at hand.
 */
public final class AppContextHolder {
    private static Context context;

    static void set(Context appContext) {
        context = appContext;
    }

    public static Context get() {
        return context;
    }
}
