/*
 * Holds only a weak reference to the Context that WhisperFilter reads when building its
 * night-whisper filter.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters.whisper

import android.content.Context
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg
import java.lang.ref.WeakReference

class WhisperArgs(context: Context) : IFilterArg {

    var context : WeakReference<Context> = WeakReference(context)

}
