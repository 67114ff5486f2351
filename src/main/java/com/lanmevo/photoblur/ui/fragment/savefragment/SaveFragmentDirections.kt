/*
 * Builds the navigation action from this screen to the second fragment, with no arguments
 * attached.
 */
package com.lanmevo.photoblur.ui.fragment.savefragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanmevo.photoblur.R

/**
 * With the private constructor, callers can reach the action only through the companion.
 */
class SaveFragmentDirections private constructor() {
    companion object {
        fun actionSaveFragmentToSecondFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_saveFragment_to_SecondFragment)
    }
}
