/*
 * Base for image filters: holds nullable arguments; applyFilter maps a bitmap to a bitmap or null.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters

import android.graphics.Bitmap

abstract class AbstractFilter(
    @get:JvmName("filterArgs") val filterArgs: IFilterArg?) {
    abstract fun applyFilter(bitmap: Bitmap) : Bitmap?
    fun getFilterArgs() = filterArgs
}
