/*
 * An empty view model for the blur screen, with no state or methods of its own.
 */
package com.lanmevo.photoblur.ui.fragment.imageblur

import android.app.Application
import androidx.lifecycle.ViewModel

class PhotoBlurViewModel(application: Application) : ViewModel()
