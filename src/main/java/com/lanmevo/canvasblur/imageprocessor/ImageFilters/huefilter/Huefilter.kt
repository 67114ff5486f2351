/*
 * Scales every pixel's hue by the level in HueArgs, clamps it to 0–360, and writes the pixels with
 * their alpha kept into a new ARGB_8888 bitmap, leaving the input unchanged.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters.huefilter

import android.graphics.Bitmap
import android.graphics.Color
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.AbstractFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg
import kotlin.math.max
import kotlin.math.min

class Huefilter(filterArg: IFilterArg):AbstractFilter(filterArg) {
    override fun applyFilter(bitmap: Bitmap): Bitmap {
        return (filterArgs as HueArgs)
            .run {
                val width:Int=bitmap.width
                val height:Int=bitmap.height
                val pixels=IntArray(width*height)
                val hsv=FloatArray(3)
                bitmap.getPixels(pixels,0,width,0,0,width,height)
                for(y in 0 until height){
                    for(x in 0 until width){
                        // Row-major index, matching the stride of width passed to getPixels.
                        val index=y*width+x
                        Color.colorToHSV(pixels[index],hsv)
                        hsv[0]*=level.toFloat()
                        // Example: hue 120 with level 2 becomes 240; with level 4 it reaches 480
                        // and clamps to 360; level 0 or any negative level gives hue 0.
                        hsv[0]= max(0.0, min(hsv[0].toDouble(), 360.0)).toFloat()
                        pixels[index]=Color.HSVToColor(Color.alpha(pixels[index]),hsv)
                    }
                }
                val result:Bitmap=Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888)
                result.setPixels(pixels,0,width,0,0,width,height)
                result
            }

    }
}
