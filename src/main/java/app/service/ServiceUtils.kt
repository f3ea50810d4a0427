/*
 * Reports whether a service whose component class name exactly matches the given name is among the
 * first 100 running services the activity manager returns. A null context gives false.
 */
package app.service

import android.app.ActivityManager
import android.content.Context

object ServiceUtils {

    fun isServiceRunning(context: Context?, className: String): Boolean {
        if (context == null) {
            return false
        }
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as (ActivityManager)
        val services = activityManager.getRunningServices(100)

        if (services.size < 0) {
            return false
        }
        val count = services.size

        for (i in 0 until count) {
            if (services[i].service.className == className) {
                return true
            }
        }
        return false
    }
}
