package config;

/**
 * Options gathered from every ConfigModule before the component is built.
 */
public final class GlobalConfig {
    public GlobalConfig(Builder builder) {
    }

    public static final class Builder {
    }
}
