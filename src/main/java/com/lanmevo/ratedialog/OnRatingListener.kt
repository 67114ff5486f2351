package com.lanmevo.ratedialog

import android.os.Parcelable

/**
 * Told what the user did in RateMeDialog. It is Parcelable because the dialog keeps it in its
 * arguments.
 */
interface OnRatingListener : Parcelable {

    /**
     * The button the user left the dialog with.
     */
    enum class RatingAction {
        RATED_IN_STORE, REMIND_ME_LATER, NEVER, FEEDBACK, CLOSED
    }

    /**
     * Called first for every way out, with the stars shown on the rating bar.
     */
    fun onRating(action: RatingAction, rating: Float)

    fun playstoreRatingClick()

    fun onCloseClicked()

    fun neverClicked()

    fun remindMeLaterClicked()

    fun onClickingOnFeedback()
}
