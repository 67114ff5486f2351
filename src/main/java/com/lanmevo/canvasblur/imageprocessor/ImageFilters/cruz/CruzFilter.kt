/*
 * Applies the filter from FilterPack.getCruzFilter to a mutable ARGB_8888 copy of a bitmap, taking
 * the context from a CruzFilterArgs.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters.cruz

import android.graphics.Bitmap

import com.lanmevo.canvasblur.imageprocessor.ImageFilters.AbstractFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg
import com.zomato.photofilters.FilterPack
import com.zomato.photofilters.imageprocessors.Filter

class CruzFilter(filterArgs: IFilterArg?) : AbstractFilter(filterArgs) {
    override fun applyFilter(bitmap: Bitmap): Bitmap {
        // Only this copy goes to the filter, so the caller's bitmap is never passed on.
        val sourceBitmap: Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        // Throws if filterArgs is null or not a CruzFilterArgs.
        val cruz: Filter =
            FilterPack.getCruzFilter((filterArgs as CruzFilterArgs).context?.get())
        return cruz.processFilter(sourceBitmap)

    }
}
