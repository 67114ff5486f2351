/*
 * Base class for walkthrough implementations. It holds the callback, a WalkthroughPreference and a
 * global show flag that is read once at construction, and it offers empty hooks that subclasses
 * override to show tutorials. Whether a key is shown depends on both the global flag and that
 * key's stored value. loadWalkThroughScreen records each known tutorial key with its current state
 * and its screen.
 */
package com.lanmevo.walkthrough

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * WalkThrough.kt
 * This class will start the walkthrough for the application
 *
 */
open class WalkThrough constructor(context: Context?, val callback: IWalkThroughCallback) {
    /**
     * Set in init from the IS_FIRST_LAUNCH_COMPLETE key. While it is false,
     * isFirstLaunchNeedToBeShown returns false for every key.
     */
    var shouldShowWalkThrough = true
    val data = ArrayList<TutorialModel>()
    /**
     * Shared with subclasses, whose listeners write completed keys back through it.
     */
    var mPreference = WalkthroughPreference(context)

    init {
        shouldShowWalkThrough = mPreference.shouldShowFirstLaunch(Constants.IS_FIRST_LAUNCH_COMPLETE)
    }

    open fun startWalkThrough(
        view: View,
        rootLayout: ViewGroup,
        fragment: Fragment
    ) {


    }

    open fun handSwipeTutorial(
        key: String,
        view: ViewGroup,
        canvas: View, fragment: Fragment,
        titleId: Int,
        contentId: Int
    ) {
    }

    /**
     * Example: with the global flag true and the key never completed, this gives true. After
     * doneWalkThroughForKey(key), it gives false.
     */
    fun isFirstLaunchNeedToBeShown(key: String): Boolean {
        return shouldShowWalkThrough && mPreference.shouldShowFirstLaunch(key)
    }

    open fun startWalkThroughForScreen(
        key: String,
        view: View,
        fragment: Fragment,
        titleId: Int,
        contentId: Int
    ) {


    }

    fun loadWalkThroughScreen() {
        // Each entry captures the key's show state at this moment. Later completions update the
        // preference, not these stored entries.
        data.add(
            TutorialModel(
                Constants.FIRST_LAUNCH_MAIN_SCREEN, mPreference.shouldShowFirstLaunch(Constants.FIRST_LAUNCH_MAIN_SCREEN),
                TutorialModel.IActiveScreenName.HOME_SCREEN
            )
        )

        data.add(
            TutorialModel(
                Constants.FIRST_LAUNCH_ENLARGE_WEEK, mPreference.shouldShowFirstLaunch(
                    Constants.FIRST_LAUNCH_ENLARGE_WEEK
                ), TutorialModel.IActiveScreenName.CALENDAR
            )
        )


        data.add(
            TutorialModel(
                Constants.FIRST_LAUNCH_WEEK,
                mPreference.shouldShowFirstLaunch(Constants.FIRST_LAUNCH_WEEK), TutorialModel.IActiveScreenName.CALENDAR
            )
        )


        data.add(
            TutorialModel(
                Constants.FIRST_LAUNCH_MONTH_ENLARGE,
                mPreference.shouldShowFirstLaunch(Constants.FIRST_LAUNCH_MONTH_ENLARGE), TutorialModel.IActiveScreenName.CALENDAR
            )
        )

        data.add(
            TutorialModel(
                Constants.FIRST_LAUNCH_MONTH_VIEW, mPreference.shouldShowFirstLaunch(
                    Constants.FIRST_LAUNCH_MONTH_VIEW
                ), TutorialModel.IActiveScreenName.HOME_SCREEN
            )
        )

        data.add(
            TutorialModel(
                Constants.BACK_DAILY_VIEW, mPreference.shouldShowFirstLaunch(
                    Constants.BACK_DAILY_VIEW
                ), TutorialModel.IActiveScreenName.DAILY_SCREEN
            )
        )

    }

    /**
     * Empty by default. Subclasses override it to show the models as a sequence.
     */
    open fun addShowcaseSequence(
        models: List<WalkThroughModel>
    ) {
    }


}
