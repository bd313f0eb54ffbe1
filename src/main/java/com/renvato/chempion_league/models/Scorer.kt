/*
 * Holds a scorer's non-null Int id and a nullable name that callers must null-check.
 */
package com.renvato.chempion_league.models

class Scorer (
    var id:Int,
    var name:String?
)
