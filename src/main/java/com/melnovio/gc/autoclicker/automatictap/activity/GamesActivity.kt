/*
 * A tap game in which the boss starts at BOSS_HEALTH points and each tap on its image removes one,
 * down to zero. The defeat is stored as a preference flag, so a later visit opens with health
 * already at zero. The tap that reaches zero also posts an EventBus event once. showHealth redraws
 * the count and the defeated label after every change.
 */
package com.melnovio.gc.autoclicker.automatictap.activity

import android.view.View
import android.widget.TextView
import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity
import com.melnovio.gc.autoclicker.automatictap.third_party.eventbus.EventBoos
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper
import com.melnovio.gc.autoclicker.automatictapx.R
import databinding.ToolbarBinding
import org.greenrobot.eventbus.EventBus

/**
 * The laboratory's challenge: each tap on the boss takes one point of its health. At zero the boss
 * is defeated for good ("isBoosIsJs"), and Kill_BOOS unlocks its skin (9) in the skin shop.
 */
class GamesActivity : AppBaseActivity<Any>() {
    /**
     * Kept only in memory: a fight left part-way, for example at 37, starts again at 100 next
     * time, because only the defeat itself is saved.
     */
    private var health = BOSS_HEALTH

    override fun createContentView(): View = layoutInflater.inflate(R.layout.activity_games, null, false)

    override fun initViews() {
        val toolbar = ToolbarBinding.bind(findViewById(R.id.inToolbar)).toolbar
        toolbar.title = getString(R.string.text_game)
        toolbar.contentInsetStartWithNavigation = 0
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener(OwnerClickListener(this, 1))
        // Checked before showHealth so that a defeated boss shows 0 and the defeated label at
        // once; taps then do nothing because of the health > 0 guard.
        if (PreferenceHelper.getInstance().getBoolean("isBoosIsJs", false)) {
            health = 0
        }
        showHealth()
        findViewById<View>(R.id.ivBoss).setOnClickListener {
            if (health > 0) {
                health--
                if (health == 0) {
                    PreferenceHelper.getInstance().putBoolean("isBoosIsJs", true)
                    EventBus.getDefault().post(EventBoos.Kill_BOOS)
                }
                showHealth()
            }
        }
    }

    private fun showHealth() {
        findViewById<TextView>(R.id.tvBossHealth).text = getString(R.string.text_boss_health, health)
        findViewById<View>(R.id.tvBossDefeated).visibility = if (health == 0) View.VISIBLE else View.GONE
    }

    companion object {
        const val BOSS_HEALTH = 100
    }
}
