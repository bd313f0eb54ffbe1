/*
 * Pairs a non-null Int id with a nullable name, so callers must handle a missing name.
 */
package com.renvato.chempion_league.models

class Player (
    var id:Int,
    var name:String?
)
