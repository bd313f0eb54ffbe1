/*
 * Builds a readable device name from Build.MANUFACTURER and Build.MODEL, logging both values
 * first. A private helper capitalizes each word of the text it is given.
 */
package com.renvato.chempion_league.utils.perm

import android.os.Build
import android.text.TextUtils
import android.util.Log

class MobileNameManager {
    companion object{

        private var TAG: String = "getDeviceName"

        fun getDeviceName(): String {
            val manufacturer: String = Build.MANUFACTURER
            val model: String = Build.MODEL
            Log.e(TAG,manufacturer)
            Log.e(TAG,model)
            // The check is case-sensitive. With manufacturer "Google" and model "Google Pixel",
            // only the model is used, so the name is not repeated. Otherwise the capitalized
            // manufacturer is put in front of the model, which is left unchanged.
            return if (model.startsWith(manufacturer)) {
                capitalize(model)
            } else {
                (capitalize(manufacturer) + " "
                        + model)
            }
        }

        // Upper-cases the first letter of each word; a whitespace makes the next letter capitalized.
        private fun capitalize(s: String): String {
            if (TextUtils.isEmpty(s)) {
                return s
            }
            val chars = s.toCharArray()
            val builder = StringBuilder()
            var capitalizeNext = true
            for (c in chars) {
                // A non-letter keeps the flag set, so "1st phone" becomes "1St Phone".
                if (capitalizeNext && Character.isLetter(c)) {
                    builder.append(Character.toUpperCase(c))
                    capitalizeNext = false
                } else {
                    if (Character.isWhitespace(c)) {
                        capitalizeNext = true
                    }
                    builder.append(c)
                }
            }
            return builder.toString()
        }
    }
}
