/*
 * A walkthrough callback that ignores both outside-surface clicks and close clicks.
 */
package com.lanmevo.photoblur.ui.fragment.imageblur

import com.lanmevo.walkthrough.IWalkThroughCallback

class HandSwipeTutorialWalkThroughCallback : IWalkThroughCallback {
    override fun onOutSideSurfaceClicked() {}
    override fun onCloseClicked(key: String) {}
}
