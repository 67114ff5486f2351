package com.lanmevo.canvasblur.model

import android.graphics.Bitmap

/**
 * Model to hold onto a Bitmap
 *
 * @param mCurrentBitmap The current bitmap in use
 */
data class BitmapHolder(val mCurrentBitmap: Bitmap)
