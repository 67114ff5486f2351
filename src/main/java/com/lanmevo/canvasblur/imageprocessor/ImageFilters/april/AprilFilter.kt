/*
 * Runs the FilterPack April preset on a mutable ARGB_8888 copy of the input, taking the Context
 * from AprilFilterArgs and logging each call.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters.april

import android.graphics.Bitmap
import android.util.Log
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.AbstractFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg
import com.zomato.photofilters.FilterPack

class AprilFilter(filterArg: IFilterArg?) : AbstractFilter(filterArg) {

    private val TAG = "AprilFilter"

    override fun applyFilter(bitmap: Bitmap): Bitmap {
        // Throws unless constructed with AprilFilterArgs; a cleared weak reference passes a null
        // Context to FilterPack.
        val aprilFilterArgs = getFilterArgs() as AprilFilterArgs
        Log.e(TAG, "applyFilter: april")
        val currentBitmap: Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        return FilterPack.getAprilFilter(aprilFilterArgs.context?.get()).processFilter(currentBitmap)
    }
}
