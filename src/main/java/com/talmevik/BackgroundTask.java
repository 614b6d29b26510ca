package com.talmevik;

/**
 * Runs work off the main thread.
 */
public final class BackgroundTask {
    public static void execute(Runnable task) {
        new Thread(task, "background-task").start();
    }
}
