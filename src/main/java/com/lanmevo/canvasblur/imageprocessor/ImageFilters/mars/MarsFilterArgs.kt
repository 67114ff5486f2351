/*
 * Carries the Context the Mars filter needs, held weakly so these args do not keep it alive.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters.mars

import android.content.Context
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg
import java.lang.ref.WeakReference

class MarsFilterArgs(context:Context):IFilterArg {
    var context:WeakReference<Context>? = WeakReference(context)
}
