/*
 * Shows a saved image and lets the user share it to one of several apps or go back. onCreateView
 * reads the image URI from the navigation arguments and wires every button to onClick. It then
 * either decodes the preview at once or asks for permissions, and onRequestPermissionsResult
 * decodes it once they are held. onClick maps each tapped view id to a share call for the same
 * URI, and onResume may launch a rating prompt depending on a stored flag.
 */
package com.lanmevo.photoblur.ui.fragment.savefragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.lanmevo.dslrphotoeditor.Utility.PermissionUtility
import com.lanmevo.photoblur.R
import com.lanmevo.photoblur.Utility.Constants
import com.lanmevo.photoblur.Utility.FileUtils
import com.lanmevo.photoblur.Utility.SharedPrefUtils
import com.lanmevo.photoblur.Utility.Utility
import com.lanmevo.photoblur.databinding.SaveFragmentBinding

class SaveFragment : Fragment(), View.OnClickListener {

    companion object {
        fun newInstance() = SaveFragment()
    }

    private lateinit var binding: SaveFragmentBinding
    /**
     * Set in onCreateView and read by onClick and the permission callback, so reading it before
     * onCreateView runs throws UninitializedPropertyAccessException.
     */
    lateinit var imageUri: String
    val args: SaveFragmentArgs by navArgs()
    /**
     * Starts true and is overwritten only in onRequestPermissionsResult, with the result of
     * checking the permissions again.
     */
    var isPermissionGranted = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SaveFragmentBinding.inflate(inflater, container, false)

        // Kept as a string and turned into a Uri with Uri.parse each time the preview is decoded.
        imageUri = args.savedImageUri

        binding.apply {
            sharePanel.apply {
                facebookLayout.setOnClickListener(this@SaveFragment)
                instagramLayout.setOnClickListener(this@SaveFragment)
                twitterLayout.setOnClickListener(this@SaveFragment)
                moreLayout.setOnClickListener(this@SaveFragment)
                whatsappLayout.setOnClickListener(this@SaveFragment)
            }
            backButton.setOnClickListener(this@SaveFragment)
        }

        // The preview is decoded here when the permissions are already held. Otherwise this call
        // makes the request, and the preview is decoded once they are granted.
        if (!PermissionUtility.hasPermissions(activity as Context, PermissionUtility.PERMISSIONS)) {
            // The callback does not check the request code, so any permission result for this
            // fragment triggers the check and decode there.
            requestPermissions(PermissionUtility.PERMISSIONS, PermissionUtility.PERMISSION_ALL)
        } else {
            binding.imagePreview.setImageBitmap(
                FileUtils.decodeUriToBitmap(requireContext(), Uri.parse(imageUri))
            )
        }


        return binding.root
    }


    override fun onResume() {
        super.onResume()

        // Read on every resume, so while the flag stays true the rating prompt can open each time
        // this screen returns to the foreground.
        val canShowPopup = SharedPrefUtils.getBooleanData(requireContext(), Constants.I_SHOW_RATE_POPUP)
        if (canShowPopup) {
            Utility.launchAppRater(requireContext())
        }
    }

    override fun onClick(view: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        when (view?.id) {
            R.id.whatsapp_layout -> Utility.shareImage(Utility.WHATS_APP, imageUri, requireContext())
            R.id.twitter_layout -> Utility.shareImage(Utility.TWITTER, imageUri, requireContext())
            R.id.instagram_layout -> Utility.shareImage(Utility.INSTAGRAM, imageUri, requireContext())
            R.id.facebook_layout -> Utility.shareImage(Utility.FACEBOOK, imageUri, requireContext())
            // Uses the overload without an app constant, unlike the other share buttons.
            R.id.more_layout -> Utility.shareImage(imageUri, requireContext())
            R.id.back_button -> activity?.onBackPressed()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Checks the permissions again with the helper instead of reading grantResults, and
        // decodes the preview only if that check passes.
        isPermissionGranted =
            PermissionUtility.hasPermissions(activity as Context, PermissionUtility.PERMISSIONS)
        if (!isPermissionGranted)
            PermissionUtility.showToast(activity as Context, resources.getString(R.string.toast_permission))
        else
            binding.imagePreview.setImageBitmap(
                FileUtils.decodeUriToBitmap(requireContext(), Uri.parse(imageUri))
            )
    }
}
