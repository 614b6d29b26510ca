/*
 * onCreate sets AppContextHolder before building AppServices, since AppServices.get depends on
 * that holder. Screens add and remove themselves through BaseActivity. The list is copy-on-write,
 * so a screen may register or leave during sendMessage while the loop goes on over the list as it
 * stood when it began.
 */
package com.talmevik;

import android.app.Application;
import android.os.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app: holds the app module and the message bus that reaches every open screen.
 */
public class PowerApplication extends Application {
    private final List<BaseActivity> screens = new CopyOnWriteArrayList<>();
    private AppServices appModule;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.set(this);
        appModule = new AppServices(this);
    }

    public AppServices getAppModule() {
        return appModule;
    }

    void addScreen(BaseActivity screen) {
        screens.add(screen);
    }

    void removeScreen(BaseActivity screen) {
        screens.remove(screen);
    }

    /**
     * Hands the same message to each open screen in turn, so a screen may change what the next
     * one sees.
     */
    public void sendMessage(Message msg) {
        for (BaseActivity screen : screens) {
            screen.handleMessage(msg);
        }
    }
}
