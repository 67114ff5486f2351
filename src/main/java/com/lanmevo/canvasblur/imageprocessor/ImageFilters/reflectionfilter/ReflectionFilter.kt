package com.lanmevo.canvasblur.imageprocessor.ImageFilters.reflectionfilter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader

import com.lanmevo.canvasblur.imageprocessor.ImageFilters.AbstractFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg

/**
 * The output is half again as tall as the source, so a 200 px image gives 300 px.
 */
class ReflectionFilter(iFilterArg: IFilterArg?) : AbstractFilter(iFilterArg) {
    override fun applyFilter(bitmap: Bitmap): Bitmap {
        val source: Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val width = source.width
        val height = source.height

        // This will not scale but will flip on the Y axis
        val matrix = Matrix()
        matrix.preScale(1f, -1f)

        // Create a Bitmap with the flip matrix applied to it.
        // We only want the bottom half of the image.
        val reflectionImage = Bitmap.createBitmap(
            source,
            0,
            height / 2,
            width,
            height / 2,
            matrix,
            false
        )

        // Create a new bitmap with same width but taller to fit reflection
        val bitmapWithReflection = Bitmap.createBitmap(
            width, height + height / 2,
            Bitmap.Config.ARGB_8888
        )

        // Create a new Canvas with the bitmap that's big enough for
        // the image plus gap plus reflection
        val canvas = Canvas(bitmapWithReflection)
        // Draw in the original image
        canvas.drawBitmap(source, 0f, 0f, null)
        // Draw in the gap
        val defaultPaint = Paint()
        // With the default paint this 4 px band is opaque black.
        canvas.drawRect(
            0f, height.toFloat(), width.toFloat(), (
                    height + 4).toFloat(), defaultPaint
        )
        // Draw in the reflection
        canvas.drawBitmap(reflectionImage, 0f, (height + 4).toFloat(), null)

        // Create a shader that is a linear gradient that covers the reflection
        val paint = Paint()
        // The alpha fades from 0x70 at the top of the gap to 0, ending 4 px past the bottom.
        val shader = LinearGradient(
            0f, source.height.toFloat(), 0f,
            (bitmapWithReflection.height + 4).toFloat(), 0x70ffffff,
            0x00ffffff, Shader.TileMode.CLAMP
        )
        // DST_IN keeps what is already drawn, scaled by the gradient's alpha, so the gap and
        // reflection fade out.
        paint.setShader(shader)
        // Set the Transfer mode to be porter duff and destination in
        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_IN))
        // Draw a rectangle using the paint with our linear gradient
        canvas.drawRect(
            0f, height.toFloat(), width.toFloat(), (
                    bitmapWithReflection.height + 4).toFloat(), paint
        )
        return bitmapWithReflection
    }
}
