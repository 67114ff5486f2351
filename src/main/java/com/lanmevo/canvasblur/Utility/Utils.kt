/*
 * Measure a view against the current display size so its height or width is known before layout;
 * both helpers need a Context that is an Activity, or the cast throws ClassCastException.
 */
package com.lanmevo.canvasblur.Utility

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.View

class Utils {
    companion object {
        fun getViewHeight(view: View, context: Context): Int {
            val activity = context as Activity
            val displayMetrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val size = Point()
            context.windowManager.defaultDisplay.getSize(size)
            // Passes the display's pixel width and height directly as the measure specs, then
            // reads back the measured size.
            view.measure(size.x, size.y)
            return view.measuredHeight
        }


        fun getViewWidth(view: View, context: Context): Int {
            val activity = context as Activity
            val dm = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(dm)
            val size = Point()
            activity.windowManager.defaultDisplay.getSize(size)
            view.measure(size.x, size.y)
            return view.measuredWidth
        }

    }

}
