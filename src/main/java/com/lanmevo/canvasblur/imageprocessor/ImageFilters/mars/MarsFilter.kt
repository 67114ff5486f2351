/*
 * Runs the library's Mars preset on a mutable ARGB_8888 copy of the input, so the caller's bitmap
 * stays untouched, and returns what the preset produces.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters.mars

import android.graphics.Bitmap
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.AbstractFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg
import com.zomato.photofilters.FilterPack

class MarsFilter(filterArg: IFilterArg?):AbstractFilter(filterArg) {

    override fun applyFilter(bitmap: Bitmap): Bitmap {
        return (filterArgs as MarsFilterArgs)
            .run {
                val mutableCopy=bitmap.copy(Bitmap.Config.ARGB_8888,true)
                // The Context passed here is null once the weak reference has been cleared.
                val marsFilter= FilterPack.getMarsFilter(context?.get())
                marsFilter.processFilter(mutableCopy)
            }
    }


}
