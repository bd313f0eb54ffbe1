/*
 * Records a substitution at an Int minute, with nullable team, outgoing player and incoming player
 * references.
 */
package com.renvato.chempion_league.models

class Substitution (
    var minute:Int,
    var team:Team?,
    var playerOut: PlayerOut?,
    var playerIn: PlayerIn?
)
