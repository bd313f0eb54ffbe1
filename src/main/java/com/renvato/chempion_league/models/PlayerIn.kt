/*
 * Pairs an incoming player's non-null Int id with a nullable name that may be absent.
 */
package com.renvato.chempion_league.models

class PlayerIn (
    var id:Int,
    var name:String?
)
