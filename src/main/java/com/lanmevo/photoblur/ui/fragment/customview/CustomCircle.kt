package com.lanmevo.photoblur.ui.fragment.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Preview of the brush while its size slider is dragged: a circle in the middle of the view whose
 * diameter follows the brush size the way DrawingView's stroke does (size + 1 steps of 5 units).
 */
class CustomCircle(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val unit = 5 * resources.displayMetrics.density
    private var brushSize = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        color = Color.WHITE
    }

    fun updateBrushSize(size: Int) {
        brushSize = size
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawCircle(width / 2f, height / 2f, (brushSize + 1) * unit / 2, paint)
    }
}
