/*
 * Turns a match's goal list into timeline rows for display. Each goal whose minute is below the
 * given match minute becomes a row with the minute text, the scorer's name, a ball icon and a
 * side. The side is chosen by looking the scorer up in the home team's lineup and bench. Rows
 * follow the order of the goal list.
 */
package com.renvato.chempion_league.utils

import com.renvato.chempion_league.R
import com.renvato.chempion_league.models.ModelMatch
import com.renvato.chempion_league.models.ModelMatchStatisticTime
import com.renvato.chempion_league.preference.StaticData

class MatchStatistic {

    companion object {

        fun build(model: ModelMatch, minuteMatch: Int): MutableList<ModelMatchStatisticTime>? {

            val list = mutableListOf<ModelMatchStatisticTime>()

            if (model.goals != null) {
                for (i in model.goals?.indices!!) {
                    // Scanning 0 until minuteMatch keeps only goals with minutes from 0 to
                    // minuteMatch - 1; with minuteMatch 90, a goal at minute 90 is left out.
                    for (j in 0 until minuteMatch) {
                        if (model.goals!![i].minute == j) {
                            val time = ModelMatchStatisticTime(0, null, null, null, null)
                            time.minute = "$j'"
                            time.player = model.goals!![i].scorer!!.name
                            time.typeImage = R.drawable.ball_goal
                            // Any scorer not found among the home players is put on the away side.
                            time.team =
                                if (containsTeam(model, model.goals!![i].scorer?.name!!)) StaticData.HOME_TEAM else StaticData.AWAY_TEAM
                            list.add(time)
                        }
                    }

                }
            }
            // When there are no goals, or none fall in range, the result is null rather than an
            // empty list.
            return if (list.size == 0) null else list
        }

        // Whether the player is in the home team's lineup or on its bench.
        private fun containsTeam(model: ModelMatch, player: String): Boolean {
            // One index runs up to the sum of both sizes and checks each list only while the index
            // is within it; with a lineup of 11 and a bench of 12 it covers indices 0 to 22.
            for (i in 0 until (model.homeTeam?.lineup?.size!! + model.homeTeam?.bench?.size!!)) {
                if (i < model.homeTeam?.lineup!!.size && model.homeTeam?.lineup!![i].name == player)
                    return true
                else if (i < model.homeTeam?.bench!!.size && model.homeTeam?.bench!![i].name == player)
                    return true
            }

            return false
        }


    }
}
