/*
 * Gathers stateless helpers in the companion object for sharing images and app text through the
 * system chooser, opening the app's store page, showing a rating dialog, decoding a picked image
 * URI into a Bitmap, toggling a progress view while blocking touches, tinting seek bars and
 * building alert dialogs. The helpers share no state beyond constants, and each takes the Context
 * or Activity it acts on. The rating dialog's listener stores whether the prompt should appear
 * again under Constants.I_SHOW_RATE_POPUP through SharedPrefUtils. Both image share helpers log an
 * analytics event before starting the chooser.
 */
package com.lanmevo.photoblur.Utility

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.ImageDecoder
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.provider.MediaStore
import android.text.Html
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSeekBar
import com.lanmevo.photoblur.R
import com.lanmevo.photoblur.analytics.FirebaseAnalytics
import com.lanmevo.ratedialog.OnRatingListener
import com.lanmevo.ratedialog.RateMeDialog

class Utility {

    enum class I_TYPE { I_FILTER, I_SUB_FILTER }

    companion object {

        /**
         * Package names of third-party apps, meant as the packageName argument of shareImage so
         * the share goes straight to that app.
         */
        const val TWITTER = "com.twitter"
        const val WHATS_APP = "com.whatsapp"
        const val FACEBOOK = "com.facebook.katana"

        private const val GOOGLE_PLAY_CONSTANT = "http://play.google.com/store/apps/details?id="

        const val INSTAGRAM = "com.instagram.android"
        private const val MARKET_CONSTANT = "market://details?id="
        /**
         * Intent extra keys; sender and receiver must use these same strings or the extra reads
         * back as absent.
         */
        const val INTENT_SELECTED_FILTER = "selected_filter"
        const val INTENT_TYPE = "type"

        /**
         * setPackage limits the chooser to the one named app, so the image can only go there; the
         * analytics event is sent before the chooser starts.
         */
        fun shareImage(packageName: String, uriPath: String, context: Context) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "image/jpeg"
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uriPath))
            intent.setPackage(packageName)
            FirebaseAnalytics.getInstance(context).onShareEvent(packageName)
            context.startActivity(Intent.createChooser(intent, "Share Image"))
        }

        fun share(ctx: Context) {
            try {
                // Html.fromHtml turns any markup in the string resources into plain text, so the
                // shared message carries no tags.
                val appName = Html.fromHtml(ctx.resources.getString(R.string.app_name)).toString()

                val shareWithTxt =
                    Html.fromHtml(ctx.resources.getString(R.string.share_with)).toString()
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                // trimIndent strips the common indentation, leaving the app name, the share text
                // and the store link separated by blank lines.
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    """
                        $appName
                        
                        $shareWithTxt
                        
                        https://play.google.com/store/apps/details?id=${ctx.packageName}
                        """.trimIndent()
                )
                intent.type = "text/plain"
                // Any failure here is swallowed and nothing is shown.
                ctx.startActivity(Intent.createChooser(intent, null))
            } catch (e: Exception) {
            }
        }

        /**
         * The context must be an AppCompatActivity, because the dialog is shown through its
         * supportFragmentManager; any other Context fails the cast.
         */
        fun launchAppRater(ctx: Context) {

            RateMeDialog.Builder(ctx.packageName, ctx.getString(R.string.app_name))
                .setHeaderBackgroundColor(ctx.resources.getColor(R.color.colorAccent))
                .setHeaderTextColor(ctx.resources.getColor(R.color.black))
                .setBodyBackgroundColor(ctx.resources.getColor(R.color.white))
                .setBodyTextColor(ctx.resources.getColor(R.color.color_gray))
                .enableFeedbackByEmail("feedback@app.example").showAppIcon(R.mipmap.ic_launcher)
                .setShowShareButton(true)
                .setRateButtonBackgroundColor(ctx.resources.getColor(R.color.colorPrimary))
                .setRateButtonPressedBackgroundColor(ctx.resources.getColor(R.color.white))
                .setOnRatingListener(object : OnRatingListener {
                    // Only logs the rating; whether to prompt again is decided by the button
                    // callbacks below.
                    override fun onRating(action: OnRatingListener.RatingAction, rating: Float) {
                        Log.e(TAG, "onRating: $rating")
                    }

                    // Rating on the store, choosing never and sending feedback store false so the
                    // prompt is not shown again; closing and remind-later store true.
                    override fun playstoreRatingClick() {
                        SharedPrefUtils.saveData(
                            ctx,
                            Constants.I_SHOW_RATE_POPUP,
                            false
                        )
                    }

                    override fun onCloseClicked() {
                        SharedPrefUtils.saveData(
                            ctx,
                            Constants.I_SHOW_RATE_POPUP,
                            true
                        )
                    }

                    override fun neverClicked() {
                        SharedPrefUtils.saveData(
                            ctx,
                            Constants.I_SHOW_RATE_POPUP,
                            false
                        )
                    }

                    override fun remindMeLaterClicked() {
                        SharedPrefUtils.saveData(
                            ctx,
                            Constants.I_SHOW_RATE_POPUP,
                            true
                        )
                    }

                    override fun onClickingOnFeedback() {
                        SharedPrefUtils.saveData(
                            ctx,
                            Constants.I_SHOW_RATE_POPUP,
                            false
                        )
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    // Writes nothing, so this listener carries no state through a Parcel.
                    override fun writeToParcel(dest: Parcel, flags: Int) {
                    }

                })
                .build()
                .show((ctx as AppCompatActivity).supportFragmentManager, "custom-dialog")
        }

        /**
         * Unlike the other overload, no package is set, so every app that accepts image/jpeg is
         * offered, and the event is logged as share_app.
         */
        fun shareImage(uriPath: String, context: Context) {
            FirebaseAnalytics.getInstance(context).onCustomEvent("share_app", null)
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "image/jpeg"
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uriPath))
            context.startActivity(Intent.createChooser(intent, "Share Image"))
        }

        /**
         * Below API 28 it uses MediaStore's getBitmap, otherwise ImageDecoder; any exception is
         * printed and turned into a null return, so callers must handle null.
         */
        fun getBitmapFromUri(selectedPhotoUri: Uri, context: Context): Bitmap? {

            return try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    MediaStore.Images.Media.getBitmap(context.contentResolver, selectedPhotoUri)
                } else {
                    val source = ImageDecoder.createSource(context.contentResolver, selectedPhotoUri)
                    ImageDecoder.decodeBitmap(source)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

        }

        private const val TAG = "Utility"

        /**
         * Tries the market scheme first; if no app handles it, the ActivityNotFoundException is
         * caught and the web store page is opened instead.
         */
        fun updateApp(context: Context) {
            try {
                context.startActivity(
                        Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(MARKET_CONSTANT + context.packageName)
                        )
                )
            } catch (anfe: ActivityNotFoundException) {
                context.startActivity(
                        Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(GOOGLE_PLAY_CONSTANT + context.packageName)
                        )
                )
            }

        }

        /**
         * Hiding always clears the not-touchable flag and sets the view to GONE. Showing sets the
         * flag only when the view is null or not already visible, so a second show call with a
         * visible bar does nothing. A null activity changes only the view, and a null view changes
         * only the window.
         */
        fun showOrHideProgress(activity: Activity?, show: Boolean, progressBar: View?) {

            if (!show) {
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                progressBar?.visibility = View.GONE
            } else if (progressBar == null || progressBar.visibility != View.VISIBLE)
            {
                // FLAG_NOT_TOUCHABLE makes the window ignore touches while work runs; the hide
                // branch is what makes it touchable again.
                activity?.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
                progressBar?.visibility = View.VISIBLE
            }
        }

        /**
         * On API 29 and above it uses BlendModeColorFilter, below that the older PorterDuff call;
         * MULTIPLY scales each pixel by the color, so white parts take the color and darker parts
         * stay darker.
         */
        fun AppCompatSeekBar.setProgressThumbColor(color: Int) {

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                thumb.colorFilter = BlendModeColorFilter(color, BlendMode.MULTIPLY)
            } else {
                thumb.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
            }

        }

        /**
         * Same version split and MULTIPLY tint as the thumb helper, applied to the progress
         * drawable.
         */
        fun AppCompatSeekBar.setProgressColor(color: Int) {

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                progressDrawable.colorFilter = BlendModeColorFilter(color, BlendMode.MULTIPLY)
            } else {
                progressDrawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
            }

        }

        fun showAlertDialog(
            context: Context, callback: DialogInterface.OnClickListener,
            title: String, message: String
        ) {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(title)
            builder.setMessage(message)
            // Both buttons get the same callback, so it must tell them apart by its which
            // argument, DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE.
            builder.setPositiveButton("OK", callback)
            builder.setNegativeButton("Cancel", callback)
            val alertDialog = builder.create()
            // Taps outside the dialog do not dismiss it; the back key can still cancel it, since
            // cancelable is left at its default.
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.show()
        }

        /**
         * Takes message before title, the reverse of showAlertDialog, so callers must keep that
         * order. With no buttons and outside taps disabled, the dialog can only be closed by the
         * back key or by code.
         */
        fun showAlertDialogWithoutPositiveNegativeButton(
            context: Context, callback: DialogInterface.OnClickListener,
            message: String, title: String
        ) {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(title)
            builder.setMessage(message)

            val alertDialog = builder.create()
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.show()
        }


    }


}
