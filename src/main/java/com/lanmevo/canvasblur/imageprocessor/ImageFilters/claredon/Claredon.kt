/*
 * Applies the filter from FilterPack.getClarendon to a mutable ARGB_8888 copy of a bitmap, with
 * the context from a ClaredonArg, logging around the lookup.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters.claredon

import android.graphics.Bitmap
import android.util.Log

import com.lanmevo.canvasblur.imageprocessor.ImageFilters.AbstractFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg
import com.zomato.photofilters.FilterPack
import com.zomato.photofilters.imageprocessors.Filter

class Claredon(filterArgs: IFilterArg?) : AbstractFilter(filterArgs) {
    private val TAG = "Claredon"
    override fun applyFilter(bitmap: Bitmap): Bitmap {
        // Logged at error level, once before and once after the filter lookup.
        Log.e(TAG, "applyFilter: Claredon before ", )
        val sourceBitmap: Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        // Throws if filterArgs is null or not a ClaredonArg.
        val clarendon : Filter = FilterPack.getClarendon((filterArgs as ClaredonArg).context?.get())
        Log.e(TAG, "applyFilter: Claredon", )
        return  clarendon.processFilter(sourceBitmap)
    }

}
