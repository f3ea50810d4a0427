package identifier;

/**
 * Made once when zzi's class is initialised.
 */
public final class InitGuard {
}
