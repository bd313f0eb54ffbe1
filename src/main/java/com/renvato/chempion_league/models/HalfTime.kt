package com.renvato.chempion_league.models

/**
 * Goals of each side at half time; null while the match has not been played.
 */
class HalfTime(
    var homeTeam: Int?,
    var awayTeam: Int?
)
