package com.melnovio.gc.autoclicker.automatictap.activity

import android.view.View
import android.widget.TextView
import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity
import com.melnovio.gc.autoclicker.automatictapx.R

/**
 * A small window over the system settings telling how to turn the accessibility service on.
 */
class AccessibilityGuidanceActivity : AppBaseActivity<Any>() {

    override fun createView(): View = layoutInflater.inflate(R.layout.activity_accessibility_guidance, null)

    override fun initViews() {
        findViewById<TextView>(R.id.tvGuidance).text =
            getString(R.string.text_engine_guidance, getString(R.string.app_name))
        findViewById<TextView>(R.id.tvGotIt).setOnClickListener { finish() }
    }
}
