package com.talmevik;

/**
 * Holds the intent action name used for the auto-clean action.
 */
public final class IntentActions {
    public static final String AUTO_CLEAN = "com.power.clean.android.optimizer.action.AUTO_CLEAN";
}
