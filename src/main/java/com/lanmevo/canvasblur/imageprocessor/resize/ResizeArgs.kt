package com.lanmevo.canvasblur.imageprocessor.resize

import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg

/**
 * Target size for ResizeFilter.
 */
class ResizeArgs(val width: Int, val height: Int) : IFilterArg
