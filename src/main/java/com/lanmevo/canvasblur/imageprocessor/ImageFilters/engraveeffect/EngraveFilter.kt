/*
 * Builds a 3x3 convolution kernel with weight in just two cells and passes it with the bitmap to
 * ConvolutionMatrix.computeConvolution3x3.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters.engraveeffect

import android.graphics.Bitmap

import com.lanmevo.canvasblur.imageprocessor.ImageFilters.AbstractFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.ConvolutionMatrix
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg

/**
 * Engraves the given image
 */
class EngraveFilter(filterArgs: IFilterArg?) : AbstractFilter(filterArgs) {
    override fun applyFilter(bitmap: Bitmap): Bitmap {
        val convMatrix = ConvolutionMatrix(3)
        // Clears every cell so only [0][0] and the centre [1][1] carry weight.
        convMatrix.setAll(0.0)
        convMatrix.Matrix[0][0] = -2.0
        // The weights cancel on flat areas: a pixel of 120 beside a [0][0] neighbour of 120 sums
        // to -240 + 240 = 0.
        convMatrix.Matrix[1][1] = 2.0
        convMatrix.Factor = 1.0
        convMatrix.Offset = 95.0
        return ConvolutionMatrix.computeConvolution3x3(bitmap, convMatrix)
    }

}
