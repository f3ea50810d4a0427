package com.melnovio.gc.autoclicker.automatictap.third_party.eventbus;

/** Posted by the accessibility service. */
public enum EventService {
    FLOATING_SERVICE_STARTED,
    FLOATING_SERVICE_CLOSE
}
