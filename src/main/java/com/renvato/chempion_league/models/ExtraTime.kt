/*
 * Holds extra-time values for both sides, typed as Any? and so not limited to numbers.
 */
package com.renvato.chempion_league.models

class ExtraTime {
    var homeTeam: Any?
    var awayTeam: Any?

    constructor(homeTeam: Any?, awayTeam: Any?) {
        this.homeTeam = homeTeam
        this.awayTeam = awayTeam
    }
}
