/*
 * Describes one skin choice with an id, icon, name, and lock and selection flags, all mutable. It
 * can be built with all five values, with none, or through the mask constructor that swaps chosen
 * arguments for defaults.
 */
package com.melnovio.gc.autoclicker.automatictap.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SkinItemModel {
    private int icon;
    private int id;
    private boolean isLock;
    private boolean isSelect;
    private String name;

    public SkinItemModel() {
        // Mask 31 sets bits 1 through 16, so all five arguments become defaults: id 0, icon 0,
        // isLock true, name "" and isSelect false. The false passed for isLock is therefore
        // ignored, and a no-argument instance starts locked.
        this(0, 0, false, null, false, 31, null);
    }

    public SkinItemModel(int id, int icon, boolean isLock, String name, boolean isSelect) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.icon = icon;
        this.isLock = isLock;
        this.name = name;
        this.isSelect = isSelect;
    }

    // Each set bit of mask replaces the matching argument with its default.
    public SkinItemModel(int id, int icon, boolean isLock, String name, boolean isSelect, int mask, DefaultConstructorMarker constructorMarker) {
        // Bit 4 defaults isLock to true, unlike the false default used for isSelect. Example: mask
        // 4 with isLock false still yields a locked item.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? 0 : icon, (mask & 4) != 0 ? true : isLock, (mask & 8) != 0 ? "" : name, (mask & 16) != 0 ? false : isSelect);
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

    public final boolean isLock() {
        return this.isLock;
    }

    public final boolean isSelect() {
        return this.isSelect;
    }

    public final void setIcon(int icon) {
        this.icon = icon;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setLock(boolean isLock) {
        this.isLock = isLock;
    }

    public final void setName(String name) {
        // name keeps the same non-null rule here as in the constructor.
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
