/*
 * Builds the navigation directions for the save action. The saved image URI travels in the
 * argument bundle under the key savedImageUri.
 */
package com.lanmevo.photoblur.ui.fragment.imageblur

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lanmevo.photoblur.R

class PhotoBlurFragmentDirections private constructor() {
  private data class SaveAction(val savedImageUri: String = "null") : NavDirections {
    override val actionId: Int = R.id.save_action

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("savedImageUri", this.savedImageUri)
      return result
    }
  }

  companion object {
    /**
     * The default is the literal text "null", not a null reference, so the bundle always holds a
     * non-null string.
     */
    fun saveAction(savedImageUri: String = "null"): NavDirections = SaveAction(savedImageUri)
  }
}
