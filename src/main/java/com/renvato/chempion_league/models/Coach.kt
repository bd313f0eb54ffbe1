/*
 * Holds a coach's id and name, plus country of birth and nationality as separate nullable strings.
 */
package com.renvato.chempion_league.models

class Coach {
    var id: Int
    var name: String?
    var countryOfBirth: String?
    var nationality: String?

    constructor(id: Int, name: String?, countryOfBirth: String?, nationality: String?) {
        this.id = id
        this.name = name
        this.countryOfBirth = countryOfBirth
        this.nationality = nationality
    }
}
