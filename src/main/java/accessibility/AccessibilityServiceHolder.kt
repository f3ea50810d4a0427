package accessibility

import android.accessibilityservice.AccessibilityService

/**
 * The connected accessibility service, or null while it is not bound.
 */
object AccessibilityServiceHolder {
    @JvmStatic
    var service: AccessibilityService? = null
}
