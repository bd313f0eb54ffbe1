/*
 * Pairs a team's non-null Int id with a nullable name that callers must null-check.
 */
package com.renvato.chempion_league.models

class Team (
    var id:Int,
    var name:String?
)
