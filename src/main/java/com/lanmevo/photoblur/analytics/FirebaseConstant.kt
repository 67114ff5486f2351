/*
 * Holds fixed string labels as companion vals: editing actions, share targets and tool settings,
 * used as analytics event names or values.
 */
package com.lanmevo.photoblur.analytics

class FirebaseConstant{
    companion object {
        val I_SAVE = "on Save"
        val I_FILTER = "filter"
        val I_BLUR = "blur"
        val I_ERASE = "erase"
        val I_RESET = "reset"
        val I_ADD_NEW = "add New"
        val I_UNDO = "undo"
        val OFFSET_ADJUST = "offset_adjust"

        /**
         * Share-target labels are short lowercase names, unlike the package names in Utility.
         */
        val SHARE = "Share"
        val WHATSAPP = "whatsapp"
        val FACEBOOK = "facebook"
        val INSTAGRAM = "instagram"
        val TWITTER = "twitter"

        val EFFECT = "effect"
        val BRUSH_OFFSET = "brush_offset"

    }
}
