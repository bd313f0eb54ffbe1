/*
 * Holds a team captain's id, name and shirt number, with the shirt number kept as a nullable
 * String.
 */
package com.renvato.chempion_league.models

class Captain {
    var id: Int
    var name: String?
    var shirtNumber: String?

    constructor(id: Int, name: String?, shirtNumber: String?) {
        this.id = id
        this.name = name
        this.shirtNumber = shirtNumber
    }
}
