/*
 * Immutable holder pairing a filtered bitmap with optional blurred variants.
 */
package com.lanmevo.canvasblur.imageCacher

import android.graphics.Bitmap

data class ImageModel(
    val filteredBitmap: Bitmap,
    val blurredBitmap: Bitmap?,
    val mAutoBlurBitmap: Bitmap? = null
)
