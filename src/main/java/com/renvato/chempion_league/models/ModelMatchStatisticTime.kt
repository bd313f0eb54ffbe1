/*
 * Holds one event row: an Int typeImage plus nullable minute, player, player_out and team strings.
 */
package com.renvato.chempion_league.models

class ModelMatchStatisticTime(
    var typeImage:Int,
    var minute:String?,
    var player:String?,
    var player_out:String?,
    var team:String?
)
