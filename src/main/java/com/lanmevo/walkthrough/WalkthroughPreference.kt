/*
 * Tracks which walkthrough keys still need showing, using private SharedPreferences behind an
 * in-memory cache.
 */
package com.lanmevo.walkthrough

import android.content.Context
import android.content.SharedPreferences

class WalkthroughPreference constructor(context: Context?) {


    var mSharedPreference: SharedPreferences? = context?.getSharedPreferences(Constants.WALKTHROUGH_PREF, Context.MODE_PRIVATE)
    val cache = HashMap<String, Boolean>()


    fun shouldShowFirstLaunch(key: String): Boolean {


        return if (!cache.containsKey(key)) {
            // Unseen keys default to true, but with a null context the key reads false. Either
            // value is cached.
            cache.put(key, mSharedPreference?.getBoolean(key, true) ?: false)
            cache[key] ?: false
        } else {
            cache[key] ?: false
        }

    }

    fun doneWalkThroughForKey(key:String) {
        cache.put(key, false)
        // The cache is set first, so reads see false even without preferences. commit writes
        // synchronously.
        mSharedPreference?.edit()?.putBoolean(key, false)?.commit()

    }
}
