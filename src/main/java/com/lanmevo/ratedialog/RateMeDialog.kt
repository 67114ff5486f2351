/*
 * Builder gathers colours, icon, e-mail, the share flag and an OnRatingListener and writes them
 * into an arguments Bundle; onCreateView reads them back to style and wire the layout, and finish
 * reads the listener again when a button is pressed. Because everything lives in the arguments,
 * the values come back when the system re-creates the fragment, which is why the listener must be
 * Parcelable. Unset colours arrive as 0, a fully transparent colour value. Store and share links
 * are the package name appended to fixed store URL prefixes.
 */
package com.lanmevo.ratedialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.lanmevo.photoblur.R

/**
 * Asks the user to rate the app. The header shows the app icon and name; the body a rating bar
 * and the buttons: rate in the store, remind me later, never, feedback by e-mail (when an address
 * is set), share (when enabled) and close. Every button but share dismisses the dialog and tells
 * the OnRatingListener. Built with RateMeDialog.Builder; the settings travel in the arguments.
 */
class RateMeDialog : DialogFragment() {

    /**
     * Keys shared by Builder.build, onCreateView and finish; a key changed on one side only makes
     * the read fall back to 0, false or null.
     */
    companion object {
        private const val KEY_PACKAGE_NAME = "package_name"
        private const val KEY_APP_NAME = "app_name"
        private const val KEY_HEADER_BACKGROUND_COLOR = "header_background_color"
        private const val KEY_HEADER_TEXT_COLOR = "header_text_color"
        private const val KEY_BODY_BACKGROUND_COLOR = "body_background_color"
        private const val KEY_BODY_TEXT_COLOR = "body_text_color"
        private const val KEY_FEEDBACK_EMAIL = "feedback_email"
        private const val KEY_APP_ICON = "app_icon"
        private const val KEY_SHOW_SHARE_BUTTON = "show_share_button"
        private const val KEY_RATE_BUTTON_BACKGROUND_COLOR = "rate_button_background_color"
        private const val KEY_RATE_BUTTON_PRESSED_BACKGROUND_COLOR = "rate_button_pressed_background_color"
        private const val KEY_ON_RATING_LISTENER = "on_rating_listener"
        /**
         * The market scheme opens the store app; the web address is the fallback when no app
         * handles it, and is also the link that gets shared.
         */
        private const val MARKET_CONSTANT = "market://details?id="
        private const val GOOGLE_PLAY_CONSTANT = "http://play.google.com/store/apps/details?id="
    }

