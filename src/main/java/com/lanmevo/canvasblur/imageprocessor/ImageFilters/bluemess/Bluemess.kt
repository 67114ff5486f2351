/*
 * Applies the filter from FilterPack.getBlueMessFilter to a mutable ARGB_8888 copy of a bitmap,
 * taking the context from a BluemessArgs.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters.bluemess

import android.graphics.Bitmap

import com.lanmevo.canvasblur.imageprocessor.ImageFilters.AbstractFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg
import com.zomato.photofilters.FilterPack
import com.zomato.photofilters.imageprocessors.Filter

class Bluemess(filterArgs: IFilterArg?) : AbstractFilter(filterArgs) {
    override fun applyFilter(bitmap: Bitmap): Bitmap {
        // Only this copy goes to the filter, so the caller's bitmap is never passed on.
        val sourceBitmap: Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        // Throws if filterArgs is null or not a BluemessArgs.
        val bluemess: Filter =
            FilterPack.getBlueMessFilter((filterArgs as BluemessArgs).context?.get())
        return bluemess.processFilter(sourceBitmap)
    }
}
