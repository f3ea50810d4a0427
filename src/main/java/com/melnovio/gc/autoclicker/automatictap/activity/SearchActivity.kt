/*
 * Runs a search screen that loads popular search terms from ApiService, wires the back button, tag
 * clicks, search button and keyboard action, and lists results in a RecyclerView backed by
 * SearchListAdapter. Every search path ends in searchKeyword, which picks an explicit keyword or
 * the typed text, requests matching data behind a loading dialog, and separately posts the term to
 * the server. mAppComponent and viewBinding are lateinit, so setAppComponent and createContentView
 * must run before initData. Requests run on the io scheduler, while side effects and subscribers
 * run on the main thread.
 */
package com.melnovio.gc.autoclicker.automatictap.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import density.DensityUtils
import com.android.billingclient.api.AnalyticsEvents
import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity
import com.melnovio.gc.autoclicker.automatictap.adapter.SearchListAdapter
import com.melnovio.gc.autoclicker.automatictap.model.api.ApiService
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper
import com.melnovio.gc.autoclicker.automatictapx.R
import com.google.firebase.crashlytics.RowClickListener

import app.navigation.ActivityNavigator
import app.dialogs.LoadingDialogFragment
import app.ui.SpacingItemDecoration
import app.ui.callback.SearchKeyboardRunnable
import app.ui.callback.EditorActionListener
import app.ui.callback.HideKeywordLoadingAction
import app.ui.callback.SearchResultSubscriber
import app.ui.callback.HotSearchSubscriber
import app.ui.callback.TagClickListener
import app.ui.callback.HideTopLoadingAction
import app.ui2.ViewListeners
import transformer.ErrorHandlerTransformer

import di.AppComponent
import databinding.ActivitySearchBinding

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SearchActivity : AppBaseActivity<Any>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned only in setAppComponent; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAppComponent: AppComponent

    /**
     * Assigned in createContentView; initData and searchKeyword read it, so they must run after
     * inflation.
     */
    lateinit var viewBinding: ActivitySearchBinding

    /**
     * Nullable until initData creates it, hence the safe call when its click listener is set.
     */
    var searchAdapter: SearchListAdapter? = null


    override fun initData() {
        // fetch hot search list
        (mAppComponent.serviceHolder.service as ApiService)
            .getTopSearch()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // The second subscribeOn below moves this callback to the main thread, while the
                // first one still sends the request to io, so touching the view here stays on the
                // UI thread.
                viewBinding.tvHotTitle.visibility = View.GONE
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(HideTopLoadingAction(this, 1))
            .compose(ErrorHandlerTransformer.create(this))
            .subscribe(HotSearchSubscriber(this, mAppComponent.errorHandler))

        // Posted through the edit field's handler, so the runnable runs on the main thread no
        // sooner than 150 ms later, after the view is attached.
        viewBinding.editSearchContent.postDelayed(SearchKeyboardRunnable(this, 0), 150L)
        viewBinding.rvSearch.layoutManager = LinearLayoutManager(this)
        searchAdapter = SearchListAdapter()
        viewBinding.rvSearch.adapter = searchAdapter
        // Adds the spacing only once, so repeated setup does not stack decorations; with density
        // 3, 20 dp becomes 60 px.
        if (viewBinding.rvSearch.itemDecorationCount <= 0) {
            viewBinding.rvSearch.addItemDecoration(
                SpacingItemDecoration(
                    0,
                    0,
                    DensityUtils.dp2px(this, 20f)
                )
            )
        }
        // Shows the interstitial before finishing the screen.
        ViewListeners.setDelayedClickListener(viewBinding.ivBack) {
            ActivityNavigator.showInterstitialAd(this)
            finish()
        }
        viewBinding.tagHotSearch.setOnTagClickListener(TagClickListener(this))
        ViewListeners.setDelayedClickListener(viewBinding.tvSearch) {
            // A null keyword makes searchKeyword read the search box.
            this@SearchActivity.searchKeyword(null)
        }

        viewBinding.editSearchContent.setOnEditorActionListener(EditorActionListener(this))
        searchAdapter?.setOnItemClickListener(RowClickListener(this, 2))


    }

    override fun setAppComponent(appComponent: AppComponent) {
        this.mAppComponent = appComponent
    }

    override fun createContentView(): View {
        viewBinding = ActivitySearchBinding.inflate(layoutInflater)
        return viewBinding.root
    }



    override fun onBackPressed() {
        super.onBackPressed()
        // Logged after super, which may already have finished the activity.
        AnalyticsEvents.log("gestures_back_page")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Shared by the search button and the other callbacks set up in initData.
     */
    fun searchKeyword(keyword: String?) {
        // without an explicit keyword, the text typed in the search box is used
        val content = if (TextUtils.isEmpty(keyword)) {
            viewBinding.editSearchContent.text.toString()
        } else {
            // Unreachable null here because isEmpty caught it; the elvis only satisfies the type.
            keyword ?: ""
        }
        // hidden activation code unlocks VIP
        if (content == "GC202404071650") {
            // Checked before the empty test: a matching entry stores the flag, closes the screen
            // and sends no request.
            PreferenceHelper.getInstance().put("isActivationVIP", true)
            finish()
            return
        }
        // Empty input stops here, with no request, no dialog and no analytics event.
        if (TextUtils.isEmpty(content)) {
            return
        }
        (mAppComponent.serviceHolder.service as ApiService)
            .getSearchData(content)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                val fragmentManager = supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                // Any dialog left under the same tag is removed in the same transaction, so at
                // most one loading dialog stays attached.
                val previous = fragmentManager.findFragmentByTag("dialog_loading")
                if (previous != null) {
                    transaction.remove(previous)
                }
                val loadingDialog = LoadingDialogFragment()
                val arguments = Bundle()
                arguments.putBoolean("enable_cancel", true)
                loadingDialog.arguments = arguments
                // show(transaction, tag) commits the transaction itself.
                loadingDialog.show(transaction, "dialog_loading")
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(HideKeywordLoadingAction(this, 0))
            .compose(ErrorHandlerTransformer.create(this))
            .subscribe(SearchResultSubscriber(this, mAppComponent.errorHandler))

        // Sent alongside the result request; its response is ignored and only errors reach
        // errorHandler.
        val params = HashMap<String, String>()
        params["content"] = content
        (mAppComponent.serviceHolder.service as ApiService)
            .postSearchContent(params)
            .subscribeOn(Schedulers.io())
            .subscribe({}, { mAppComponent.errorHandler.handleError(it) })
        AnalyticsEvents.log("click_search")
    }
}
