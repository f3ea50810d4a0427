package helpers

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.view.View
import android.widget.ProgressBar
import com.melnovio.gc.autoclicker.automatictap.dialog.AppListChoiceDialog
import com.melnovio.gc.autoclicker.automatictap.model.AppEntity

/**
 * Background task: reads the launchable apps, then on the main thread hands them to the adapter
 * and hides the progress bar.
 */
class AppListLoader(
    private val adapter: AppListChoiceDialog.AppListPopupAdapter,
    private val pbLoading: ProgressBar
) : Runnable {
    override fun run() {
        val apps = launchableApps(pbLoading.context.packageManager) { true }
        pbLoading.post {
            adapter.setData(apps)
            pbLoading.visibility = View.GONE
        }
    }

    companion object {
        /** The launchable apps the filter keeps, one per package, by name; ids are the positions. */
        @JvmStatic
        fun launchableApps(pm: PackageManager, filter: (ApplicationInfo) -> Boolean): List<AppEntity> {
            val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            val apps = pm.queryIntentActivities(intent, 0)
                .distinctBy { it.activityInfo.packageName }
                .filter { filter(it.activityInfo.applicationInfo) }
                .map { info ->
                    AppEntity().apply {
                        packageName = info.activityInfo.packageName
                        appName = info.loadLabel(pm).toString()
                        icon = info.loadIcon(pm)
                    }
                }
                .sortedBy { it.appName.lowercase() }
            apps.forEachIndexed { index, app -> app.id = index }
            return apps
        }
    }
}
