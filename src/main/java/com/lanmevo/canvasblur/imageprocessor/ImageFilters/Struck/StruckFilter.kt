/*
 * Applies the awe-struck vibe filter from the photofilters FilterPack to a mutable ARGB_8888 copy,
 * so the caller's bitmap is never handed to the filter.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters.Struck

import android.graphics.Bitmap
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.AbstractFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg
import com.zomato.photofilters.FilterPack

class StruckFilter(iFilterArg: IFilterArg?) : AbstractFilter(iFilterArg) {
    override fun applyFilter(bitmap: Bitmap): Bitmap {
        // filterArgs must be a StruckArgs, or this cast throws; a cleared or null reference passes
        // on a null context.
        val struckArgs = filterArgs as StruckArgs
        val outputImage = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        return FilterPack.getAweStruckVibeFilter(struckArgs.context?.get()).processFilter(outputImage)
    }
}
