/*
 * Carries the saved image's URI string between screens. toBundle writes it under the key
 * "savedImageUri", and fromBundle reads it back under the same key, so both sides must keep that
 * key the same.
 */
package com.lanmevo.photoblur.ui.fragment.savefragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class SaveFragmentArgs(
    val savedImageUri:String = "null"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("savedImageUri", this.savedImageUri)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SaveFragmentArgs {
            bundle.classLoader = SaveFragmentArgs::class.java.classLoader
            val __savedImageUri : String
            if (bundle.containsKey("savedImageUri")) {
                // A key that is present but holds null throws an error, while a missing key falls
                // back to the literal text "null".
                __savedImageUri = bundle.getString("savedImageUri") ?:
                        throw IllegalArgumentException("Argument \"savedImageUri\" is marked as non-null but was passed a null value.")
            } else {
                __savedImageUri = "null"
            }
            return SaveFragmentArgs(__savedImageUri)
        }
    }
}
