/*
 * Holds one match's details as mutable properties. Only id, attendance and matchday are non-null
 * Ints; every other field, including the nested teams, score and event lists, may be null and
 * needs a check before use.
 */
package com.renvato.chempion_league.models

class ModelMatch(
    var id: Int,
    var competition: Competition?,
    var season: Season?,
    var utcDate: String?,
    var status: String?,
    var minute: Any?,
    var attendance: Int,
    var matchday: Int,
    var stage: String?,
    var group: String?,
    var lastUpdated: String?,
    var referees: List<Referee>?,
    var homeTeam: HomeTeam?,
    var awayTeam: AwayTeam?,
    var score: Score?,
    var goals: List<Goal>?,
    var bookings: List<Booking>?,
    var substitutions: List<Substitution>?,
)
