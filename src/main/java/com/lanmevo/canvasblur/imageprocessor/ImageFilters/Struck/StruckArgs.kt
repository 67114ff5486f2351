/*
 * Carries the Context that StruckFilter needs, held through a weak reference so these args do not
 * keep it alive.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters.Struck

import android.content.Context
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg
import java.lang.ref.WeakReference

class StruckArgs(context: Context) : IFilterArg {
    var context: WeakReference<Context>? = WeakReference(context)
}
