/*
 * Gives typed navigation from the shape blur screen back to the first screen, wrapping that action
 * id in directions without arguments.
 */
package com.lanmevo.photoblur.ui.fragment.shapeblur

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.lanmevo.photoblur.R

class ShapeBlurFragmentDirections private constructor() {
    companion object {
        fun actionShapeBlurFragmentToFirstFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_shapeBlurFragment_to_FirstFragment)
        }
    }
}
