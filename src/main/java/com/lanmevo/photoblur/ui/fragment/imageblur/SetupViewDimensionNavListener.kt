/*
 * Turns bottom-bar selections on the blur screen into editing modes on the fragment's canvas. Blur
 * and erase store an action type on the fragment and tell the canvas to start blurring or
 * clearing. Effects and pan each open a FilterFragment dialog seeded with the canvas's current
 * selection, sliding the bottom layout down and the top layout up while it shows. Every branch
 * logs an analytics event and calls setOffset on the fragment. All state is reached through the
 * fragment's binding, which must be non-null whenever an item is picked.
 */
package com.lanmevo.photoblur.ui.fragment.imageblur

import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanmevo.canvasblur.DrawingView
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.ImageFilter
import com.lanmevo.photoblur.R
import com.lanmevo.photoblur.Utility.AnimationUtils
import com.lanmevo.photoblur.Utility.Utility
import com.lanmevo.photoblur.analytics.FirebaseAnalytics
import com.lanmevo.photoblur.analytics.FirebaseConstant
import com.lanmevo.photoblur.ui.fragment.imageblur.filterfragment.FilterFragment

/**
 * Keeps the fragment to reach its binding, action type and child fragment manager. Each branch
 * reads binding with !!, so a selection made after the fragment's view is gone throws.
 */
internal class SetupViewDimensionNavListener(private val photoBlurFragment: PhotoBlurFragment) :
    BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.blur -> {

                FirebaseAnalytics.getInstance(photoBlurFragment.requireContext()).onCustomEvent(
                    FirebaseConstant.I_BLUR, null
                )
                photoBlurFragment.setOffset()
                // Records the blur mode on the fragment, then asks the canvas to start blurring.
                // The offset is set before the mode changes here.
                photoBlurFragment.mActionType = DrawingView.IActions.IBLURR
                photoBlurFragment.binding!!.canvasBlur.startBlurringImage()
            }

            R.id.effects -> {
                photoBlurFragment.setOffset()

                FirebaseAnalytics.getInstance(photoBlurFragment.requireContext()).onCustomEvent(
                    FirebaseConstant.EFFECT, null
                )

                // Unchecks the highlight toggle before the dialog opens; the pan branch does the
                // same.
                photoBlurFragment.binding!!.blurController.highlight.isChecked = false

                val fragment = FilterFragment()
                val bundle = Bundle()
                // The dialog gets the canvas's current sub filter and the I_SUB_FILTER type as
                // serializable arguments. The pan branch sends mSelectedFilter with I_FILTER
                // instead, so one dialog class serves both lists.
                bundle.putSerializable(
                    Utility.INTENT_SELECTED_FILTER,
                    photoBlurFragment.binding!!.canvasBlur.mSelectedSubFilter
                )
                bundle.putSerializable(Utility.INTENT_TYPE, Utility.I_TYPE.I_SUB_FILTER)

                fragment.arguments = bundle

                // Only dismiss acts. It selects the erase item and reverses the opening
                // animations: the bottom layout slides back up and the top layout back down.
                // cancel does nothing.
                fragment.setDismissListener(object : DialogInterface {
                    override fun dismiss() {
                        photoBlurFragment.binding!!.contraintBottomLayout.selectedItemId = R.id.erase
                        AnimationUtils.slideUpLayout(photoBlurFragment.binding!!.parentBottomLayout)
                        AnimationUtils.slideDownAnim(photoBlurFragment.binding!!.contraintTopLayout)
                    }

                    override fun cancel() {}
                }, { filterModel ->
                    // Blur strength controls only apply to the blur sub filter
                    if (filterModel.filterId == ImageFilter.BLUR) {
                        photoBlurFragment.binding!!.blurController.blurOpacity.visibility =
                            View.VISIBLE
                        photoBlurFragment.binding!!.blurController.textBlurriness.visibility =
                            View.VISIBLE
                    } else {
                        photoBlurFragment.binding!!.blurController.blurOpacity.visibility =
                            View.INVISIBLE
                        photoBlurFragment.binding!!.blurController.textBlurriness.visibility =
                            View.INVISIBLE
                    }
                    // Renames the first bottom-bar item to the chosen filter's name.
                    photoBlurFragment.binding!!.contraintBottomLayout.menu.getItem(0).title =
                        filterModel.filterName
                    // The dialog's progress indicator stays on until the canvas invokes the
                    // callback passed to onSubFilterSelect, which turns it off.
                    fragment.showProgress(true)
                    photoBlurFragment.binding!!.canvasBlur.onSubFilterSelect(
                        filterModel.filterId
                    ) {
                        fragment.showProgress(false)
                    }

                }, photoBlurFragment)

                // The completion lambda is empty, so the dialog is shown without waiting for the
                // slide to finish.
                AnimationUtils.slideDownBottomLayout(photoBlurFragment.binding!!.parentBottomLayout) {
                }
                AnimationUtils.slideUpAnim(photoBlurFragment.binding!!.contraintTopLayout)
                // The dialog is added through the fragment's child fragment manager under
                // FilterFragment.TAG.
                fragment.show(photoBlurFragment.childFragmentManager, FilterFragment.TAG)
            }

            R.id.erase -> {
                FirebaseAnalytics.getInstance(photoBlurFragment.requireContext()).onCustomEvent(
                    FirebaseConstant.I_ERASE, null
                )
                photoBlurFragment.mActionType = DrawingView.IActions.ICLEARBLURR
                photoBlurFragment.binding!!.canvasBlur.startClearingImage()
                // Unlike the blur branch, the offset is set after the canvas switches to clearing.
                photoBlurFragment.setOffset()
            }

            R.id.pan -> {
                FirebaseAnalytics.getInstance(photoBlurFragment.requireContext()).onCustomEvent(
                    FirebaseConstant.I_FILTER, null
                )
                photoBlurFragment.setOffset()
                photoBlurFragment.binding!!.blurController.highlight.isChecked = false

                val fragment = FilterFragment()
                val bundle = Bundle()
                bundle.putSerializable(
                    Utility.INTENT_SELECTED_FILTER,
                    photoBlurFragment.binding!!.canvasBlur.mSelectedFilter
                )
                bundle.putSerializable(Utility.INTENT_TYPE, Utility.I_TYPE.I_FILTER)

                fragment.arguments = bundle

                // This uses the same dismiss handling as the effects dialog. Picking a filter here
                // applies it to the picture.
                fragment.setDismissListener(
                    FilterDismissDialog(photoBlurFragment, fragment),
                    FilterSelectCallback(photoBlurFragment, fragment), photoBlurFragment
                )

                AnimationUtils.slideDownBottomLayout(photoBlurFragment.binding!!.parentBottomLayout) {
                }
                AnimationUtils.slideUpAnim(photoBlurFragment.binding!!.contraintTopLayout)
                fragment.show(photoBlurFragment.childFragmentManager, FilterFragment.TAG)
            }

        }
        // Returns true for every id, including ones no branch matches, so the bottom bar shows the
        // tapped item as selected.
        return true
    }
}
