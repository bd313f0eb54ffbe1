/*
 * Holds the id and optional name of a player listed among a goal's assists.
 */
package com.renvato.chempion_league.models

class Assist {
    var id: Int
    var name: String?

    constructor(id: Int, name: String?) {
        this.id = id
        this.name = name
    }
}
