/*
 * Acts as the filter-selection listener. It shows the filter fragment's progress indicator, has
 * the blur canvas apply the chosen filter by its id, and hides the progress again in the
 * completion callback.
 */
package com.lanmevo.photoblur.ui.fragment.imageblur

import com.lanmevo.canvasblur.model.FilterModel
import com.lanmevo.photoblur.ui.fragment.imageblur.filterfragment.FilterFragment

/**
 * Lambda implementation to listen filter selection
 */
internal class FilterSelectCallback(
    private val photoBlurFragment: PhotoBlurFragment,
    private val filterFragment: FilterFragment
) : (FilterModel) -> Unit {
    override fun invoke(filterModel: FilterModel) {
        filterFragment.showProgress(true)
        photoBlurFragment.binding!!.canvasBlur
            .onFilterSelect(filterModel.filterId) {
                filterFragment.showProgress(false)
            }
    }

}
