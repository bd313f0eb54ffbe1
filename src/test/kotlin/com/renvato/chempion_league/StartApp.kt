package com.renvato.chempion_league

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.webkit.WebView

import footballdata.ApiServer

import java.io.FileOutputStream

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The start (README.md), left out of the plain test run: the API stand-in serves -Ddata (default
 * stubs/api/matches.json), DataActivity starts in Robolectric (with -Durl, as the stats page), and
 * what the screen shows is printed and drawn to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val server = AppHost.startServer(System.getProperty("data") ?: ApiServer.DEFAULT_DATA)
        try {
            val url = System.getProperty("url")
            val intent = if (url == null) null else Intent().putExtra("urlStats", 1).putExtra("url", url)
            val activity = AppHost.launch(intent)
            if (url == null) AppHost.awaitAnswer(activity) else AppHost.idleFor(100)
            AppHost.rows(activity).forEach { println("row: $it") }
            AppHost.notFound(activity)?.let { println("not found: $it") }
            ShadowToast.getTextOfLatestToast()?.let { println("toast: $it") }
            AppHost.snackbar(activity)?.let { println("snackbar: $it") }
            if (url != null) println("web view loaded: " + shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)

            val screen = activity.window.decorView
            val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
            screen.draw(Canvas(bitmap))
            FileOutputStream("target/screen.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: target/screen.png")
        } finally {
            server.stop()
        }
    }
}
