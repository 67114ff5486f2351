package com.lanmevo.canvasblur.model

import android.graphics.Path

/**
 * One brush stroke: its path in bitmap coordinates, the brush radius it was drawn with and its
 * type (DrawingView.IActions: IBLURR or ICLEARBLURR).
 *
 * @param mRadius brush radius; the stroke width is mRadius times the default stroke width
 * @param type blur or erase stroke
 */
class DrawingObject(var mRadius: Int, var type: Int) {
    var mPath: Path = Path()
}
