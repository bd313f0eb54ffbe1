/*
 * Pairs an Int id and nullable name with an untyped nationality that needs a check or cast.
 */
package com.renvato.chempion_league.models

class Referee (
    var id:Int,
    var name:String?,
    var nationality:Any?
)
