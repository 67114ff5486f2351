/*
 * Draws the bitmap through a colour-matrix paint onto a new ARGB_8888 bitmap of the same size, so
 * the result is the colour negative and the input bitmap is only read.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters.invertfilter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.AbstractFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg

/**
 * Inverts the colours (each channel c becomes 255 - c); alpha is kept. Takes no settings.
 */
class InvertFilter(filterArg: IFilterArg?) : AbstractFilter(filterArg) {

    override fun applyFilter(bitmap: Bitmap): Bitmap {
        val invertedBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(invertedBitmap)
        val paint = Paint()
        // Each colour row reads only its own channel (weight -1 plus 255), and the alpha row
        // copies alpha; for example (r, g, b) = (200, 10, 255) becomes (55, 245, 0).
        val cm = ColorMatrix(
            floatArrayOf(
                -1f, 0f, 0f, 0f, 255f,
                0f, -1f, 0f, 0f, 255f,
                0f, 0f, -1f, 0f, 255f,
                0f, 0f, 0f, 1f, 0f
            )
        )
        paint.colorFilter = ColorMatrixColorFilter(cm)
        // Both bitmaps have the same size, so drawing at the origin without scaling covers the
        // whole output.
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        return invertedBitmap
    }
}
