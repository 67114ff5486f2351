package com.lanmevo.canvasblur.imageprocessor.ImageFilters.blurfilters

import android.content.Context

import com.lanmevo.canvasblur.imageprocessor.ImageFilters.FilterFactory
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg

import java.lang.ref.WeakReference

/**
 * Radius defaults to FilterFactory.DEFAULT_RADIUS; the context is held weakly and may be cleared
 * before use.
 */
class BlurArgs(val radius: Int = FilterFactory.DEFAULT_RADIUS, context: Context) : IFilterArg {
    var context: WeakReference<Context>? = WeakReference(context)
}
