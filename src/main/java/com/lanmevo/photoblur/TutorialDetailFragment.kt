/*
 * Builds one tutorial page from a step number carried in the fragment's arguments. newInstance
 * stores the step under KEY_STEP, and onCreateView reads it back to choose the title and
 * description strings.
 */
package com.lanmevo.photoblur

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * One page of the tutorial: a title and a description for the given step (0 or 1).
 */
class TutorialDetailFragment : Fragment() {

    companion object {
        private const val KEY_STEP = "step"

        /**
         * The step goes in the arguments Bundle rather than a constructor parameter, so it is
         * still there when the system recreates the fragment with its no-argument constructor.
         */
        fun newInstance(step: Int): Fragment {
            val bundle = Bundle()
            bundle.putInt(KEY_STEP, step)
            val fragment = TutorialDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.tutorial_detail, container, false)
        // With no arguments the page falls back to step 0; any step other than 0, not only 1,
        // shows the filter strings.
        val step = arguments?.getInt(KEY_STEP) ?: 0
        view.findViewById<TextView>(R.id.tutorial_title).setText(
            if (step == 0) R.string.tutorial_step_blur_title else R.string.tutorial_step_filter_title
        )
        view.findViewById<TextView>(R.id.tutorial_description).setText(
            if (step == 0) R.string.tutorial_step_blur_des else R.string.tutorial_step_filter_des
        )
        return view
    }
}
