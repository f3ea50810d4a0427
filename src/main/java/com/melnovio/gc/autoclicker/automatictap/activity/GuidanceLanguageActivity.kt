/*
 * Onboarding step that lists the languages from LanguageUtils in a RecyclerView, marks the saved
 * one and lets a tap move the mark. The choice is stored and applied only when Next is pressed.
 * ActivityNavigator then starts the next onboarding screen, whether or not a row is marked.
 */
package com.melnovio.gc.autoclicker.automatictap.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.consent.LanguageUtils
import app.navigation.ActivityNavigator
import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity
import com.melnovio.gc.autoclicker.automatictap.adapter.LanguageAdapter
import com.melnovio.gc.autoclicker.automatictap.model.LanguageModel
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper
import com.melnovio.gc.autoclicker.automatictapx.R
import locales.LocaleSwitcher
import java.util.Locale

/**
 * Onboarding language step: the app's languages; the one tapped is kept and applied as
 * LanguageChoiceActivity does ("selectedName"). Next leads to the subscription guide.
 */
class GuidanceLanguageActivity : AppBaseActivity<Any>() {

    private val adapter = LanguageAdapter()

    override fun createContentView(): View =
        layoutInflater.inflate(R.layout.activity_guidance_language, null, false)

    override fun initViews() {
        val rvLang = findViewById<RecyclerView>(R.id.rvLang)!!
        rvLang.layoutManager = LinearLayoutManager(this)
        rvLang.adapter = adapter
        @Suppress("UNCHECKED_CAST")
        val languages = LanguageUtils.getLanguageModels() as List<LanguageModel>
        val saved = PreferenceHelper.getInstance().getString("selectedName", "")
        // Marks every row whose name equals the saved one; if two rows shared a name both would
        // start marked, and Next later takes the first of them.
        languages.forEach { it.isSelect = it.name == saved }
        adapter.setNewData(languages)
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.forEachIndexed { index, model -> model.isSelect = index == position }
            adapter.notifyDataSetChanged()
        }
        findViewById<View>(R.id.tvNext)!!.setOnClickListener {
            // If no row is marked, nothing is saved and the locale stays as it is, but the next
            // screen still opens. Locale.forLanguageTag turns a tag such as en-US into a Locale.
            adapter.data.firstOrNull { it.isSelect }?.let {
                PreferenceHelper.getInstance().putString("selectedName", it.name)
                LocaleSwitcher.setAppLanguage(this, Locale.forLanguageTag(it.locale))
            }
            ActivityNavigator.startActivityWithAd(
                this, Intent(this, SubscriptionGuideActivity::class.java),
                SubscriptionGuideActivity::class.java.hashCode()
            )
        }
    }
}
