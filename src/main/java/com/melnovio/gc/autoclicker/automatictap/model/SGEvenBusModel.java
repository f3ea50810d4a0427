/*
 * Carries one command made of a menu icon, a command type, an optional config item and a play
 * flag, all mutable and serializable. cmdType is required to be non-null at construction and in
 * its setter, while configModelItem and isPlay may hold null.
 */
package com.melnovio.gc.autoclicker.automatictap.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class SGEvenBusModel implements Serializable {
    private SGCmdType cmdType;
    private ConfigModelItem configModelItem;
    private int menuIcon;
    /**
     * isPlay is a boxed Boolean, so isPlay() can return null when null is passed without mask bit
     * 8.
     */
    private Boolean isPlay;

    public SGEvenBusModel(int menuIcon, SGCmdType cmdType, ConfigModelItem configModelItem, Boolean isPlay) {
        Intrinsics.checkNotNullParameter(cmdType, "cmdType");
        this.menuIcon = menuIcon;
        this.cmdType = cmdType;
        this.configModelItem = configModelItem;
        this.isPlay = isPlay;
    }

    // Bits 4 and 8 of mask select the defaults for configModelItem and isPlay.
    public SGEvenBusModel(int menuIcon, SGCmdType cmdType, ConfigModelItem configModelItem, Boolean isPlay, int mask, DefaultConstructorMarker constructorMarker) {
        // Example: mask 12 gives a null config item and Boolean.FALSE for isPlay, while mask 4
        // clears only the config item. Bits 1 and 2 are not read, so menuIcon and cmdType always
        // come from the arguments, and a null cmdType still fails the null check.
        this(menuIcon, cmdType, (mask & 4) != 0 ? null : configModelItem, (mask & 8) != 0 ? Boolean.FALSE : isPlay);
    }

    public final SGCmdType getCmdType() {
        return this.cmdType;
    }

    public final ConfigModelItem getConfigModelItem() {
        return this.configModelItem;
    }

    public final int getMenuIcon() {
        return this.menuIcon;
    }

    public final Boolean isPlay() {
        return this.isPlay;
    }

    public final void setCmdType(SGCmdType cmdType) {
        // The setter repeats the constructor's null check so cmdType cannot be cleared later.
        Intrinsics.checkNotNullParameter(cmdType, "<set-?>");
        this.cmdType = cmdType;
    }

    public final void setConfigModelItem(ConfigModelItem configModelItem) {
        this.configModelItem = configModelItem;
    }

    public final void setMenuIcon(int menuIcon) {
        this.menuIcon = menuIcon;
    }

    public final void setPlay(Boolean isPlay) {
        this.isPlay = isPlay;
    }
}
