package com.lanmevo.canvasblur.imageprocessor.ImageFilters.save

import android.graphics.Paint
import com.lanmevo.canvasblur.imageCacher.ImageModel
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg
import com.lanmevo.canvasblur.model.DrawingObject

/**
 * What SaveFilter needs to compose the final picture: the strokes with the paints they are drawn
 * with, the default stroke width they are scaled by, and the current, blurred and auto-blur mask
 * bitmaps.
 */
class SaveArgs(
    val drawingObjects: ArrayList<DrawingObject>?,
    val blurPaint: Paint,
    val erasePaint: Paint,
    val strokeWidth: Int,
    val imageModel: ImageModel
) : IFilterArg
