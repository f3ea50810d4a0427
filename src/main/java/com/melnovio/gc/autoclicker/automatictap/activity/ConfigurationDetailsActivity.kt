/*
 * Shows the targets of one configuration passed in the intent and lets the user reorder them by
 * dragging. The adapter starts on an empty list and is then given configItem's targets. An
 * ItemTouchHelper built on the library's drag-and-swipe callback is attached to the same
 * RecyclerView and registered with the adapter, so drag gestures move rows and
 * ConfigurationDragListener receives the drag events.
 */
package com.melnovio.gc.autoclicker.automatictap.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.callback.ConfigurationDragListener
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity
import com.melnovio.gc.autoclicker.automatictap.adapter.ConfigDetailsAdapter
import com.melnovio.gc.autoclicker.automatictap.model.ConfigModelItem
import com.melnovio.gc.autoclicker.automatictap.model.TargetModel
import com.melnovio.gc.autoclicker.automatictapx.R
import databinding.ActivityConfigurationDetailsBinding
import di.AppComponent

class ConfigurationDetailsActivity : AppBaseActivity<Any>() {
    /**
     * Read lazily on first use in initViews; a missing extra gives null because the cast is to a
     * nullable type.
     */
    val configItem by lazy { intent.getSerializableExtra("configItem") as ConfigModelItem? }
    var adapter: ConfigDetailsAdapter? = null
    /**
     * Only the adapter's initial, empty backing list; setNewData replaces it right after.
     */
    private var targets: ArrayList<TargetModel>? = null
    private var touchHelper: ItemTouchHelper? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private lateinit var viewBinding: ActivityConfigurationDetailsBinding

    override fun injectComponent(appComponent: AppComponent) {}

    override fun inflateContentView(): View {
        viewBinding = ActivityConfigurationDetailsBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("UseCompatLoadingForDrawables", "ClickableViewAccessibility")
    override fun initViews() {
        viewBinding.inToolbar.toolbar.title = resources.getString(R.string.text_action_list)
        viewBinding.inToolbar.toolbar.setContentInsetStartWithNavigation(0)
        viewBinding.inToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        viewBinding.inToolbar.toolbar.setNavigationOnClickListener { finish() }

        targets = arrayListOf()
        viewBinding.rvConfigDetails.layoutManager = LinearLayoutManager(this)
        adapter = ConfigDetailsAdapter(targets as ArrayList<TargetModel>)
        viewBinding.rvConfigDetails.adapter = adapter
        adapter?.setNewData(configItem?.targets)

        val dragListener = ConfigurationDragListener(this)
        // Khởi tạo ItemTouchHelper và gán cho rvConfigDetails
        touchHelper = ItemTouchHelper(ItemDragAndSwipeCallback(adapter))
        touchHelper?.attachToRecyclerView(viewBinding.rvConfigDetails)
        touchHelper?.let {
            // Drag is enabled only once the helper exists, and the drag listener is registered
            // alongside it.
            adapter?.enableDragItem(it) // Kích hoạt chế độ kéo thả cho item
            adapter?.setOnItemDragListener(dragListener)
        }
        adapter?.setOnItemChildClickListener { _, _, _ ->  }
    }
}
