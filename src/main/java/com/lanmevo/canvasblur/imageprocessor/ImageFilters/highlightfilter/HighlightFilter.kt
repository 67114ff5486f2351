/*
 * Adds a soft white glow around an image's opaque shape: its alpha is blurred, drawn in white on a
 * larger transparent canvas, and the sharp image is drawn on top at the origin.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters.highlightfilter

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.AbstractFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg

class HighlightFilter(filterArg:IFilterArg?):AbstractFilter(filterArg) {

    override fun applyFilter(bitmap: Bitmap): Bitmap{
        val mutableCopy=bitmap.copy(Bitmap.Config.ARGB_8888,true)
        // The output grows by this many pixels in each dimension; because the image sits at 0,0,
        // the extra room lies only to the right and below.
        val size:Int=96
        return mutableCopy
            .run {
                val output:Bitmap= Bitmap.createBitmap(width+size,height+size,Bitmap.Config.ARGB_8888)
                val canvas:Canvas=Canvas(output)
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                val ptBlur:Paint=Paint()
                val blurRadius=15.0f
                ptBlur.setMaskFilter(BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL))
                val offsetXY=IntArray(2)
                // extractAlpha fills offsetXY with where the blurred mask must be drawn relative
                // to the source, since the blur spreads it.
                val newBitmap=extractAlpha(ptBlur,offsetXY)
                val innerPaint=Paint().apply {
                    // An alpha-only mask is painted in the paint's colour, which makes the glow
                    // white.
                    color=Color.WHITE
                }
                canvas.drawBitmap(newBitmap,offsetXY[0].toFloat(),offsetXY[1].toFloat(),innerPaint)
                newBitmap.recycle()
                canvas.drawBitmap(mutableCopy,0f,0f,null)
                output
            }
    }
}
