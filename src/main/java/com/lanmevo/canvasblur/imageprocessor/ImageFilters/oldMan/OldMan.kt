/*
 * Runs FilterPack's old-man filter over a mutable ARGB_8888 copy of the bitmap and returns the
 * result; the context comes from OldManArg's weak reference and may be null.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters.oldMan

import android.graphics.Bitmap

import com.lanmevo.canvasblur.imageprocessor.ImageFilters.AbstractFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg
import com.zomato.photofilters.FilterPack
import com.zomato.photofilters.imageprocessors.Filter

class OldMan(filterArg: IFilterArg?) : AbstractFilter(filterArg) {
    override fun applyFilter(bitmap: Bitmap): Bitmap? {
        val args = filterArgs as OldManArg
        val mutableBitmap: Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val filter: Filter = FilterPack.getOldManFilter(args.context?.get())
        return filter.processFilter(mutableBitmap)
    }
}
