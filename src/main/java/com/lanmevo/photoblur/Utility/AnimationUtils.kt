package com.lanmevo.photoblur.Utility

import android.view.View

/**
 * Slides the editor's panels in and out. A panel is VISIBLE from the start of a slide in, and
 * INVISIBLE (keeping its place in the layout) once a slide out has ended.
 */
object AnimationUtils {

    private const val DURATION = 300L

    /**
     * Shows the view, sliding it down from one own height above its place.
     */
    fun slideDownAnim(view: View) {
        view.visibility = View.VISIBLE
        view.translationY = -view.height.toFloat()
        view.animate().translationY(0f).setDuration(DURATION).start()
    }

    /**
     * Hides the view, sliding it up by its own height.
     */
    fun slideUpAnim(view: View) {
        view.animate().translationY(-view.height.toFloat()).setDuration(DURATION)
            .withEndAction { view.visibility = View.INVISIBLE }.start()
    }

    /**
     * Shows the view, sliding it up from one own height below its place.
     */
    fun slideUpLayout(view: View) {
        view.visibility = View.VISIBLE
        view.translationY = view.height.toFloat()
        view.animate().translationY(0f).setDuration(DURATION).start()
    }

    /**
     * Hides the view, sliding it down by its own height, then calls onEnd.
     */
    fun slideDownBottomLayout(view: View, onEnd: () -> Unit) {
        view.animate().translationY(view.height.toFloat()).setDuration(DURATION)
            .withEndAction {
                view.visibility = View.INVISIBLE
                onEnd()
            }.start()
    }
}
