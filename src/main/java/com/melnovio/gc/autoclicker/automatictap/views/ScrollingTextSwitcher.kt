package com.melnovio.gc.autoclicker.automatictap.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.TextSwitcher
import android.widget.TextView
import com.melnovio.gc.autoclicker.automatictapx.R
import app.ui.TextViewFactory

@SuppressLint("UseCompatLoadingForDrawables")
class ScrollingTextSwitcher @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    TextSwitcher(context, attrs) {

    private var currentIndex = 0

    @SuppressLint("UseCompatLoadingForDrawables")
    private val iconIds = arrayOf(
        R.drawable.icon_jp_xyc,
        R.drawable.icon_jp_xyc,
        R.drawable.icon_jp_xyc,
        R.drawable.icon_jp_xyc,
        R.drawable.icon_jp_xyc,
        R.drawable.icon_jp_xyc,
        R.drawable.icon_jp_xyc,
        R.drawable.icon_jp_xyc,
        R.drawable.icon_jp_xyc,
        R.drawable.icon_jp_zlyc,
        R.drawable.icon_jp_zlyc,
        R.drawable.icon_jp_zlyc,
        R.drawable.icon_jp_mh,
        R.drawable.icon_jp_mh,
        R.drawable.icon_jp_mh,
        R.drawable.icon_jp_yjqgg,
        R.drawable.icon_jp_yjqgg,
        R.drawable.icon_jp_vip
    )



    init {
        val factory = TextViewFactory(context, this)
        setFactory(factory)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }


    /**
     * Call setContentList with a non-empty list first. With an empty list the modulo below throws.
     * Wraps around: with 3 items, index 2 goes to 0.
     */
    fun showNextContent() {
        currentIndex = (currentIndex + 1) % contentList.size // 更新下标，循环使用列表

        // Icons repeat to weight the random pick: icon_jp_xyc is 9 of 18 entries (half), zlyc and
        // mh 3 each, yjqgg 2, vip 1.
        val dw = resources.getDrawable(iconIds.random(), null)
        // setCompoundDrawables draws using the drawable's own bounds, so they must be set here
        // (50x50 px).
        dw.setBounds(0, 0, 50, 50)

        // nextView is the hidden child, so it is filled before showNext() animates it in.
        val textView  = nextView as TextView // 获取 TextSwitcher 中的下一个 View
        textView.setCompoundDrawables(null, null, dw, null)
        textView.compoundDrawablePadding = 16
        textView.text = contentList[currentIndex] // 显示下一个内容
        showNext() // 显示下一个 View
    }



    /**
     * Resets to the first item. Throws if list is empty.
     */
    var contentList: List<String> = emptyList()
        set(list) {
            field = list
            currentIndex = DEFAULT_INDEX
            // 设置初始文本内容
            setText(list[DEFAULT_INDEX])
        }
}
