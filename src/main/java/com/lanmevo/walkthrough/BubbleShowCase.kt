/*
 * Drives first-launch walkthrough hints on top of the WalkThrough base: a highlighted tap target
 * over a view, and an animated hand that fakes a horizontal swipe on a canvas. Both entry points
 * run only while shouldShowWalkThrough is set and the preference says the key is still due. Any
 * exception during setup becomes callback.onCloseClicked(key). Tap targets mark their key done in
 * mPreference on each exit path, and the month-view key also records that the whole first-launch
 * sequence is complete. The swipe runs as a CountDownTimer that moves the icon and sends down,
 * move and up events to the canvas.
 */
package com.lanmevo.walkthrough

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView

import java.util.Timer

import android.os.CountDownTimer
import android.os.SystemClock

class BubbleShowCase(context: Context?, callback: IWalkThroughCallback) : WalkThrough(context, callback) {

    /**
     * Used as the log tag for the Log.e traces in handSwipeTutorial and addImageView.
     */
    val TAG = "SpotLight"

    /**
     * Exceptions thrown while building or showing the target reach the catch in
     * startWalkThroughForScreen, which reports a close instead.
     */
    private fun showTapTarget(activity: Activity, view: View, key: String, titleId: Int, contentId: Int) {
        val target: TapTarget
        // With both string ids given, the bubble gets a title and a description. Otherwise only
        // titleId is looked up and the description is null, so a title-only bubble is asked for
        // with contentId -1.
        if (titleId != -1 && contentId != -1) {
            target = TapTarget.forView(view, activity.resources.getString(titleId), activity.resources.getString(contentId))
        } else {
            target = TapTarget.forView(view, activity.resources.getString(titleId), null)
        }

        // The color calls take resource ids. cancelable(false) keeps a tap outside the outer
        // circle from cancelling, so the target ends through the listener's click paths below.
        target.outerCircleColor(R.color.gnt_black)        // Specify a color for the outer circle
                .outerCircleAlpha(0.8f)            // Specify the alpha amount for the outer circle
                .targetCircleColor(R.color.white)   // Specify a color for the target circle
                .titleTextSize(40)
                .titleTextColor(R.color.transparent_grey)
                .descriptionTextSize(20)
                .descriptionTextColor(R.color.gnt_black)
                .textColor(android.R.color.white)
                .textTypeface(Typeface.SANS_SERIF)
                .dimColor(R.color.gnt_black)
                .drawShadow(true)
                .cancelable(false)
                .tintTarget(true)
                .transparentTarget(true)
                .targetRadius(20)

        TapTargetView.showFor(activity,
                target,
                object : TapTargetView.Listener() {          // The listener can listen for regular clicks, long clicks or cancels
                    // Every exit path marks the key done and reports close once, so this target is
                    // not shown again however it ends. A target click also forwards the click to
                    // the real view. The dismissal that follows a click reports nothing more.
                    override fun onTargetClick(viewTarget: TapTargetView) {
                        checkForFirstLaunchSequenceComplete(key)
                        // The click is forwarded before dismissing, so the highlighted control
                        // reacts as if it had been tapped directly.
                        view.performClick()
                        mPreference.doneWalkThroughForKey(key)
                        super.onTargetClick(viewTarget)
                        viewTarget.dismiss(true)
                        callback.onCloseClicked(key)
                    }

                    override fun onTargetDismissed(viewTarget: TapTargetView?, userInitiated: Boolean) {
                        checkForFirstLaunchSequenceComplete(key)
                        super.onTargetDismissed(viewTarget, userInitiated)
                        mPreference.doneWalkThroughForKey(key)
                    }

                    // A tap on the outer circle closes without forwarding any click to the view.
                    // It passes false to dismiss because the target itself was not tapped.
                    override fun onOuterCircleClick(viewTarget: TapTargetView?) {
                        checkForFirstLaunchSequenceComplete(key)
                        mPreference.doneWalkThroughForKey(key)
                        super.onOuterCircleClick(viewTarget)
                        viewTarget?.dismiss(false)
                        callback.onCloseClicked(key)
                    }
                })
    }

    /**
     * Only the month-view key ends the first-launch sequence. It stores the completion key and
     * clears shouldShowWalkThrough, so later calls on this object show nothing.
     */
    private fun checkForFirstLaunchSequenceComplete(key: String) {
        if (key == Constants.FIRST_LAUNCH_MONTH_VIEW) {
            mPreference.doneWalkThroughForKey(Constants.IS_FIRST_LAUNCH_COMPLETE)
            shouldShowWalkThrough = false
        }
    }

