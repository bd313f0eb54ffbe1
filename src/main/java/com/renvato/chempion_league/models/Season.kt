/*
 * Describes a season with nullable date strings, currentMatchday kept as a String rather than a
 * number, and stage names.
 */
package com.renvato.chempion_league.models

class Season (
    var id:Int,
    var startDate:String?,
    var endDate:String?,
    var currentMatchday:String?,
    var availableStages:List<String>?
)
