package com.lanmevo.photoblur.Utility

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.lanmevo.photoblur.R

/**
 * Names the saved picture and reads a saved picture back.
 */
object FileUtils {

    /**
     * A display name that is new on every call, e.g. "Photo Blur_1661090000000.jpg". The legacy
     * save uses it as the file name in DCIM, so it carries the extension.
     */
    fun getFileName(context: Context): String {
        return context.getString(R.string.app_name) + "_" + System.currentTimeMillis() + ".jpg"
    }

    fun decodeUriToBitmap(context: Context, uri: Uri): Bitmap? {
        return Utility.getBitmapFromUri(uri, context)
    }
}
