/*
 * Lazily builds one shared Retrofit instance for the host string resource, with Gson conversion
 * and an OkHttp client that has 60-second read and connect timeouts. It hands out implementations
 * of the match API interface from that instance.
 */
package com.renvato.chempion_league.retrofit

import com.renvato.chempion_league.R
import com.renvato.chempion_league.appRes

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CustomRetrofitBuilder {

    companion object {
        private var retrofit: Retrofit? = null
        /**
         * Read once when the companion is first initialised; Retrofit rejects a base URL that does
         * not end in a slash.
         */
        private val ROOT_URL = appRes.getString(R.string.host)

        private fun getRetrofitInstance(): Retrofit? {

            val client = OkHttpClient().newBuilder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build()

            if (retrofit == null) {
                retrofit = Retrofit.Builder()
                    .baseUrl(ROOT_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            }
            return retrofit
        }

        /**
         * Each call creates a new proxy of the interface over the shared instance.
         */
        fun getAPI(): URLRequsts {
            return getRetrofitInstance()!!.create(URLRequsts::class.java)
        }
    }
}
