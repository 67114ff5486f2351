package com.lanmevo.photoblur.Utility

/**
 * Keys of the one-time hints (stored by the walkthrough's preference) and of the rate prompt flag
 * (stored by SharedPrefUtils).
 */
object Constants {
    const val I_ERASE = "i_erase"
    const val I_HAND_SWIPE = "i_hand_swipe"
    const val I_FILTER = "i_filter"
    const val I_BLUR_TAP = "i_blur_tap"
    const val I_SHOW_RATE_POPUP = "i_show_rate_popup"
}
