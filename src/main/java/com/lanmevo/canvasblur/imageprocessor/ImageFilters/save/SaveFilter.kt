package com.lanmevo.canvasblur.imageprocessor.ImageFilters.save

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import com.lanmevo.canvasblur.BitmapSelector
import com.lanmevo.canvasblur.DrawingView
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.AbstractFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg

/**
 * Renders the final picture in bitmap coordinates, composed as DrawingView.onDraw composes it but
 * without the view's matrix: the canvas bitmap, then (when both exist) the current bitmap cut by
 * the auto-blur mask over the blurred bitmap, then the strokes.
 */
class SaveFilter(filterArg: IFilterArg?) : AbstractFilter(filterArg) {

    override fun applyFilter(bitmap: Bitmap): Bitmap? {
        val saveArgs = filterArgs as SaveArgs
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        canvas.drawBitmap(bitmap, 0f, 0f, Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))

        val mask = saveArgs.imageModel.mAutoBlurBitmap
        val blurredBitmap = saveArgs.imageModel.blurredBitmap
        if (mask != null && blurredBitmap != null) {
            BitmapSelector.cropBitmapWithMask(saveArgs.imageModel.filteredBitmap, mask, canvas,
                BitmapSelector.getPaintObject(PorterDuff.Mode.DST_IN))
            BitmapSelector.createCombinedBitmap(blurredBitmap, canvas,
                BitmapSelector.getPaintObject(PorterDuff.Mode.DST_OVER))
        }

        // Copies, so the view's paints are not changed from this thread. The highlight tint is
        // only shown on screen, so it is left out.
        val blurPaint = Paint(saveArgs.blurPaint).apply { colorFilter = null }
        val erasePaint = Paint(saveArgs.erasePaint).apply { colorFilter = null }
        saveArgs.drawingObjects?.forEach {
            val paint = if (it.type == DrawingView.IActions.IBLURR) blurPaint else erasePaint
            paint.strokeWidth = (it.mRadius * saveArgs.strokeWidth).toFloat()
            canvas.drawPath(it.mPath, paint)
        }
        return output
    }
}
