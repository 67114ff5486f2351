/*
 * Holds the blur style to apply and an integer factor that defaults to zero.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters.radialblur

import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg

class RadialBlurArgs(val type: BLUR_TYPE, val factor: Int = 0) :
    IFilterArg {
    enum class BLUR_TYPE {
        RADIAL, MOTION
    }
}
