/*
 * Saves the captured view through MediaStore, placing it in DCIM/Blur under the given display
 * name. The entry is inserted as pending, filled with JPEG data at quality 85, then marked
 * finished. Its Uri is passed to the caller.
 */
package com.lanmevo.canvasblur

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * RELATIVE_PATH and IS_PENDING exist only from API 29, so this path is limited to Android Q and
 * later.
 */
@RequiresApi(Build.VERSION_CODES.Q)
@SuppressLint("InlinedApi")
internal suspend fun DrawingView.saveQBlock(
    filename: String,
    onSaveSuccess: (Uri) -> Unit
) = withContext(Dispatchers.IO) {

    captureView(filename) { bitmap ->

        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, filename)
        values.put(
            MediaStore.MediaColumns.RELATIVE_PATH,
            Environment.DIRECTORY_DCIM + "/Blur"
        )
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        values.put(MediaStore.Images.Media.IS_PENDING, 1)
        val resolver: ContentResolver = context.contentResolver

        // If insert returns null, the RuntimeException ends the IO coroutine and propagates to the
        // suspending caller.
        val uri: Uri = resolver.insert(collection, values)
            ?: throw RuntimeException("MediaStore failed for some reason")

        resolver
            .openOutputStream(uri)?.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, it)
                it.flush()
                it.close()
            }
        // Mark the entry as finished so other apps can see it
        values.clear()
        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
        resolver.update(uri, values, null, null)
        onSaveSuccess(uri)
    }
}
