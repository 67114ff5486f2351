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
     * Read once at construction, so a later change to "first_launch_complete" affects only new
     * instances.
     */
    var shouldShowWalkThrough = true
    val data = ArrayList<TutorialModel>()
    var mPreference = WalkthroughPreference(context)

    init {
        shouldShowWalkThrough = mPreference.shouldShowFirstLaunch("first_launch_complete")
    }

    /**
     * No-op by default. Subclasses override what they support.
     */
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
     * This is the same test startWalkThroughForScreen applies before showing a bubble.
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

    /**
     * Appends on every call, so calling this twice duplicates each entry in data.
     */
    fun loadWalkThroughScreen() {
        data.add(
            TutorialModel(
                "homescreen", mPreference.shouldShowFirstLaunch("homescreen"),
                2
            )
        )

        data.add(
            TutorialModel(
                "week_enlarge_view", mPreference.shouldShowFirstLaunch(
                    "week_enlarge_view"
                ), 0
            )
        )


        data.add(
            TutorialModel(
                "week_view",
                mPreference.shouldShowFirstLaunch("week_view"), 0
            )
        )


        data.add(
            TutorialModel(
                "month_enlarge",
                mPreference.shouldShowFirstLaunch("month_enlarge"), 0
            )
        )

        data.add(
            TutorialModel(
                "month_view", mPreference.shouldShowFirstLaunch(
                    "month_view"
                ), 2
            )
        )

        data.add(
            TutorialModel(
                "back_daily_view", mPreference.shouldShowFirstLaunch(
                    "back_daily_view"
                ), 1
            )
        )

    }

    open fun addShowcaseSequence(
        view: List<WalkThroughModel>
    ) {
    }


}
