package com.lanmevo.canvasblur.imageprocessor.ImageFilters

import android.graphics.Bitmap
import android.graphics.Color

/**
 * A size x size convolution kernel. Each colour channel of a pixel becomes the sum of the
 * neighbouring channels weighted by Matrix, divided by Factor, plus Offset, clamped to 0..255.
 */
class ConvolutionMatrix(size: Int) {
    @JvmField
    var Matrix: Array<DoubleArray> = Array(size) { DoubleArray(size) }
    @JvmField
    var Factor = 1.0
    @JvmField
    var Offset = 0.0

    fun setAll(value: Double) {
        for (row in Matrix) {
            row.fill(value)
        }
    }

    companion object {
        private const val SIZE = 3

        /**
         * Applies a 3x3 kernel to every pixel into a new bitmap. Pixels past the border repeat the
         * edge pixel; alpha is kept from the source pixel.
         */
        @JvmStatic
        fun computeConvolution3x3(src: Bitmap, matrix: ConvolutionMatrix): Bitmap {
            val width = src.width
            val height = src.height
            val pixels = IntArray(width * height)
            src.getPixels(pixels, 0, width, 0, 0, width, height)
            val result = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    var sumR = 0.0
                    var sumG = 0.0
                    var sumB = 0.0
                    for (i in 0 until SIZE) {
                        val py = (y + i - 1).coerceIn(0, height - 1)
                        for (j in 0 until SIZE) {
                            val px = (x + j - 1).coerceIn(0, width - 1)
                            val pixel = pixels[py * width + px]
                            val weight = matrix.Matrix[i][j]
                            sumR += Color.red(pixel) * weight
                            sumG += Color.green(pixel) * weight
                            sumB += Color.blue(pixel) * weight
                        }
                    }
                    result[y * width + x] = Color.argb(
                        Color.alpha(pixels[y * width + x]),
                        channel(sumR, matrix),
                        channel(sumG, matrix),
                        channel(sumB, matrix)
                    )
                }
            }
            val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            output.setPixels(result, 0, width, 0, 0, width, height)
            return output
        }

        private fun channel(sum: Double, matrix: ConvolutionMatrix): Int =
            (sum / matrix.Factor + matrix.Offset).toInt().coerceIn(0, 255)
    }
}
