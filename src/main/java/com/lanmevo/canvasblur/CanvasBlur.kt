/*
 * Loads the DeeplabModel singleton off the main thread: calling initializeDeepLabMode on the
 * companion starts a private AsyncTask that runs initialize with the given Context.
 */
package com.lanmevo.canvasblur

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.autoblur.DeeplabModel

class CanvasBlur(val context: Context) {

    private class InitializeModelAsyncTask(val context: Context) :
        AsyncTask<Void, Void, Boolean>() {
        override fun doInBackground(vararg voids: Void?): Boolean {
            Log.e(TAG, "doInBackground: ")
            // Runs on the AsyncTask worker thread, so loading the model does not block the UI
            // thread.
            return DeeplabModel.getInstance().initialize(context)
        }
    }

    companion object {

        private var TAG: String ?= "CanvasBlur"

        fun initializeDeepLabMode(context: Context) {
            Log.e(TAG, "initializeDeepLabMode: " )
            // Builds a new task on each call, because an AsyncTask instance can execute only once.
            CanvasBlur.InitializeModelAsyncTask(context).execute()
        }

    }

}
