/*
 * Groups a result: nullable winner and duration strings plus four nullable nested parts, any of
 * which may be absent.
 */
package com.renvato.chempion_league.models

class Score (
    var winner:String?,
    var duration:String?,
    var halfTime:HalfTime?,
    var fullTime:FullTime?,
    var extraTime:ExtraTime?,
    var penalties:Penalties?
)