    override fun startWalkThroughForScreen(key: String, view: View, fragment: Fragment, titleId: Int, contentId: Int) {
        // When the gate is closed, nothing is shown and no callback fires.
        if (shouldShowWalkThrough && mPreference.shouldShowFirstLaunch(key)) {
            try {
                val myActivity = fragment.activity
                // A fragment with no activity throws into the catch, so the caller still gets
                // onCloseClicked for the key.
                if (myActivity is Activity) {
                    showTapTarget(myActivity, view, key, titleId, contentId)
                } else throw Exception()
            } catch (e: Exception) {
                callback.onCloseClicked(key)
            }
        }
    }

    /**
     * Uses the same gate and failure handling as startWalkThroughForScreen but plays the swipe
     * animation instead. The log line runs on every call, whether or not anything is shown.
     */
    override fun handSwipeTutorial(key: String, view: ViewGroup, canvas: View, fragment: Fragment, titleId: Int, contentId: Int) {
        val shouldShow = shouldShowWalkThrough && mPreference.shouldShowFirstLaunch(key)
        Log.e(TAG, "handSwipeTutorial: ")
        if (shouldShow) {
            try {
                addImageView(key, view, canvas, fragment, titleId, contentId)
            } catch (e: Exception) {
                callback.onCloseClicked(key)
            }
        }
    }

    fun addImageView(key: String, view: ViewGroup, canvas: View, fragment: Fragment, titleId: Int, contentId: Int) {
        // The dimension is truncated to whole pixels. It sets both the icon's width and height and
        // is used in the travel distance.
        val size = (view.context.resources.getDimension(R.dimen.anim_hand)).toInt()

        Log.e(TAG, "addImageView: ")
        val imgView = ImageView(view.context)
        val lp = FrameLayout.LayoutParams(size, size)
        lp.gravity = Gravity.CENTER_VERTICAL

        imgView.setImageResource((R.drawable.ic_baseline_touch_app_24))
        imgView.layoutParams = lp
        val handler = Handler(Looper.getMainLooper())

        // The icon is added to the container before the timer starts, and onFinish removes it.
        view.addView(imgView)
        val timer = Timer()
        val time = 1000L
        val tick = 50L
        // Horizontal travel is the view width less half the icon, spread over the time / tick
        // ticks. With width 1000 and size 100 it is 950, and each of the 20 ticks adds 47.5.
        val distance = (view.width - size / 2f)
        // Starts at 0, so the first event lands at the canvas's left edge. The closure keeps it
        // across ticks.
        var distanceTravelled = 0f
        var gestureStarted = false

        // Simulates a horizontal swipe on the canvas while moving the hand icon along
        object : CountDownTimer(time, tick) {

            override fun onTick(millisUntilFinished: Long) {
                // The first tick flips the shared flag and sends ACTION_DOWN, and every later tick
                // sends ACTION_MOVE, giving the canvas a well-formed gesture start.
                val action = if (!gestureStarted) {
                    gestureStarted = true
                    MotionEvent.ACTION_DOWN
                } else {
                    MotionEvent.ACTION_MOVE
                }
                val location = IntArray(2)
                imgView.getLocationOnScreen(location)


                val downTime: Long = SystemClock.uptimeMillis()
                val eventTime: Long = SystemClock.uptimeMillis()
                val x: Float = distanceTravelled
                // y stays fixed at the canvas's vertical middle, so the fake swipe is a straight
                // horizontal line.
                val y: Float = canvas.height.toFloat() / 2
                val metaState = 0
                val motionEvent = MotionEvent.obtain(
                        downTime,
                        eventTime,
                        action,
                        x,
                        y,
                        metaState
                )

                // The same x positions the icon within its parent and serves as the touch
                // coordinate on the canvas, so the two stay in step.
                imgView.setX(x)
                // The dispatch is posted to the main looper, so it runs after this tick callback
                // returns.
                handler.post(object : Runnable {
                    override fun run() {
                        canvas.dispatchTouchEvent(motionEvent)
                    }

                })
                distanceTravelled += (distance / (time / tick))

            }

            override fun onFinish() {

                // The gesture ends where the last tick left the icon, in the canvas's own
                // coordinates as the ticks use, and the icon and the timer go.
                val motionEvent = MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_UP,
                        imgView.x,
                        canvas.height.toFloat() / 2,
                        0
                )
                canvas.dispatchTouchEvent(motionEvent)
                // Removing the icon here means a finished animation leaves nothing behind in the
                // container.
                view.removeView(imgView)
                timer.cancel()
            }

        }.start()

    }

}
