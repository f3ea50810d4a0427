package com.melnovio.gc.autoclicker.automatictap.activity

import android.view.View
import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity
import com.melnovio.gc.autoclicker.automatictapx.R
import databinding.ToolbarBinding

/** The laboratory's challenge screen. */
class GamesActivity : AppBaseActivity<Any>() {

    override fun createContentView(): View = layoutInflater.inflate(R.layout.activity_games, null, false)

    override fun initViews() {
        val toolbar = ToolbarBinding.bind(findViewById(R.id.inToolbar)).toolbar
        toolbar.title = getString(R.string.text_game)
        toolbar.contentInsetStartWithNavigation = 0
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener(OwnerClickListener(this, 1))
    }
}
