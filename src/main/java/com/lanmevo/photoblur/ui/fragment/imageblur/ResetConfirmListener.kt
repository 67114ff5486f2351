/*
 * Handles the reset confirmation dialog. On the positive button it shows the opacity and
 * blurriness controls and the circular progress, then asks the canvas to reset the image. The
 * progress is hidden when the reset finishes. Other buttons do nothing.
 */
package com.lanmevo.photoblur.ui.fragment.imageblur

import android.content.DialogInterface
import android.view.View

internal class ResetConfirmListener(
    private val fragment: PhotoBlurFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            fragment.binding!!.blurController.blurOpacity.visibility = View.VISIBLE
            fragment.binding!!.blurController.textBlurriness.visibility = View.VISIBLE
            fragment.binding!!.progressCircular.visibility = View.VISIBLE
            fragment.binding!!.canvasBlur.resetImage {
                fragment.binding!!.progressCircular.visibility = View.GONE
            }
        }
    }
}
