/*
 * Scales the saturation of each pixel. The pixels are read into one array, and each is converted
 * to HSV with its saturation multiplied by the level and clamped to 0..1. The results are
 * converted back and written into a new same-sized ARGB_8888 bitmap.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters.saturationfilter

import android.graphics.Bitmap
import android.graphics.Color

import com.lanmevo.canvasblur.imageprocessor.ImageFilters.AbstractFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg

class SaturationFilter(filterArg: IFilterArg) : AbstractFilter(filterArg) {

    override fun applyFilter(bitmap: Bitmap): Bitmap {
        val args = filterArgs as SaturationArgs
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        val hsv = FloatArray(3)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h) // get pixels into the array
        for (y in 0 until h) {
            for (x in 0 until w) {
                val index = y * w + x
                Color.colorToHSV(pixels[index], hsv)
                // For example, level 2 turns saturation 0.3 into 0.6 and 0.7 into 1.4, which is
                // clamped to 1. Level 0 yields grey.
                hsv[1] *= args.level.toFloat()
                hsv[1] = Math.max(0.0, Math.min(hsv[1].toDouble(), 1.0)).toFloat()
                pixels[index] = Color.HSVToColor(hsv)
            }
        }
        val resultBit: Bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // resultBit now has the new values
        resultBit.setPixels(pixels, 0, w, 0, 0, w, h)
        return resultBit
    }
}
