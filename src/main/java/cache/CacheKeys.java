package cache;

public final class CacheKeys {
    private CacheKeys() {
    }

    /**
     * Keys made here mark entries that are kept.
     */
    public static String keyOf(String key) {
        return "Keep=" + key;
    }
}
