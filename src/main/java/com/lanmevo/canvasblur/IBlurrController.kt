/*
 * Declares the operations a blur-editing screen exposes to its controls. These cover picking
 * filters, tuning blur opacity and the brush, moving the image, switching between blurring and
 * clearing, undo and reset, and saving or sharing. Nested interfaces cover stickers and the save
 * screen. Callbacks typed as nullable lambdas let callers pass null when they do not need to be
 * told when an operation ends.
 */
package com.lanmevo.canvasblur

import android.graphics.Bitmap
import android.net.Uri
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.ImageFilter

interface IBlurrController {
    fun onFilterSelect(
        filter: ImageFilter,
        onCompleter: (() -> Unit)?
    )

    fun onSubFilterSelect(
        filter: ImageFilter,
        onCompleter: (() -> Unit)?,
    )

    fun setBlurrOpacity(opacity: Int)
    fun adjustBrushOpacity(opacity: Int)
    fun onStartAdjustBlurrOpacity()
    fun panImageAcrossCanvas()
    fun fitIntoScreen()
     fun setHighlightChecked(isChecked:Boolean)
    fun adjustBrushRadius(radius: Int)
    /**
     * Every argument is an Int, so the dialog's type and all of its texts are passed as numbers,
     * not strings.
     */
    fun showDialogue(
        type: Int,
        title: Int,
        message: Int,
        positiveMessage: Int,
        negativeMessage: Int
    )

    fun onBrushOffset()
    fun setOffsetValue(offset: Int)
    fun onStartAdjustBrushOffset()
    fun setBrushSize(radius: Int)
    fun startBlurringImage()
    fun startClearingImage()
    fun revertLastChange()
    fun resetImage(onCompleter: (() -> Unit)?)
    fun toggleBorder(visibleBorder: Boolean)
    /**
     * Suspends until the save completes.
     */
    suspend fun saveImage(fileName: String?, onSaveSuccess: ((Uri) -> Unit)?)
    fun resetOldBitmap()
    fun importImageFromGallery()
    fun shareImage()
    interface IStickerController {
        fun onStickerSelect(stickerId: Int, maskId: Int, type: Int)
        fun onStickerRemove()
    }

    interface ISaveController {
        fun onShareImage()
        /**
         * This overload names the app to share with, while the no-argument form leaves the target
         * open.
         */
        fun onShareImage(app: String)
        /**
         * Returns null when no cached bitmap is available.
         */
        fun getDrawingCache(): Bitmap?
        fun onSaveBackPressed()
        fun onHomePressed()

    }

}
