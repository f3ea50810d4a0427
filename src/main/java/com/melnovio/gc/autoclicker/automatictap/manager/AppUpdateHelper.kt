package com.melnovio.gc.autoclicker.automatictap.manager

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * In-app update through Google Play: when Play reports a newer version, the immediate update flow
 * starts for request code 678 (MainTabActivity.onActivityResult logs a declined update). Without
 * the Play Store the check fails and nothing is shown.
 */
class AppUpdateHelper(private val activity: Activity) {

    fun checkUpdate() {
        val manager = AppUpdateManagerFactory.create(activity)
        manager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) &&
                !activity.isFinishing
            ) {
                manager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, 678)
            }
        }
    }
}
