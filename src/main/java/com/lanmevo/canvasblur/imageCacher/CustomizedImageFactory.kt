/*
 * Background task that builds one request's final images. It optionally resizes and circle-crops
 * the supplied bitmap, runs the request's blur filter on that result and packs both into an
 * ImageModel. ImageLoader starts it on the thread pool with a private mutable copy of the bitmap.
 * onPostExecute then delivers the result to the request's ImageView and callback on the main
 * thread.
 */
package com.lanmevo.canvasblur.imageCacher

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.os.AsyncTask
import android.util.Log

import com.lanmevo.canvasblur.imageprocessor.ImageFilters.FilterFactory
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.ImageFilter
import com.lanmevo.canvasblur.imageprocessor.resize.ResizeArgs

class CustomizedImageFactory(
    val imageRequest: ImageRequestManage,
    val bitmap: Bitmap,
    val context: Context
) :
    AsyncTask<Int, Void, ImageModel>() {
    private val TAG="ImageResizeAsyncTask"


    override fun doInBackground(vararg params: Int?): ImageModel? {
        Log.e(TAG, "doInBackground: bitmap", )
        // The RESIZE filter is skipped only when both size and shape are NORMAL. Any other
        // combination first resizes to the request's width and height, and the circle crop runs
        // only after a non-null resize.
        var resizeBitmap = if (imageRequest.size== ImageRequestManage.IMAGE_SIZE.NORMAL && imageRequest.shape== ImageRequestManage.IMAGE_SHAPE.NORMAL){
            bitmap
        }
        else {
            val resize = FilterFactory.getFilterForId(
                ImageFilter.RESIZE,
                ResizeArgs(imageRequest.width, imageRequest.height)
            )?.applyFilter(bitmap)
            if (imageRequest.shape == ImageRequestManage.IMAGE_SHAPE.CIRCLE && resize!=null) getCroppedBitmap(
                resize
            ) else resize

        }
        if (resizeBitmap!=null){
            Log.e(TAG, "doInBackground: load subfilter ", )
            // The blur filter takes its arguments from FilterFactory for the request's blurType. A
            // missing filter or null output leaves the second ImageModel value null, but the task
            // still succeeds, because only the base bitmap decides failure.
            val subFilter = FilterFactory.getFilterForId(
                imageRequest.blurType,
                FilterFactory.getFilterArg(imageRequest.blurType, context)
            )?.applyFilter(resizeBitmap)
            return  ImageModel(resizeBitmap ,subFilter)

        }

        else{
            Log.e(TAG, "doInBackground: bitmap is null", )
            return null
        }


    }

    fun getCroppedBitmap(bitmap: Bitmap): Bitmap {
        val croppedBitmap =
            Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        Log.e(TAG, "getCroppedBitmap: "+bitmap.width+ " height "+ bitmap.height )

        val canvas = Canvas(croppedBitmap)


        val paint = Paint()

         val rect = Rect(0, 0, bitmap.width, bitmap.height)
        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = -0xbdbdbe // #ff424242, opaque mask for the circle

        // Radius is half the shorter side, centred. For example, a 200×100 bitmap gets a radius-50
        // circle at (100, 50), and the extra width becomes transparent.
        val radius =
            if (bitmap.getHeight() > bitmap.getWidth()) bitmap.getWidth() / 2f else bitmap.getHeight() / 2f
        canvas.drawCircle(
            bitmap.getWidth() / 2f,
            bitmap.getHeight() / 2f,
            radius,
            paint
        )

        // keep only the source pixels that fall inside the circle
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return croppedBitmap
    }

    override fun onPostExecute(result: ImageModel?) {
        if (result != null) {
            imageRequest.imageView?.setImageBitmap(result.filteredBitmap)
            imageRequest.callback?.onSuccess(result.filteredBitmap,result.blurredBitmap)
        }
        if (result==null){
            // A null result reports failure code 100 through the callback and leaves the ImageView
            // untouched.
            imageRequest.callback?.onFailure(100)
        }
    }


}
