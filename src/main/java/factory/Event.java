package factory;

/**
 * What EventFactory makes.
 */
public final class Event {
}
