/*
 * Runs the library's Lime Stutter preset on a mutable ARGB_8888 copy of the input, so the caller's
 * bitmap stays untouched, and returns what the preset produces.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters.lime

import android.graphics.Bitmap
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.AbstractFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg
import com.zomato.photofilters.FilterPack

class LimeFilter(filterArg: IFilterArg?):AbstractFilter(filterArg) {
    override fun applyFilter(bitmap: Bitmap): Bitmap {
        // Args that are not LimeFilterArgs, including null, make this cast throw.
        return (filterArgs as LimeFilterArgs)
            .run {
                val mutableCopy=bitmap.copy(Bitmap.Config.ARGB_8888,true)
                val limeStutterFilter= FilterPack.getLimeStutterFilter(context?.get())
                limeStutterFilter.processFilter(mutableCopy)
            }
    }


}
