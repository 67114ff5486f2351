/*
 * Blurs a bitmap with RenderScript's ScriptIntrinsicBlur, using the radius and context from
 * BlurArgs. A mutable ARGB_8888 copy is wrapped in input and output allocations, blurred, and
 * copied back into a new bitmap. The RenderScript context is destroyed whether or not this
 * succeeds, and any exception gives null.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters.blurfilters

import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

import com.lanmevo.canvasblur.imageprocessor.ImageFilters.AbstractFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg

class BlurFilter(filterArgs: IFilterArg?) : AbstractFilter(filterArgs) {
    /**
     * Blurs the bitmap
     * @param bitmap original bitmap on which blur should apply.
     * @return new Bitmap, or null if blurring fails
     */
    override fun applyFilter(bitmap: Bitmap): Bitmap? {
        // Destroyed when done, which frees the intrinsic and allocations made in it as well.
        var rs: RenderScript? = null
        try {
            val sourceBitmap: Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            val radius: Float = (filterArgs as BlurArgs).radius.toFloat()
            // Scaling by 1f keeps the size, e.g. 640x480 stays 640x480.
            val width = Math.round(bitmap.width * 1f)
            val height: Int = Math.round(bitmap.height * 1f)
            val inputBitmap: Bitmap = Bitmap.createScaledBitmap(sourceBitmap, width, height, false)
            val outputBitmap: Bitmap = Bitmap.createBitmap(inputBitmap)
            // Until this runs, rs stays null and the finally block skips destroy.
            rs = RenderScript.create(filterArgs.context?.get())
            // U8_4 matches the four 8-bit channels of ARGB_8888 pixels.
            val theIntrinsic: ScriptIntrinsicBlur =
                ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            val tmpIn: Allocation = Allocation.createFromBitmap(rs, inputBitmap)
            val tmpOut: Allocation = Allocation.createFromBitmap(rs, outputBitmap)
            // Radii outside (0, 25] throw here and end in the catch, returning null.
            theIntrinsic.setRadius(radius)
            theIntrinsic.setInput(tmpIn)
            theIntrinsic.forEach(tmpOut)
            // forEach writes only to the allocation, so the pixels must be copied back.
            tmpOut.copyTo(outputBitmap)
            return outputBitmap

        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            rs?.destroy()
        }
    }

}
