/*
 * Handles the system back press on the blur screen by showing a confirmation dialog with the exit
 * title and message. Only the positive button clears the canvas image cache and then navigates up.
 * Any other button, or dismissing the dialog, leaves the screen as it is.
 */
package com.lanmevo.photoblur.ui.fragment.imageblur

import android.content.DialogInterface

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController

import com.lanmevo.photoblur.R
import com.lanmevo.photoblur.Utility.Utility

/**
 * Asks for confirmation before leaving the blur screen
 */
internal class ExitOnBackPressedCallback(
    private val fragment: PhotoBlurFragment,
    enabled: Boolean
) : OnBackPressedCallback(enabled) {

    override fun handleOnBackPressed() {

        val context = fragment.requireContext()
        val positiveListener = DialogInterface.OnClickListener { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // The binding is nullable on the fragment, so this assumes the view still exists
                // when the button is tapped.
                fragment.binding!!.canvasBlur.clearImageCache()
                fragment.findNavController().navigateUp()
            }
        }

        val onBackDialogTitle = fragment.resources.getString(R.string.exit)
        val onBackDialogMessage = fragment.resources.getString(R.string.exit_des)
        Utility.showAlertDialog(
            context,
            positiveListener,
            onBackDialogTitle,
            onBackDialogMessage
        )
    }
}
