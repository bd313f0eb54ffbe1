/*
 * Declares the one endpoint: a GET of a competition's matches by id, with the token in the
 * X-Auth-Token header and the status passed as a query value that is not URL-encoded.
 */
package com.renvato.chempion_league.retrofit

import com.renvato.chempion_league.models.ModelMatches

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface URLRequsts {

    @GET("/v2/competitions/{id}/matches")
    fun getLeague(
        @Header("X-Auth-Token") authToken: String,
        @Path("id") codeChampionship: Int,
        @Query(value = "status", encoded = true) status: String
    ): Call<ModelMatches>
}
