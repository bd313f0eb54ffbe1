/*
 * Holds a substitute's id, name, position and shirt number, as one entry of a team's bench list.
 */
package com.renvato.chempion_league.models

class Bench {
    var id: Int
    var name: String?
    var position: String?
    var shirtNumber: Int

    constructor(id: Int, name: String?, position: String?, shirtNumber: Int) {
        this.id = id
        this.name = name
        this.position = position
        this.shirtNumber = shirtNumber
    }
}
