package config;

/**
 * Type of SPManager.config and UserManagers.configHolder; holds nothing.
 */
public final class ConfigHolder {
}
