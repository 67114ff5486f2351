/*
 * Runs a single filter on a bitmap off the main thread and reports the outcome through
 * IOnApplyFilterComplete on the main thread; ImageLoader uses that callback to fill its cache.
 */
package com.lanmevo.canvasblur.imageCacher

import android.graphics.Bitmap
import android.os.AsyncTask
import android.widget.ImageView

import com.lanmevo.canvasblur.imageprocessor.ImageFilters.FilterFactory
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.ImageFilter

class ImageLoaderAsyncTask(
    val filterId: ImageFilter,
    val filterArg: IFilterArg?,
    val bitmap: Bitmap,
    val callback: IOnApplyFilterComplete,
    val imageView: ImageView?
) : AsyncTask<Int, Void, Bitmap>() {

    override fun doInBackground(vararg params: Int?): Bitmap? {
        filterId.let {
            val abstractFilter = FilterFactory.getFilterForId(it, filterArg)
            abstractFilter?.let{
                val bitmap =abstractFilter.applyFilter(bitmap)
                bitmap?.let {
                    return it
                }
            }
        }
        // Reached when the factory has no filter for this id or the filter returns null.
        return null
    }

    override fun onPostExecute(result: Bitmap?) {
        if (result!=null)
            callback.onApplyingFilter(filterId,result)

        if (result==null){
            // Failure is reported as status 0, with no bitmap or filter id.
            callback.onFail(0)
        }
    }

    interface IOnApplyFilterComplete{
        fun onApplyingFilter(filterId: ImageFilter, bitmap: Bitmap)
        fun onFail(status:Int)
    }

}
