/*
 * A custom view that shows a picture and lets the user paint strokes that either lay down a
 * blurred version of the image or bring back the unblurred one, while an ImageMatrixTouchHandler,
 * installed as the touch listener, supplies the zoom and move matrix. setUpBitmap must run before
 * anything else: it stores the parent size, resizes the input to fit, keeps an original and a
 * working copy, and starts segmentation on the caller's scope. Filter choices go through
 * ImageRequestManage, and the success callbacks swap the working and blurred bitmaps and then
 * rebuild the brush paints in setupBitmap. Touch events become DrawingObject paths in bitmap
 * coordinates, appended to one ordered list. Both onDraw and captureView replay that list over the
 * base bitmap.
 */
package com.lanmevo.canvasblur

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LightingColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Shader
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout
import com.lanmevo.canvasblur.imageCacher.ImageLoader
import com.lanmevo.canvasblur.imageCacher.ImageModel
import com.lanmevo.canvasblur.imageCacher.ImageRequestManage
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.FilterFactory
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.ImageFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.save.SaveArgs
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.save.SaveFilter
import com.lanmevo.canvasblur.imageprocessor.resize.ResizeArgs
import com.lanmevo.canvasblur.model.DrawingObject
import com.lanmevo.canvasblur.multitouch.ImageMatrixTouchHandler
import java.util.ConcurrentModificationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Keeps three bitmaps in step: mOriginalBitmap is the resized input and the source for
 * onFilterSelect, mCurrentBitmap is the filtered image the restore brush paints with, and
 * mBlurredBitmap is what the blur brush paints with and what canvasBitmap points to after a filter
 * load.
 */
class DrawingView(context: Context, attrs: AttributeSet?) : View(context, attrs), IBlurrController {
    /**
     * The stroke being drawn. It is non-null from the first touch event of a stroke until
     * ACTION_UP, and a null value makes onTouchBlurr start a new DrawingObject.
     */
    @Volatile
    var mCurrentDrawingObject: DrawingObject? = null
    private var mLastTouchX = 0f
    private var mLastTouchY = 0f
    private var mPosX = 0f
    private var mPosY = 0f
    private var mParentHeight = 0
    private var mParentWidth = 0
    private var mLastGestureX = 0f
    private var mLastGestureY = 0f
    /**
     * The base layer drawn first in onDraw. Its size also sets the size of the off-screen frame.
     */
    internal var canvasBitmap: Bitmap? = null
    lateinit var drawPaint: Paint
    lateinit var drawAntiPaint: Paint
    lateinit var hightLightPaint: Paint
    private var canvasPaint: Paint? = null
    @Volatile
    private var mDrawingPathObject: ArrayList<DrawingObject>? = null
    var mSelectedFilter:ImageFilter= ImageFilter.NONE
    var mSelectedSubFilter:ImageFilter= ImageFilter.BLUR

    private val TAG = "DrawingView"
    private val INVALID_POINTER_ID = -1
    private var mActivePointerId = INVALID_POINTER_ID
    private var mScaleFactor = 1.0f
    private var mTouch = true
    lateinit var imageMatrixTouchHandler : ImageMatrixTouchHandler

    private var mScaleDetector = ScaleGestureDetector(context, ScaleListener())
    lateinit var mOriginalBitmap : Bitmap
    /**
     * Brush modes, stored both in mBlurrType and in each DrawingObject.type. IBLURR strokes are
     * drawn with blurPaint, ICLEARBLURR strokes with drawAntiPaint, and drawDrawingObject has no
     * branch for IPAN.
     */
    interface IActions {
        companion object {
            const val IBLURR = 0
            const val ICLEARBLURR = 1
            const val IPAN = 2
        }
    }
    lateinit var blurPaint: Paint
    var mInitialX = 0f
    var mInitialY = 0f
    /**
     * The last touch point in view coordinates, used only to place the brush circle in onDraw.
     */
    var mTouchX = 0f
    var mTouchY = 0f
    var mDrawCircle = false
    private var isBlurr = false
    private var mBlurrType : Int = IActions.ICLEARBLURR
    var mFirstTimeDrawing = true
    fun getDrawableBitmap(): Bitmap? {
        return canvasBitmap
    }
    override fun adjustBrushRadius(radius: Int) {

    }

    override fun adjustBrushOpacity(opacity: Int) {
    }

    override fun onBrushOffset() {
    }

    override fun onStartAdjustBlurrOpacity() {
    }

