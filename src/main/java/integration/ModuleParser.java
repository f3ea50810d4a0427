/*
 * Turns a class name into a ConfigModule by reflection. It loads the class, calls its no-argument
 * constructor, then checks the type. Each step fails with its own exception carrying the cause.
 */
package integration;

/**
 * Creates the ConfigModule named by a manifest meta-data key.
 */
public final class ModuleParser {
    private ModuleParser() {
    }

    public static ConfigModule parse(String className) {
        Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find ConfigModule implementation", e);
        }
        Object module;
        try {
            // A class with no no-argument constructor, one that is not accessible, or one that
            // throws all end in the RuntimeException below.
            module = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to instantiate ConfigModule implementation for " + clazz, e);
        }
        // The type is checked only after instantiation, so a class that is not a ConfigModule
        // still has its constructor run before this throws.
        if (!(module instanceof ConfigModule)) {
            throw new RuntimeException("Expected instanceof ConfigModule, but found: " + module);
        }
        return (ConfigModule) module;
    }
}
