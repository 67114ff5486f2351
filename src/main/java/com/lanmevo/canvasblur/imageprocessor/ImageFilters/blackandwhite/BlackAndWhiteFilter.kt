package com.lanmevo.canvasblur.imageprocessor.ImageFilters.blackandwhite

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.Log
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.AbstractFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg

class BlackAndWhiteFilter(filterArg: IFilterArg?): AbstractFilter(filterArg) {

    private val TAG = "BlackAndWhiteFilter"

    override fun applyFilter(bitmap: Bitmap): Bitmap {
        val currentBitmap: Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)

        // The output is a fresh bitmap; the copy above is only the drawing source.
        val bwBitmap = Bitmap.createBitmap(currentBitmap.width, currentBitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bwBitmap)

        // Create a paint object:
        val paint = Paint()

        // Create a color matrix with default values:
        val cm = ColorMatrix()

        // Set the saturation to 0 (black and white):
        cm.setSaturation(0f)

        // Set the paint color filter and draw the copied bitmap onto the new one:
        paint.setColorFilter(ColorMatrixColorFilter(cm))
        canvas.drawBitmap(currentBitmap, 0f, 0f, paint)
        Log.e(TAG, "applyFilter: ", )
        return bwBitmap
    }}
