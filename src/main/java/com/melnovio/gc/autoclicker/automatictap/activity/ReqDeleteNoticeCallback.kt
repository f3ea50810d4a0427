/*
 * Shows a LoadingDialogFragment over NoticeListActivity with enable_cancel set to false, first
 * removing any fragment already tagged dialog_loading so that only one remains.
 */
package com.melnovio.gc.autoclicker.automatictap.activity

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.dialogs.LoadingDialogFragment
import io.reactivex.disposables.Disposable

internal class ReqDeleteNoticeCallback(private val activity: NoticeListActivity) :
    (Disposable?) -> Unit {
    override fun invoke(d: Disposable?) {
        val fm: FragmentManager = activity.getSupportFragmentManager()
        val ft = fm.beginTransaction()
        val fragTag = "dialog_loading"
        // Replace any loading dialog that is still attached
        val fragLoading = fm.findFragmentByTag(fragTag)
        if (fragLoading != null) {
            ft.remove(fragLoading)
        }
        val loading = LoadingDialogFragment()
        val bundle = Bundle()
        bundle.putBoolean("enable_cancel", false)
        loading.setArguments(bundle)
        // The removal and the new dialog go through the same transaction ft, so both apply
        // together.
        loading.show(ft, fragTag)
    }
}
