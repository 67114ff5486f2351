/*
 * Saves the captured view as a JPEG at quality 85, writing it straight into the public DCIM folder
 * on the IO dispatcher. It then asks the media scanner to index the file and passes a FileProvider
 * content Uri to the caller.
 */
package com.lanmevo.canvasblur

import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

@Suppress("DEPRECATION")
internal suspend fun DrawingView.saveLegacyBlock(
    filename: String,
    onSaveSuccess: (Uri) -> Unit
) = withContext(Dispatchers.IO) {

    // An existing file with the same name is overwritten.
    val imageFile = File(
        Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM
        ),
        filename
    )

    captureView(filename) { bitmap ->
        FileOutputStream(imageFile).use { stream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream)
            stream.flush()
        }
        // The scan runs asynchronously, and the null callback means it is not awaited.
        MediaScannerConnection.scanFile(
            context,
            arrayOf(imageFile.absolutePath),
            arrayOf("image/jpeg"),
            null
        )
        val uri = FileProvider.getUriForFile(context, AUTHORITY, imageFile)
        onSaveSuccess(uri)
    }
}
