/*
 * Pairs the pattern choice read by PixalateFilter's when with a weakly held Context;
 * PixalateFilter reads only pixelType, never the context.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters.pixalate

import android.content.Context

import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.ImageFilter

import java.lang.ref.WeakReference

class PixalateArgs(context: Context, val pixelType: ImageFilter) : IFilterArg {
    var context: WeakReference<Context>?

    init {
        this.context = WeakReference(context)
    }
}
