/*
 * Holds the Claredon context weakly, so these args do not keep it alive.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters.claredon

import android.content.Context

import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg

import java.lang.ref.WeakReference

class ClaredonArg(context: Context) : IFilterArg {

    var context: WeakReference<Context>? = WeakReference(context)
}
