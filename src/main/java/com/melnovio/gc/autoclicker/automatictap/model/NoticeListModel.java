/*
 * Holds a batch of notices together with a separate total count, as a serializable holder whose
 * list can be replaced after construction.
 */
package com.melnovio.gc.autoclicker.automatictap.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public final class NoticeListModel implements Serializable {
    private List<NoticeModel> lists;
    /**
     * total is stored independently of lists and is never checked against the list size.
     */
    private int total;

    public NoticeListModel(List<NoticeModel> lists, int total) {
        // A null list fails here with a Kotlin null-check exception, and setLists applies the same
        // check, so lists stays non-null through both routes.
        Intrinsics.checkNotNullParameter(lists, "lists");
        this.lists = lists;
        this.total = total;
    }

    public final List<NoticeModel> getLists() {
        return this.lists;
    }

    public final int getTotal() {
        return this.total;
    }

    public final void setLists(List<NoticeModel> lists) {
        Intrinsics.checkNotNullParameter(lists, "<set-?>");
        this.lists = lists;
    }

    public final void setTotal(int total) {
        this.total = total;
    }
}
