package com.melnovio.gc.autoclicker.automatictap.model;

import android.graphics.drawable.Drawable;

/**
 * One installed app in a selection list; check marks the chosen one.
 */
public final class AppEntity {
    private int id;
    private boolean check;
    private String packageName;
    private Drawable icon;
    private String appName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
