/*
 * Shows one coach's page in a WebView. onCreate reads the coach id from the launching intent,
 * builds the page address with URL_COACH and ServerSetting.url, and loads it. The WebViewClient
 * shows a progress layout from page start to page finish. It hands any navigation other than to
 * originalUrl to an outside browsable app, so the WebView stays on its page. A contact link opens
 * a mail composer.
 */
package com.quadara.android.coaches.presentation

import com.quadara.android.ServerSetting
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import com.quadara.android.R
import com.quadara.android.databinding.ActivityCoachDetailBinding
import com.quadara.android.shared.presentation.base.activity.BaseMenuActivity

class CoachDetailActivity : BaseMenuActivity() {

    private lateinit var viewBinding: ActivityCoachDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityCoachDetailBinding.inflate(LayoutInflater.from(this))
        setOwnContentView(viewBinding.root)
        setTitle(R.string.coach_detail_title)

        // Opens a mail client to get in touch
        viewBinding.txtContactUs.setOnClickListener {
            // ACTION_SENDTO with a bare mailto: URI matches only apps that handle mailto, and no
            // recipient is filled in.
            startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")))
        }

        viewBinding.webView.apply {
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                }
            }

            // --- case to open the link in new browser and not inside the webview filter by URL
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favIcon: Bitmap?) {
                    super.onPageStarted(view, url, favIcon)
                    // Shown here and hidden in onPageFinished, so the progress layout covers each
                    // load the WebView starts.
                    viewBinding.layoutProgress.isVisible = true
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    viewBinding.layoutProgress.isVisible = false
                }

                // Returning false lets the WebView load originalUrl itself. Any other URL goes to
                // an outside app, and returning true keeps the WebView from loading it.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                    val outurl = url
                    if (outurl == originalUrl) return false
                    val intent = Intent(Intent.ACTION_VIEW)
                        .addCategory(Intent.CATEGORY_BROWSABLE).setData(Uri.parse(outurl))
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // no app can open this link; stay on the current page
                    }
                    return true
                }
            }

            settings.apply {
                // Pages rely on JavaScript and DOM storage. Wide viewport with overview mode fits
                // the page to the screen width. Built-in zoom with displayZoomControls off gives
                // pinch zoom without on-screen buttons.
                javaScriptEnabled = true
                builtInZoomControls = true
                displayZoomControls = false
                setSupportZoom(true)
                loadWithOverviewMode = true
                useWideViewPort = true
                pluginState = WebSettings.PluginState.ON
                allowFileAccess = false
                javaScriptCanOpenWindowsAutomatically = true
                domStorageEnabled = true
            }
        }

        // Both missing extras and a missing key give 0, so a page is still requested with
        // coach_id=0.
        val coachId = intent.extras?.getLong(EXTRA_COACH_ID) ?: 0L
        // For example, id 42 formats to "...coaches.php?coach_id=42" before ServerSetting.url is
        // applied.
        val url = ServerSetting.url(String.format(URL_COACH, coachId))
        viewBinding.webView.loadUrl(url)
    }

    companion object {
        const val EXTRA_COACH_ID = "coach_id"
        const val URL_COACH = "https://www.sportsdata.example/views/coaches.php?coach_id=%d"
    }
}
