/*
 * Robolectric tests that drive DataActivity against ApiServer on AppHost.port. Each test starts a
 * server (or none, or a bare HttpServer answering 500) and launches the activity through AppHost.
 * It then pumps the main looper until rows, the not-found text or a toast appears, and checks what
 * the screen shows. Network loss and return are simulated by changing the shadow
 * ConnectivityManager's active network and sending CONNECTIVITY_ACTION by hand. The default zone
 * is UTC before each test, and the server is stopped after each test so the port is free for the
 * next.
 */
package com.renvato.chempion_league.activity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.renvato.chempion_league.AppHost
import com.renvato.chempion_league.AppHost.awaitAnswer
import com.renvato.chempion_league.AppHost.launch
import com.renvato.chempion_league.AppHost.rows
import com.renvato.chempion_league.R

import com.sun.net.httpserver.HttpServer

import footballdata.ApiServer

import java.io.File
import java.net.InetSocketAddress
import java.util.TimeZone

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DataActivityTest {

    @get:Rule
    val folder = TemporaryFolder()

    private var server: ApiServer? = null

    /**
     * Its shadow lets a test remove the active network and later put the saved one back.
     */
    private val connectivity =
        RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * The rows expected from the default data file, in the home, score, away, date order that
     * AppHost.rows joins; the days are UTC days.
     */
    private val finished = listOf(
        "Turkey 0:3 Italy Fri 11 Jun 2021",
        "Wales 1:1 Switzerland Sat 12 Jun 2021",
        "Denmark 0:1 Finland Sat 12 Jun 2021"
    )
    /**
     * Unplayed matches show "-:-" where played ones show the score.
     */
    private val scheduled = listOf("Italy -:- Spain Tue 06 Jul 2021", "England -:- Denmark Wed 07 Jul 2021")

    @Before
    fun showDaysInUtc() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
    }

    @After
    fun stopServer() {
        // Null when a test never started a server, or left the port empty on purpose.
        server?.stop()
    }

    /** Serves a data file holding one match of the competition with the status. */
    private fun serveOneMatch(competition: Int, status: String) {
        val data = File(folder.root, "matches.json")
        // ApiServer answers 404 for any competition absent from the file, and an empty list for a
        // present competition whose matches have another status.
        data.writeText("""{"matches": [{"competition": {"id": $competition}, "status": "$status"}]}""")
        server = AppHost.startServer(data.path)
    }

    @Test
    fun finishedMatchesAreListed() {
        server = AppHost.startServer()
        val activity = launch()
        awaitAnswer(activity)
        assertEquals(finished, rows(activity))
    }

    @Test
    fun toggleAsksForScheduledAndBackForFinished() {
        server = AppHost.startServer()
        val activity = launch()
        awaitAnswer(activity)
        val toggle = activity.findViewById<ViewGroup>(R.id.status)!!
        // Child 1 of the status toggle asks for scheduled matches and child 0 for finished ones; a
        // click checks it and tells the activity's listener.
        toggle.getChildAt(1).performClick()
        awaitAnswer(activity)
        assertEquals(scheduled, rows(activity))
        toggle.getChildAt(0).performClick()
        awaitAnswer(activity)
        assertEquals(finished, rows(activity))
    }

    @Test
    fun emptyAnswerShowsNotFoundWithTheStatus() {
        // Competition 2018 holds only a scheduled match, so the request for finished matches gets
        // count 0 and the not-found text, which names the status.
        serveOneMatch(2018, "SCHEDULED")
        val activity = launch()
        awaitAnswer(activity)
        assertEquals("No matches with status FINISHED", AppHost.notFound(activity))
    }

    @Test
    fun errorsAreToasted() {
        // No server listens on the port yet, so the request cannot connect.
        val activity = launch()
        awaitAnswer(activity)
        assertEquals("Connection error", ShadowToast.getTextOfLatestToast())

        serveOneMatch(2000, "FINISHED")
        activity.findViewById<ViewGroup>(R.id.status)!!.getChildAt(1).performClick()
        awaitAnswer(activity)
        // Competition 2018 is absent from this file, so the request gets 404, and the toast shows
        // the quota header: 10 a minute less this first request gives 9.
        assertEquals("X-Requests-Available-Minute: 9", ShadowToast.getTextOfLatestToast())

        server!!.stop()
        val bare = HttpServer.create(InetSocketAddress("localhost", AppHost.port), 0)
        // Every path gets status 500 with no body (-1); the toast is expected to read the same as
        // with no server at all.
        bare.createContext("/") { it.sendResponseHeaders(500, -1); it.close() }
        bare.start()
        try {
            activity.findViewById<ViewGroup>(R.id.status)!!.getChildAt(0).performClick()
            awaitAnswer(activity)
            assertEquals("Connection error", ShadowToast.getTextOfLatestToast())
        } finally {
            bare.stop(0)
        }
    }

    @Test
    fun networkWatchShowsTheStateAndReloadsTheToggledList() {
        // Saved so the same online state can be restored after the offline launch.
        val online = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val activity = launch()
        AppHost.idleFor(100)
        assertEquals("No connection", AppHost.snackbar(activity))
        // Toggled while offline, so the reload after reconnecting must ask for scheduled matches,
        // following the toggle's current position.
        activity.findViewById<ViewGroup>(R.id.status)!!.getChildAt(1).performClick()

        server = AppHost.startServer()
        shadowOf(connectivity).setActiveNetworkInfo(online)
        // Reaches the receiver registered in BaseApplication.onCreate, which now finds the
        // restored network and tells the activity.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        awaitAnswer(activity)
        assertEquals("Connect restore", AppHost.snackbar(activity))
        assertEquals(scheduled, rows(activity))
        AppHost.idleFor(2500)
        // The reconnect snackbar is expected to be gone within 2.5 s of looper time.
        assertNull(AppHost.snackbar(activity))
    }

    @Test
    fun statsPageLoadsTheUrlAndItsLinksAndToastsLoadErrors() {
        val url = "http://localhost/stats"
        // The urlStats extra set to 1, together with url, opens the stats page instead of the
        // list: the web view is shown and the list's layout is hidden.
        val activity = launch(Intent().putExtra("urlStats", 1).putExtra("url", url))
        val webView = activity.findViewById<WebView>(R.id.web_view)!!
        assertEquals(View.VISIBLE, webView.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.coordinator_l)!!.visibility)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.settings.mixedContentMode)

        // A link inside the page is expected to load in the same web view.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "$url/match")
        assertEquals("$url/match", shadowOf(webView).lastLoadedUrl)
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("$url/match")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val error = object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_CONNECT
            override fun getDescription() = "refused"
        }
        // A main-frame load error is toasted as "Connection Error", spelled differently from the
        // list's "Connection error".
        shadowOf(webView).webViewClient.onReceivedError(webView, request, error)
        assertEquals("Connection Error", ShadowToast.getTextOfLatestToast())
        shadowOf(webView).setCanGoBack(true)
        activity.onBackPressed()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        // While the web view can go back, back steps through its history and leaves the activity
        // open.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun reconnectKeepsTheStatsPage() {
        val online = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val activity = launch(Intent().putExtra("urlStats", 1).putExtra("url", "http://localhost/stats"))
        server = AppHost.startServer()
        shadowOf(connectivity).setActiveNetworkInfo(online)
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // About one second of looper time and real time, so the reconnect handling can run on and
        // off the main thread.
        repeat(100) { AppHost.idleFor(10); Thread.sleep(10) }
        assertEquals("Connect restore", AppHost.snackbar(activity))
        // The reconnect must leave the stats page in place rather than switching to the list.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.web_view)!!.visibility)
    }

    @Test
    fun loaderStaysTwoSecondsMoreWhileLoadingIsNotFinished() {
        // With no network the loading never finishes. The loader is expected to still show at 4.5
        // s and to be hidden by 6.1 s.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val progressBar = launch().findViewById<View>(R.id.progressBar)!!
        assertEquals(View.VISIBLE, progressBar.visibility)
        AppHost.idleFor(4500)
        assertEquals(View.VISIBLE, progressBar.visibility)
        AppHost.idleFor(1600)
        assertEquals(View.GONE, progressBar.visibility)
    }
}
