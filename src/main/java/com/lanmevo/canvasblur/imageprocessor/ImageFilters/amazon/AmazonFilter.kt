/*
 * Runs the FilterPack Amazon preset on a mutable ARGB_8888 copy of the input, using the Context
 * held by AmazonFilterArgs.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters.amazon

import android.graphics.Bitmap
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.AbstractFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg
import com.zomato.photofilters.FilterPack

class AmazonFilter(filterArg: IFilterArg?) : AbstractFilter(filterArg) {
    override fun applyFilter(bitmap: Bitmap): Bitmap {
        val amazonFilterArgs = getFilterArgs() as AmazonFilterArgs
        // The preset gets this copy, so the caller's bitmap is never handed to the library.
        val currentBitmap: Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        return FilterPack.getAmazonFilter(amazonFilterArgs.context?.get()).processFilter(currentBitmap)
    }
}
