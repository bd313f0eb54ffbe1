/*
 * Shows either a web page in a WebView or a list of league matches, chosen by the "urlStats"
 * intent extra. onCreate sets up notifications, runs a timed loader, then calls initWebView and
 * initViews; initViews picks the mode and builds the snackbar that onResume and
 * onNetworkConnectionChanged later use. Match requests sent through appRequest come back to
 * onSuccess or onFailure, which hide the loader. Once onResume registers this activity with the
 * connectivity listener, a restored connection calls setMatches, which reloads the list using the
 * toggle's current position.
 */
package com.renvato.chempion_league.activity

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.Snackbar
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast

import com.renvato.chempion_league.BaseApplication
import com.renvato.chempion_league.R
import com.renvato.chempion_league.adapter.DataViewerAdapter
import com.renvato.chempion_league.appRequest
import com.renvato.chempion_league.interfaces.DataStatus
import com.renvato.chempion_league.models.ModelMatches
import com.renvato.chempion_league.preference.StaticData
import com.renvato.chempion_league.utils.InternetReceiverListener
import com.renvato.chempion_league.utils.perm.MobileNameManager
import com.onesignal.OneSignal

import kotlinx.android.synthetic.main.content_main.*
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.delay
import kotlinx.coroutines.experimental.launch

class DataActivity : AppCompatActivity(), InternetReceiverListener.ConnectivityReceiverListener, DataStatus<ModelMatches> {

