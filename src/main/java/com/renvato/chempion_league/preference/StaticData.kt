/*
 * Holds the constants the app shares: the preferences file name, the match status strings, the
 * home and away side markers, and the single league's name and id. It also has a helper that turns
 * an API timestamp into a readable day.
 */
package com.renvato.chempion_league.preference

import android.annotation.SuppressLint

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.TimeZone

class StaticData {

    companion object {

        const val FILE_NAME = "com.renvato.chempion_league.preference"
        val ALREADY_FINISHED: String = "FINISHED"
        val NOT_FINISHED_YET: String = "SCHEDULED"
        val HOME_TEAM: String = "HOME_TEAM"
        val AWAY_TEAM: String = "AWAY_TEAM"

        val LEAGUES_NAME: String = "European Championship"
        val LEAGUES_ID: Int = 2018

        @SuppressLint("SimpleDateFormat")
        fun getParsedDate(date: String): String {
            return try {
                // Expects UTC timestamps like "2021-06-11T19:00:00Z", read as UTC and shown as
                // the day in the device zone.
                val parsedDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                    .apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(date)
                // Output uses the device's default locale and zone, so near midnight the day shown
                // can differ from the UTC date.
                SimpleDateFormat("EEE dd MMM yyyy").format(parsedDate)
            } catch (e: ParseException) {
                e.printStackTrace()
                ""
            }
        }
    }
}
