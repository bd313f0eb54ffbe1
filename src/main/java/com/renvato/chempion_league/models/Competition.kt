/*
 * Holds a competition's id and optional name.
 */
package com.renvato.chempion_league.models

class Competition {
    var id: Int
    var name: String?

    constructor(id: Int, name: String?) {
        this.id = id
        this.name = name
    }
}
