package com.melnovio.gc.autoclicker.automatictap.model;

/**
 * Kinds of overlay window the service shows; SGFloatViewParams sizes each one.
 */
public enum SGViewType {
    /** A tap target (square of the click view size). */
    VIEW_CLICK_WINDOW,
    /** Full screen, not touchable. */
    VIEW_SLIDE_WINDOW,
    /** The control bar (half the screen wide). */
    VIEW_ANYWHERE_WINDOW,
    /** The one-button game-mode control. */
    VIEW_GAME_MODE_WINDOW,
    /** A small text tip (wrap content). */
    VIEW_TIPS_WINDOW
}
