/*
 * Holds one match's away side: id, name, coach, captain, and the lineup and bench player lists,
 * all nullable except the id.
 */
package com.renvato.chempion_league.models

/**
 * Has the same fields as HomeTeam, but Match keeps the two sides as separate types.
 */
class AwayTeam {
    var id: Int
    var name: String?
    var coach: Coach?
    var captain: Captain?
    var lineup: List<Lineup>?
    var bench: List<Bench>?

    constructor(
        id: Int,
        name: String?,
        coach: Coach?,
        captain: Captain?,
        lineup: List<Lineup>?,
        bench: List<Bench>?
    ) {
        this.id = id
        this.name = name
        this.coach = coach
        this.captain = captain
        this.lineup = lineup
        this.bench = bench
    }
}
