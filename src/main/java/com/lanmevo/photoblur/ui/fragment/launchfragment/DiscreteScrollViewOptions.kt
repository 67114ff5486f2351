package com.lanmevo.photoblur.ui.fragment.launchfragment

/**
 * Settings of the home screen's sample carousel.
 */
object DiscreteScrollViewOptions {

    private const val TRANSITION_TIME = 150

    fun getTransitionTime(): Int {
        return TRANSITION_TIME
    }
}
