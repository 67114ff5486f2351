/*
 * Pass-through filter that ignores its argument and returns a mutable ARGB_8888 copy, leaving the
 * input bitmap unchanged.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters

import android.graphics.Bitmap

class NoneFilter(iFilterArg: IFilterArg?) : AbstractFilter(iFilterArg) {
    override fun applyFilter(bitmap: Bitmap): Bitmap {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true)
    }
}
