/*
 * Records a goal by its minute, its nullable scorer and a nullable list of assists.
 */
package com.renvato.chempion_league.models

class Goal {
    var minute: Int
    var scorer: Scorer?
    var assist: List<Assist>?

    constructor(minute: Int, scorer: Scorer?, assist: List<Assist>?) {
        this.minute = minute
        this.scorer = scorer
        this.assist = assist
    }
}