    private lateinit var adapter: DataViewerAdapter
    /**
     * Set true when a match response or page load completes and reset to false on each new match
     * request; the loader coroutines read it after 4 s to decide whether to wait 2 s more.
     */
    private var isFinished: Boolean = false
    /**
     * Created in initViews, so onResume and onNetworkConnectionChanged must not run before
     * initViews.
     */
    private lateinit var mSnackbar: Snackbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.content_main)

        // Notifications that arrive while the app is in the foreground are shown as system
        // notifications, and the device unsubscribes when notifications are disabled.
        OneSignal.startInit(this)
            .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
            .unsubscribeWhenNotificationsAreDisabled(true)
            .init()

        // Keep the loader visible for 4 s, and 2 s more if loading hasn't finished yet
        launch(UI) {
            progressBar.visibility = View.VISIBLE
            delay(4000)
            if (!isFinished) {
                delay(2000)
            }
            progressBar.visibility = View.GONE
        }
        initWebView()
        initViews()

    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // Only the OS release and the device name vary; the WebKit and Chrome tokens are fixed
        // text.
        val userAgent =
            "Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE}; ${MobileNameManager.getDeviceName()} Build/_BuildID_) " +
                "AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/30.0.0.0 Mobile Safari/537.36"
        web_view.settings.apply {
            javaScriptCanOpenWindowsAutomatically = true
            cacheMode = WebSettings.LOAD_DEFAULT
            userAgentString = userAgent
            loadWithOverviewMode = true
            displayZoomControls = false
            builtInZoomControls = true
            setBuiltInZoomControls(true)
            allowContentAccess = true
            javaScriptEnabled = true
            domStorageEnabled = true
            setAppCacheEnabled(true)
            databaseEnabled = true
            allowFileAccess = true
            setSupportZoom(true)
            saveFormData = true
            // The mixed content setting exists only from Lollipop on, so older versions keep the
            // WebView default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                this.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        // Hardware layer on KitKat and newer, software layer below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            web_view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else {
            web_view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initViews() {
        when {
            // A missing extra yields -1, so only an explicit 1 opens web mode; any other value
            // shows the match list.
            intent.getIntExtra("urlStats", -1) == 1 -> {
                coordinator_l.visibility = View.GONE
                web_view.visibility = View.VISIBLE
                web_view.settings.javaScriptEnabled = true
                web_view.isVerticalScrollBarEnabled = false
                web_view.isHorizontalScrollBarEnabled = false
                initRequest()
            }
            else -> {
                coordinator_l.visibility = View.VISIBLE
                initStatusToggle()
                initRecycler()
            }
        }
        // Built in both modes and indefinite, so it stays on screen until dismissed in
        // onNetworkConnectionChanged.
        mSnackbar = Snackbar.make(
            coordinator_layout,
            "No connection",
            Snackbar.LENGTH_INDEFINITE
        )
        // The !! throws if the snackbar layout has no snackbar_text view.
        mSnackbar.view.findViewById<TextView>(R.id.snackbar_text)!!.gravity = Gravity.CENTER

        // When offline at start, the list request in initRecycler was skipped, so the snackbar is
        // shown right away.
        if (!InternetReceiverListener.isConnected()) {
            onNetworkConnectionChanged(false)
        }
    }

    private fun initStatusToggle() {
        // Position 0 asks for finished matches and any other position for unfinished ones; while
        // offline, toggling does nothing.
        status.setOnToggleSwitchChangeListener { position, _ ->
            val status = if (position == 0) StaticData.ALREADY_FINISHED else StaticData.NOT_FINISHED_YET
            if (InternetReceiverListener.isConnected()) {
                rv.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
                isFinished = false
                tv_not_found.visibility = View.GONE
                appRequest.matches(StaticData.LEAGUES_ID, status, this)
            }
        }
    }

    private fun initRecycler() {
        rv.layoutManager = LinearLayoutManager(applicationContext)
        adapter = DataViewerAdapter()
        rv.adapter = adapter
        if (InternetReceiverListener.isConnected()) {
            appRequest.matches(StaticData.LEAGUES_ID, StaticData.ALREADY_FINISHED, this)
        }
    }

    private fun setMatches() {
        // The list, and its adapter, are set up only when no stats page is shown.
        if (InternetReceiverListener.isConnected() && ::adapter.isInitialized) {
            progressBar.visibility = View.VISIBLE
            isFinished = false
            rv.visibility = View.GONE
            tv_not_found.visibility = View.GONE
            appRequest.matches(
                StaticData.LEAGUES_ID,
                if (status.checkedTogglePosition == 1) StaticData.NOT_FINISHED_YET else StaticData.ALREADY_FINISHED,
                this
            )
        }
    }


    private fun initRequest() {
        // The "url" extra is required here; the !! throws if it is absent.
        web_view.loadUrl(intent.getStringExtra("url")!!)
        web_view.webViewClient = object : WebViewClient() {

            // Returning true keeps every link inside this WebView instead of handing it to another
            // app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                progressBar.visibility = View.GONE
                return true
            }
            override fun onPageFinished(view: WebView, url: String) {
                progressBar.visibility = View.GONE
                // Lets a running loader coroutine skip its extra 2 s wait.
                isFinished = true
                super.onPageFinished(view, url)
            }
            // This overload is only called on API 23 and newer, and may also fire for failed
            // subresources, not just the main page.
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                Toast.makeText(this@DataActivity, "Connection Error", Toast.LENGTH_SHORT).show()
                progressBar.visibility = View.GONE
                super.onReceivedError(view, request, error)
            }
        }
    }

    override fun onResume() {
        // onResume also runs right after onCreate, so on first start two loader coroutines show
        // and hide the same progress bar.
        launch(UI) {
            progressBar.visibility = View.VISIBLE
            delay(4000)
            if (!isFinished) {
                delay(2000)
            }
            progressBar.visibility = View.GONE
        }
        // Registered on every resume so connectivity changes reach onNetworkConnectionChanged.
        BaseApplication.instanse.setConnectivityListener(this)
        // A showing snackbar means the last known state was offline, so the connection is checked
        // again; if it is back, the list reloads.
        if (mSnackbar.isShown) {
            onNetworkConnectionChanged(InternetReceiverListener.isConnected())
        }
        super.onResume()
    }

    override fun onBackPressed() {
        // In list mode no page is ever loaded, so canGoBack is false and back closes the activity.
        if (web_view.canGoBack()) {
            web_view.goBack()
        } else {
            super.onBackPressed()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onSuccess(info: ModelMatches, request: String) {
        isFinished = true
        when {
            // The !! throws if matches is null; an empty list shows the not-found text followed by
            // the request string, and the list stays hidden.
            info.matches!!.isEmpty() -> {
                tv_not_found.text = getString(R.string.not_found) + " $request"
                tv_not_found.visibility = View.VISIBLE
            }
            else -> {
                rv.visibility = View.VISIBLE
                // The adapter gets the whole model and is fully refreshed.
                adapter.setModelMatches(info)
                adapter.notifyDataSetChanged()
            }
        }
        progressBar.visibility = View.GONE
    }

    override fun onFailure(message: String) {
        // The list stays hidden after a failure, since the request hid it beforehand.
        progressBar.visibility = View.GONE
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        val view = mSnackbar.view
        when {
            !isConnected -> {
                // Grey for lost connection, green for restored.
                view.setBackgroundColor(0xff555555.toInt())
                mSnackbar.setText("No connection")
                mSnackbar.show()
            }
            else -> {
                view.setBackgroundColor(0xff00a606.toInt())
                mSnackbar.setText("Connect restore")
                // The restored message stays for 2 s, and is only visible if the snackbar was
                // already showing.
                Handler().postDelayed({ mSnackbar.dismiss() }, 2000)
                setMatches()
            }
        }
    }
}
