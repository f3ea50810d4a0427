/*
 * Defines a single event constant, GO_GOOGLE_PLAY, carrying no data.
 */
package com.melnovio.gc.autoclicker.automatictap.third_party.eventbus;

public enum EventMyAd {
    GO_GOOGLE_PLAY
}
