/*
 * Scales a bitmap uniformly to sizes taken from ResizeArgs held as the filter's arguments.
 * applyFilter reads the target size and returns a scaled copy. calculateInSampleSize is a separate
 * helper that gives a power-of-two decode factor from bounds already read into
 * BitmapFactory.Options.
 */
package com.lanmevo.canvasblur.imageprocessor.resize

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Log

import com.lanmevo.canvasblur.imageprocessor.ImageFilters.AbstractFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg

class ResizeFilter(filterArg: IFilterArg?): AbstractFilter(filterArg) {

    private val TAG = "ResizeFilter"

    override fun applyFilter(bitmap: Bitmap): Bitmap {
        // This cast smart-casts filterArgs to ResizeArgs for the later lines; any other argument
        // type throws ClassCastException.
        Log.e(TAG, "applyFilter: ${(filterArgs as ResizeArgs).height} width ${filterArgs.width}")
        val width = bitmap.width
        val height = bitmap.height
        var scaleWidth: Float
        var scaleHeight: Float
        // Both branches reduce to one factor for both axes: argWidth/width when portrait,
        // otherwise argHeight/height. For example, 1000x2000 with width 500 scales by 0.5 to
        // 500x1000.
        if (height > width) {
            scaleHeight =
                (height / width.toFloat() * filterArgs.width) / height.toFloat()
            scaleWidth = filterArgs.width / width.toFloat()
        } else {
            scaleWidth =
                (width / height.toFloat() * filterArgs.height) / width.toFloat()
            scaleHeight = filterArgs.height / height.toFloat()
        }
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
    }

    fun calculateInSampleSize(
            options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int { // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        // For example, 4000x3000 with 1000x1000 requested has halves of 2000x1500. These pass at 1
        // and fail at 2 (750 < 1000), so the result is 2.
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize >= reqHeight
                && halfWidth / inSampleSize >= reqWidth
            ) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

}
