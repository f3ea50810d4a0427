package com.melnovio.gc.autoclicker.automatictap.model;

/**
 * One row of the language list: locale tag (null for the device-language row), flag icon, display
 * name and whether the row is marked.
 */
public final class LanguageModel {
    private String locale;
    private int icon;
    private String name;
    private boolean select;

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
