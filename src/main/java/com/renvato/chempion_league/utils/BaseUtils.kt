/*
 * Reports root access when any path in a fixed list of su binaries or the Superuser app exists on
 * the file system.
 */
package com.renvato.chempion_league.utils

import java.io.File
import java.util.ArrayList

class BaseUtils {

    fun isRooted(): Boolean {

        var isRoot = false

        val paths: MutableList<String>? = ArrayList()

        paths?.add("/system/app/Superuser.apk")
        paths?.add("/sbin/su")
        paths?.add("/system/bin/su")
        paths?.add("/system/xbin/su")
        paths?.add("/data/local/xbin/su")
        paths?.add("/data/local/bin/su")
        paths?.add("/system/sd/xbin/su")
        paths?.add("/system/bin/failsafe/su")
        paths?.add("/data/local/su")
        paths?.add("/su/bin/su")

        // The loop does not stop at the first hit, and one existing path is enough to return true.
        for (path in paths!!) {
            if (File(path).exists())
                isRoot = true
        }

        return isRoot
    }
}
