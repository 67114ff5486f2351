/*
 * Applies FilterPack's Metropolis preset to a mutable ARGB_8888 copy of the input and returns the
 * processed copy, so the caller's bitmap is never passed to the filter.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters.metropolis

import android.graphics.Bitmap

import com.lanmevo.canvasblur.imageprocessor.ImageFilters.AbstractFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg
import com.zomato.photofilters.FilterPack
import com.zomato.photofilters.imageprocessors.Filter

class MetroPolis(filterArg: IFilterArg?) : AbstractFilter(filterArg) {
    override fun applyFilter(bitmap: Bitmap): Bitmap? {
        // filterArgs must be a MetroPolisArgs, otherwise the cast throws.
        val metropolisArgs = filterArgs as MetroPolisArgs
        val mutableBitmap: Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val filter: Filter = FilterPack.getMetropolis(metropolisArgs.context?.get())
        return filter.processFilter(mutableBitmap)
    }
}
