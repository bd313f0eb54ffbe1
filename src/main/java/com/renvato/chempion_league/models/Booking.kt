/*
 * Records a card in a match: the minute, the team and player involved, and the card as text.
 */
package com.renvato.chempion_league.models

class Booking {
    var minute
            : Int
    var team: Team?
    var player: Player?
    var card: String?

    constructor(minute: Int, team: Team?, player: Player?, card: String?) {
        this.minute = minute
        this.team = team
        this.player = player
        this.card = card
    }
}
