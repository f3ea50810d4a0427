package com.melnovio.gc.autoclicker.automatictap.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import app.dialogs.AppTabs
import com.android.billingclient.api.NewConfigFactory
import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity
import com.melnovio.gc.autoclicker.automatictap.fragment.BSDialogSelectAppFragment
import com.melnovio.gc.autoclicker.automatictap.manager.SPManager
import com.melnovio.gc.autoclicker.automatictapx.R
import events.ConfigSelectedEvent
import org.greenrobot.eventbus.EventBus

/**
 * Picks the app a new config is for, from two tabs (installed apps, system apps); "next" shows the
 * chosen app in BSDialogSelectAppFragment, whose direct start opens the clicker for it and launches it.
 */
class SelectAppActivity : AppBaseActivity<Any>() {
    /** Package of the checked app. */
    var selectedApp: String? = null

    /** Icon of the checked app. */
    var placeholderIcon: Drawable? = null

    /** Name of the checked app. */
    var fromSource: String? = null

    object Launcher {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SelectAppActivity::class.java))
        }
    }

    override fun createView(): View = layoutInflater.inflate(R.layout.activity_select_app, null)

    override fun initViews() {
        val toolbar = findViewById<Toolbar>(R.id.inToolbar)
        toolbar.title = getString(R.string.text_engine_select_app)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener { finish() }
        // The two tabs are the first two fragments (SelectAppCallbacks finds the other tab by index).
        if (supportFragmentManager.fragments.isEmpty()) {
            val second = AppTabs.newInstance(1)
            supportFragmentManager.beginTransaction()
                .add(R.id.flApps, AppTabs.newInstance(0))
                .add(R.id.flApps, second)
                .hide(second)
                .commitNow()
        }
        val tabs = listOf(findViewById<TextView>(R.id.tvTabUser), findViewById<TextView>(R.id.tvTabSystem))
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { selectTab(tabs, index) } }
        selectTab(tabs, 0)
        findViewById<TextView>(R.id.tvNext).setOnClickListener {
            if (selectedApp.isNullOrEmpty()) {
                Toast.makeText(this, R.string.text_engine_choose_app, Toast.LENGTH_SHORT).show()
            } else {
                val sheet = BSDialogSelectAppFragment()
                sheet.onDirectStartClick = { startForApp() }
                sheet.show(supportFragmentManager, "select_app")
            }
        }
    }

    private fun selectTab(tabs: List<TextView>, index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.filterIsInstance<AppTabs>().forEachIndexed { i, fragment ->
            if (i == index) transaction.show(fragment) else transaction.hide(fragment)
        }
        transaction.commit()
        tabs.forEachIndexed { i, tab ->
            tab.setTypeface(null, if (i == index) Typeface.BOLD else Typeface.NORMAL)
            tab.alpha = if (i == index) 1f else 0.5f
        }
    }

    /** Opens the clicker with a new config for the chosen app, then the app itself. */
    private fun startForApp() {
        val packageName = selectedApp ?: return
        SPManager.setSelectedApp(packageName)
        EventBus.getDefault().post(ConfigSelectedEvent(NewConfigFactory.create()))
        packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
        finish()
    }
}
