package events;

/**
 * EventBus message: stop the running config.
 */
public final class CloseConfigEvent {
    public final int type;

    public CloseConfigEvent(int type) {
        this.type = type;
    }
}
