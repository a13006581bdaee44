package com.dravobex.kaola_exam_android.bean;

import android.graphics.drawable.Drawable;

/**
 * Plain holder for one share target (name and icon); it is not serialized.
 */
public class ShareAppInfo {

    private String name;
    /**
     * Drawable is not Serializable, so this holder cannot be made Serializable while it keeps the
     * icon.
     */
    private Drawable icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
