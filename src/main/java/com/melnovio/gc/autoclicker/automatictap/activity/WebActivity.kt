/*
 * Opens a page inside the app. The Launcher's start packs title, url and id into the Intent, and
 * initViews reads title and url back into the toolbar and the WebView.
 */
package com.melnovio.gc.autoclicker.automatictap.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.app.ActivityCompat
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity
import com.melnovio.gc.autoclicker.automatictapx.R

/**
 * Shows the page of extra "url" under the title of extra "title".
 */
class WebActivity : AppBaseActivity<Any?>() {

    companion object Launcher {
        fun start(context: Context, title: String, url: String, id: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    override fun createContentView(): View =
        layoutInflater.inflate(R.layout.activity_web, null, false)

    override fun initViews() {
        // requireViewById throws instead of returning null when the layout lacks the id, so a
        // missing toolbar or WebView fails at once.
        val toolbar = ActivityCompat.requireViewById<Toolbar>(this, R.id.toolbar)
        toolbar.title = intent.getStringExtra("title")
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener(OwnerClickListener(this, 4))
        val webView = ActivityCompat.requireViewById<WebView>(this, R.id.webView)
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // link to another app.
        webView.webViewClient = WebViewClient()
        // A missing url extra is replaced by "" so loadUrl is never passed null.
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }
}
