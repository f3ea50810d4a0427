package com.melnovio.gc.autoclicker.automatictap.third_party.eventbus;

/** The boss was beaten: unlocks skin 9. */
public enum EventBoos {
    Kill_BOOS
}
