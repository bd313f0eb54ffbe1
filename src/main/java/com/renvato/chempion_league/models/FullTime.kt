package com.renvato.chempion_league.models

/**
 * Goals of each side at full time; null while the match has not been played.
 */
class FullTime(
    var homeTeam: Int?,
    var awayTeam: Int?
)
