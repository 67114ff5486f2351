/*
 * Integer multiplier applied to each pixel's HSV saturation by SaturationFilter.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters.saturationfilter

import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg

class SaturationArgs(val level: Int) : IFilterArg
