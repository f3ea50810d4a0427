/*
 * Reports the outcome of a combination start: a running or not-running message from UserManagers,
 * the configs in FloatWindowManager.checkedList numbered in their stored order, and a permission
 * row shown only when nothing runs. A satisfaction dialog opens whenever the screen sets up its
 * views, and a rating of 0 opens the feedback screen.
 */
package com.melnovio.gc.autoclicker.automatictap.activity

import android.view.View
import app.dialogs.SatisfactionDialog
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity
import com.melnovio.gc.autoclicker.automatictap.manager.SPManager
import com.melnovio.gc.autoclicker.automatictap.manager.UserManagers
import com.melnovio.gc.autoclicker.automatictapx.R

/**
 * Shown after a combination start: whether the run started, and its configs in order.
 */
class UserResultActivity : AppBaseActivity<Any>() {

    override fun createView(): View = layoutInflater.inflate(R.layout.activity_user_result, null)

    override fun initViews() {
        val toolbar = findViewById<Toolbar>(R.id.inToolbar)
        toolbar.title = getString(R.string.text_clicker_combination_mode)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener { finish() }
        // Read once when the screen opens, so the text and the permission row do not change if the
        // run starts later.
        val running = UserManagers.isRunning()
        findViewById<TextView>(R.id.tvResult)
            .setText(if (running) R.string.text_engine_result_running else R.string.text_engine_result_not_running)
        findViewById<TextView>(R.id.tvConfigs).text = FloatWindowManager.checkedList
            .mapIndexed { index, config -> "${index + 1}. ${config.name}" }
            .joinToString("\n")
        val permission = findViewById<TextView>(R.id.tvPermission)
        permission.visibility = if (running) View.GONE else View.VISIBLE
        permission.setOnClickListener { SPManager.checkAccessibilityEnabled(this) }
        findViewById<TextView>(R.id.tvDone).setOnClickListener { finish() }
        // Only a rating of 0 opens NewFeedbackActivity, with null as its second argument.
        SatisfactionDialog().apply { onRatingSelected = { if (it == 0) NewFeedbackActivity.Launcher.start(this@UserResultActivity, null) } }
            .show(supportFragmentManager, "dialog_satisfaction")
    }
}
