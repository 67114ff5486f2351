/*
 * Carries the Context that StarLit passes to FilterPack, held weakly so these args do not keep it
 * alive.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters.starlit

import android.content.Context
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg
import java.lang.ref.WeakReference

class StarLitArgs(context: Context) : IFilterArg {
    var context: WeakReference<Context>? = WeakReference(context)
}
