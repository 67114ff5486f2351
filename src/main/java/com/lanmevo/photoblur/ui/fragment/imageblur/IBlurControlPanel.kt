/*
 * Declares seven parameterless operations with no result, which any implementing class must
 * provide.
 */
package com.lanmevo.photoblur.ui.fragment.imageblur

interface IBlurControlPanel{

    fun revertSaveChanges()
    fun setOffset()
    fun changeBrushOffset()
    fun reset()
    fun saveImage()
    fun fitToScreen()
    fun loadNewImage()

}
