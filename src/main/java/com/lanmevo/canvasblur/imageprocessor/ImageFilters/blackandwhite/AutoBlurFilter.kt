package com.lanmevo.canvasblur.imageprocessor.ImageFilters.blackandwhite

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.Log
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.AbstractFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.autoblur.AutoBlurArgs
import com.lanmevo.canvasblur.imageprocessor.imagesegmentation.ImageSegmentationModelExecutor

/**
 * The result is whatever segmentation returns for the bitmap, or null when it returns nothing.
 */
class AutoBlurFilter(filterArg: IFilterArg?) : AbstractFilter(filterArg) {

    private val TAG = "AutoBlurFilter"

    override fun applyFilter(bitmap: Bitmap): Bitmap? {
        val autoBlurArgs = getFilterArgs() as AutoBlurArgs

        // A new executor is built on every call, and it gets the weak reference itself rather than
        // the context.
        val executor = ImageSegmentationModelExecutor(autoBlurArgs.context, false)
        Log.e(TAG, "applyFilter: mask"+bitmap.width+" height "+bitmap.height )

        // Run the image segmentation on the bitmap
        val outputBitmap = executor.execute(bitmap)

        if (outputBitmap != null) {
            Log.e(TAG, "applyFilter: returnig bitmap", )
            return outputBitmap
        }
        return null
    }

    /**
     * The result always has the original's size. The blur is drawn at the origin, so any part of
     * it outside that area is clipped.
     */
    private fun createCombinedBitmap(blurBitmap: Bitmap?, original: Bitmap?): Bitmap? {
        // Ensure both bitmaps are present and the original has a valid size
        if (original == null || blurBitmap == null || original.width <= 0 || original.height <= 0) {
            return null
        }

        // Create a new ARGB_8888 bitmap with the same size as the original
        val combinedBitmap = Bitmap.createBitmap(original.width, original.height, Bitmap.Config.ARGB_8888)

        // Create a canvas to draw on
        val canvas = Canvas(combinedBitmap)

        // Create a paint object for blending
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // SRC_OVER is already the paint's default. The blur's alpha decides how much of the
        // original shows, so blur alpha 128 over opaque gives an even mix.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER) // Ensure it blends blur on top of original

        // Draw the original image
        canvas.drawBitmap(original, 0f, 0f, null)

        // Draw the blur bitmap over the original using the paint with blending mode
        canvas.drawBitmap(blurBitmap, 0f, 0f, paint)

        // Reset paint for future use
        paint.setXfermode(null)

        return combinedBitmap
    }

    /**
     * Only the original's size is checked. A larger mask is clipped, and a smaller one leaves the
     * rest uncut.
     */
    private fun cropBitmapWithMask(original: Bitmap?, mask: Bitmap?): Bitmap? {
        // Ensure both bitmaps are not null and valid
        if (original == null || mask == null || original.width <= 0 || original.height <= 0) {
            return null
        }

        // Create a new ARGB_8888 bitmap with the same size as the original
        // The result will contain the masked areas with transparency
        val resultBitmap = Bitmap.createBitmap(original.width, original.height, Bitmap.Config.ARGB_8888)

        // Create a canvas to draw on
        val canvas = Canvas(resultBitmap)

        // Create a paint object for blending
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // With DST_OUT, result alpha = original alpha × (1 − mask alpha). Mask alpha 255 clears a
        // pixel, 0 keeps it, and 64 leaves about 75%.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT) // Cut out the mask from the original image

        // Draw the original image first
        canvas.drawBitmap(original, 0f, 0f, null)

        // Use the mask to cut out the masked region from the original
        canvas.drawBitmap(mask, 0f, 0f, paint)

        // Reset paint for future use
        paint.setXfermode(null)

        return resultBitmap
    }
}
