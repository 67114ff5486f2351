/*
 * Runs the FilterPack Audrey preset on a mutable ARGB_8888 copy of the input, using the Context
 * from AudreyArgs and logging before and after building the filter.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters.audrey

import android.graphics.Bitmap
import android.util.Log
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.AbstractFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg
import com.zomato.photofilters.FilterPack

class Audrey(filterArg: IFilterArg?) : AbstractFilter(filterArg) {

    private val TAG = "Audrey"

    override fun applyFilter(bitmap: Bitmap): Bitmap {
        val audreyArgs = getFilterArgs() as AudreyArgs
        Log.e(TAG, "applyFilter: adurey")
        // Copying first gives the preset a mutable bitmap even when the input is immutable.
        val currentBitmap: Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val audreyFilter = FilterPack.getAudreyFilter(audreyArgs.context?.get())
        Log.e(TAG, "applyFilter: return filter", )
        return audreyFilter.processFilter(currentBitmap)
    }
}
