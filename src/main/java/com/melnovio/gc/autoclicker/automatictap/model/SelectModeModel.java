/*
 * Holds one selectable mode entry, made of an id, a name, a description and a selected flag. It
 * starts empty, is filled through setters, and is serializable.
 */
package com.melnovio.gc.autoclicker.automatictap.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class SelectModeModel implements Serializable {
    private boolean isSelect;
    /**
     * A new instance reads as id 0, empty name and desc, and isSelect false before any setter
     * runs.
     */
    private int id = 0;
    private String name = "";
    private String desc = "";

    public final String getDesc() {
        return this.desc;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isSelect() {
        return this.isSelect;
    }

    public final void setDesc(String desc) {
        // desc and name reject null through the Kotlin null check, so both stay non-null. id and
        // isSelect accept any value.
        Intrinsics.checkNotNullParameter(desc, "<set-?>");
        this.desc = desc;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
