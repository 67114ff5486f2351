package com.lanmevo.canvasblur.imageprocessor.ImageFilters.snowfilter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.AbstractFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg
import java.util.Random

/**
 * Scatters white snow flakes over a copy of the bitmap: one flake per 400 pixels, 1 to 3 px in
 * radius. The positions come from a fixed seed, so the same image always gets the same snow.
 * Takes no settings.
 */
class Snowfilter(filterArg: IFilterArg?) : AbstractFilter(filterArg) {

    override fun applyFilter(bitmap: Bitmap): Bitmap {
        val snowBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(snowBitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.FILL
        }
        val random = Random(SEED)
        val flakes = snowBitmap.width * snowBitmap.height / PIXELS_PER_FLAKE
        for (i in 0 until flakes) {
            canvas.drawCircle(
                random.nextFloat() * snowBitmap.width,
                random.nextFloat() * snowBitmap.height,
                1f + random.nextInt(3),
                paint
            )
        }
        return snowBitmap
    }

    companion object {
        private const val SEED = 20L
        private const val PIXELS_PER_FLAKE = 400
    }
}
