package com.lanmevo.photoblur.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {

    private var rootView: View? = null
    var hasInitializedRootView = false


    /**
     * Inflates only once and then returns the same view. Returns null if the inflater is null.
     */
    fun getPersistentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?, layout: Int): View? {

        // Create the view if it is not created.
        if(rootView == null) {
            rootView = inflater?.inflate(layout, container, false)
        } else {
            // Detach the existing view from its old parent.
            val parent: ViewGroup? = if(rootView!=null) rootView!!.parent as? ViewGroup else null
            // A view can have only one parent, so it must be detached before the new container
            // adds it.
            parent?.removeView(rootView)
        }

        return rootView
    }

}
