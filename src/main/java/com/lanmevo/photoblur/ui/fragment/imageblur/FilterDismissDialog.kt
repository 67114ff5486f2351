/*
 * A DialogInterface whose dismiss restores the blur screen after the filter panel closes. It
 * reselects the erase item in the bottom bar, slides the bottom layout up and the top layout down,
 * and then removes the filter fragment's callback. Cancel does nothing.
 */
package com.lanmevo.photoblur.ui.fragment.imageblur

import android.content.DialogInterface

import com.lanmevo.photoblur.R
import com.lanmevo.photoblur.Utility.AnimationUtils
import com.lanmevo.photoblur.ui.fragment.imageblur.filterfragment.FilterFragment

internal class FilterDismissDialog(
    private val photoBlurFragment: PhotoBlurFragment,
    private val filterFragment: FilterFragment
) : DialogInterface {
    override fun cancel() {

    }

    override fun dismiss() {
        photoBlurFragment.binding!!.contraintBottomLayout.selectedItemId = R.id.erase
        AnimationUtils.slideUpLayout(photoBlurFragment.binding!!.parentBottomLayout)
        AnimationUtils.slideDownAnim(photoBlurFragment.binding!!.contraintTopLayout)
        filterFragment.removeFilterCallback()
    }

}
