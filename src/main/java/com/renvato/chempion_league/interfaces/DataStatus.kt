/*
 * Callback contract for a typed result with its request string, or a failure message.
 */
package com.renvato.chempion_league.interfaces

interface DataStatus<T> {
    fun onSuccess(info: T, request: String)

    fun onFailure(message: String)
}
