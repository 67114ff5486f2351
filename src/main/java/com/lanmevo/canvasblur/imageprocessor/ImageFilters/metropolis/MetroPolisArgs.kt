/*
 * Carries the Context for MetroPolis in a WeakReference, so get() returns null once the context is
 * collected.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters.metropolis

import android.content.Context

import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg

import java.lang.ref.WeakReference

class MetroPolisArgs(context: Context) : IFilterArg {
    var context: WeakReference<Context>?

    init {
        this.context = WeakReference(context)
    }
}
