/*
 * Holds one skin entry with an id, icon, download value and name, all settable. It can be built
 * with all four values, with none, or through the mask constructor that swaps chosen arguments for
 * defaults.
 */
package com.melnovio.gc.autoclicker.automatictap.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RobSkinItemModel {
    private int downLoadSkin;
    private int icon;
    private int id;
    private String name;

    public RobSkinItemModel() {
        // Mask 15 sets bits 1, 2, 4 and 8, so every argument is replaced: id, icon and
        // downLoadSkin become 0 and name becomes "". The null passed as name therefore never
        // reaches the null check.
        this(0, 0, 0, null, 15, null);
    }

    public RobSkinItemModel(int id, int icon, int downLoadSkin, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.icon = icon;
        this.downLoadSkin = downLoadSkin;
        this.name = name;
    }

    // Each set bit of mask replaces the matching argument with its default.
    public RobSkinItemModel(int id, int icon, int downLoadSkin, String name, int mask, DefaultConstructorMarker constructorMarker) {
        // Example: mask 8 with a null name yields "", while mask 0 with a null name makes the
        // four-argument constructor throw.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? 0 : icon, (mask & 4) != 0 ? 0 : downLoadSkin, (mask & 8) != 0 ? "" : name);
    }

    public final int getDownLoadSkin() {
        return this.downLoadSkin;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setDownLoadSkin(int downLoadSkin) {
        this.downLoadSkin = downLoadSkin;
    }

    public final void setIcon(int icon) {
        this.icon = icon;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setName(String name) {
        // setName rejects null just as the constructor does, keeping name non-null.
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }
}
