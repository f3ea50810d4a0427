package com.melnovio.gc.autoclicker.automatictap.model;

/**
 * Commands for the accessibility service, carried by SGEvenBusModel on the event bus.
 */
public enum SGCmdType {
    /** Start (isPlay true) or stop (false) clicking. */
    CMD_PLAY,
    /** Take over the settings of the model's config and save it. */
    CMD_SAVE_CONFIG,
    /** Close the floating controls. */
    CMD_CLOSE
}
