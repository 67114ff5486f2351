/*
 * Static helpers that pad, stretch, crop and scale bitmaps, either by drawing onto new ARGB_8888
 * canvases or through Bitmap.createBitmap. scaleBitmap is the main entry point and picks one of
 * three paths: crop from the centre with createClippedBitmap, scale uniformly with postScale and
 * then crop from the centre, or stretch onto a new bitmap. On null input or unusable sizes, most
 * helpers return the input itself, so callers cannot count on getting a copy.
 */
package com.lanmevo.canvasblur.Utility

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect

class BitmapUtil {
    companion object {
        /**
         * Centres origin on a destW×destH canvas filled with backgroundColor. It only grows a
         * bitmap, so if the target is smaller on either axis, origin comes back unchanged.
         * Example: 100×60 into 120×100 is drawn at offset (10, 20).
         */
        fun extendBitmap(origin: Bitmap?, destW: Int, destH: Int, backgroundColor: Int): Bitmap? {
            if (origin == null || destW <= 0 || destH <= 0) {
                return origin
            }
            val width = origin.width
            val height = origin.height
            if (destW < width || destH < height) {
                return origin
            }
            val dxPixel = Math.round((destW - width) / 2.toDouble()).toInt()
            val dyPixel = Math.round((destH - height) / 2.toDouble()).toInt()
            val bitmap = Bitmap.createBitmap(destW, destH, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)

            canvas.drawColor(backgroundColor)
            canvas.drawBitmap(origin, dxPixel.toFloat(), dyPixel.toFloat(), paint)
            return bitmap
        }

        /**
         * Stretches the whole bitmap into w×h without keeping its aspect ratio, and draws without
         * a Paint.
         */
        fun tfResizeBilinear(bitmap: Bitmap?, w: Int, h: Int): Bitmap? {
            if (bitmap == null) {
                return null
            }
            val resized = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(resized)
            val rectSrc = Rect(0, 0, bitmap.width, bitmap.height)
            val rectDest = Rect(0, 0, w, h)
            canvas.drawBitmap(bitmap, rectSrc, rectDest, null)
            return resized
        }

        fun createClippedBitmap(bitmap: Bitmap?, x: Int, y: Int, width: Int, height: Int): Bitmap? {
            return if (bitmap == null) {
                null
            } else Bitmap.createBitmap(bitmap, x, y, width, height)
        }


        /**
         * Fills destWidth×destHeight. An axis larger than the target is cropped from the centre.
         * When both axes are larger, the bitmap is scaled by the larger of the two ratios, so one
         * side fits exactly and the other is cropped from the centre. Example: 400×300 to 200×200
         * gives ratios 0.5 and 0.667; it scales by 0.667 to 267×200, then crops from x = 33.
         */
        fun scaleBitmap(bitmap: Bitmap?, destWidth: Int, destHeight: Int): Bitmap? {
            if (bitmap == null) {
                return null
            }
            if (destWidth <= 0 || destHeight <= 0) {
                return bitmap
            }
            val width = bitmap.width
            val height = bitmap.height
            var result: Bitmap?
            if (width > destWidth) {
                if (height <= destHeight) {
                    result = createClippedBitmap(bitmap, (bitmap.width - destWidth) / 2, 0, destWidth, height)
                    return result
                }
                val scaleWidth = destWidth.toFloat() / width.toFloat()
                val scaleHeight = destHeight.toFloat() / height.toFloat()
                return if (scaleWidth > scaleHeight) {
                    result = postScale(bitmap, scaleWidth, width, height)
                    if (result != null) {
                        result = createClippedBitmap(result, 0, (result.height - destHeight) / 2, destWidth, destHeight)
                    } else {
                        // If scaling returns null, the unscaled input is returned instead of null.
                        result = bitmap
                    }
                    result
                } else {
                    result = postScale(bitmap, scaleHeight, width, height)
                    if (result != null) {
                        result = createClippedBitmap(result, (result.width - destWidth) / 2, 0, destWidth, destHeight)
                    } else {
                        result = bitmap
                    }
                    result
                }
            } else if (width <= destWidth) {
                if (height > destHeight) {
                    // Narrower but taller: keeps the full width and crops the height from the
                    // centre, so the width stays below destWidth.
                    result = createClippedBitmap(bitmap, 0, (bitmap.height - destHeight) / 2, width, destHeight)
                    return result
                }
            } else {
                return bitmap
            }
            // Reached only when neither side exceeds the target, so the bitmap is stretched up to
            // the exact target size using the source's config.
            result = Bitmap.createBitmap(destWidth, destHeight, bitmap.config)
            if (result != null) {
                val canvas = Canvas(result)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                val rect = Rect(0, 0, bitmap.width, bitmap.height)
                canvas.drawBitmap(bitmap, rect, Rect(0, 0, destWidth, destHeight), paint)
            }
            return result
        }

        /**
         * Scales the top-left width×height region uniformly by scaleFactor, with filtering;
         * scaleBitmap passes the full size, so the whole image is scaled.
         */
        fun postScale(source: Bitmap?, scaleFactor: Float, width: Int, height: Int): Bitmap? {
            if (source == null) {
                return null
            }
            val matrix = Matrix()
            matrix.postScale(scaleFactor, scaleFactor)
            return Bitmap.createBitmap(source, 0, 0, width, height, matrix, true)
        }
    }
}
