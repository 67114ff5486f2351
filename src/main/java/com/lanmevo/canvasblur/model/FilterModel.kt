package com.lanmevo.canvasblur.model

import com.lanmevo.canvasblur.imageprocessor.ImageFilters.ImageFilter

/**
 * Model to hold information about different Filters set as Drawables
 *
 * @param filterId Id to identify the filter
 * @param drawableId Drawable resource id for the same
 * @param filterName Name for the filter
 */
data class FilterModel(
        val filterId: ImageFilter,
        val drawableId: Int,
        val filterName: String
)
