/*
 * Handles taps on a notice row's child views, and only the delete mark of a row in edit mode does
 * anything. It asks the server to delete that notice by id. ReqDeleteNoticeCallback runs when the
 * request is subscribed and HideKeywordLoadingAction in doFinally. The row leaves the list only
 * after a successful response.
 */
package com.melnovio.gc.autoclicker.automatictap.activity

import android.view.View
import app.ui.callback.HideKeywordLoadingAction
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melnovio.gc.autoclicker.automatictap.model.BaseResponse
import com.melnovio.gc.autoclicker.automatictapx.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import transformer.ErrorHandlerTransformer

/**
 * In edit mode, a tap on a row's delete mark deletes that notice on the server, then from the list.
 */
class NoticeItemChildClickListener(private val activity: NoticeListActivity) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Returns early if the activity has no adapter yet or the position holds no item.
        val noticeAdapter = activity.adapter ?: return
        val notice = noticeAdapter.getItem(position) ?: return
        // The check != true also rejects a null isEdit, so a row never put in edit mode ignores
        // the tap.
        if (view.id != R.id.ivSelect || notice.isEdit != true) {
            return
        }
        // The first subscribeOn runs the request on the io scheduler; the second one only moves
        // the doOnSubscribe callback above it to the main thread, and results come back on the
        // main thread.
        activity.appComponent.serviceHolder.service
            .deleteNotice(notice.id)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(ReqDeleteNoticeCallback(activity))
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(HideKeywordLoadingAction(activity, 1))
            .compose(ErrorHandlerTransformer.create(activity))
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(activity.appComponent.errorHandler) {
                override fun onNext(t: BaseResponse<Any>) {
                    // Finds the notice again instead of trusting position, because the list may
                    // change while the request runs; if the notice is gone, nothing is removed.
                    val index = noticeAdapter.data.indexOf(notice)
                    if (index >= 0) {
                        noticeAdapter.remove(index)
                    }
                }
            })
    }
}
