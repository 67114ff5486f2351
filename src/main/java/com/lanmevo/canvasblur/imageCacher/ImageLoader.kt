/*
 * Process-wide singleton that shares filter work between requests. The first request for a filter
 * id starts an ImageLoaderAsyncTask, and later requests for that id wait in map. The finished
 * bitmap goes to every waiting request and into an LRU cache keyed by the ImageFilter. Each
 * request gets its own copy to pass through CustomizedImageFactory. loadBitmap must run first,
 * because it sets the lateinit context that applyBitmapFilter reads.
 */
package com.lanmevo.canvasblur.imageCacher

import android.content.Context
import android.graphics.Bitmap
import android.os.AsyncTask
import android.util.Log

import androidx.collection.LruCache

import com.lanmevo.canvasblur.imageprocessor.ImageFilters.ImageFilter

object ImageLoader : ImageLoaderAsyncTask.IOnApplyFilterComplete {


    /*
    *   image loader
    *     - Hash Map
    *         - filter id with the requests waiting for that filter
    *     - LRU CACHE
    *         - filter and its filtered bitmap
    *
    * */



    private val cacheSize = (Runtime.getRuntime().maxMemory()/1024 ).toInt()/8
    /**
     * Both the budget and entry sizes are in kilobytes. With a 256 MB heap the limit is 32768 KB,
     * and a 1000×1000 ARGB_8888 bitmap costs 4000×1000/1024 = 3906 KB.
     */
    var cache = object : LruCache<ImageFilter, Bitmap>(cacheSize){
        override fun sizeOf(key: ImageFilter, bitmap: Bitmap): Int {
            return (bitmap.rowBytes*bitmap.height)/1024
        }
    }
    lateinit var context: Context
    @Volatile
    var map= HashMap<Int, ArrayList<ImageRequestManage>>()
    private  var TAG="ImageLoader"

    fun loadBitmap(imageRequestManage: ImageRequestManage,context: Context){
        this.context = context
        Log.e(TAG, "loadBitmap: ${imageRequestManage.filter}", )

        val cachedBitmap =cache.get(imageRequestManage.filter)
        if (cachedBitmap!=null ){
            applyBitmapFilter(imageRequestManage,cachedBitmap)
        }
        // On a miss, only the first request for an id launches the filter task; later requests
        // join its list. Each waiting view is cleared until the result arrives.
        if (cache.get(imageRequestManage.filter)==null ) {
            if ( map.containsKey(imageRequestManage.filter.id)) {

                map[imageRequestManage.filter.id]?.add(imageRequestManage)
            }
            else{
                val list = ArrayList<ImageRequestManage>()
                list.add(imageRequestManage)
                map[imageRequestManage.filter.id] = list

            ImageLoaderAsyncTask(imageRequestManage.filter,imageRequestManage.filterArgs,imageRequestManage.bitmap,this,imageRequestManage.imageView).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR)
            }
            imageRequestManage.imageView?.setImageBitmap(null)
        }

    }

    fun loadFilterImage(imageRequestManage: ImageRequestManage ,context: Context){
        Log.e(TAG, "loadFilterImage: with bitmap", )
        var bitmap = imageRequestManage.bitmap.copy(Bitmap.Config.ARGB_8888,true)
        Log.e(TAG, "loadFilterImage: async task", )
        CustomizedImageFactory(imageRequestManage,bitmap,context).executeOnExecutor(
            AsyncTask.THREAD_POOL_EXECUTOR)
    }


    override fun onApplyingFilter(filterId: ImageFilter, bitmap: Bitmap) {

        if (map.containsKey(filterId.id)){
            map[filterId.id]?.forEach {
                applyBitmapFilter(it,bitmap)
            }
            map.remove(filterId.id)
        }
        // Waiting requests are served and removed before the bitmap is cached, so a later
        // loadBitmap for this filter hits the cache.
        cache.put(filterId,bitmap)
    }

    fun applyBitmapFilter(imageRequestManage: ImageRequestManage ,bitmap: Bitmap){
        // Each request works on its own mutable copy, so the cached bitmap is not handed on
        // directly.
        val bitmapCopy = bitmap.copy(Bitmap.Config.ARGB_8888,true)
        CustomizedImageFactory(imageRequestManage,bitmapCopy,context).executeOnExecutor(
            AsyncTask.THREAD_POOL_EXECUTOR)
    }


    fun evictAll(){
        Log.e(TAG, "evictAll: ", )
        cache.evictAll()
        map.clear()
    }
    override fun onFail(status: Int) {

    }
}
