/*
 * Hosts a photo-blur editor: a DrawingView canvas holds the image, and the seek bars, toggle and
 * bottom navigation feed their settings into it. On the first view creation, setupViewDimension
 * decodes a bundled drawable and waits until the parent layout has a measured size. It then hands
 * the bitmap to the canvas behind a progress spinner and starts a chain of first-launch tutorials.
 * While the user strokes the canvas, its callbacks show a zoom preview, which a handler loop
 * refreshes by capturing the canvas and cropping a square around the last touch point.
 * Control-panel actions and onActivityResult load, save, revert or reset the image, and these
 * paths share the binding, the touch coordinates and the handler.
 */
package com.lanmevo.photoblur.ui.fragment.imageblur

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CompoundButton
import android.widget.SeekBar
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.github.dhaval2404.imagepicker.ImagePicker
import com.lanmevo.canvasblur.DrawingView
import com.lanmevo.dslrphotoeditor.Utility.PermissionUtility
import com.lanmevo.photoblur.R
import com.lanmevo.photoblur.Utility.AnimationUtils
import com.lanmevo.photoblur.Utility.Constants
import com.lanmevo.photoblur.Utility.Utility
import com.lanmevo.photoblur.analytics.FirebaseAnalytics
import com.lanmevo.photoblur.analytics.FirebaseConstant
import com.lanmevo.photoblur.databinding.FragmentBlurBinding
import com.lanmevo.photoblur.ui.fragment.BaseFragment
import com.lanmevo.photoblur.ui.fragment.imageblur.filterfragment.FilterFragment
import com.lanmevo.walkthrough.BubbleShowCase
import com.lanmevo.walkthrough.IWalkThroughCallback
import com.lanmevo.walkthrough.SpotLight
import com.lanmevo.walkthrough.WalkThrough

import kotlinx.coroutines.Deferred

/**
 * The canvas, the control panel, the filter screen and the highlight toggle call straight back
 * into this fragment through the interfaces it implements. The navigation, back-press, save and
 * reset listeners are separate classes that receive this fragment as an argument.
 */
