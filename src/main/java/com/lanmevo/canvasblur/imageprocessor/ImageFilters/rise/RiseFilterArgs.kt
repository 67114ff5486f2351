/*
 * Carries a Context for the rise filter, held weakly so these arguments do not keep it alive.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters.rise

import android.content.Context

import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg

import java.lang.ref.WeakReference

class RiseFilterArgs(context: Context) : IFilterArg {
    var context: WeakReference<Context>?

    init {
        this.context = WeakReference(context)
    }
}
