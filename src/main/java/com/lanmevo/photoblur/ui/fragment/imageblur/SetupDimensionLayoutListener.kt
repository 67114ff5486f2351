/*
 * A one-shot layout listener that records the parent view's measured width and height on the
 * fragment once layout has happened. Those sizes are used to fit the current bitmap into the blur
 * canvas. Progress is shown before setUpBitmap and hidden in its completion callback. Afterwards
 * the erase tool is selected and the erase walkthrough starts on that menu item.
 */
package com.lanmevo.photoblur.ui.fragment.imageblur

import android.app.Activity
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.lanmevo.photoblur.R
import com.lanmevo.photoblur.Utility.Constants
import com.lanmevo.photoblur.Utility.Utility

/**
 * Implementation to provide control over layout changes and read dimensions
 */
internal class SetupDimensionLayoutListener(
    private val fragment: PhotoBlurFragment
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Remove this lambda as a layout change listener
        view.removeOnLayoutChangeListener(this)

        // Obtain dimensions for ImageView dimensions
        fragment.mParentMeasuredHeight = view.measuredHeight
        // Measured sizes are valid only after layout, so they are captured here rather than when
        // the view is created. They must be stored before setUpBitmap reads them below.
        fragment.mParentMeasuredWidth = view.measuredWidth

        Utility.showOrHideProgress(
            fragment.activity as Activity, true, fragment.binding?.progressCircular
        )

        val bitmap = fragment.binding!!.canvasBlur.setUpBitmap(
            fragment.mCurrentBitmap,
            fragment.mParentMeasuredWidth,
            fragment.mParentMeasuredHeight,
            {
                Utility.showOrHideProgress(
                    fragment.activity as Activity, false, fragment.binding?.progressCircular
                )
            }, fragment.lifecycleScope
        )
        // A null result keeps the fragment's previous bitmap.
        if (bitmap != null) {
            fragment.mCurrentBitmap = bitmap
        }

        // Selecting erase first makes the walkthrough highlight the tool that is actually active.
        fragment.binding!!.contraintBottomLayout.selectedItemId = R.id.erase

        fragment.startWalkThrough(
            fragment.binding!!.contraintBottomLayout.rootView.findViewById(R.id.erase),
            Constants.I_ERASE,
            R.string.erase,
            R.string.erase_des
        )
    }

}
