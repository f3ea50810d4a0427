package com.melnovio.gc.autoclicker.automatictap.activity

import com.melnovio.gc.autoclicker.automatictap.model.ConfigModelItem
import events.ConfigSelectedEvent
import org.greenrobot.eventbus.EventBus

/**
 * Hands the configs of a combination to the accessibility service.
 */
object FloatWindowManager {
    /** The last combination, in selection order. */
    @JvmField
    val checkedList = ArrayList<ConfigModelItem>()

    /** Orders the configs by selectOrder and starts them as one run. */
    @JvmStatic
    fun setupCheckedList(list: ArrayList<ConfigModelItem>?) {
        checkedList.clear()
        list?.sortedBy { it.selectOrder }?.let { checkedList.addAll(it) }
        if (checkedList.isNotEmpty()) {
            EventBus.getDefault().post(ConfigSelectedEvent(ArrayList(checkedList)))
        }
    }
}
