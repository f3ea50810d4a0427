/*
 * One listener serves two lists and branches on the owner's kind. The notice branch updates the
 * row before it calls the server. Any kind other than 1 takes the search-hit branch.
 */
package com.google.firebase.crashlytics;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnovio.gc.autoclicker.automatictap.activity.NoticeListActivity;
import com.melnovio.gc.autoclicker.automatictap.activity.WebActivity;
import com.melnovio.gc.autoclicker.automatictap.model.BaseResponse;
import com.melnovio.gc.autoclicker.automatictap.model.NoticeModel;
import com.melnovio.gc.autoclicker.automatictap.model.SearchResultModel;

import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Row taps; kind picks the owner: 1 a notice of NoticeListActivity is marked read, 2 a search hit of
 * SearchActivity opens in WebActivity.
 */
public final class RowClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final Object owner;
    public final int kind;

    public RowClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (kind == 1) {
            NoticeListActivity activity = (NoticeListActivity) owner;
            NoticeModel notice = (NoticeModel) adapter.getItem(position);
            // Null rows and notices already read (user_read not 0) are skipped, so tapping the row
            // again sends no second request.
            if (notice == null || notice.getUser_read() != 0) {
                return;
            }
            // The notice is marked read locally and redrawn at once, without waiting for the
            // server's reply.
            notice.setUser_read(1);
            adapter.notifyItemChanged(position);
            // The request runs on the io scheduler. Its response is ignored, and errors go to the
            // component's error handler.
            activity.getAppComponent().getServiceHolder().service
                    .readNotice(notice.getId())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(activity.getAppComponent().getErrorHandler()) {
                        @Override
                        public void onNext(BaseResponse<Object> response) {
                        }
                    });
            return;
        }
        // Here the owner must be a Context, because WebActivity is started from it with the hit's
        // title, url and id; a null row does nothing.
        SearchResultModel hit = (SearchResultModel) adapter.getItem(position);
        if (hit != null) {
            WebActivity.Launcher.start((Context) owner, hit.getTitle(), hit.getUrl(), hit.getId());
        }
    }
}
