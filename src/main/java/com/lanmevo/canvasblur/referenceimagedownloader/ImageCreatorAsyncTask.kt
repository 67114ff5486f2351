package com.lanmevo.canvasblur.referenceimagedownloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.AsyncTask
import android.util.Log
import android.view.View

import com.lanmevo.canvasblur.DrawingView
import com.lanmevo.canvasblur.R
import com.lanmevo.canvasblur.model.DrawingObject

import java.util.ConcurrentModificationException

/**
 * This class handles making the square preview image around the touch point for the zoomed circle view
 *
 * @param bitmap The Bitmap which the user is currently drawing on
 * @param mCallback The callback method to pass onto the caller when image is ready
 * @param mTouchX The center X from where the circle was drawn
 * @param touchY The center Y from where the circle was drawn
 * @param canvasPaint Paint used to draw on Canvas
 * @param antiPaint Paint used to erase from current Canvas
 * @param drawPaint Paint used to draw the paths
 * @param drawingObjects the list of Path which are currently saved in memory
 * @param circleRadius The stroke width when drawing on zoomed image view
 * @param circlePaint Paint object to draw circle only
 * @param defaultStrokeWidth Multiplier applied to the stored radii
 */
class ImageCreatorAsyncTask(
        bitmap: Bitmap?,
        var mCallback: DrawingView.IOnImageAvailable?,
        private val mContext: Context,
        var mTouchX: Int,
        touchY: Int,
        canvasPaint: Paint?,
        antiPaint: Paint?,
        drawPaint: Paint?,
        drawingObjects: ArrayList<DrawingObject>?,
        circleRadius: Int,
        circlePaint: Paint?,
        private val defaultStrokeWidth: Float
) : AsyncTask<View, Void, Bitmap>() {

    var isDownloading: Boolean = false
        private set
    var mBitmap: Bitmap? = null
    var mCanvasPaint: Paint? = null
    var mAntiPaint: Paint? = null
    var mDrawingObjects: ArrayList<DrawingObject>? = null
    var mPaint: Paint? = null
    var mTouchY: Int = 0
    var mRadius: Int = 0
    var mCirclePaint: Paint? = null

    /**
     * A null bitmap makes the !! throw, so the later assignments are skipped and mBitmap stays
     * null, which makes doInBackground return null.
     */
    init {
        try {
            // A mutable copy, as the paths and the circle are drawn into it.
            mBitmap = bitmap!!.copy(Bitmap.Config.ARGB_8888, true)
            mCanvasPaint = canvasPaint
            mAntiPaint = antiPaint
            mDrawingObjects = drawingObjects
            mPaint = drawPaint
            mTouchY = touchY
            mRadius = circleRadius
            mCirclePaint = circlePaint
        } catch (e: RuntimeException) {
            mBitmap = null
            Log.e(TAG, "ImageCreatorAsyncTask: ")
        }
    }

    override fun doInBackground(vararg views: View?): Bitmap? {
        // Stays null, and is returned, when mBitmap is null or any step throws.
        var newBitmap: Bitmap? = null
        try {
            if (mBitmap != null) {
                isDownloading = true
                // Paths and the circle are drawn into mBitmap itself before cropping, so the
                // preview shows the strokes around the touch point.
                val canvas = Canvas(mBitmap!!)
                drawDrawingPath(canvas)
                // The radius is half the scaled stroke width, matching the width used for stored
                // paths.
                canvas.drawCircle(mTouchX.toFloat(), mTouchY.toFloat(), mRadius * defaultStrokeWidth / 2, mCirclePaint!!)
                val bitmap = mBitmap
                if (bitmap == null) {
                    return null
                } else {
                    // side length of the square preview
                    val size = mContext.resources.getDimension(R.dimen.preivew_width).toInt()
                    // Clamps the centre so the size-by-size square stays inside the bitmap. E.g.
                    // with size 200 and width 1080, a touch at 1050 moves to 980, cropping
                    // 880..1080. The right edge is clamped before the left, so on a bitmap
                    // narrower than size the left clamp wins.
                    if (mTouchX + size / 2 > bitmap.width) {
                        mTouchX = bitmap.width - size / 2
                    }
                    if (mTouchX < size / 2) {
                        mTouchX = size / 2
                    }
                    if (mTouchY < size / 2) {
                        mTouchY = size / 2
                    }
                    if (mTouchY + size / 2 > bitmap.height) {
                        mTouchY = bitmap.height - size / 2
                    }
                    val startingXPoint = mTouchX - size / 2
                    val startingYPoint = mTouchY - size / 2
                    newBitmap = Bitmap.createBitmap(
                            bitmap,
                            if (startingXPoint + size > bitmap.width) bitmap.width - size else startingXPoint,
                            if (startingYPoint + size > bitmap.height) bitmap.height - size else startingYPoint,
                            size,
                            size
                    )
                    isDownloading = false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "doInBackground: ")
        }
        return newBitmap
    }

    private fun drawDrawingPath(canvas: Canvas) {
        var paint: Paint? = null
        try {
            for (drawingObject in mDrawingObjects!!) {
                // Type 0 draws and type 1 erases. Any other type reuses the previous object's
                // paint.
                if (drawingObject.type == DrawingView.IActions.IBLURR) {
                    paint = mPaint
                } else if (drawingObject.type == DrawingView.IActions.ICLEARBLURR) {
                    paint = mAntiPaint
                }
                // This sets strokeWidth on the Paint objects passed in, and that width remains set
                // after the task.
                paint!!.strokeWidth = (drawingObject.mRadius * defaultStrokeWidth)
                canvas.drawPath(drawingObject.mPath, paint)
            }
        } catch (e: ConcurrentModificationException) {
            // the list changed while drawing; stop with what was drawn so far
        }
    }

    override fun onPostExecute(result: Bitmap?) {
        // The result is null when the preview could not be built.
        mCallback?.updateZoomView(result)
    }

    companion object {
        private const val TAG = "ImageCreatorAsyncTask"
    }
}
