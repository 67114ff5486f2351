/*
 * A shared no-argument callback whose invoke does nothing when called.
 */
package com.lanmevo.photoblur.ui.fragment.imageblur

internal object NoOpCallback : () -> Unit {
    override fun invoke() {

    }
}
