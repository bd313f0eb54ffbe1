/*
 * Wraps one private SharedPreferences file with typed setters and getters keyed by string. Each
 * setter opens its own editor and applies the change, and each getter falls back to a fixed
 * default when the key is absent.
 */
package com.renvato.chempion_league.preference

import android.content.Context
import android.content.SharedPreferences

class SharedManager(context: Context) {

    /**
     * Private mode, so only this app can read the file; every SharedManager
     * instance shares the same file.
     */
    val pref: SharedPreferences = context.getSharedPreferences(StaticData.FILE_NAME, Context.MODE_PRIVATE)

    /**
     * apply() updates the in-memory copy at once and writes to disk in the background, so a read
     * straight after sees the new value.
     */
    fun setValue(key: String, value: String?) {
        pref.edit().putString(key, value).apply()
    }

    fun setValue(key: String, value: Int) {
        pref.edit().putInt(key, value).apply()
    }

    fun setValue(key: String, value: Boolean) {
        pref.edit().putBoolean(key, value).apply()
    }

    fun getString(key: String): String {
        return pref.getString(key, "")!!
    }

    fun getInt(key: String): Int {
        return pref.getInt(key, 0)
    }

    fun getInt(key: String, defValue: Int): Int {
        return pref.getInt(key, defValue)
    }

    fun getBoolean(key: String): Boolean {
        return pref.getBoolean(key, false)
    }

}
