/*
 * Holds both sides' penalty values as untyped Any? fields, so callers must check or cast them
 * before use.
 */
package com.renvato.chempion_league.models

class Penalties(
    var homeTeam:Any?,
    var awayTeam:Any?
)
