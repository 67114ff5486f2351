package com.lanmevo.photoblur.Utility

import android.content.Context
import android.content.DialogInterface
import com.lanmevo.photoblur.BuildConfig
import com.lanmevo.photoblur.R

/**
 * Offers the store page when the remote config names a newer version than this build's.
 */
class AppUpdateManager(private val context: Context) {

    /**
     * Versions are compared part by part as numbers, e.g. "22.08.21" against "22.10.1"; a missing
     * or non-numeric part counts as 0. OK opens the store through Utility.updateApp.
     */
    fun checkForUpdate(remoteVersion: String) {
        if (compareVersions(remoteVersion, BuildConfig.VERSION_NAME) > 0) {
            Utility.showAlertDialog(
                context,
                DialogInterface.OnClickListener { _, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        Utility.updateApp(context)
                    }
                },
                context.getString(R.string.update_title),
                context.getString(R.string.update_message)
            )
        }
    }

    private fun compareVersions(first: String, second: String): Int {
        val firstParts = first.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val secondParts = second.split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(firstParts.size, secondParts.size)) {
            val difference = firstParts.getOrElse(i) { 0 } - secondParts.getOrElse(i) { 0 }
            if (difference != 0) return difference
        }
        return 0
    }
}
