/*
 * Reduces a permission request's name and grant-result arrays to one of three outcomes, which the
 * boolean getters expose.
 */
package com.renvato.chempion_league.utils.perm

import android.content.pm.PackageManager

/**
 * The result permissions.
 */
class PermResult(permissions: Array<String>?, grantResults: IntArray?) {
    private var mResult: Result? = null

    val isGranted: Boolean
        get() = mResult == Result.GRANTED

    val isDenied: Boolean
        get() = mResult == Result.DENIED

    val isCancelled: Boolean
        get() = mResult == Result.CANCELLED

    init {
        if (permissions != null && permissions.size != 0
            && grantResults != null && grantResults.size != 0
        ) {
            // Only grantResults[0] is read, so when several permissions are passed, the outcome
            // reflects the first one alone.
            mResult = if (PackageManager.PERMISSION_GRANTED == grantResults[0]) Result.GRANTED else Result.DENIED
        }

        // A null or empty array in either argument leaves mResult unset, which maps to CANCELLED.
        if (mResult == null) mResult = Result.CANCELLED
    }

    enum class Result {
        CANCELLED,
        GRANTED,
        DENIED
    }
}
