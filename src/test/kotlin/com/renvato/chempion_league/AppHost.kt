package com.renvato.chempion_league

import android.content.Intent
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.renvato.chempion_league.activity.DataActivity

import footballdata.ApiServer

import java.net.URI
import java.time.Duration

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The host's part, for the tests and the start: the API stand-in on the port of R.string.host,
 * DataActivity launched under the manifest's application, the main looper driven, the screen read.
 */
object AppHost {

    /** The port of R.string.host, where the app looks for the API. */
    val port get() = URI(RuntimeEnvironment.getApplication().getString(R.string.host)).port

    fun startServer(dataFile: String = ApiServer.DEFAULT_DATA) = ApiServer(port, dataFile)

    /** Toasts shown before the answer awaited now; an answer may come, and toast, while the activity starts. */
    private var toastsSeen = 0

    fun launch(intent: Intent? = null): DataActivity {
        toastsSeen = 0
        return Robolectric.buildActivity(DataActivity::class.java, intent).setup().get()
    }

    /** Runs the main looper until an answer shows (rows, the not-found text or a toast; 10 s at most), then lays the screen out. */
    fun awaitAnswer(activity: DataActivity) {
        val list = activity.findViewById<RecyclerView>(R.id.rv)!!
        val end = System.currentTimeMillis() + 10_000
        while (ShadowToast.shownToastCount() == toastsSeen && notFound(activity) == null &&
            (list.visibility != View.VISIBLE || list.adapter!!.itemCount == 0) && System.currentTimeMillis() < end
        ) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        idleFor(100)
        toastsSeen = ShadowToast.shownToastCount()
    }

    fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Each list row as displayed: home team, score, away team, date. */
    fun rows(activity: DataActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.rv)!!
        if (list.visibility != View.VISIBLE) return emptyList()
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            listOf(R.id.tv_home_team, R.id.tv_score, R.id.tv_away_team, R.id.tv_date_match)
                .joinToString(" ") { row.findViewById<TextView>(it)!!.text }
        }
    }

    fun notFound(activity: DataActivity): String? =
        activity.findViewById<TextView>(R.id.tv_not_found)!!.takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    fun snackbar(activity: DataActivity): String? = activity.findViewById<TextView>(R.id.snackbar_text)?.text?.toString()
}
