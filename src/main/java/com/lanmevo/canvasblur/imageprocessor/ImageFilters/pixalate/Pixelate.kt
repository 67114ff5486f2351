package com.lanmevo.canvasblur.imageprocessor.ImageFilters.pixalate

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path

/**
 * Draws a bitmap as pixelation layers, each over the ones before it, on a transparent bitmap of the
 * same size.
 */
object Pixelate {

    fun fromBitmap(bitmap: Bitmap, vararg layers: PixelateLayer): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
        val path = Path()
        for (layer in layers) {
            val half = layer.size / 2f
            // Shape centres sit at offset + n * resolution; the grid starts one step before the
            // image so that shapes cut by the edges are drawn too.
            var y = layer.offset % layer.resolution - layer.resolution
            while (y < height + layer.resolution) {
                var x = layer.offset % layer.resolution - layer.resolution
                while (x < width + layer.resolution) {
                    val px = x.toInt().coerceIn(0, width - 1)
                    val py = y.toInt().coerceIn(0, height - 1)
                    val color = pixels[py * width + px]
                    paint.color = color
                    paint.alpha = (Color.alpha(color) * layer.alpha).toInt()
                    when (layer.shape) {
                        PixelateLayer.Shape.Circle -> canvas.drawCircle(x, y, half, paint)
                        PixelateLayer.Shape.Square -> canvas.drawRect(x - half, y - half, x + half, y + half, paint)
                        PixelateLayer.Shape.Diamond -> {
                            path.reset()
                            path.moveTo(x, y - half)
                            path.lineTo(x + half, y)
                            path.lineTo(x, y + half)
                            path.lineTo(x - half, y)
                            path.close()
                            canvas.drawPath(path, paint)
                        }
                    }
                    x += layer.resolution
                }
                y += layer.resolution
            }
        }
        return output
    }
}
