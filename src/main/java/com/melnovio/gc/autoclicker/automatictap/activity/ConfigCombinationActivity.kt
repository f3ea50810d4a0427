/*
 * Lists saved configurations and lets the user pick several of them, in a numbered order, to run
 * together. initViews fills the list from UserManagers.configs, and every item tap goes through
 * toggleItemSelection, which flips that item's flag, renumbers selectOrder and rebuilds the
 * adapter's selectedItems. That list is the shared state: it decides whether the start button is
 * enabled, and the start button hands it to FloatWindowManager before opening UserResultActivity.
 */
package com.melnovio.gc.autoclicker.automatictap.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity
import com.melnovio.gc.autoclicker.automatictap.adapter.ConfigCombinationAdapter
import com.melnovio.gc.autoclicker.automatictap.manager.UserManagers
import com.melnovio.gc.autoclicker.automatictap.model.ConfigModelItem
import com.melnovio.gc.autoclicker.automatictapx.R
import databinding.ActivityConfigCombinationBinding
import di.AppComponent

class ConfigCombinationActivity : AppBaseActivity<Any>() {
    @JvmField
    var adapter: ConfigCombinationAdapter? = null

    companion object {
        const val DEFAULT_INDEX = 0

        @SuppressLint("NotifyDataSetChanged")
        private fun ConfigCombinationActivity.toggleItemSelection(adapter: BaseQuickAdapter<*, *>, position: Int) {
            val clickedItem = adapter.getItem(position) as ConfigModelItem
            this.adapter?.apply {
                // Inside apply, this is the adapter, so the activity's binding is reached through
                // the labelled this; disabled dims the button to 0.2 alpha, matching its state at
                // start-up.
                val setBtnStart = { enabled: Boolean ->
                    if (enabled) this@toggleItemSelection.viewBinding.tvStart.apply {
                        isEnabled = true
                        alpha = 1f
                    } else this@toggleItemSelection.viewBinding.tvStart.apply {
                        isEnabled = false
                        alpha = 0.2f
                    }
                }
                // selectedItems is rebuilt on every tap, so it reflects the current flags instead
                // of growing with each click.
                selectedItems = arrayListOf()
                val isSelected = clickedItem.isSelected
                // Đảo trạng thái isSelected
                clickedItem.isSelected = !isSelected
                // The previous order is saved before any change because the deselect branch needs
                // it to close the gap.
                val selectOrder = clickedItem.selectOrder
                if (!isSelected) {
                    val selected = data.filterIsInstance<ConfigModelItem>()
                        .filter { it.isSelected }
                    // The clicked item is already flagged here, so it is in selected with its old
                    // order; with A at 1 and B at 2, tapping C gives a maximum of 2 and C becomes
                    // 3.
                    clickedItem.selectOrder = (selected.maxByOrNull { it.selectOrder }?.selectOrder ?: 0) + 1
                    selectedItems?.addAll(selected)
                } else {
                    // Later picks shift down by one: with A=1, B=2, C=3, deselecting B makes C 2
                    // and B 0, so orders stay contiguous from 1.
                    data.filterIsInstance<ConfigModelItem>()
                        .filter { it.isSelected && it.selectOrder > selectOrder }
                        .forEach { it.selectOrder -= 1 }
                    clickedItem.selectOrder = 0
                    selectedItems?.addAll(data.filterIsInstance<ConfigModelItem>()
                        .filter { it.isSelected })
                }
                setBtnStart(selectedItems?.isNotEmpty() == true)
                notifyDataSetChanged()
            }
        }
    }

    private lateinit var viewBinding: ActivityConfigCombinationBinding

    override fun injectComponent(appComponent: AppComponent) {}

    override fun inflateContentView(): View {
        viewBinding = ActivityConfigCombinationBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("UseCompatLoadingForDrawables", "NotifyDataSetChanged")
    override fun initViews() {
        viewBinding.inToolbar.toolbar.title = resources.getString(R.string.text_clicker_combination_mode)
        viewBinding.inToolbar.toolbar.setContentInsetStartWithNavigation(0)
        viewBinding.inToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        viewBinding.inToolbar.toolbar.setNavigationOnClickListener { finish() }

        viewBinding.tvStart.isEnabled = false
        viewBinding.tvStart.alpha = 0.2f
        viewBinding.rvConfig.layoutManager = LinearLayoutManager(this)
        adapter = ConfigCombinationAdapter().apply {
            setEmptyView(R.layout.ui_config_empty, viewBinding.frameNull)
        }
        viewBinding.rvConfig.adapter = adapter

        val listItems = UserManagers.configs
        // With null or empty configs no data is set and the empty layout in frameNull is shown.
        if (listItems != null && listItems.size > 0) adapter?.setNewData(listItems)

        adapter?.setOnItemClickListener { adapter, _, position ->
            toggleItemSelection(adapter, position)
        }

        viewBinding.tvStart.setOnClickListener {
            // Starting needs at least one pick; otherwise only a toast is shown.
            if (adapter?.selectedItems?.isNotEmpty() == true) {
                OverlayManager.stopCapture()
                FloatWindowManager.setupCheckedList(adapter?.selectedItems)
                startActivity(Intent(this@ConfigCombinationActivity, UserResultActivity::class.java))
            } else Toast.makeText(this, "Please select configurations before start!", Toast.LENGTH_SHORT).show()
        }
    }
}
