/*
 * Built once in PowerApplication.onCreate, creating one AdManager and one AutoCleaner on the
 * application context. get reaches it through AppContextHolder, so it works only after that
 * onCreate has run.
 */
package com.talmevik;

import android.content.Context;

/**
 * The app module: the services that screens and receivers share.
 */
public class AppServices {
    private final AdManager adManager;
    private final AutoCleaner autoCleaner;

    AppServices(Context context) {
        adManager = new AdManager(context);
        autoCleaner = new AutoCleaner(context);
    }

    public static AppServices get() {
        return ((PowerApplication) AppContextHolder.get()).getAppModule();
    }

    public AdManager getAdManager() {
        return adManager;
    }

    public AutoCleaner getAutoCleaner() {
        return autoCleaner;
    }
}
