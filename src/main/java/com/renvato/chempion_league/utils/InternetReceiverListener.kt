/*
 * On each connectivity broadcast, asks the application's ConnectivityManager for the active
 * network now and passes the answer to the single listener held in the companion. With no listener
 * set, the broadcast is dropped.
 */
package com.renvato.chempion_league.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

import com.renvato.chempion_league.BaseApplication

/**
 * Registered by BaseApplication for connectivity changes; tells the listener whether the device is
 * connected now.
 */
class InternetReceiverListener : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // The intent's extras are not read; the state is always queried fresh from the manager.
        connectivityReceiverListener?.onNetworkConnectionChanged(isConnected())
    }

    interface ConnectivityReceiverListener {
        fun onNetworkConnectionChanged(isConnected: Boolean)
    }

    companion object {
        var connectivityReceiverListener: ConnectivityReceiverListener? = null

        fun isConnected(): Boolean {
            val manager = BaseApplication.instanse.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = manager.activeNetworkInfo
            // No active network, as with every radio off, counts as disconnected, just like a
            // network that exists but is not connected.
            return activeNetwork != null && activeNetwork.isConnected
        }
    }
}
