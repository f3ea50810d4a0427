package helper;

/**
 * Receives the answer to an overlay-permission request.
 */
public interface PermissionHelper {
    void permissionResult(boolean granted);
}
