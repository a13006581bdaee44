/*
 * Process-wide on/off switch, enabled by default, shared through one lazily created instance.
 */
package com.dravobex.kaola_exam_android;

public class AppFlags {

    private static AppFlags instance;
    private boolean enabled = true;

    private AppFlags() {
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public static AppFlags getInstance() {
        // The null check runs once outside the lock and again inside it, so the lock is taken only
        // while no instance exists yet.
        if (instance == null) {
            synchronized (AppFlags.class) {
                if (instance == null) {
                    instance = new AppFlags();
                }
            }
        }
        return instance;
    }

}
