/*
 * Robolectric tests for the small helpers: MatchStatistic's goal timeline, PermResult's reading of
 * grant results, StaticData's date text, MobileNameManager's device name and SharedManager's
 * stored values. Each test builds its input directly and checks only the returned value. The date
 * test changes the JVM default time zone and restores it in a finally block, so later tests see
 * the original zone.
 */
package com.renvato.chempion_league

import android.content.pm.PackageManager

import com.google.gson.Gson
import com.renvato.chempion_league.models.ModelMatch
import com.renvato.chempion_league.preference.SharedManager
import com.renvato.chempion_league.preference.StaticData
import com.renvato.chempion_league.utils.MatchStatistic
import com.renvato.chempion_league.utils.perm.MobileNameManager
import com.renvato.chempion_league.utils.perm.PermResult

import java.util.TimeZone

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class HelpersTest {

    @Test
    fun matchStatisticTellsTheScorersTeamAndLeavesOutLaterGoals() {
        // Away C is in neither the home lineup nor the bench, yet is expected under AWAY_TEAM.
        // Home B, only on the bench, is expected under HOME_TEAM, so both lists count as home
        // players.
        val match = Gson().fromJson(
            """{"homeTeam": {"lineup": [{"name": "Home A"}], "bench": [{"name": "Home B"}]},
                "goals": [{"minute": 10, "scorer": {"name": "Home A"}}, {"minute": 50, "scorer": {"name": "Home B"}},
                          {"minute": 60, "scorer": {"name": "Away C"}}, {"minute": 90, "scorer": {"name": "Away C"}}]}""",
            ModelMatch::class.java
        )
        // With 90 as the limit, the 60' goal is kept but the 90' goal is expected to be left out,
        // so only goals before the given minute enter the timeline.
        val timeline = MatchStatistic.build(match, 90)!!
        assertEquals(
            listOf("10' Home A HOME_TEAM", "50' Home B HOME_TEAM", "60' Away C AWAY_TEAM"),
            timeline.map { "${it.minute} ${it.player} ${it.team}" })
        assertTrue(timeline.all { it.typeImage == R.drawable.ball_goal })
        // The only goal before minute 10 would be none, and the result is expected to be null
        // rather than an empty list.
        assertNull(MatchStatistic.build(match, 10))
    }

    @Test
    fun permResultGrantedDeniedOrCancelled() {
        val permissions = arrayOf("android.permission.ACCESS_NETWORK_STATE")
        assertTrue(PermResult(permissions, intArrayOf(PackageManager.PERMISSION_GRANTED)).isGranted)
        assertTrue(PermResult(permissions, intArrayOf(PackageManager.PERMISSION_DENIED)).isDenied)
        // An empty grant array, as Android passes when the permission request is interrupted, is
        // expected to read as cancelled.
        assertTrue(PermResult(permissions, intArrayOf()).isCancelled)
    }

    @Test
    fun dateStampGivesTheLocalDayOrEmptyTextWhenBad() {
        val zone = TimeZone.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
            // 02:00 UTC on 12 June is 22:00 on 11 June in New York (UTC-4 in summer), so the text
            // must show the local Friday, not the UTC Saturday.
            assertEquals("Fri 11 Jun 2021", StaticData.getParsedDate("2021-06-12T02:00:00Z"))
        } finally {
            TimeZone.setDefault(zone)
        }
        // Text that is not an ISO instant is expected to give an empty string instead of an
        // exception.
        assertEquals("", StaticData.getParsedDate("11/06/2021 19:00"))
    }

    @Test
    fun deviceNameNamesTheManufacturerOnce() {
        ShadowBuild.setManufacturer("samsung")
        ShadowBuild.setModel("SM-G991B")
        // The model does not start with the manufacturer, so the capitalised manufacturer is put
        // in front.
        assertEquals("Samsung SM-G991B", MobileNameManager.getDeviceName())
        ShadowBuild.setModel("samsung galaxy s21")
        // Here the model already starts with the manufacturer, so it is not repeated, and each
        // word comes out capitalised.
        assertEquals("Samsung Galaxy S21", MobileNameManager.getDeviceName())
    }

    @Test
    fun sharedManagerReadsBackStoredValuesAndDefaults() {
        val manager = SharedManager(RuntimeEnvironment.getApplication())
        manager.setValue("team", "Italy")
        // A fresh SharedManager on the same context reads the value back, so it is stored beyond
        // the first instance.
        assertEquals("Italy", SharedManager(RuntimeEnvironment.getApplication()).getString("team"))
        assertEquals("", manager.getString("missing"))
        // A missing string falls back to the empty string; a missing int falls back to the given
        // default.
        assertEquals(7, manager.getInt("missing", 7))
    }
}