    /**
     * Set in onCreateView and read in finish, which only runs from this view's button clicks, so
     * it is initialised by then.
     */
    private lateinit var ratingBar: RatingBar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.rate_me_dialog, container, false)
        // Throws if the dialog was created without Builder.build, since then no arguments are set.
        val args = requireArguments()
        val appName = args.getString(KEY_APP_NAME)

        view.findViewById<View>(R.id.rate_me_header)
            .setBackgroundColor(args.getInt(KEY_HEADER_BACKGROUND_COLOR))
        val title = view.findViewById<TextView>(R.id.rate_me_app_name)
        title.text = appName
        title.setTextColor(args.getInt(KEY_HEADER_TEXT_COLOR))
        val icon = view.findViewById<ImageView>(R.id.rate_me_app_icon)
        // 0 means showAppIcon was never called; 0 is not a valid resource id, so the icon view is
        // hidden instead.
        if (args.getInt(KEY_APP_ICON) != 0) {
            icon.setImageResource(args.getInt(KEY_APP_ICON))
        } else {
            icon.visibility = View.GONE
        }

        view.findViewById<View>(R.id.rate_me_body)
            .setBackgroundColor(args.getInt(KEY_BODY_BACKGROUND_COLOR))
        val message = view.findViewById<TextView>(R.id.rate_me_message)
        // The message string takes the app name as its format argument.
        message.text = getString(R.string.rate_me_message, appName)
        message.setTextColor(args.getInt(KEY_BODY_TEXT_COLOR))
        ratingBar = view.findViewById(R.id.rate_me_rating_bar)

        val rateButton = view.findViewById<TextView>(R.id.rate_me_rate)
        // The pressed state goes in first because StateListDrawable uses the first matching state
        // set; the empty set matches every state, so if it came first the pressed colour would
        // never show.
        val rateBackground = StateListDrawable()
        rateBackground.addState(
            intArrayOf(android.R.attr.state_pressed),
            ColorDrawable(args.getInt(KEY_RATE_BUTTON_PRESSED_BACKGROUND_COLOR))
        )
        rateBackground.addState(intArrayOf(), ColorDrawable(args.getInt(KEY_RATE_BUTTON_BACKGROUND_COLOR)))
        rateButton.background = rateBackground
        rateButton.setOnClickListener {
            // The store is opened before finish dismisses the dialog, while the fragment can still
            // start activities.
            openStore(args.getString(KEY_PACKAGE_NAME))
            finish(OnRatingListener.RatingAction.RATED_IN_STORE) { it.playstoreRatingClick() }
        }

        view.findViewById<View>(R.id.rate_me_remind_later).setOnClickListener {
            finish(OnRatingListener.RatingAction.REMIND_ME_LATER) { it.remindMeLaterClicked() }
        }
        view.findViewById<View>(R.id.rate_me_never).setOnClickListener {
            finish(OnRatingListener.RatingAction.NEVER) { it.neverClicked() }
        }
        view.findViewById<View>(R.id.rate_me_close).setOnClickListener {
            finish(OnRatingListener.RatingAction.CLOSED) { it.onCloseClicked() }
        }

        val feedbackButton = view.findViewById<View>(R.id.rate_me_feedback)
        val email = args.getString(KEY_FEEDBACK_EMAIL)
        // null when enableFeedbackByEmail was not called; the button is then hidden.
        if (email != null) {
            feedbackButton.setOnClickListener {
                sendFeedback(email, appName)
                finish(OnRatingListener.RatingAction.FEEDBACK) { it.onClickingOnFeedback() }
            }
        } else {
            feedbackButton.visibility = View.GONE
        }

        val shareButton = view.findViewById<View>(R.id.rate_me_share)
        // Share is the only button that keeps the dialog open and calls no listener method.
        if (args.getBoolean(KEY_SHOW_SHARE_BUTTON)) {
            shareButton.setOnClickListener { shareApp(args.getString(KEY_PACKAGE_NAME), appName) }
        } else {
            shareButton.visibility = View.GONE
        }
        return view
    }

    /**
     * Reports the action with the current stars, then the matching callback, and closes.
     */
    private fun finish(action: OnRatingListener.RatingAction, callback: (OnRatingListener) -> Unit) {
        // The listener is read back from the arguments on each call rather than kept in a field,
        // so a re-created dialog still finds it.
        @Suppress("DEPRECATION")
        val listener = requireArguments().getParcelable<OnRatingListener>(KEY_ON_RATING_LISTENER)
        // onRating always runs before the button's own callback; with no listener both are
        // skipped, yet the dialog is still dismissed.
        listener?.onRating(action, ratingBar.rating)
        listener?.let(callback)
        dismiss()
    }

    private fun openStore(packageName: String?) {
        try {
            // When no app handles the market link, the ActivityNotFoundException sends the user to
            // the web address instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_CONSTANT + packageName)))
        } catch (anfe: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(GOOGLE_PLAY_CONSTANT + packageName)))
        }
    }

    private fun sendFeedback(email: String, appName: String?) {
        // ACTION_SENDTO with a mailto URI is answered by e-mail apps; the subject is the feedback
        // string formatted with the app name.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.rate_me_feedback_subject, appName))
        // With no e-mail app the exception is swallowed, and the caller still reports FEEDBACK and
        // dismisses.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    private fun shareApp(packageName: String?, appName: String?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        // For appName "Demo" and package "com.example.demo" the text is "Demo", a newline, then
        // the web store link ending in id=com.example.demo.
        intent.putExtra(Intent.EXTRA_TEXT, "$appName\n$GOOGLE_PLAY_CONSTANT$packageName")
        // The chooser lets the user pick the sharing app, titled with the share string.
        startActivity(Intent.createChooser(intent, getString(R.string.rate_me_share)))
    }

    /**
     * Collects the dialog's settings. Colours are colour values (not resource ids); the icon is a
     * drawable or mipmap resource id.
     */
    class Builder(private val packageName: String, private val appName: String) {
        /**
         * Every colour defaults to 0 and keeps it unless its setter is called.
         */
        private var headerBackgroundColor = 0
        private var headerTextColor = 0
        private var bodyBackgroundColor = 0
        private var bodyTextColor = 0
        /**
         * Staying null keeps the feedback button hidden.
         */
        private var feedbackEmail: String? = null
        private var appIconResId = 0
        private var showShareButton = false
        private var rateButtonBackgroundColor = 0
        private var rateButtonPressedBackgroundColor = 0
        /**
         * Optional; without it the dialog still works but reports nothing.
         */
        private var onRatingListener: OnRatingListener? = null

        /**
         * Each setter stores one value and returns this, so calls can be chained in any order
         * before build.
         */
        fun setHeaderBackgroundColor(color: Int): Builder {
            headerBackgroundColor = color
            return this
        }

        fun setHeaderTextColor(color: Int): Builder {
            headerTextColor = color
            return this
        }

        fun setBodyBackgroundColor(color: Int): Builder {
            bodyBackgroundColor = color
            return this
        }

        fun setBodyTextColor(color: Int): Builder {
            bodyTextColor = color
            return this
        }

        fun enableFeedbackByEmail(email: String): Builder {
            feedbackEmail = email
            return this
        }

        fun showAppIcon(iconResId: Int): Builder {
            appIconResId = iconResId
            return this
        }

        fun setShowShareButton(show: Boolean): Builder {
            showShareButton = show
            return this
        }

        fun setRateButtonBackgroundColor(color: Int): Builder {
            rateButtonBackgroundColor = color
            return this
        }

        fun setRateButtonPressedBackgroundColor(color: Int): Builder {
            rateButtonPressedBackgroundColor = color
            return this
        }

        fun setOnRatingListener(listener: OnRatingListener): Builder {
            onRatingListener = listener
            return this
        }

        /**
         * A fresh Bundle and dialog are made on every call, so setters called afterwards do not
         * reach dialogs already built.
         */
        fun build(): RateMeDialog {
            val bundle = Bundle()
            bundle.putString(KEY_PACKAGE_NAME, packageName)
            bundle.putString(KEY_APP_NAME, appName)
            bundle.putInt(KEY_HEADER_BACKGROUND_COLOR, headerBackgroundColor)
            bundle.putInt(KEY_HEADER_TEXT_COLOR, headerTextColor)
            bundle.putInt(KEY_BODY_BACKGROUND_COLOR, bodyBackgroundColor)
            bundle.putInt(KEY_BODY_TEXT_COLOR, bodyTextColor)
            bundle.putString(KEY_FEEDBACK_EMAIL, feedbackEmail)
            bundle.putInt(KEY_APP_ICON, appIconResId)
            bundle.putBoolean(KEY_SHOW_SHARE_BUTTON, showShareButton)
            bundle.putInt(KEY_RATE_BUTTON_BACKGROUND_COLOR, rateButtonBackgroundColor)
            bundle.putInt(KEY_RATE_BUTTON_PRESSED_BACKGROUND_COLOR, rateButtonPressedBackgroundColor)
            // A null listener is stored as null, and finish then skips both callbacks.
            bundle.putParcelable(KEY_ON_RATING_LISTENER, onRatingListener)
            val dialog = RateMeDialog()
            dialog.arguments = bundle
            return dialog
        }
    }
}
