package com.lanmevo.canvasblur

import com.lanmevo.canvasblur.imageprocessor.ImageFilters.FilterFactory
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.ImageFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Blurs the current bitmap in the background, then shows the result on the main thread
internal fun DrawingView.loadCanvasBitmap() {
    GlobalScope.launch(Dispatchers.Default) {
        // A missing filter leaves mBlurredBitmap null, and that null is then written to both canvas
        // fields below.
        mBlurredBitmap = ImageFilter.BLUR.let {
            FilterFactory.getFilterForId(
                it,
                FilterFactory.getFilterArg(
                    it,
                    context,
                    mBlurRadius
                )
            )?.applyFilter(mCurrentBitmap)
        }

        // View fields and invalidate() must be touched on the main thread. This is a new top-level
        // launch, not a child of the blur job.
        GlobalScope.launch(Dispatchers.Main) {
            canvasBitmap = mBlurredBitmap
            setBlurBitmap(mBlurredBitmap)
            invalidate()
        }
    }
}
