/*
 * Holds Adele's Context weakly, so these arguments do not keep it alive; once it is cleared, the
 * filter passes null.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters.adele

import android.content.Context
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg
import java.lang.ref.WeakReference

class AdeleArgs(context: Context): IFilterArg {
    var context: WeakReference<Context>? = WeakReference(context)
}
