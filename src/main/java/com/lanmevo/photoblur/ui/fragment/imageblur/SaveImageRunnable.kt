/*
 * Saves the edited canvas image under a name from FileUtils, launched in the view lifecycle scope
 * on the main dispatcher. When the save reports its URI, navigation is posted to the canvas view.
 * It goes to the save destination with the URI string only if the current destination is still
 * SecondFragment.
 */
package com.lanmevo.photoblur.ui.fragment.imageblur

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.lanmevo.photoblur.R
import com.lanmevo.photoblur.Utility.FileUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runnable implementation to save image
 */
internal class SaveImageRunnable(
    private val fragment: PhotoBlurFragment
) : Runnable {
    override fun run() {

        fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            fragment.binding!!.canvasBlur
                .saveImage(FileUtils.getFileName(fragment.requireContext())) { uri ->
                    // The save calls back on the IO dispatcher; navigation must run on the main thread.
                    fragment.binding!!.canvasBlur.post {
                        fragment.findNavController().currentDestination?.id?.let {
                            // If the user has already moved elsewhere, this action may not exist
                            // from the current destination, and navigate would then throw, so
                            // navigation is skipped.
                            if (it == R.id.SecondFragment) {
                                fragment.findNavController()
                                    .navigate(PhotoBlurFragmentDirections.saveAction(uri.toString()))
                            }
                        }
                    }
                }
        }
    }
}
