/*
 * Holds the integer factor Huefilter multiplies each pixel's hue by.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters.huefilter

import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg

class HueArgs(val level: Int) : IFilterArg
