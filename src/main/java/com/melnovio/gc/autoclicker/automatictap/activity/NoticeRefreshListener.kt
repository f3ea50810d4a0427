/*
 * Fetches the notice list from the server and replaces the adapter's data with it. onRefresh
 * serves the swipe gesture, and refresh can also be called directly. ReqNoticeListCallback runs on
 * subscribe, and doFinally stops the swipe spinner after success, error or disposal.
 */
package com.melnovio.gc.autoclicker.automatictap.activity

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melnovio.gc.autoclicker.automatictap.model.BaseResponse
import com.melnovio.gc.autoclicker.automatictap.model.NoticeListModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import transformer.ErrorHandlerTransformer

/**
 * Loads the notices into the list, on a swipe or when called; the spinner runs meanwhile.
 */
class NoticeRefreshListener(private val activity: NoticeListActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        refresh()
    }

    fun refresh() {
        activity.appComponent.serviceHolder.service
            .getNoticeList()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(ReqNoticeListCallback(activity))
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { activity.binding.swipeRefresh.isRefreshing = false }
            .compose(ErrorHandlerTransformer.create(activity))
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<NoticeListModel>>(activity.appComponent.errorHandler) {
                override fun onNext(t: BaseResponse<NoticeListModel>) {
                    // If data or lists is null, null goes to setNewData; otherwise the adapter
                    // gets a new mutable list, not the response's own list.
                    activity.adapter?.setNewData(t.data?.lists?.toMutableList())
                }
            })
    }
}
