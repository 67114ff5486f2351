package com.lanmevo.photoblur.Utility

import android.content.Context

/**
 * Boolean flags of the app in one private preference file. A flag never saved reads true: the
 * rate prompt stays on until the user rates, refuses or sends feedback.
 */
object SharedPrefUtils {

    private const val PREF_NAME = "photoblurpref"

    fun saveData(context: Context, key: String, value: Boolean) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value)
            .apply()
    }

    fun getBooleanData(context: Context, key: String): Boolean {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(key, true)
    }
}
