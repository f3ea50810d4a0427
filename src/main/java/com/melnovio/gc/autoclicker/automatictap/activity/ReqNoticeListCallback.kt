/*
 * When invoked, turns on the swipe-refresh spinner of NoticeListActivity and ignores the
 * Disposable it receives.
 */
package com.melnovio.gc.autoclicker.automatictap.activity

import io.reactivex.disposables.Disposable

internal class ReqNoticeListCallback(private val activity: NoticeListActivity) :
    (Disposable?) -> Unit {
    override fun invoke(d: Disposable?) {
        activity.binding.swipeRefresh.setRefreshing(true)
    }
}
