package factory;

/**
 * What ResultFactory makes.
 */
public final class Result {
}
