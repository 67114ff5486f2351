/*
 * Runs the FilterPack Adele preset on a mutable ARGB_8888 copy of the input, using the Context
 * held by AdeleArgs.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters.adele

import android.graphics.Bitmap
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.AbstractFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg
import com.zomato.photofilters.FilterPack

class Adele(filterArg: IFilterArg?) : AbstractFilter(filterArg) {
    override fun applyFilter(bitmap: Bitmap): Bitmap {
        // The cast throws unless this filter was built with an AdeleArgs.
        val adeleArgs = getFilterArgs() as AdeleArgs
        val currentBitmap: Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        return FilterPack.getAdeleFilter(adeleArgs.context?.get()).processFilter(currentBitmap)
    }
}
