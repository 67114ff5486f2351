/*
 * Describes one image request and hands it to ImageLoader. Callers set values on an
 * ImageRequestManagerBuilder through chained setters, each of which changes one field and returns
 * the same builder. build() then copies those fields into a request whose properties are all vals.
 * The request passes itself, with a Context, to ImageLoader through loadImage or loadFilterImage,
 * and it carries the optional IOnImageLoad callback used for reporting results. withOriginalBitmap
 * must run before build().
 */
package com.lanmevo.canvasblur.imageCacher

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.widget.ImageView

import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.ImageFilter

class ImageRequestManage(
    val filter: ImageFilter,
    val height: Int,
    val width: Int,
    val callback: IOnImageLoad? = null,
    val blurRadius: Int = 0,
    val filterArgs: IFilterArg? = null,
    val bitmap: Bitmap,
    val imageView: ImageView? = null,
    val shape: IMAGE_SHAPE,
    val size: IMAGE_SIZE = IMAGE_SIZE.SMALL,
    val blurType: ImageFilter
) {

    private val TAG = "ImageRequestManager"

    /**
     * Passes this whole request to ImageLoader.loadBitmap, so every loading setting travels with
     * the object rather than as separate arguments.
     */
    fun loadImage(context: Context) {
        ImageLoader.loadBitmap(imageRequestManage = this, context = context)
    }

    /**
     * Same hand-off as loadImage but to ImageLoader.loadFilterImage; the log is at error level, so
     * it shows even when lower levels are filtered out.
     */
    fun loadFilterImage(context: Context) {
        Log.e(TAG, "loadFilterImage: ")
        ImageLoader.loadFilterImage(imageRequestManage = this, context = context)
    }

    enum class IMAGE_SHAPE {
        RECTANGLE, SQUARE, CIRCLE, NORMAL
    }

    enum class IMAGE_SIZE {
        MEDIUM, SMALL, LARGE, NORMAL
    }

    enum class IMAGE_TYPE {
        BLUR, AUTO_BLUR, NONE, RADIAL_BLUR
    }

    /**
     * Only filter is fixed at construction; every other setting has a default except bitmap.
     */
    class ImageRequestManagerBuilder(
        val filter: ImageFilter
    ) {

        private val TAG = "ImageRequestManager"

        /**
         * lateinit with no default: build() throws UninitializedPropertyAccessException unless
         * withOriginalBitmap ran first.
         */
        lateinit var bitmap: Bitmap

        var imageShape = IMAGE_SHAPE.NORMAL

        /**
         * Defaults to NORMAL here, unlike the SMALL default on the request constructor, so a built
         * request gets SMALL only through withSize or into.
         */
        var imageSize = IMAGE_SIZE.NORMAL

        var callback: IOnImageLoad? = null

        /**
         * Stays zero, as does width, until withHeightAndWidth is called; build() passes zero
         * through unchanged.
         */
        var height: Int = 0

        var width: Int = 0

        var blurRadius: Int = 0

        var blurType = ImageFilter.BLUR

        var filterArgs: IFilterArg? = null

        var imageView: ImageView? = null

        /**
         * Takes a snapshot of the current field values, so the builder can be changed and built
         * again without affecting earlier requests' fields.
         */
        fun build(): ImageRequestManage {
            return ImageRequestManage(
                filter = filter,
                height = height,
                width = width,
                callback = callback,
                blurRadius = blurRadius,
                filterArgs = filterArgs,
                bitmap = bitmap,
                imageView = imageView,
                shape = imageShape,
                size = imageSize,
                blurType = blurType
            )
        }

        fun withShape(shape: IMAGE_SHAPE): ImageRequestManagerBuilder {
            imageShape = shape
            return this
        }

        fun withSize(size: IMAGE_SIZE): ImageRequestManagerBuilder {
            imageSize = size
            return this
        }

        fun setOnImageLoadListener(callback: IOnImageLoad): ImageRequestManagerBuilder {
            this.callback = callback
            return this
        }

        fun withBlurRadius(radius: Int): ImageRequestManagerBuilder {
            blurRadius = radius
            return this
        }

        fun withFilterArgs(filterArgs: IFilterArg?): ImageRequestManagerBuilder {
            this.filterArgs = filterArgs
            return this
        }

        fun withOriginalBitmap(bitmap: Bitmap): ImageRequestManagerBuilder {
            this.bitmap = bitmap
            return this
        }

        fun withHeightAndWidth(height: Int, width: Int): ImageRequestManagerBuilder {
            this.height = height
            this.width = width
            return this
        }

        /**
         * Also forces size to SMALL, so order matters: withSize(LARGE).into(view) yields SMALL,
         * while into(view).withSize(LARGE) yields LARGE.
         */
        fun into(imageView: ImageView): ImageRequestManagerBuilder {
            imageSize = IMAGE_SIZE.SMALL
            this.imageView = imageView
            return this
        }

        /**
         * Same effect as withShape(CIRCLE); whichever of the two runs last decides the shape.
         */
        fun circleCrop(): ImageRequestManagerBuilder {
            imageShape = IMAGE_SHAPE.CIRCLE
            return this
        }

        fun withBlurType(blurType: ImageFilter): ImageRequestManagerBuilder {
            this.blurType = blurType
            return this
        }
    }

    /**
     * The second onSuccess overload also carries a blurred bitmap, which may be null; onFailure
     * reports only an Int status.
     */
    interface IOnImageLoad {
        fun onSuccess(bitmap: Bitmap)
        fun onSuccess(bitmap: Bitmap, blurredBitmap: Bitmap?)
        fun onFailure(status: Int)
    }
}
