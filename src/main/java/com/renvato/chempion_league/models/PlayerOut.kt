/*
 * Same shape as PlayerIn: a non-null Int id with a nullable name that may be absent.
 */
package com.renvato.chempion_league.models

class PlayerOut (
    var id:Int,
    var name:String?
)
