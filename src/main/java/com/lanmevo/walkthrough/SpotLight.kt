/*
 * Shows BubbleShowCase overlays that point at a target view, either as one bubble for a screen key
 * or as a sequence built from WalkThroughModel entries. Both builder helpers attach a listener.
 * Tapping the target or the close icon dismisses the bubble, marks its key done in the shared
 * WalkthroughPreference so it stays hidden later, and reports through the callback. A target tap
 * also forwards the click to the real view. Only the single-screen path checks the show flags
 * before displaying.
 */
package com.lanmevo.walkthrough

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.elconfidencial.bubbleshowcase.BubbleShowCase
import com.elconfidencial.bubbleshowcase.BubbleShowCaseBuilder
import com.elconfidencial.bubbleshowcase.BubbleShowCaseListener
import com.elconfidencial.bubbleshowcase.BubbleShowCaseSequence

class SpotLight(context: Context?, callback: IWalkThroughCallback) : WalkThrough(context, callback) {

    val TAG = "SpotLight"


    /**
     * Builds the bubble for one target. Title and content are string resource ids resolved against
     * the activity, and -1 means that text is left off.
     */
    private fun getListenerShowCaseBuilder(
        activity: Activity,
        view: View,
        key: String,
        title: Int,
        content: Int
    ): BubbleShowCaseBuilder {
        val bubbleShowCaseBuilder = BubbleShowCaseBuilder(activity)
            .backgroundColor(ContextCompat.getColor(activity, R.color.gnt_black_dark))
            .listener(object : BubbleShowCaseListener {

                // Left empty, so a tap on the dim background neither records the key nor notifies
                // the callback.
                override fun onBackgroundDimClick(bubbleShowCase: BubbleShowCase) {


                }

                override fun onTargetClick(bubbleShowCase: BubbleShowCase) {
                    // The key is saved as done before the click is forwarded, so anything the
                    // view's click triggers already sees this key as shown.
                    mPreference.doneWalkThroughForKey(key)
                    bubbleShowCase.dismiss()
                    view.performClick()
                    callback.onCloseClicked(key)


                }

                override fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase) {
                    bubbleShowCase.dismiss()
                    mPreference.doneWalkThroughForKey(key)
                    callback.onCloseClicked(key)

                }

                override fun onBubbleClick(bubbleShowCase: BubbleShowCase) {

                }

            })
            .targetView(view)

        // For example, title -1 with a real content id gives a bubble with only a description.
        if (title != -1) {
            val titleMsg = activity.resources.getString(title)
            bubbleShowCaseBuilder.title(titleMsg)
        }

        if (content != -1) {
            val description = activity.resources.getString(content)
            bubbleShowCaseBuilder.description(description)
        }

        return bubbleShowCaseBuilder

    }

    override fun startWalkThroughForScreen(
        key: String,
        view: View,
        fragment: Fragment,
        titleId: Int, contentId: Int
    ) {
        if (shouldShowWalkThrough && mPreference.shouldShowFirstLaunch(key)) {
            // If the fragment has no activity, the cast throws. The catch reports the key through
            // onCloseClicked without marking it done, so it can show again later.
            try {
                getListenerShowCaseBuilder(
                    fragment.activity as Activity,
                    view,
                    key,
                    titleId,
                    contentId
                )
                    .show()
            } catch (e: Exception) {
                callback.onCloseClicked(key)

            }
        }

    }


    override fun addShowcaseSequence(
        models: List<WalkThroughModel>
    ) {
        // Adds one bubble per model in list order. Unlike startWalkThroughForScreen, no global
        // flag or stored preference is checked here.
        val builder = BubbleShowCaseSequence()
        models.forEach { model ->
            builder.addShowCase(getListenerShowCaseBuilder(model))
        }


        builder.show()
    }


    private fun getListenerShowCaseBuilder(
        model: WalkThroughModel
    ): BubbleShowCaseBuilder {
        // The view's context is cast to Activity, so each model's view must belong to an Activity
        // context.
        val bubbleShowCaseBuilder = BubbleShowCaseBuilder(model.view.context as Activity)
            .backgroundColor(ContextCompat.getColor(model.view.context, R.color.gnt_black))
            .listener(object : BubbleShowCaseListener {

                override fun onBackgroundDimClick(bubbleShowCase: BubbleShowCase) {


                }

                override fun onTargetClick(bubbleShowCase: BubbleShowCase) {
                    mPreference.doneWalkThroughForKey(model.key)
                    bubbleShowCase.dismiss()
                    model.view.performClick()
                    // A target tap in a sequence reports onOutSideSurfaceClicked, while the close
                    // icon still reports the key through onCloseClicked.
                    callback.onOutSideSurfaceClicked()
                }

                override fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase) {
                    bubbleShowCase.dismiss()
                    mPreference.doneWalkThroughForKey(model.key)
                    callback.onCloseClicked(model.key)

                }

                override fun onBubbleClick(bubbleShowCase: BubbleShowCase) {

                }

            })
            .targetView(model.view)

        if (model.title != -1) {
            val titleMsg = model.view.context.resources.getString(model.title)
            bubbleShowCaseBuilder.title(titleMsg)
        }

        if (model.description != -1) {
            val description = model.view.context.resources.getString(model.description)
            bubbleShowCaseBuilder.description(description)
        }

        return bubbleShowCaseBuilder

    }
}
