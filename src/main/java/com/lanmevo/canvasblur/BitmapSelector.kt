/*
 * BitmapSelector is an IBlurrController that hands filter application and image reset to a
 * DrawingView. The filter it applies is the one stored in mSelectedFilter. Its companion object
 * holds stateless drawing helpers that callers use with their own Canvas: a Paint factory whose
 * PorterDuff mode controls how drawn pixels merge with what is already there, and two helpers that
 * draw bitmaps at the canvas origin.
 */
package com.lanmevo.canvasblur

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.net.Uri

import com.lanmevo.canvasblur.imageprocessor.ImageFilters.ImageFilter

/**
 * The type constructor argument only seeds mSelectedFilter, so reassigning type after construction
 * does not change what applyFilter uses.
 */
class BitmapSelector(val drawingView: DrawingView, var type: ImageFilter) :
    IBlurrController {
    /**
     * Starts as the `type` passed in. applyFilter reads this field.
     */
    var mSelectedFilter: ImageFilter = type
    override fun onBrushOffset() {
        TODO("Not yet implemented")
    }

    override fun importImageFromGallery() {
        TODO("Not yet implemented")
    }

    override fun onStartAdjustBrushOffset() {
        TODO("Not yet implemented")
    }

    override fun onStartAdjustBlurrOpacity() {
        TODO("Not yet implemented")
    }

    override fun adjustBrushRadius(radius: Int) {
        TODO("Not yet implemented")
    }

    override fun adjustBrushOpacity(opacity: Int) {
        TODO("Not yet implemented")
    }

    override fun startClearingImage() {
        TODO("Not yet implemented")
    }

    override fun panImageAcrossCanvas() {
        TODO("Not yet implemented")
    }

    override fun revertLastChange() {
        TODO("Not yet implemented")
    }

    override fun resetOldBitmap() {

    }

    override fun fitIntoScreen() {
        TODO("Not yet implemented")
    }

    override fun shareImage() {

    }

    override fun toggleBorder(visibleBorder: Boolean) {
        TODO("Not yet implemented")
    }

    override fun showDialogue(
        type: Int,
        title: Int,
        message: Int,
        positiveMessage: Int,
        negativeMessage: Int
    ) {

    }

    /**
     * Passes the filter currently held in mSelectedFilter to the view, with no check of its own,
     * so the caller must set the field first.
     */
    fun applyFilter() {
        drawingView.applyFilter(mSelectedFilter)

    }

    override fun setBlurrOpacity(opacity: Int) {

    }

    override fun setOffsetValue(offset: Int) {
        TODO("Not yet implemented")
    }

    override fun startBlurringImage() {
        TODO("Not yet implemented")
    }

    override suspend fun saveImage(fileName: String?, onSaveSuccess: ((Uri) -> Unit)?) {
        TODO("Not yet implemented")
    }

    override fun resetImage(onCompleter: (() -> Unit)?) {
        // The completion callback is passed on unchanged, so whether and when it runs depends on
        // DrawingView.resetImage.
        drawingView.resetImage(onCompleter)
    }

    override fun setBrushSize(radius: Int) {
        TODO("Not yet implemented")
    }

    override fun setHighlightChecked(isChecked: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onSubFilterSelect(filter: ImageFilter, onCompleter: (() -> Unit)?) {
        TODO("Not yet implemented")
    }

    override fun onFilterSelect(filter: ImageFilter, onCompleter: (() -> Unit)?) {
    }

    companion object {
        /**
         * Each call builds a new Paint. Style, join and cap only affect shapes and paths drawn
         * with it, not bitmaps. The mode decides how drawn pixels combine with existing ones; for
         * example, PorterDuff.Mode.CLEAR erases what the stroke covers.
         */
        fun getPaintObject(mode: PorterDuff.Mode): Paint =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                isAntiAlias = true
                isFilterBitmap = true
                style = Paint.Style.STROKE
                strokeJoin = Paint.Join.ROUND
                strokeCap = Paint.Cap.ROUND
                xfermode = PorterDuffXfermode(mode)
            }

        /**
         * Draws the provided blurred Bitmap onto the canvas with the given paint,
         * if the bitmap has a non-zero size.
         *
         * @param blurBitmap The blurred Bitmap to draw.
         * @param canvas The Canvas to draw the bitmap onto.
         * @param paint The Paint used for drawing the bitmap.
         */
        fun createCombinedBitmap(
            blurBitmap: Bitmap,
            canvas: Canvas,
            paint: Paint?
        ) {
            val bitmapWidth = blurBitmap.width
            val bitmapHeight = blurBitmap.height
            // A bitmap with zero width or height is skipped. Otherwise it is drawn unscaled at the
            // origin, so any part larger than the canvas is clipped.
            if (bitmapWidth > 0 && bitmapHeight > 0) {
                // Draw the mutable bitmap onto the canvas
                canvas.drawBitmap(
                    blurBitmap,
                    0f,
                    0f,
                    paint
                )
            }
        }

        fun cropBitmapWithMask(
            original: Bitmap,
            mask: Bitmap?,
            canvas: Canvas,
            paint: Paint?
        ) {
            // A null mask returns before anything is drawn, so the original is not drawn either.
            if (mask == null){
                return
            }
            val bitmapWidth = original.width
            val bitmapHeight = original.height
            // Only the original's size is checked. The mask is drawn at whatever size it has.
            if (bitmapWidth > 0 && bitmapHeight > 0) {
                // Draw the original first, then the mask over it with the given paint
                canvas.drawBitmap(
                    original,
                    0f,
                    0f,
                    null
                )
                // The mask goes on top of the already drawn original, so the paint's xfermode
                // decides the result. For example, DST_IN keeps original pixels only where the
                // mask is opaque, while a null paint just draws the mask over the original.
                canvas.drawBitmap(
                    mask,
                    0f,
                    0f,
                    paint
                )
            }
        }
    }
}
