/*
 * Smears a bitmap by drawing it once at full opacity and then several more times at reduced alpha,
 * either shifted or scaled about a point. applyFilter copies the input to a mutable ARGB_8888
 * bitmap and uses the blur type to pick one of two doRadialBlur overloads. Each overload draws
 * into a fresh output bitmap.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters.radialblur

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint

import com.lanmevo.canvasblur.imageprocessor.ImageFilters.AbstractFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg

class RadialBlurFilter(iFilterArg: IFilterArg?) :
    AbstractFilter(iFilterArg) {
    override fun applyFilter(src: Bitmap): Bitmap {
        val args = filterArgs as RadialBlurArgs
        val bitmap: Bitmap = src.copy(Bitmap.Config.ARGB_8888, true)

        if (args.type == RadialBlurArgs.BLUR_TYPE.MOTION) {
            // Motion makes five passes, shifted by 0, 5, 10, 15 and 20 pixels right and down.
            return doRadialBlur(bitmap, 5, 5, 5)
        }
        // Otherwise the passes scale about the centre by 1, 1.03, 1.06, 1.09 and 1.12.
        return doRadialBlur(bitmap, src.width / 2, src.height / 2, 0.03f, 5)
    }

    fun doRadialBlur(src: Bitmap, dx: Int, dy: Int, times: Int): Bitmap {
        val output = Bitmap.createBitmap(src.width, src.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val matrix = Matrix()
        val paint = Paint()
        canvas.drawBitmap(src, matrix, paint)
        // Each extra pass has alpha 51 and blends over the opaque first draw.
        paint.alpha = 255 / 5
        for (i in 0 until times) {
            matrix.setTranslate(dx * i.toFloat(), dy * i.toFloat())
            canvas.drawBitmap(src, matrix, paint)
        }
        return output
    }

    fun doRadialBlur(
        src: Bitmap,
        centerX: Int,
        centerY: Int,
        factor: Float,
        times: Int
    ): Bitmap {
        val output = Bitmap.createBitmap(src.width, src.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val matrix = Matrix()
        val paint = Paint()
        canvas.drawBitmap(src, matrix, paint)
        paint.alpha = 255 / 5
        for (i in 0 until times) {
            val scale = factor * i + 1
            matrix.setScale(scale, scale, centerX.toFloat(), centerY.toFloat())
            canvas.drawBitmap(src, matrix, paint)
        }
        return output
    }
}
