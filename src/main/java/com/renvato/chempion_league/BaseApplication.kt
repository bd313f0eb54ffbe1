/*
 * Keeps a process-wide handle on the running Application, so top-level helpers such as appRes can
 * reach resources without a Context. At startup it registers the connectivity receiver.
 * setConnectivityListener gives that receiver one shared listener.
 */
package com.renvato.chempion_league

import android.app.Application
import android.content.IntentFilter
import android.content.res.Resources
import android.net.ConnectivityManager

import com.renvato.chempion_league.retrofit.RetrofitDataCallBack
import com.renvato.chempion_league.utils.InternetReceiverListener

val appRequest = RetrofitDataCallBack()

/**
 * Reads instanse, so any use before onCreate has run throws UninitializedPropertyAccessException.
 */
val appRes: Resources
    get() = BaseApplication.instanse.resources

class BaseApplication : Application() {

    companion object {
        lateinit var instanse: BaseApplication
    }

    override fun onCreate() {
        super.onCreate()
        // Must come before the receiver is registered, because
        // InternetReceiverListener.isConnected reads instanse.
        instanse = this
        registerReceiver(InternetReceiverListener(), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    fun setConnectivityListener(listener: InternetReceiverListener.ConnectivityReceiverListener) {
        // Only one listener is held: a later call replaces the earlier one, and nothing here
        // clears it.
        InternetReceiverListener.connectivityReceiverListener = listener
    }
}
