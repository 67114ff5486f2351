/*
 * Runs the photofilters StarLit filter on a mutable ARGB_8888 copy of the bitmap and returns
 * whatever processFilter returns.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters.starlit

import android.graphics.Bitmap
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.AbstractFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg
import com.zomato.photofilters.FilterPack

class StarLit(filterArg: IFilterArg?) : AbstractFilter(filterArg) {

    override fun applyFilter(bitmap: Bitmap): Bitmap {
        // Throws ClassCastException unless the args are StarLitArgs.
        return (filterArgs as StarLitArgs)
            .run {
                // The filter is given a copy, so the caller's bitmap is not the one processed.
                val mutableCopy = bitmap.copy(Bitmap.Config.ARGB_8888, true)
                // context?.get() passes null when the weak reference has been cleared.
                val starLitFilter = FilterPack.getStarLitFilter(context?.get())
                starLitFilter.processFilter(mutableCopy)
            }
    }
}
