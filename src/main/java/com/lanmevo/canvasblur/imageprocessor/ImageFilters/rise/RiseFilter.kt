/*
 * Applies the library's rise filter to a mutable ARGB_8888 copy of the input. The Context comes
 * from the weak reference in RiseFilterArgs. If that reference is null or cleared,
 * FilterPack.getRiseFilter receives a null Context.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters.rise

import android.content.Context
import android.graphics.Bitmap

import com.lanmevo.canvasblur.imageprocessor.ImageFilters.AbstractFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg
import com.zomato.photofilters.FilterPack
import com.zomato.photofilters.imageprocessors.Filter

class RiseFilter(iFilterArg: IFilterArg?) : AbstractFilter(iFilterArg) {
    override fun applyFilter(bitmap: Bitmap): Bitmap {
        val args = filterArgs as RiseFilterArgs
        val mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val ctx: Context? = args.context?.get()
        val riseFilter: Filter = FilterPack.getRiseFilter(ctx)

        return riseFilter.processFilter(mutableBitmap)
    }
}
