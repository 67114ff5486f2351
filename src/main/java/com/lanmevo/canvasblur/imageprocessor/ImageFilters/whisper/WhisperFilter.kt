/*
 * Runs FilterPack's night-whisper filter on a mutable ARGB_8888 copy of the input bitmap, using
 * the Context from WhisperArgs.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters.whisper

import android.graphics.Bitmap
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.AbstractFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg
import com.zomato.photofilters.FilterPack

class WhisperFilter(args: IFilterArg?) : AbstractFilter(args) {

    override fun applyFilter(bitmap: Bitmap): Bitmap {

        // Args of any type other than WhisperArgs fail this cast.
        val whisperArgs = (getFilterArgs() as WhisperArgs)

        val bmpInput = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        // This is null once the Context has been garbage-collected, because only a weak reference
        // is kept.
        val context = whisperArgs.context.get()
        return FilterPack.getNightWhisperFilter(context).processFilter(bmpInput)
    }
}
