/*
 * Wraps each navigation action id of the launch screen in a NavDirections object that takes no
 * arguments. Because the constructor is private, the companion functions are the only way to get
 * these directions.
 */
package com.lanmevo.photoblur.ui.fragment.launchfragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanmevo.photoblur.R

class PhotoLaunchFragmentDirections private constructor() {
    companion object {
        fun actionFirstFragmentToSecondFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_FirstFragment_to_SecondFragment)

        fun actionFirstFragmentToShapeBlurFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_FirstFragment_to_shapeBlurFragment)

        fun actionFirstFragmentToTutorialFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_FirstFragment_to_tutorialFragment)
    }
}