    override fun onStartAdjustBrushOffset() {
    }
    /**
     * Drops every stroke, resets both filter choices and reloads from mOriginalBitmap. The
     * callback fires only if the load succeeds.
     */
    override fun resetImage(callback: (() -> Unit)?) {
        mDrawingPathObject = ArrayList()
        mSelectedFilter = ImageFilter.NONE
        mSelectedSubFilter =ImageFilter.BLUR
        onFilterSelect(mSelectedFilter,callback)
    }

    override fun importImageFromGallery() {
    }

    fun applyFilter(mSelectedFilter: ImageFilter) {
    }

    val AUTHORITY = "com.lanmevo.canvasblur.provider"
    /**
     * The MediaStore images collection. From API 29 (Q) it is taken from the external volume by
     * name, before that from the legacy constant.
     */
    val collection =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Images.Media.getContentUri(
            MediaStore.VOLUME_EXTERNAL
        )
    } else {
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }
    override fun shareImage() {
    }

    override fun toggleBorder(visibleBorder: Boolean) {
    }

    override fun showDialogue(type: Int, title: Int, message: Int, positiveMessage: Int, negativeMessage: Int) {
    }

    /**
     * Chooses the save path by API level. Both paths switch to Dispatchers.IO and use !!, so a
     * null fileName or callback throws NullPointerException.
     */
    override suspend fun saveImage(fileName: String?, onSaveSuccess: ((Uri) -> Unit)?) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            saveQ(fileName, onSaveSuccess)
        } else {
            saveLegacy(fileName, onSaveSuccess)
        }
    }

    suspend fun saveLegacy(filename: String?, onSaveSuccess: ((Uri) -> Unit)?) {
        withContext(Dispatchers.IO) {
            saveLegacyBlock(filename!!,onSaveSuccess!!)
        }
    }

    suspend fun saveQ(filename: String?, onSaveSuccess: ((Uri) -> Unit)?) {
        withContext(Dispatchers.IO){
            saveQBlock(filename!!,onSaveSuccess!!)
        }
    }
    /**
     * Holds the value passed to setOffsetValue, starting at FilterFactory.DEFAULT_RADIUS.
     */
    internal var mBlurRadius = FilterFactory.DEFAULT_RADIUS
    /**
     * Only affects strokes started afterwards, because mBlurrType is read when onTouchBlurr
     * creates a DrawingObject. Strokes already stored keep their own type.
     */
    override fun startBlurringImage() {
        mBlurrType = IActions.IBLURR
        updateCanvas()
    }
    /**
     * Forces the view to the parent size stored by setUpBitmap, whatever the measure specs say.
     * Before that call the size is 0 by 0.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(mParentWidth,mParentHeight)
    }

    override fun startClearingImage() {
      mBlurrType = IActions.ICLEARBLURR
        updateCanvas()
    }

    override fun panImageAcrossCanvas() {
      mBlurrType = IActions.IPAN
        updateCanvas()
    }

    /**
     * Removes the newest stroke, relying on the append order kept in drawPathBasedOnSelection. An
     * empty or null list leaves nothing to remove, but the view is still redrawn.
     */
    override fun revertLastChange() {
        mDrawingPathObject?.apply {
            if (this.size >0){
                this.removeAt(this.size-1)
            }
        }
        invalidate()
    }

    override fun fitIntoScreen() {
        // Only after the first drawing, when the initial position is known. The zoom and move of
        // two fingers are dropped too.
        if (!mFirstTimeDrawing){
            // Setting x and y also undoes any move made by onTouchPan, which moves the whole view.
            x = mInitialX
            y  = mInitialY
            imageMatrixTouchHandler.getmCurrentMatrix().reset()
            invalidate()
        }
    }


    /**
     * drawBitmap rebuilds the restore paint and starts loadCanvasBitmap on a background coroutine.
     * This invalidate therefore redraws with whatever canvasBitmap holds at that moment.
     */
    override fun setOffsetValue(offset: Int) {
        mBlurRadius =offset
        drawBitmap()
        invalidate()
    }


    override fun setBlurrOpacity(opacity: Int) {
    }

    override fun setBrushSize(radius: Int) {
    }

    /**
     * colorFilter is created in setBlurBitmap, so before the first setupBitmap a checked box
     * applies a null filter. A later setBlurBitmap builds fresh paints and does not carry this
     * choice over.
     */
    override fun setHighlightChecked(isChecked: Boolean) {
        val filter = if (isChecked) colorFilter else null
        overlayPaint?.colorFilter = filter
        if (::drawPaint.isInitialized){
            drawPaint.colorFilter = filter
        }
        invalidate()
    }

    /**
     * Clears the strokes and recycles canvasBitmap. The field keeps pointing at the recycled
     * bitmap until setCanvasBitmap or setUpBitmap replaces it.
     */
    override fun resetOldBitmap() {
        mDrawingPathObject?.clear()
        canvasBitmap?.recycle()
    }

    override fun onFilterSelect(filter: ImageFilter, onCompleter: (() -> Unit)?) {

        mSelectedFilter = filter
        // The current bitmap is drawn until the callback replaces it with one filtered from the
        // original, and only then recycled.
        ImageRequestManage.ImageRequestManagerBuilder(filter)
            .withFilterArgs(FilterFactory.getFilterArg(filter,context))
            .withOriginalBitmap(mOriginalBitmap)
            .setOnImageLoadListener(object : ImageRequestManage.IOnImageLoad {
                override fun onSuccess(bitmap: Bitmap) {
                }

                // The old working bitmap is recycled before the new one is taken. The stored
                // strokes are kept and are replayed over the new bitmaps.
                override fun onSuccess(bitmap: Bitmap, blurredBitmap: Bitmap?) {
                    mCurrentBitmap.recycle()
                    mCurrentBitmap = bitmap
                    mBlurredBitmap = blurredBitmap
                    setupBitmap()
                    onCompleter?.invoke()
                }

                // On failure nothing is swapped and onCompleter is not called.
                override fun onFailure(status: Int) {
                }
            })
            .withBlurType(mSelectedSubFilter)
            .build()
            .loadImage(context)
    }

    /**
     * Unlike onFilterSelect, this starts from the already filtered mCurrentBitmap, so only the
     * blurred layer changes.
     */
    override fun onSubFilterSelect(filter: ImageFilter, onCompleter: (() -> Unit)?) {
        mSelectedSubFilter = filter
        loadSubFilter(onCompleter )
    }

    lateinit var mCurrentBitmap: Bitmap

    /**
     * Order matters: the restore paint takes mCurrentBitmap, then both canvasBitmap and the blur
     * paint take mBlurredBitmap. If mBlurredBitmap is null, the blur paint gets no shader and
     * canvasBitmap becomes null, so onDraw's try block exits before it draws anything.
     */
    fun setupBitmap(){
        setLayoutParams(FrameLayout.LayoutParams(mParentWidth,mParentHeight).apply {
            gravity = Gravity.CENTER
        })
        setEraseBitmap(mCurrentBitmap)
        setCanvasBitmap(mBlurredBitmap)
        setBlurBitmap(mBlurredBitmap)
        invalidate()
    }
    private fun drawBitmap(){
        setLayoutParams(FrameLayout.LayoutParams(mParentWidth,mParentHeight).apply {
            gravity = Gravity.CENTER
        })
        setEraseBitmap(mCurrentBitmap)
        loadCanvasBitmapAsync()
    }


    /**
     * Runs on GlobalScope, so the work is not tied to this view's lifetime, and the returned
     * Deferred is discarded.
     */
    fun loadCanvasBitmapAsync() {
        GlobalScope.async(Dispatchers.Default){
            loadCanvasBitmap()
        }
    }


    var mBlurredBitmap : Bitmap? = null
    var paint: Paint? = null
     var dimen = 5f
     var strokeWidth :Float = 3f
    /**
     * The base stroke width in pixels. Each stroke's width is its mRadius times this value.
     */
    private var defaultStrokeWidth = STROKE_DEFAULT_WIDTH.toFloat()
    init {
        // Reads three dimensions from the CanvasView styleable, each with its own default. The
        // finally block recycles the TypedArray even if a read throws.
        val attributes: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CanvasView,
            0, 0
        )
        resizeToFitParent(BitmapFactory.decodeResource(resources, R.drawable.sample_image_1))
        try {
            // For example, with the default of 5 and a brush radius of 4, strokes are drawn 20 px
            // wide.
            defaultStrokeWidth = attributes.getDimension(R.styleable.CanvasView_brushStrokeWidth,
                STROKE_DEFAULT_WIDTH.toFloat())
            dimen = attributes.getDimension(R.styleable.CanvasView_radius,
                DEFAULT_RADIUS.toFloat())
            strokeWidth = attributes.getDimension(R.styleable.CanvasView_brushWidth,
                DEFAULT_BRUSH_WIDTH.toFloat())
        } finally {
            attributes.recycle()
        }
        setupDrawing()
    }

    private var blurMaskFilter: BlurMaskFilter? = null
    private var colorFilter: ColorFilter? = null
    var overlayPaint: Paint? = null
    var maskPaint: Paint? = null
    /**
     * Builds a new Paint on every call. blurPaint is set to the same object as drawPaint, so a
     * colour filter set on drawPaint also tints blur strokes.
     */
    fun setBlurBitmap(blurredBitmap: Bitmap?) {
        drawPaint = Paint()
        setUpPatternShaderPaint(blurredBitmap, drawPaint)
        // A NORMAL mask blur of DEFAULT_RADIUS (5 px) softens the edges of each blur stroke.
        blurMaskFilter = BlurMaskFilter(DEFAULT_RADIUS.toFloat()
            , BlurMaskFilter.Blur.NORMAL)
        drawPaint.maskFilter = blurMaskFilter
        val highlightColor = Color.parseColor("#8ef20000")
        // A LightingColorFilter multiplies each channel by the highlight colour and adds black,
        // which is zero, so the strokes come out tinted.
        colorFilter = LightingColorFilter(highlightColor, Color.BLACK)
        // maskPaint uses DST_IN and overlayPaint uses DST_OVER. onDraw passes both to
        // BitmapSelector when an auto-blur mask exists.
        maskPaint= BitmapSelector.getPaintObject(PorterDuff.Mode.DST_IN)
        overlayPaint = BitmapSelector.getPaintObject(PorterDuff.Mode.DST_OVER)
        blurPaint = drawPaint
    }
    /**
     * The restore brush paints the pixels of the given bitmap through a shader. Because strokes
     * are drawn on a frame whose origin is the bitmap's origin, each stroke shows the pixels at
     * the same position.
     */
    private fun setEraseBitmap(canvasBitmap: Bitmap) {
         drawAntiPaint= Paint()
        setUpPatternShaderPaint(canvasBitmap, drawAntiPaint)
    }





    var mAutoBlurBitmap : Bitmap? = null

    /**
     * Must run before onDraw or any touch, since it creates imageMatrixTouchHandler. Until then
     * onDraw fails inside its try block and draws nothing. Returns the resized bitmap, or null
     * when it could not be made.
     */
    fun setUpBitmap(
        currentBitmap: Bitmap,
        parentWidth: Int,
        parentHeight: Int,
        callback: (() -> Unit)?,
        scope: CoroutineScope
    ): Bitmap? {

        mAutoBlurBitmap = null
        mBlurredBitmap = mAutoBlurBitmap
        imageMatrixTouchHandler = ImageMatrixTouchHandler(context)
         setOnTouchListener(imageMatrixTouchHandler)
        mParentHeight = parentHeight
        mParentWidth = parentWidth
        // With a parent size of zero, resizeToFitParent returns null, and mOriginalBitmap keeps
        // any value from an earlier call.
        var bitmap = resizeToFitParent(currentBitmap)
        if (bitmap != null) {
            mOriginalBitmap = bitmap
        }
        canvasBitmap = bitmap?.copy(Bitmap.Config.ARGB_8888, true)

        mDrawingPathObject = ArrayList()
        // Returns null only when no original has ever been set. After an earlier successful call,
        // setup goes on with that older original.
        if (!::mOriginalBitmap.isInitialized){
            return null
        }
         // A mutable ARGB_8888 copy, so filters and recycling of mCurrentBitmap never touch
         // mOriginalBitmap.
         mCurrentBitmap =mOriginalBitmap.copy(Bitmap.Config.ARGB_8888, true)
        setLayoutParams(FrameLayout.LayoutParams(mParentWidth,mParentHeight).apply {
            gravity = Gravity.CENTER
        })
         setEraseBitmap(mCurrentBitmap)
        Log.e(TAG, "setUpBitmap: loading segmentation", )
        // Starts segmentImage on the caller's scope with Dispatchers.IO and passes the callback
        // along. The method returns before that work ends.
        initialLoadOfImage(mCurrentBitmap, scope, callback)
            invalidate()
        return bitmap

    }

    private fun initialLoadOfImage(currentBitmap: Bitmap, scope: CoroutineScope, callback: (() -> Unit)?) {
       runImageSegmentationModel(currentBitmap, scope, callback)
    }
    private fun runImageSegmentationModel(
        bitmap: Bitmap,
        scope: CoroutineScope,
        callback: (() -> Unit)?
    ) {
            scope.async(Dispatchers.IO) {
                segmentImage(bitmap, callback)
            }
    }
    /**
     * Uses loadFilterImage on mCurrentBitmap. On success only mBlurredBitmap is replaced, and the
     * earlier blurred bitmap is not recycled here.
     */
    fun loadSubFilter(callback: (() -> Unit)?) {
        ImageRequestManage.ImageRequestManagerBuilder(mSelectedFilter)
            .withFilterArgs(FilterFactory.getFilterArg(mSelectedFilter,context))
            .withOriginalBitmap(mCurrentBitmap)
            .setOnImageLoadListener(object : ImageRequestManage.IOnImageLoad {
                override fun onSuccess(bitmap: Bitmap) {
                }

                override fun onSuccess(bitmap: Bitmap, blurredBitmap: Bitmap?) {
                    mBlurredBitmap = blurredBitmap
                    setupBitmap()
                    callback?.invoke()
                }

                override fun onFailure(status: Int) {
                }
            })
            .withBlurType(mSelectedSubFilter)
            .build()
            .loadFilterImage(context)
    }

    /**
     * Matches one side to the parent and scales the other by the aspect ratio. For example, 1000
     * by 2000 in a 1080 by 1920 parent takes the height branch (ratio 0.5), giving 960 by 1920.
     * 2000 by 1000 takes the width branch, giving 1080 by 540. Square images take the height
     * branch.
     */
    fun resizeToFitParent(bitmap: Bitmap): Bitmap? {
        var imageHeight = 0F
        var imageWidth = 0F
        if (bitmap.height >= bitmap.width) {
            val aspectRatio: Float = bitmap.width.toFloat() / bitmap.height.toFloat()
            imageHeight =mParentHeight.toFloat()
            imageWidth = aspectRatio * imageHeight
        } else {
            val aspectRatio: Float = bitmap.height.toFloat() / bitmap.width.toFloat()
            imageWidth =mParentWidth.toFloat()
            imageHeight = aspectRatio * imageWidth //Image Height
        }
        var resizedBitmap : Bitmap?= null

        // A zero parent size makes a zero target, so null is returned without resizing. A missing
        // resize filter throws NullPointerException.
        if (imageWidth > 0 && imageHeight > 0) {
            val resizeFilter = FilterFactory.getFilterForId(
                ImageFilter.RESIZE,
                ResizeArgs(imageWidth.toInt(), imageHeight.toInt())
            )
            resizedBitmap =
                resizeFilter?.applyFilter(bitmap)
                    ?: throw NullPointerException()


        }
        return resizedBitmap
    }

    private fun resetDrawingOb() {
        for (drawingOb in mDrawingPathObject!!){
            drawingOb.mPath.reset()
        }
        mDrawingPathObject!!.clear()
    }

    fun setCanvasBitmap(bitmap: Bitmap?) {
       canvasBitmap = bitmap
        sEnableScreenshot = true

    }

    /**
     * Runs SaveFilter synchronously on canvasBitmap with the strokes, both brush paints, the base
     * stroke width and the three bitmaps. The callback runs only when canvasBitmap is non-null and
     * the filter returns a bitmap.
     */
    fun captureView(fileName: String,bitmapCallback: (Bitmap) -> Unit) {
        canvasBitmap?.apply {
        val saveFilterArgs = SaveArgs(mDrawingPathObject,drawPaint,drawAntiPaint,defaultStrokeWidth.toInt(),
            ImageModel(mCurrentBitmap,mBlurredBitmap,mAutoBlurBitmap))
          val endBitmap= SaveFilter(saveFilterArgs)
                .applyFilter(this)
            endBitmap?.let {
                bitmapCallback(it)
            }

            }

    }

    /**
     * This paint outlines the brush circle in onDraw. The later style and colour settings override
     * the earlier ones, leaving an anti-aliased stroke of width strokeWidth.
     */
    fun setupDrawing() {
        paint = Paint()
        paint!!.style = Paint.Style.FILL
        paint!!.color = Color.WHITE
        paint!!.style = Paint.Style.STROKE
        paint!!.isAntiAlias = true
        paint!!.strokeWidth = strokeWidth
        paint!!.color =  Color.parseColor("#CD5C5C")
        canvasPaint = Paint()
        canvasPaint?.isAntiAlias = true
        canvasPaint?.isFilterBitmap = true
    }

    var onTouch = false

    /**
     * A null bitmap leaves the paint unchanged. Round joins and caps keep line segments from
     * showing corners. An opaque white colour keeps the shader's pixels at full alpha, since the
     * paint alpha scales shader output.
     */
    fun setUpPatternShaderPaint(bitmap: Bitmap?, paint: Paint) {
        if (bitmap != null) {
            paint.isAntiAlias = true
            paint.style = Paint.Style.STROKE
            paint.strokeJoin = Paint.Join.ROUND
            paint.strokeCap = Paint.Cap.ROUND
            val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            paint.color = Color.WHITE
            paint.shader = shader
        }
    }
    var scale = 1.0f

    private var isRestore: Boolean = false

    /**
     * Builds a frame the size of canvasBitmap on every draw and paints into it in this order: the
     * base layer, then the optional mask and blur layers, then the strokes, then the brush circle.
     * The frame is then drawn centred under the touch handler's matrix.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The first drawing records the initial position that fitIntoScreen restores.
        if (mFirstTimeDrawing) { mInitialX = x; mInitialY = y; mFirstTimeDrawing = false }
        try {
            canvas.save()

            canvas.concat(imageMatrixTouchHandler.getmCurrentMatrix())
            val rect = canvas.clipBounds
            val frame = Bitmap.createBitmap(
                canvasBitmap!!.width,
                canvasBitmap!!.height,
                Bitmap.Config.ARGB_8888)
            // Integer division happens before toFloat. For example, a 1080 px wide view and a 960
            // px frame give an offset of 60.
            val centringOffsetX =((width-frame.getWidth())/2).toFloat()
            val centringOffsetY =((height- frame.getHeight())/2).toFloat()

            val frameCanvas = Canvas(frame)
            frameCanvas.drawBitmap(canvasBitmap!!, 0F, 0F, canvasPaint)

            val autoBlurMask =mAutoBlurBitmap
            val blurredBitmap = mBlurredBitmap
            if (autoBlurMask!= null && blurredBitmap!= null) {
                BitmapSelector.cropBitmapWithMask(mCurrentBitmap, autoBlurMask, frameCanvas, maskPaint);
                BitmapSelector.createCombinedBitmap(blurredBitmap, frameCanvas, overlayPaint);
            }

            drawDrawingObject(frameCanvas, imageMatrixTouchHandler.getmCurrentMatrix(),centringOffsetX)

            if(mDrawCircle) {
                // The touch point is divided by the corrector's X scale (values[0]) and Y scale
                // (values[4]), shifted by the clip origin and moved back by the centring offset.
                // The circle's radius is half the stroke width used in drawDrawingObject, so it
                // outlines the brush.
                val x1 = rect.left + mTouchX / imageMatrixTouchHandler.getImageMatrixCorrector().getValues()[0] - centringOffsetX
                val y1 = (rect.top + mTouchY / imageMatrixTouchHandler.getImageMatrixCorrector().getValues()[4])  - centringOffsetY
                frameCanvas.drawCircle(x1, y1, (mRadius * defaultStrokeWidth) / 2, paint!!)
            }

            canvas.drawBitmap(frame,centringOffsetX,centringOffsetY, canvasPaint)

            canvas.restore()
        } catch (ex : Exception){
            canvas.restore()
            Log.e(TAG, "onDraw: "+canvas.height+" width "+canvas.width +" "+height+" "+width)
        }
    }

    /**
     * Drops the in-progress stroke from the list before ending the touch, and its brush circle.
     */
    fun destroyCurrentObject() {
        mDrawingPathObject?.apply {
            remove(mCurrentDrawingObject)
        }
        // Throws if no listener has been set.
        mListener!!.onEndTouch()

        mCurrentDrawingObject =null
        mDrawCircle = false
        invalidate()
    }

     /**
      * Replays every stored stroke with the paint for its type, setting the stroke width per
      * stroke, since both paints are shared across strokes.
      */
     private fun drawDrawingObject(canvas: Canvas?,
                                   matrix: Matrix, width: Float) {

         val iterator = mDrawingPathObject!!.iterator()
            var current : DrawingObject?
                var paint : Paint?= null
                while (iterator.hasNext()){
                    try {
                         current = iterator.next()

                               when (current.type){
                                   IActions.IBLURR ->paint =  blurPaint
                                   IActions.ICLEARBLURR->paint  =  drawAntiPaint
                               }

                        paint!!.strokeWidth = (current.mRadius*defaultStrokeWidth)

                        canvas!!.drawPath(
                            current.mPath, paint!!)
                    } catch (e: ConcurrentModificationException) {
                        break
                    }
                }

        }

    private var xOffset = 0f
    var yOffset = 0f
    private fun convertToCanvasXCoordinate(
        touchx: Float,
        offsetx: Float,
        viewportVisibleWidth: Float
    ): Float {
        return offsetx + touchx * viewportVisibleWidth / width
    }

    private fun convertToCanvasYCoordinate(
        touchy: Float,
        offsety: Float,
        viewportVisibleHeight: Float
    ): Float {
        return offsety + touchy * viewportVisibleHeight / height
    }

  /**
   * Starts at 4. updateBrushSize maps inputs up to 9 to radius plus one and ignores larger ones.
   */
  var mRadius = DEFAULT_RADIUS-1


      private var xCoOrdinate = 0F
    private var yCoOrdinate = 0f
    /**
     * Moves the whole view, not the image inside it. DOWN stores the gap between the view position
     * and the raw screen point. For example, x = 100 and rawX = 300 store -200, and a MOVE to rawX
     * 350 then puts x at 150.
     */
    fun onTouchPan(event: MotionEvent) : Boolean{
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                xCoOrdinate = x - event.rawX
                yCoOrdinate = y - event.rawY
            }
            MotionEvent.ACTION_UP -> {
            }
            MotionEvent.ACTION_MOVE ->
                animate().x(event.getRawX() + xCoOrdinate).y((event.getRawY() + yCoOrdinate)).setDuration(0L)
                    .start();
            else -> return false
        }

        invalidate()
        return true
    }
    /**
     * The first event of a stroke, whatever its action, creates the DrawingObject with the current
     * radius and mode, shows the circle, notifies onStartTouch and moves the path start. MOVE and
     * UP then extend the path. The y value is shifted up by offset everywhere.
     */
    fun onTouchBlurr(event: MotionEvent): Boolean {
        xOffset =0F
        yOffset = 0F
        val xf = event.x

        val yf = event.y
        mTouchX =event.x

        mTouchY =
            event.y - offset
        if (mCurrentDrawingObject ==null){
            mCurrentDrawingObject = DrawingObject(mRadius, mBlurrType)
             mDrawCircle = true
            mListener!!.onStartTouch()
            touchX = xf.toInt()
            touchY = yf.toInt() - offset
            drawPathBasedOnSelection(
                touchX.toFloat(),
                touchY.toFloat(),
                matrix
            )
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {}
            MotionEvent.ACTION_MOVE -> {
                // Needs a listener. Each move is also forwarded with the current offset.
                mListener!!.onTouch(event, offset)
                touchX = xf.toInt()
                touchY = yf.toInt() - offset
                drawLineBasedOnSelection(
                    touchX.toFloat(),
                    touchY.toFloat(),
                    matrix
                )
            }
            MotionEvent.ACTION_UP -> {
                mTouch = true
                    mDrawCircle = false
                    mTouch = false
                    mListener!!.onEndTouch()

                touchX = xf.toInt()
                touchY = yf.toInt() - offset
                drawLineBasedOnSelection(
                    touchX.toFloat(),
                    touchY.toFloat(),
                    matrix
                )
                // Clearing the object here makes the next touch start a new stroke.
                mCurrentDrawingObject =null
                onTouch = false
            }
            else -> return false
        }
        invalidate()
        return true
    }



    var offset =0


    var touchX = 0
    var touchY = 0
    /**
     * Maps a view touch into bitmap coordinates with the inverted corrector matrix, using only its
     * scale (0, 4) and translation (2, 5) entries. For example, scale 2 with translate 100 inverts
     * to 0.5 and -50. A touch at x = 500 then gives 200, and subtracting a centring offset of 60
     * gives 140.
     */
    private fun drawLineBasedOnSelection(
        touchX: Float,
        touchY: Float,
        viewPortMatrix: Matrix
    ) {


        var inverse = Matrix()
        imageMatrixTouchHandler.getImageMatrixCorrector().getMatrix().invert(inverse)
        val array = FloatArray(9)
        val centringOffsetX =((width-mCurrentBitmap.getWidth())/2).toFloat()
        val centringOffsetY =((height- mCurrentBitmap.getHeight())/2).toFloat()
        inverse.getValues(array)


        val canvasCurrentTouchX = array[0] * touchX + array[2] - centringOffsetX
        val canvasCurrentTouchY = array[4] * touchY + array[5] - centringOffsetY

        mCurrentDrawingObject?.mPath?.apply {
            lineTo(canvasCurrentTouchX, canvasCurrentTouchY)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    /**
     * Uses the same mapping as drawLineBasedOnSelection but starts the path with moveTo, and is
     * the only place a stroke joins the list.
     */
    private fun drawPathBasedOnSelection(
        touchX: Float,
        touchY: Float,
        viewPortMatrix: Matrix
    ) {
        var inverse = Matrix()
        imageMatrixTouchHandler.getImageMatrixCorrector().getMatrix().invert(inverse)
        var array = FloatArray(9)
        inverse.getValues(array)
         val centringOffsetX =((width-mCurrentBitmap.getWidth())/2).toFloat()
         val centringOffsetY =((height- mCurrentBitmap.getHeight())/2).toFloat()
        val canvasCurrentTouchX = array[0] * touchX + array[2] - centringOffsetX
        val canvasCurrentTouchY = array[4] * touchY + array[5] - centringOffsetY

        mCurrentDrawingObject?.apply {
            this@apply.mPath?.apply {
                moveTo(canvasCurrentTouchX, canvasCurrentTouchY)
            }
            when(mBlurrType){
                IActions.IBLURR ,
                IActions.ICLEARBLURR->{
            // Appends at the end of the list, so the newest stroke is last; revertLastChange relies
            // on this order. Pan strokes are never stored.
            mDrawingPathObject?.add(mDrawingPathObject!!.size, this)
                }
            }

        }
    }

    /**
     * Requests a redraw so the brush change shows at once.
     */
    private fun updateCanvas() {
         isRestore = true
        invalidate()
    }

    private var mListener: IOnImageAvailable? = null

    /**
     * Touch handling calls onStartTouch, onTouch and onEndTouch through !!, so a listener must be
     * set before painting.
     */
    interface IOnImageAvailable {
        fun updateZoomView(bm: Bitmap?)
        fun onStartTouch()
        fun onEndTouch()
        fun onTouch(event: MotionEvent?, offset: Int)
    }

    fun setImageAvailableListener(listener: IOnImageAvailable?) {
        mListener = listener
    }

    inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {

        /**
         * Scales multiply, then the total is kept within 0.1 to 10. For example, 8 times 1.5 gives
         * 12, which is clamped to 10.
         */
        override fun onScale(detector: ScaleGestureDetector): Boolean {

            mScaleFactor *= detector.scaleFactor

            mTouch = false
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 10.0f))
            invalidate()

            return true
        }
    }





    override fun onDetachedFromWindow() {
        Log.e(TAG, "onDetachedFromWindow: ")
        super.onDetachedFromWindow()
    }

    /**
     * For example, an input of 3 sets mRadius to 4, and strokes then come out 4 times
     * defaultStrokeWidth wide.
     */
    fun updateBrushSize(radius: Int) {
        if (radius <= 9){
            mRadius = radius + 1
            invalidate()
        }
    }

    fun clearImageCache() {
        ImageLoader.evictAll()
    }
    fun clearImageListener() {
        mListener = null
    }
    /**
     * Recycles every bitmap and drops all strokes, so setUpBitmap must run again before use.
     * Recycling a bitmap twice is harmless, which matters because canvasBitmap may be the same
     * object as mBlurredBitmap.
     */
    fun clearBitmap() {
        mListener = null

        canvasBitmap?.recycle()
        mCurrentBitmap?.recycle()
        mAutoBlurBitmap?.recycle()
        mOriginalBitmap?.recycle()
        mBlurredBitmap?.recycle()
        overlayPaint?.setXfermode(null)
        maskPaint?.setXfermode(null)
        mCurrentDrawingObject = null
        mDrawingPathObject?.clear()
        mDrawingPathObject =null
    }

    /**
     * The defaults used when the style attributes are absent. getDimension treats them as pixel
     * values.
     */
    companion object {
        private const val STROKE_DEFAULT_WIDTH = 5
        private const val DEFAULT_RADIUS = 5
        private var sEnableScreenshot = true
        private const val DEFAULT_BRUSH_WIDTH = 3;

    }
}
