/*
 * Groups a count with nullable filters, season and matches list; nothing here keeps count equal to
 * the list size.
 */
package com.renvato.chempion_league.models

class ModelMatches(
    var count:Int,
    var filters: Filters?,
    var season:Season?,
    var matches: List<Match>?
)
