/*
 * Shows a URL in a full-screen WebView: startWebActivity stores it under EXTRA_URL, and onCreate
 * reads it back and loads it.
 */
package com.calrevex.one.player.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity

/** Shows a web page of the app in a WebView. */
class WebActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        // startWebActivity accepts a null url, so the extra may be absent; the elvis keeps
        // loadUrl's argument non-null.
        webView.loadUrl(intent.getStringExtra(EXTRA_URL) ?: "")
    }

    companion object {
        const val EXTRA_URL = "url"

        @JvmStatic
        fun startWebActivity(context: Context, url: String?) {
            context.startActivity(Intent(context, WebActivity::class.java).putExtra(EXTRA_URL, url))
        }
    }
}
