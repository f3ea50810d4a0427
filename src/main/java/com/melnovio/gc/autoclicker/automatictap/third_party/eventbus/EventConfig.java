package com.melnovio.gc.autoclicker.automatictap.third_party.eventbus;

/** The config list changed. */
public enum EventConfig {
    UPDATE
}
