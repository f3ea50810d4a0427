package callbacks

import com.google.gson.Gson
import com.melnovio.gc.autoclicker.automatictap.mainFragment.ConfigManagerFragment
import com.melnovio.gc.autoclicker.automatictap.manager.UserManagers
import com.melnovio.gc.autoclicker.automatictap.model.AppEntity
import com.melnovio.gc.autoclicker.automatictap.model.ConfigModelItem

/**
 * The app picked for a config row: stored on the row and in the saved list, then shown.
 * The logo is kept as the package its icon is loaded from.
 */
class AppSelectCallback(
    private val fragment: ConfigManagerFragment,
    private val item: ConfigModelItem
) : (AppEntity) -> Unit {
    override fun invoke(app: AppEntity) {
        item.appPackageName = app.packageName
        item.appLogo = app.packageName
        val configs = UserManagers.configs
        for (config in configs) {
            if (config.id == item.id) {
                config.appPackageName = item.appPackageName
                config.appLogo = item.appLogo
            }
        }
        UserManagers.saveConfigs(Gson().toJson(configs))
        fragment.configAdapter?.notifyDataSetChanged()
    }
}
