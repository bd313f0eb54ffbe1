/*
 * Holds one match and everything attached to it: competition, season, utcDate string, status,
 * referees, both teams, the score, and lists of goals, bookings and substitutions.
 * DataViewerAdapter reads homeTeam, awayTeam, score.fullTime and utcDate to fill a row. Only id
 * and attendance are non-null Ints. minute, matchday and group are Any?, so readers must check
 * their runtime type before using them.
 */
package com.renvato.chempion_league.models

class Match {
    var id   : Int
    var competition: Competition?
    var season: Season?
    var utcDate: String?
    var status: String?
    var minute: Any?
    var attendance: Int
    var matchday: Any?
    var stage: String?
    var group: Any?
    var lastUpdated: String?
    var referees : List<Referee>?
    var homeTeam: HomeTeam?
    var awayTeam: AwayTeam?
    var score: Score?
    var goals: List<Goal>?
    var bookings : List<Booking>?
    var substitutions : List<Substitution>?

    constructor(
        id: Int,
        competition: Competition?,
        season: Season?,
        utcDate: String?,
        status: String?,
        minute: Any?,
        attendance: Int,
        matchday: Any?,
        stage: String?,
        group: Any?,
        lastUpdated: String?,
        referees: List<Referee>?,
        homeTeam: HomeTeam?,
        awayTeam: AwayTeam?,
        score: Score?,
        goals: List<Goal>?,
        bookings: List<Booking>?,
        substitutions: List<Substitution>?
    ) {
        this.id = id
        this.competition = competition
        this.season = season
        // Kept as the raw string; DataViewerAdapter passes it to StaticData.getParsedDate before
        // showing it.
        this.utcDate = utcDate
        this.status = status
        this.minute = minute
        this.attendance = attendance
        this.matchday = matchday
        this.stage = stage
        this.group = group
        this.lastUpdated = lastUpdated
        this.referees = referees
        this.homeTeam = homeTeam
        this.awayTeam = awayTeam
        this.score = score
        this.goals = goals
        this.bookings = bookings
        this.substitutions = substitutions
    }
}
