package com.lanmevo.canvasblur

import android.graphics.Bitmap
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.FilterFactory
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.ImageFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Applies the auto blur filter in the background, then loads the sub filter on the main thread
internal fun DrawingView.segmentImage(
    bitmap: Bitmap,
    callback: (() -> Unit)?
) {
    GlobalScope.launch(Dispatchers.Default) {
        ImageFilter.AUTO_BLUR.let {
            // If no filter is found or it yields null, mAutoBlurBitmap becomes null, but
            // loadSubFilter still runs.
            mAutoBlurBitmap = FilterFactory.getFilterForId(it,
                FilterFactory.getFilterArg(it, context))
                ?.applyFilter(bitmap)?.let { resizeToFitParent(it) }
        }.also {
            // Switch to the main thread so loadSubFilter, and through it callback, runs after the
            // filter has finished.
            withContext(Dispatchers.Main) {
                loadSubFilter(callback)
            }
        }
    }
}