class PhotoBlurFragment : BaseFragment(),
    DrawingView.IOnImageAvailable,
    IBlurControlPanel,
    FilterFragment.IFilterCall,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Kept after onCreateView returns, so the same view tree and its listeners survive when the
     * fragment's view is created again; onCreateView reuses it whenever it is non-null.
     */
    internal var binding: FragmentBlurBinding? = null
    private var mCanvasViewHeight = 0
    /**
     * Must be assigned before getBitmap reads it; setupViewDimension does that first, and reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mCurrentBitmap: Bitmap
    /**
     * Only read and written through getJob and setJob; nothing in this class starts or awaits it.
     */
    private var job: Deferred<Unit>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A reused root may still be attached to the previous container, and a View can have only
        // one parent, so it is detached before being returned. maintainState then skips
        // setupViewDimension, keeping the loaded bitmap and all wired listeners.
        if (binding != null && binding?.root != null) {
            maintainState = true
            val parent = binding!!.root.parent as? ViewGroup
            parent?.removeView(binding!!.root)
        } else {
            maintainState = false
            binding = FragmentBlurBinding.inflate(inflater, container, false)
        }

        // Sets the layout's handlers variable on every call, so click bindings in the layout reach
        // this fragment whether the binding is new or reused.
        binding!!.handlers = this
        // Asks only when some permission is missing; the answer arrives in
        // onRequestPermissionsResult, which refreshes isPermissionGranted.
        if (!PermissionUtility.hasPermissions(activity as Context, PermissionUtility.PERMISSIONS)) {
            requestPermissions(
                PermissionUtility.PERMISSIONS,
                PermissionUtility.PERMISSION_ALL
            )
        }
        if (!maintainState) {
            setupViewDimension()
        }

        return binding!!.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every back press asks before leaving; OK clears the image cache and navigates up.
        activity?.onBackPressedDispatcher?.addCallback(this, ExitOnBackPressedCallback(this, true))

    }

    fun getJob(): Deferred<Unit>? {
        return job
    }

    fun setJob(job: Deferred<Unit>?) {
        this.job = job
    }

    /**
     * Runs once per binding: it loads the starting bitmap and wires every control to the canvas.
     * The bitmap setup needs the parent's measured size, so that part runs now or after the first
     * layout, whichever is possible.
     */
    private fun setupViewDimension() {
        mCurrentBitmap = BitmapFactory.decodeResource(
            resources,
            R.drawable.sample_image_6
        )

        binding!!.canvasBlur.setImageAvailableListener(this)
        // Measured sizes are valid only after a layout pass with nothing pending. Otherwise both
        // would read 0 here, so the same steps are deferred to the layout listener below.
        if (binding!!.parentLayout.isLaidOut && !binding!!.parentLayout.isLayoutRequested) {
            mParentMeasuredWidth = binding!!.parentLayout.measuredWidth
            mParentMeasuredHeight = binding!!.parentLayout.measuredHeight
            Utility.showOrHideProgress(activity as Activity, true, binding?.progressCircular)
            // The lambda hides the spinner when setup finishes. A non-null return replaces
            // mCurrentBitmap, so getBitmap returns the canvas's copy rather than the decoded
            // resource.
            val bitmap =
                binding!!.canvasBlur.setUpBitmap(
                    mCurrentBitmap, mParentMeasuredWidth,
                    mParentMeasuredHeight,
                    {
                        Utility.showOrHideProgress(activity as Activity, false, binding?.progressCircular)
                    },
                    lifecycleScope
                )
            bitmap?.let { mCurrentBitmap = it }
            // Marks the erase tool as selected. In this branch the navigation listener is attached
            // later in this method, while in the deferred branch it is already attached when this
            // runs.
            binding!!.contraintBottomLayout.selectedItemId = R.id.erase
            startWalkThrough(
                binding!!.contraintBottomLayout.rootView.findViewById(R.id.erase),
                Constants.I_ERASE,
                R.string.erase,
                R.string.erase_des
            )
        } else {
            binding!!.parentLayout.addOnLayoutChangeListener(object :
                View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removes itself first so the setup runs only once; later layout changes, such
                    // as the preview sliding, would otherwise reload the bitmap each time.
                    binding!!.parentLayout.removeOnLayoutChangeListener(this)
                    mParentMeasuredWidth = binding!!.parentLayout.measuredWidth
                    mParentMeasuredHeight = binding!!.parentLayout.measuredHeight
                    Utility.showOrHideProgress(activity as Activity, true, binding?.progressCircular)
                    val bitmap =
                        binding!!.canvasBlur.setUpBitmap(
                            mCurrentBitmap, mParentMeasuredWidth,
                            mParentMeasuredHeight,
                            {
                                Utility.showOrHideProgress(
                                    activity as Activity,
                                    false,
                                    binding?.progressCircular
                                )
                            },
                            lifecycleScope
                        )
                    bitmap?.let { mCurrentBitmap = it }
                    binding!!.contraintBottomLayout.selectedItemId = R.id.erase
                    startWalkThrough(
                        binding!!.contraintBottomLayout.rootView.findViewById(R.id.erase),
                        Constants.I_ERASE,
                        R.string.erase,
                        R.string.erase_des
                    )
                }
            })
        }
        // Toggling the highlight switch calls onCheckedChanged.
        binding!!.blurController.highlight.setOnCheckedChangeListener(this)
        binding!!.contraintBottomLayout.setOnNavigationItemSelectedListener(SetupViewDimensionNavListener(this))

        // setup offset view
        val circle = binding!!.offetLayout.brushOffsetSeek

        with(Utility) {
            circle.setProgressColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
        }

        // While dragging, the reference circle tracks the radius live. The canvas brush size
        // changes only on release, so it gets one update per drag.
        binding!!.blurController.brushRadius.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, p2: Boolean) {
                binding?.apply {
                    referenceCircle?.updateBrushSize(progress)

                }

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                binding!!.referenceCircle.visibility = View.VISIBLE
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                binding?.apply {
                    referenceCircle?.visibility = View.GONE

                }


                binding?.apply {
                    canvasBlur?.updateBrushSize(seekBar!!.progress)
                }

            }

        })
        // The label shows the value during the drag, and the canvas receives it once, through
        // setOffsetValue, when the thumb is released.
        binding!!.blurController.blurOpacity.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, p2: Boolean) {
                binding?.apply {
                    blurrText?.text = progress.toString()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                binding?.apply {
                    blurrText?.visibility = View.VISIBLE
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                binding?.apply {
                    blurrText?.visibility = View.GONE
                }


                binding?.apply {
                    canvasBlur?.setOffsetValue(seekBar!!.progress)
                }
            }
        })
        // The demo circle rises 2 px per progress step from its starting y, and on release the
        // canvas offset uses the same factor. Example: a baseline y of 500 and progress 30 put the
        // circle at 440 and set the canvas offset to 60.
        binding!!.offetLayout.brushOffsetSeek.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, p2: Boolean) {
                // The baseline y is captured on the first change only; the flag is a field that is
                // never reset, so later drags measure from the same start.
                if (mIsFirstLaunch) {
                    mInitialOffset = binding!!.demoLayout.circle.y
                    mIsFirstLaunch = false
                }
                binding!!.demoLayout.circle.y = mInitialOffset - progress * 2

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                binding!!.demoLayout.handLayout.visibility = View.VISIBLE
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                binding!!.demoLayout.handLayout.visibility = View.INVISIBLE
                binding!!.demoLayout.circle.y = mInitialOffset - seekBar!!.progress * 2
                binding!!.canvasBlur.offset = seekBar.progress * 2
            }

        })



        // mActionType starts as ICLEARBLURR, so touches on the parent fall through to the views
        // beneath until it becomes IPAN.
        binding!!.parentLayout.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Touches on the parent are consumed and sent to canvas panning only while
                // mActionType is IPAN. Otherwise false lets them pass through.
                if (mActionType == DrawingView.IActions.IPAN) {
                    event?.let {
                        binding!!.canvasBlur.onTouchPan(it)

                    }
                    return true
                }

                return false
            }
        })


    }

    /**
     * Shows the bitmap the canvas supplies in the zoom preview. A RuntimeException from
     * setImageBitmap is ignored, which leaves the previous image in place.
     */
    override fun updateZoomView(bm: Bitmap?) {

        try {
            binding!!.preivew.setImageBitmap(bm)
        } catch (e: RuntimeException) {
        }

    }

    /**
     * Guards the one-time capture of the demo circle's starting y in the brush-offset listener.
     */
    var mIsFirstLaunch = true
    /**
     * Request code for the ImagePicker path. onActivityResult tells it apart from
     * RESULT_LOAD_IMAGE, which the system picker uses.
     */
    private val PROFILE_IMAGE_REQ_CODE = 101
    private var mTouchX = 0
    private var mTouchY = 0
    val RESULT_LOAD_IMAGE = 100
    /**
     * Starts true and is recomputed in loadNewImage and onRequestPermissionsResult; saveImage
     * reads it to choose between saving and asking for permission again.
     */
    var isPermissionGranted = true
    /**
     * Captured when the parent is first measured and reused in onActivityResult to size newly
     * picked images; both stay 0 until that measurement happens.
     */
    var mParentMeasuredWidth = 0
    var mParentMeasuredHeight = 0
    var mInitialOffset: Float = 0F
    var maintainState = false
    private val TAG = "PhotoBlurFragment"
    var mActionType = DrawingView.IActions.ICLEARBLURR


    /**
     * updateUI gates the preview slide animation. onTouch sets it false when it starts a slide,
     * and a delayed post restores it after 200 ms, so touches during a slide cannot start another.
     */
    fun getUpdateUI(): Boolean {
        return updateUI
    }

    fun setUpdateUI(updateUI: Boolean) {
        this.updateUI = updateUI
    }

    private var updateUI = true


    fun getMCanvasViewHeight(): Int {
        return mCanvasViewHeight
    }

    fun setMCanvasViewHeight(mCanvasViewHeight: Int) {
        this.mCanvasViewHeight = mCanvasViewHeight
    }


    fun getOutRect(): Rect {
        return outRect
    }

    fun setOutRect(outRect: Rect) {
        this.outRect = outRect
    }

    fun getMTouchX(): Int {
        return mTouchX
    }

    fun setMTouchX(mTouchX: Int) {
        this.mTouchX = mTouchX
    }

    fun getMTouchY(): Int {
        return mTouchY
    }

    fun setMTouchY(mTouchY: Int) {
        this.mTouchY = mTouchY
    }

    fun getLocation(): IntArray {
        return location
    }

    fun setLocation(location: IntArray) {
        this.location = location
    }

    override fun onStartTouch() {
        // A stroke begins: the zoom preview shows and its capture loop starts.
        binding!!.previewLayout.visibility = View.VISIBLE
        startHandlerForPreviewUpdate()
    }

    /**
     * Reused buffers that onTouch overwrites on every move, holding the preview's bounds in screen
     * coordinates.
     */
    private var outRect = Rect()
    private var location = IntArray(2)


    /**
     * mCanvasViewHeight is refreshed each time so the slide target follows the canvas's current
     * height.
     */
    override fun onTouch(event: MotionEvent?, offset: Int) {
        mCanvasViewHeight = binding!!.canvasBlur.height
        binding!!.previewLayout.getDrawingRect(outRect)
        binding!!.previewLayout.getLocationOnScreen(location)
        // getDrawingRect is in the preview's own coordinates, and rawX and rawY are in screen
        // coordinates, so the rect is shifted by the preview's screen position. Example: a 300x300
        // preview at screen (0, 200) gives the rect (0, 200, 300, 500).
        outRect.offset(location[0], location[1])
        // These are view-local coordinates, which setBitmapImage uses to position the crop.
        event?.x?.toInt()?.let { mTouchX = it }
        event?.y?.toInt()?.let { mTouchY = it }
        // When the finger reaches the zoom preview, slide the preview to the other edge
        if (outRect.contains(
                event!!.rawX.toInt(),
                event.rawY.toInt() - offset
            ) && updateUI
        ) {
            // A preview at the top (y 0) moves to the bottom edge of the canvas, and any other
            // position moves back to the top. Example: a canvas height of 1600 and a preview
            // height of 300 give a target y of 1300.
            val y = binding!!.previewLayout.y
            val set = AnimatorSet()
            updateUI = false
            var value = 0f
            if (y == 0f) {
                value = (mCanvasViewHeight.toFloat() - binding!!.previewLayout.height)
            } else {
                value = 0f
            }

            val animation = ObjectAnimator.ofFloat(
                binding!!.previewLayout,
                "y", value
            ).apply {
                duration = 200

            }
            set.play(animation)
            set.start()
            // The delay equals the animation's 200 ms duration, so updateUI turns true again as
            // the slide finishes.
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    setUpdateUI(true)
                }

            }, 200)
        }
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending post on the shared handler. That
     * includes the next preview capture and any synthetic touches not yet dispatched by
     * passValueToCanvasDispatchTouch.
     */
    override fun onEndTouch() {
        binding!!.previewLayout.visibility = View.GONE
        handler.removeCallbacksAndMessages(null)
    }

    fun getHandler(): Handler {
        return handler
    }

    /**
     * Shared by the preview capture loop and the tutorial's synthetic touch dispatch, so clearing
     * it in onEndTouch affects both.
     */
    private val handler = Handler()
    /**
     * Runs a capture 50 ms later. captureView feeds setBitmapImage, which calls back here, so the
     * loop period is 50 ms plus capture time. The isAdded check stops it once the fragment is
     * detached.
     */
    fun startHandlerForPreviewUpdate() {
        // Each call builds a new Runnable, and only the latest one is stored in runnable; pending
        // ones are removed through the handler, not through this field.
        runnable = object : Runnable {
            override fun run() {
                if (isAdded) captureView(
                    binding!!.canvasBlur,
                    requireActivity().window
                )
            }

        }
        handler.postDelayed(runnable!!, 50)
    }


    lateinit var runnable: Runnable

    /**
     * Detaches the navigation and canvas listeners and releases the canvas bitmap. binding itself
     * stays non-null.
     */
    override fun onDestroy() {
        binding!!.contraintBottomLayout.setOnNavigationItemSelectedListener(null)
        binding!!.canvasBlur.clearImageListener()
        binding!!.canvasBlur.clearBitmap()
        super.onDestroy()
    }


    /**
     * Crops a widthPreview square centred on the last touch, clamped so it stays inside the
     * capture. Example: a 1080x1600 capture with widthPreview 300 and a touch at (50, 1590) clamps
     * to (150, 1450) and crops from (0, 1300).
     */
    fun setBitmapImage(bitmap: Bitmap) {
        // With no context the fragment is detached: nothing is shown and the loop is not
        // rescheduled.
        if (context != null) {
            val widthPreview = resources.getDimension(R.dimen.preivew_width).toInt()

            // The clamping writes back into mTouchX and mTouchY, so the stored touch stays clamped
            // until the next onTouch overwrites it.
            if (mTouchX + widthPreview / 2 > bitmap.width) mTouchX =
                bitmap.width - widthPreview / 2

            if (mTouchX < widthPreview / 2) mTouchX = widthPreview / 2

            if (mTouchY < widthPreview / 2) mTouchY = widthPreview / 2

            if (mTouchY + widthPreview / 2 > bitmap.height) mTouchY =
                bitmap.height - widthPreview / 2


            val x = mTouchX - widthPreview / 2
            val y = mTouchY - widthPreview / 2

            // createBitmap requires the square to lie inside the source bitmap. The clamps above
            // keep it there when the capture is at least widthPreview on each side.
            val im = Bitmap.createBitmap(
                bitmap,
                if (x + widthPreview > bitmap.width) bitmap.width - widthPreview else x,
                if (y + widthPreview > bitmap.height) bitmap.height - widthPreview else y,
                widthPreview,
                widthPreview
            )
            try {
                binding!!.preivew.setImageBitmap(im)
            } catch (e: RuntimeException) {
            }
            // Each finished capture schedules the next one while the preview shows, so the preview
            // refreshes in a loop until onEndTouch hides it and clears the handler.
            if (binding!!.previewLayout.visibility == View.VISIBLE) startHandlerForPreviewUpdate()
        }
    }


    /**
     * On API 26+ PixelCopy copies the view's window region asynchronously and delivers the result
     * on the main looper. Only a successful copy reaches setBitmapImage. Older versions draw the
     * view into an RGB_565 bitmap, which has no alpha. Any thrown exception is swallowed, and a
     * failed or unsuccessful copy never reschedules, so the preview loop ends there.
     */
    fun captureView(view: View, window: Window) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The bitmap matches the view's size, and the Rect is the view's area in window
                // coordinates, which is what PixelCopy expects for a Window source.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                val locationOfViewInWindow = IntArray(2)
                view.getLocationInWindow(locationOfViewInWindow)
                PixelCopy.request(
                    window, Rect(
                        locationOfViewInWindow[0],
                        locationOfViewInWindow[1],
                        locationOfViewInWindow[0] + view.width,
                        locationOfViewInWindow[1] + view.height
                    ), bitmap,
                    PixelCopy.OnPixelCopyFinishedListener { copyResult ->
                        if (copyResult == PixelCopy.SUCCESS) {
                            setBitmapImage(bitmap)
                        }
                    }, Handler(Looper.getMainLooper())
                )
            } else {
                val bitmap =
                    Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
                val canvas = Canvas(bitmap)
                view.draw(canvas)
                // Detaches the canvas from the bitmap before the bitmap is handed on.
                canvas.setBitmap(null)
                setBitmapImage(bitmap)
            }
        } catch (exp: Exception) {
        }
    }

    /**
     * Rechecks permission on each request. When it is denied, nothing opens and no new request is
     * made.
     */
    override fun loadNewImage() {
        isPermissionGranted = PermissionUtility.hasPermissions(activity as Context, PermissionUtility.PERMISSIONS)
        if (isPermissionGranted) {
            launchGallery()
        }
    }

    /**
     * API 28 and lower use ImagePicker with cropping and size limits under request code 101. Newer
     * versions use the system ACTION_PICK chooser under code 100. onActivityResult reads the Uri
     * from the result data in both cases.
     */
    private fun launchGallery() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            ImagePicker.with(this)
                    .galleryOnly()
                    .crop()
                    .compress(1024) // Final image size will be less than 1 MB
                    .maxResultSize(1080, 1080) // Final image resolution will be less than 1080 x 1080
                    .start(PROFILE_IMAGE_REQ_CODE)
        } else {

            startActivityForResult(
                Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                ), RESULT_LOAD_IMAGE
            )
        }

    }

    override fun revertSaveChanges() {
        binding!!.canvasBlur.revertLastChange()
    }

    /**
     * Posting to the canvas queues the save behind pending work in the view's message queue.
     * Without permission it only asks again, and a later grant merely updates the flag, so the
     * save does not run on its own.
     */
    override fun saveImage() {
        FirebaseAnalytics.getInstance(requireContext()).onCustomEvent(FirebaseConstant.I_SAVE, null)
        if (isPermissionGranted)
            binding!!.canvasBlur.post(SaveImageRunnable(this))
        else
            requestPermissions(
                PermissionUtility.PERMISSIONS,
                PermissionUtility.PERMISSION_ALL
            )


    }

    /**
     * Opens the brush offset panel with a slide-down; setOffset closes it with a slide-up.
     */
    override fun changeBrushOffset() {
        FirebaseAnalytics.getInstance(requireContext())
            .onCustomEvent(FirebaseConstant.BRUSH_OFFSET, null)
        binding?.offetLayout?.brushOffsetLayout?.visibility = View.VISIBLE
        binding?.offetLayout?.brushOffsetLayout?.let {
            AnimationUtils.slideDownAnim(it)
        }

    }


    /**
     * Only shows the confirmation dialog; ResetConfirmListener decides what happens when the user
     * confirms.
     */
    override fun reset() {
        FirebaseAnalytics.getInstance(requireContext()).onCustomEvent(FirebaseConstant.I_RESET, null)
        Utility.showAlertDialog(
            requireContext(),
            ResetConfirmListener(this), resources.getString(R.string.reset),
            resources.getString(R.string.reset_message)
        )
    }


    override fun fitToScreen() {
        binding!!.canvasBlur.fitIntoScreen()
    }

    override fun setOffset() {
        // Slides the panel away only when it is visible, so repeated calls do not replay the
        // animation.
        if (binding!!.offetLayout.brushOffsetLayout.visibility == View.VISIBLE)
            binding!!.offetLayout.brushOffsetLayout?.let {
                AnimationUtils.slideUpAnim(it)
            }
    }

    override fun onResume() {
        super.onResume()
    }


    /**
     * Ignores requestCode and grantResults and asks the system for the current state instead, so
     * the flag matches reality whichever request produced this callback.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        Log.e(TAG, "onRequestPermissionsResult: ")
        isPermissionGranted = PermissionUtility.hasPermissions(
            activity as Context,
            PermissionUtility.PERMISSIONS
        )
        if (!isPermissionGranted) {
            PermissionUtility.showToast(
                activity as Context, resources.getString(
                    R.string.toast_permission
                )
            )
        } else {
            Log.e(TAG, "onRequestPermissionsResult: ")
        }
    }

    /**
     * Shows a spotlight only when the walkthrough preferences say this key has not been shown yet.
     * Closing the erase spotlight chains into the hand-swipe tutorial, which in turn ends with the
     * filter spotlight.
     */
    fun startWalkThrough(view: View, key: String, titleId: Int, contentId: Int) {
        val spotLight = SpotLight(
            context, object : IWalkThroughCallback {
                override fun onCloseClicked(key: String) {
                    if (key == Constants.I_ERASE) {
                        handSwipeTutorial(
                            viewGroup = binding!!.parentLayout,
                            key = Constants.I_HAND_SWIPE,
                            titleId = R.string.rate,
                            contentId = R.string.blur_des
                        )


                    }

                }

                override fun onOutSideSurfaceClicked() {

                }

            }
        )

        if (spotLight.isFirstLaunchNeedToBeShown(key)) {
            spotLight.startWalkThroughForScreen(
                key = key,
                view = view,
                fragment = this,
                titleId = titleId,
                contentId = contentId
            )
        }
    }

    private fun handSwipeTutorial(
        viewGroup: ViewGroup,
        key: String,
        titleId: Int,
        contentId: Int
    ) {
        // The hand animation plays only on the first launch for this key. The key is marked done
        // when the animation ends, not here.
        val bsc = BubbleShowCase(context, HandSwipeTutorialWalkThroughCallback()
        )

        if (bsc.isFirstLaunchNeedToBeShown(key))
            handMovementAnimation(bsc)
    }

    /**
     * Moves the hand image across the parent in 1000 ms. It feeds the canvas a synthetic DOWN at
     * the start, one MOVE for each animation frame and an UP at the end, so the canvas draws a
     * real horizontal stroke as the demo.
     */
    private fun handMovementAnimation(walkThrough: WalkThrough) {

        binding!!.imageHand.visibility = View.VISIBLE
        val widthHand = resources.getDimension(R.dimen.anim_hand)
        val paddingForHand = resources.getDimension(R.dimen.padding_hand)
        Log.e(TAG, "handMovementAnimation: ${binding!!.imageHand.width}")
        ObjectAnimator.ofFloat(
            binding!!.imageHand, "translationX",
            0f, binding!!.parentLayout.width - widthHand
        ).apply {
            duration = 1000

            addUpdateListener {

                passValueToCanvasDispatchTouch(
                    animatedValue as Float,
                    MotionEvent.ACTION_MOVE,
                    widthHand,
                    paddingForHand
                )
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {

                }

                // The final UP uses the animation's end position, so the stroke ends where the
                // hand stops.
                override fun onAnimationEnd(animation: Animator?) {

                    passValueToCanvasDispatchTouch(
                        binding!!.parentLayout.width.toFloat() - widthHand,
                        MotionEvent.ACTION_UP,
                        widthHand,
                        paddingForHand
                    )
                    // Continues the tutorial chain, pointing the filter spotlight at the pan item.
                    startWalkThrough(
                        view = binding!!.contraintBottomLayout.rootView.findViewById(R.id.pan),
                        key = Constants.I_FILTER,
                        titleId = R.string.filter,
                        contentId = R.string.filter_des
                    )
                    binding!!.imageHand.visibility = View.GONE

                    // Recording the key once the animation ends stops the demo stroke from
                    // replaying on later launches.
                    walkThrough.mPreference.doneWalkThroughForKey(Constants.I_HAND_SWIPE)
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {
                    passValueToCanvasDispatchTouch(
                        0f,
                        MotionEvent.ACTION_DOWN,
                        widthHand, paddingForHand
                    )

                }

            })
        }.start()
    }

    /**
     * Places the touch at the hand's horizontal centre and slightly above the canvas's vertical
     * middle. Example: a canvas height of 1600, padding 40, hand width 100 and an animated value
     * of 0 give (50, 760).
     */
    private fun passValueToCanvasDispatchTouch(
        animatedValue: Float,
        actionType: Int,
        widthHand: Float,
        paddingForHand: Float
    ) {
        val time = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(
            time,
            time,
            actionType,
            animatedValue + widthHand / 2,
            (binding!!.canvasBlur.height / 2 - paddingForHand),
            0
        )
        // Dispatching through the shared handler keeps each event on the main thread, in posting
        // order, and removable by onEndTouch.
        handler.post(object : Runnable {
            override fun run() {
                binding!!.canvasBlur.dispatchTouchEvent(event)

            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Both picker paths return the image as the result's data Uri. A cancelled pick, a null Uri or
     * an undecodable image leaves the current image as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        var imageUri: Uri? = null

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PROFILE_IMAGE_REQ_CODE) {
                imageUri = data?.data
            } else {
                if (requestCode == RESULT_LOAD_IMAGE) {
                    imageUri = data?.data
                }
            }
            imageUri?.let { uri ->

                val bitmap = Utility.getBitmapFromUri(uri, requireContext())
                bitmap?.let { bmap ->
                    mCurrentBitmap = bmap
                    // The canvas caches are cleared before setUpBitmap, so the new image does not
                    // mix with state from the previous one.
                    binding!!.canvasBlur.clearImageCache()

                    binding!!.canvasBlur.startClearingImage()

                    Utility.showOrHideProgress(activity as Activity, true, binding?.progressCircular)
                    // Reuses the parent size captured at setup instead of measuring again. The
                    // decoded bitmap is stored first and replaced by setUpBitmap's result when
                    // that is non-null.
                    val bitmap =
                        binding!!.canvasBlur.setUpBitmap(
                            bmap, mParentMeasuredWidth,
                            mParentMeasuredHeight,
                            {
                                Utility.showOrHideProgress(
                                    activity as Activity,
                                    false,
                                    binding?.progressCircular
                                )
                            },
                            lifecycleScope
                        )

                    bitmap?.let { mCurrentBitmap = it }
                    binding!!.contraintBottomLayout.selectedItemId = R.id.erase
                }

            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returns whichever bitmap was assigned last: the decoded one, or the canvas's copy from
     * setUpBitmap.
     */
    override fun getBitmap(): Bitmap? {
        return mCurrentBitmap
    }

    /**
     * Shows the toast on every toggle, in either direction, before passing the new state to the
     * canvas.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        Toast.makeText(
            requireContext(),
            getString(R.string.temparary_color),
            Toast.LENGTH_SHORT
        ).show()
        binding?.apply {
            canvasBlur?.setHighlightChecked(isChecked)
        }
    }


}
