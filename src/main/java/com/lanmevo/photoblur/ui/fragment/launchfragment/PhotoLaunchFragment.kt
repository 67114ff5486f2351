/*
 * Builds the launch screen: it inflates the view binding and fills a horizontal carousel with the
 * sample drawables, wrapped so that scrolling loops without end. It wires the blur and tutorial
 * buttons to navigation actions and the share and rate buttons to Utility helpers. The fragment is
 * handed to the adapter so that Glide image loads are tied to its lifecycle. onCreateView also
 * shows a spotlight walkthrough over the blur button when SpotLight reports it is due for that
 * key, and it decodes a default bitmap into mCurrentBitmap.
 */
package com.lanmevo.photoblur.ui.fragment.launchfragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.lanmevo.photoblur.R
import com.lanmevo.photoblur.Utility.Constants
import com.lanmevo.photoblur.Utility.Utility
import com.lanmevo.photoblur.databinding.FragmentFirstBinding
import com.lanmevo.photoblur.ui.fragment.launchfragment.samples.SampleItems
import com.lanmevo.photoblur.ui.fragment.launchfragment.samples.SamplePhotosRecyclerViewAdapter
import com.lanmevo.walkthrough.IWalkThroughCallback
import com.lanmevo.walkthrough.SpotLight
import com.yarolegovich.discretescrollview.DSVOrientation
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter
import com.yarolegovich.discretescrollview.transform.ScaleTransformer

class PhotoLaunchFragment : Fragment(), DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {

    private val TAG = "PhotoLaunchFragment"

    /**
     * Set in onCreateView and read with !!, so any access before inflation throws a
     * NullPointerException.
     */
    private var binding: FragmentFirstBinding? = null

    /**
     * Assigned at the end of onCreateView by setupCurrentImage; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mCurrentBitmap: Bitmap       //current image
    private lateinit var adapter: SamplePhotosRecyclerViewAdapter

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentFirstBinding.inflate(inflater, container, false)

        // Passing this fragment lets the adapter scope each Glide request to the fragment.
        adapter = SamplePhotosRecyclerViewAdapter(SampleItems.ITEMS, this)
        binding!!.demoRecycler.setOrientation(DSVOrientation.HORIZONTAL)
        binding!!.demoRecycler.addOnItemChangedListener(this)
        // The wrapper makes the finite sample list scroll in a loop, so moving past the last
        // sample shows the first again.
        val infiniteAdapter = InfiniteScrollAdapter.wrap(adapter)
        binding!!.demoRecycler.setAdapter(infiniteAdapter)
        binding!!.demoRecycler.setItemTransitionTimeMillis(DiscreteScrollViewOptions.getTransitionTime())
        // With a minimum scale of 0.8, items away from the centre shrink to 80% of their size.
        binding!!.demoRecycler.setItemTransformer(
                ScaleTransformer.Builder()
                        .setMinScale(0.8f)
                        .build()
        )

        binding!!.blurController.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findNavController().navigate(R.id.action_FirstFragment_to_SecondFragment)
            }
        })

        binding!!.bottomNavigationView.share.setOnClickListener {
            Utility.share(requireContext())
        }
        binding!!.bottomNavigationView.rate.setOnClickListener {
            Utility.launchAppRater(requireContext())
        }
        binding!!.tutorialLayout.setOnClickListener {
            findNavController().navigate(R.id.action_FirstFragment_to_tutorialFragment)
        }
        // The walkthrough is keyed by Constants.I_BLUR_TAP, and the two string ids give its title
        // and description.
        startWalkThrough(binding!!.blurController, Constants.I_BLUR_TAP, R.string.blur_feature, R.string.blur_des)

        setupCurrentImage()

        return binding!!.root
    }

    /**
     * Loads the default image
     */
    private fun setupCurrentImage() {
        // Decodes the full drawable synchronously on the calling thread, here the main thread
        // during view creation.
        mCurrentBitmap = BitmapFactory.decodeResource(resources, R.drawable.sample_image_2)
    }

    override fun onCurrentItemChanged(current: RecyclerView.ViewHolder?, position: Int) {
    }

    /**
     * The callbacks ignore close and outside taps; whether anything is shown depends only on
     * isFirstLaunchNeedToBeShown for the key.
     */
    private fun startWalkThrough(view: View, key: String, titleID: Int, contentID: Int) {
        val spotLight = SpotLight(context, object : IWalkThroughCallback {
            override fun onCloseClicked(key: String) {

            }

            override fun onOutSideSurfaceClicked() {

            }
        })

        if (spotLight.isFirstLaunchNeedToBeShown(key)) {
            spotLight.startWalkThroughForScreen(key, view, this, titleID, contentID)
        }
    }
}
