/*
 * Shows notices in a vertical RecyclerView with pull-to-refresh and starts filling it as soon as
 * the screen opens. initViews creates the adapter and points its empty view at frameNull. It then
 * hands swipe, row click, child click and long-click handling to separate listener objects that
 * each receive this activity. Callbacks such as ReqNoticeListCallback reach back into binding, so
 * they depend on createContentView having run first.
 */
package com.melnovio.gc.autoclicker.automatictap.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.callback.CloseClickListener
import app.ui.callback.NavigationClickListener
import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity
import com.melnovio.gc.autoclicker.automatictap.adapter.NoticeListAdapter
import com.melnovio.gc.autoclicker.automatictapx.R
import databinding.ActivityNoticeListBinding
import di.AppComponent

class NoticeListActivity : AppBaseActivity<Any?>() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * On the JVM the setter is named assignAppComponent instead of setAppComponent.
     */
    @set:JvmName("assignAppComponent")
    lateinit var appComponent: AppComponent
    /**
     * Nullable, but initViews assigns it before any of the safe calls on it run.
     */
    var adapter: NoticeListAdapter? = null
    lateinit var binding: ActivityNoticeListBinding

    override fun injectAppComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
    }

    override fun createContentView(): View {
        binding = ActivityNoticeListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        binding.toolbar.toolbar.setTitle(resources.getString(R.string.text_notifications))
        binding.toolbar.toolbar.setContentInsetStartWithNavigation(0)
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        binding.toolbar.toolbar.setNavigationOnClickListener(NavigationClickListener(this, 1))

        binding.rvNotice.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val noticeAdapter = NoticeListAdapter()
        this.adapter = noticeAdapter
        // When the adapter has no items, the ui_empty2 layout is shown inside frameNull.
        noticeAdapter.setEmptyView(R.layout.ui_empty2, binding.frameNull)
        binding.rvNotice.adapter = this.adapter
        val refreshLis = NoticeRefreshListener(this)
        binding.swipeRefresh.setOnRefreshListener(refreshLis)
        // Loads once right away rather than waiting for the user to pull.
        refreshLis.refresh()

        this.adapter?.setOnItemClickListener(com.google.firebase.crashlytics.RowClickListener(this, 1))
        this.adapter?.setOnItemChildClickListener(NoticeItemChildClickListener(this))
        this.adapter?.setOnItemLongClickListener(NoticeItemLongClickListener(this))

        binding.rvNotice.setOnClickListener(CloseClickListener(this, 1))
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }
}
