/*
 * Sends the competition-matches request asynchronously and maps its outcome onto a DataStatus
 * listener. A successful response passes the parsed body together with the requested status. A
 * failed response or a network failure is reduced to one message string.
 */
package com.renvato.chempion_league.retrofit

import android.util.Log

import com.renvato.chempion_league.R
import com.renvato.chempion_league.appRes
import com.renvato.chempion_league.interfaces.DataStatus
import com.renvato.chempion_league.models.ModelMatches

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RetrofitDataCallBack {

    companion object {
        /**
         * This message goes to the listener for network failures and for error responses without a
         * quota header.
         */
        internal const val CONNECTION_ERROR = "Connection error"
    }

    /**
     * The status is sent as the query filter and passed back unchanged to onSuccess.
     */
    fun matches(id: Int, status: String,loader: DataStatus<ModelMatches>) {

        // enqueue returns at once, and on Android the callbacks run later on the main thread.
        CustomRetrofitBuilder.getAPI()
            .getLeague(appRes.getString(R.string.api_token), id, status).enqueue(object :
                Callback<ModelMatches> {
                // Retrofit calls this when no usable HTTP response exists, for example on a
                // network or conversion error, and the listener then gets only the fixed
                // connection message.
                override fun onFailure(call: Call<ModelMatches>, t: Throwable) {
                    Log.e("onResponseErr:", t.toString())
                    loader.onFailure(CONNECTION_ERROR)
                }

                override fun onResponse(
                    call: Call<ModelMatches>, response: Response<ModelMatches>
                ) {
                    Log.e("onResponse: ", "getLeague")
                    if (response.isSuccessful) {
                        Log.e("onResponseHeaders: ", response.headers().toString())
                        // The body is asserted non-null, so a 2xx response without a body throws
                        // here.
                        loader.onSuccess(response.body()!!,status)
                    } else {
                        // A non-2xx response is reported as the remaining per-minute quota; if the
                        // server omits that header, as a connection error.
                        loader.onFailure(
                            response.headers().get("X-Requests-Available-Minute")
                                ?.let { "X-Requests-Available-Minute: $it" } ?: CONNECTION_ERROR
                        )
                        Log.e("onResponseFailure:", response.message())
                        Log.e("onResponseFailure:", response.code().toString())
                        Log.e("onResponseFailure:", response.headers().toString())
                    }
                }
            })
    }
}
