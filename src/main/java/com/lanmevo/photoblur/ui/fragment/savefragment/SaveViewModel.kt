/*
 * Has no state or logic, and it does not keep the application it receives.
 */
package com.lanmevo.photoblur.ui.fragment.savefragment

import android.app.Application
import androidx.lifecycle.ViewModel

class SaveViewModel(application: Application) : ViewModel() {

}
