/*
 * Launches the app under Robolectric to check start-up, the update offer driven by remote config,
 * the sample carousel, navigation from the home cards, sharing, the rating dialog and the
 * first-launch hint. Remote config is supplied by writing key=value lines to a temporary
 * properties file and putting its path in the system property named by CONFIG_FILE.
 * clearRemoteConfig removes that property after each test. Store and web links are made resolvable
 * through the shadow package manager, and started intents are read back from the activity's
 * shadow. Helpers locate the centred carousel item and match a drawn image to a sample by centre
 * colour. Others search the view tree for visible text and send raw taps to the window.
 */
package com.lanmevo.photoblur

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.lanmevo.photoblur.Utility.AppUpdateManager
import com.lanmevo.photoblur.Utility.Constants
import com.lanmevo.photoblur.Utility.SharedPrefUtils
import com.lanmevo.photoblur.ui.MainActivity
import com.lanmevo.photoblur.ui.fragment.imageblur.PhotoBlurFragment
import com.lanmevo.photoblur.ui.fragment.launchfragment.PhotoLaunchFragment
import com.lanmevo.photoblur.ui.fragment.launchfragment.samples.SampleItems
import com.lanmevo.photoblur.ui.fragment.tutorial.TutorialFragment
import com.lanmevo.ratedialog.RateMeDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The start, the update check and the home screen. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    /**
     * A getter, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val storeLink = "market://details?id=com.lanmevo.photoblur"
    private val webLink = "http://play.google.com/store/apps/details?id=com.lanmevo.photoblur"

    @After
    fun clearRemoteConfig() {
        // Removes the config path so the next test starts without this test's remote values.
        System.clearProperty(CONFIG_FILE)
    }

    @Test
    fun start() {
        // Set before launching so the fetch at start-up reads these values.
        remoteConfig("force_update=false", "app_version=22.08.21")
        val activity = AppRun.launch()

        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        assertTrue(toolbar.isShown)
        assertEquals(app.getString(R.string.app_name), toolbar.title)
        assertTrue(AppRun.screen(activity) is PhotoLaunchFragment)
        // the remote config was fetched and activated
        assertEquals("22.08.21", activity.fireBaseConfig.getString(MainActivity.APP_VERSION))
        // No toast here, in contrast with the "Fetch failed" toast when the config file cannot be
        // read.
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun updateCheck() {
        remoteConfig("force_update=true", "app_version=99.0")
        // With activity checking on, an intent that no registered resolve info answers cannot be
        // started, so the links below are registered first.
        shadowOf(app).checkActivities(true)
        answers(webLink, "com.android.browser")
        answers(storeLink, "com.android.vending")

        val activity = AppRun.launch()
        takeUpdate(activity)
        // While the store app answers the market link, taking the update opens that link.
        assertEquals(Uri.parse(storeLink), shadowOf(activity).nextStartedActivity.data)

        // no store app: the next start's offer opens the store's web page
        shadowOf(app.packageManager).removeResolveInfosForIntent(view(storeLink), "com.android.vending")
        val next = AppRun.launch()
        takeUpdate(next)
        assertEquals(Uri.parse(webLink), shadowOf(next).nextStartedActivity.data)
    }

    @Test
    fun noUpdateOfferedUnlessForced_failedFetchSaysSo() {
        // Neither force_update=false nor a missing force_update key shows a dialog, even for the
        // higher version 99.0.
        for (config in listOf(arrayOf("force_update=false", "app_version=99.0"), arrayOf("app_version=99.0"))) {
            remoteConfig(*config)
            AppRun.launch()
            assertTrue(config.joinToString(), ShadowDialog.getShownDialogs().isEmpty())
        }
        // A file in a directory that does not exist, so the fetch fails.
        System.setProperty(CONFIG_FILE, File("target/no-such-dir/remote.properties").absolutePath)
        AppRun.launch()
        assertEquals("Fetch failed", ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())
    }

    @Test
    fun updateOfferedOnlyForNewerVersion() {
        // No remote config is set; the launch only provides an activity for AppUpdateManager.
        val activity = AppRun.launch()
        // this build is 22.08.21; parts compare as numbers, a missing part counts as 0
        val newer = mapOf(
            "22.08.21" to false, "22.08.21.0" to false, "22.08.20" to false, "22.08" to false,
            "22.08.3" to false, "21.12.31" to false, "22.08.22" to true, "22.8.30" to true,
            "22.08.21.1" to true, "22.10" to true, "100" to true
        )
        for ((version, offered) in newer) {
            val before = ShadowDialog.getShownDialogs().size
            // checkForUpdate is called directly, with no force flag involved; an offer shows up as
            // growth in the shown-dialog count.
            AppUpdateManager(activity).checkForUpdate(version)
            assertEquals(version, offered, ShadowDialog.getShownDialogs().size > before)
            // Dismissing keeps each offer from staying open under the next; the check only looks
            // at growth, so it holds either way.
            ShadowDialog.getLatestDialog()?.dismiss()
        }
    }

    @Test
    fun sampleCarousel() {
        val activity = AppRun.launch()
        val carousel = activity.findViewById<RecyclerView>(R.id.demo_recycler)
        // Waits until some item sits exactly at the centre with its image loaded.
        AppRun.settleUntil { centred(carousel)?.let { image(it).drawable } != null }
        val first = centred(carousel)!!
        val position = carousel.getChildAdapterPosition(first)
        // An item count of Int.MAX_VALUE makes the carousel seem endless. The sample index is
        // position modulo the sample count, and the first centred position is a multiple of that
        // count.
        assertEquals(Int.MAX_VALUE, carousel.adapter!!.itemCount)
        assertEquals(0, position % SampleItems.ITEMS.size)
        assertEquals(0, sampleShown(image(first)))
        // one item centred at full size, its neighbours smaller
        for (i in 0 until carousel.childCount) {
            val child = carousel.getChildAt(i)
            // Only the centred child is at scale 1.
            assertEquals(child == first, child.scaleX == 1f)
        }

        // a swipe back from the first sample goes on to the last one
        carousel.fling(-4000, 0)
        // Position is a multiple of the sample count, so position - 1 maps to the last sample.
        AppRun.settleUntil {
            centred(carousel)?.let { carousel.getChildAdapterPosition(it) == position - 1 && image(it).drawable != null } == true
        }
        assertEquals(SampleItems.ITEMS.size - 1, sampleShown(image(centred(carousel)!!)))
    }

    @Test
    fun openTheEditor() {
        val activity = AppRun.launch()
        AppRun.tap(activity.findViewById(R.id.blur_controller))
        AppRun.settleUntil { AppRun.screen(activity) is PhotoBlurFragment }
        // The editor is the destination with id SecondFragment in the navigation graph.
        assertEquals(R.id.SecondFragment, AppRun.screen(activity)!!.findNavController().currentDestination!!.id)
    }

    @Test
    fun openTheTutorial() {
        val activity = AppRun.launch()
        AppRun.tap(activity.findViewById(R.id.tutorial_layout))
        assertTrue(AppRun.screen(activity) is TutorialFragment)
    }

    @Test
    fun shareTheApp() {
        val activity = AppRun.launch()
        AppRun.tap(activity.findViewById(R.id.share))
        // Sharing starts a chooser that wraps the actual send intent.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("text/plain", sent.type)
        val text = sent.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith(app.getString(R.string.app_name)))
        assertTrue(text, text.endsWith("https://play.google.com/store/apps/details?id=com.lanmevo.photoblur"))
    }

    @Test
    fun rateTheApp() {
        val activity = AppRun.launch()
        // a new user gets the prompt after a save
        assertTrue(SharedPrefUtils.getBooleanData(activity, Constants.I_SHOW_RATE_POPUP))

        // Taps the home rate button and returns the dialog's content view.
        var dialog = openRateDialog(activity)
        assertEquals(app.getString(R.string.app_name), dialog.findViewById<TextView>(R.id.rate_me_app_name).text)
        assertTrue(dialog.findViewById<ImageView>(R.id.rate_me_app_icon).let { it.isShown && it.drawable != null })
        assertEquals(app.getColor(R.color.colorAccent),
            (dialog.findViewById<View>(R.id.rate_me_header).background as ColorDrawable).color)
        AppRun.tap(dialog.findViewById(R.id.rate_me_share))
        // Reading nextStartedActivity consumes the share intent, so the first loop round does not
        // see it.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains(app.getString(R.string.app_name)))

        // each way out, the intent it starts, and whether the post-save prompt stays on
        val ways = listOf(
            Triple(R.id.rate_me_rate, storeLink, false),
            Triple(R.id.rate_me_remind_later, null, true),
            Triple(R.id.rate_me_never, null, false),
            Triple(R.id.rate_me_close, null, true),
            Triple(R.id.rate_me_feedback, "mailto:feedback@app.example", false)
        )
        // The first round reuses the dialog still open after sharing, and each later round opens a
        // fresh one.
        for ((i, way) in ways.withIndex()) {
            val (button, started, promptOn) = way
            if (i > 0) dialog = openRateDialog(activity)
            AppRun.tap(dialog.findViewById(button))
            // Every button closes the dialog.
            assertNull(activity.supportFragmentManager.findFragmentByTag("custom-dialog"))
            // Null when the button started nothing; otherwise the started intent's data is
            // compared with the expected link.
            assertEquals(started, shadowOf(activity).nextStartedActivity?.data?.toString())
            // Rate, never and feedback turn the post-save prompt off, while remind-later and close
            // leave it on.
            assertEquals(promptOn, SharedPrefUtils.getBooleanData(activity, Constants.I_SHOW_RATE_POPUP))
        }
    }

    @Test
    fun firstLaunchHint() {
        val activity = AppRun.launch()
        val card = activity.findViewById<View>(R.id.blur_controller)
        val title = findText(activity, app.getString(R.string.blur_feature))!!
        // The title's grandparent is taken as the hint bubble.
        val bubble = title.parent.parent as View
        assertTrue(findText(activity, app.getString(R.string.blur_des))!!.isShown)
        // the bubble sits right above or below the card
        val box = windowRect(bubble)
        val target = windowRect(card)
        // The edges must touch exactly, in window coordinates.
        assertTrue("$box $target", box.bottom == target.top || box.top == target.bottom)

        // Tapping through the hint reaches the card and opens the editor.
        tapThrough(activity, card)
        AppRun.settleUntil { AppRun.screen(activity) is PhotoBlurFragment }

        // The second launch in the same test sees the first one's stored state, so the hint is not
        // shown again.
        val next = AppRun.launch()
        assertTrue(AppRun.screen(next) is PhotoLaunchFragment)
        assertNull(findText(next, app.getString(R.string.blur_feature)))
    }

    private fun remoteConfig(vararg lines: String) {
        // The temporary file is removed when the JVM exits.
        val file = File.createTempFile("remote", ".properties")
        file.deleteOnExit()
        file.writeText(lines.joinToString("\n"))
        System.setProperty(CONFIG_FILE, file.absolutePath)
    }

    /**
     * The same intent shape is used to register and to remove resolve infos, so both match the
     * intent the app builds.
     */
    private fun view(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link))

    /** Makes an app of [pkg] answer the link. */
    private fun answers(link: String, pkg: String) {
        val info = ResolveInfo()
        info.activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main" }
        shadowOf(app.packageManager).addResolveInfoForIntent(view(link), info)
    }

    private fun takeUpdate(activity: Activity) {
        // The latest dialog must be the update offer; its title is read through AppCompat's
        // alertTitle id.
        val offer = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(offer.isShowing)
        assertEquals(activity.getString(R.string.update_title),
            offer.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // The positive button takes the update.
        AppRun.tap(offer.getButton(DialogInterface.BUTTON_POSITIVE))
    }

    private fun openRateDialog(activity: MainActivity): View {
        AppRun.tap(activity.findViewById(R.id.rate))
        val dialog = activity.supportFragmentManager.findFragmentByTag("custom-dialog") as RateMeDialog
        assertTrue(dialog.requireDialog().isShowing)
        return dialog.requireView()
    }

    /** The carousel item whose centre is the carousel's centre. */
    private fun centred(carousel: RecyclerView): View? {
        // The horizontal centre of the padded content area, for example 540 for a width of 1080
        // with no padding. An item counts as centred within 1 px.
        val centre = carousel.paddingLeft + (carousel.width - carousel.paddingLeft - carousel.paddingRight) / 2f
        return (0 until carousel.childCount).map { carousel.getChildAt(it) }
            .firstOrNull { Math.abs((it.left + it.right) / 2f - centre) < 1f }
    }

    private fun image(item: View) = item.findViewById<ImageView>(R.id.image_sample)

    /** Index of the sample whose centre colour the image shows. */
    private fun sampleShown(image: ImageView): Int {
        // Returns the sample whose decoded centre colour has the smallest sum of channel
        // differences. Shown (100, 50, 0) against a sample at (110, 40, 5) gives 25.
        val shown = centrePixel(image.drawable)
        return SampleItems.ITEMS.indices.minByOrNull { i ->
            val sample = BitmapFactory.decodeResource(app.resources, SampleItems.ITEMS[i].resourceId)
            val c = sample.getPixel(sample.width / 2, sample.height / 2)
            Math.abs(Color.red(c) - Color.red(shown)) + Math.abs(Color.green(c) - Color.green(shown)) +
                Math.abs(Color.blue(c) - Color.blue(shown))
        }!!
    }

    private fun centrePixel(drawable: Drawable): Int {
        // Needs a drawable with a positive intrinsic width and height, as createBitmap rejects
        // sizes of zero or less.
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, bitmap.width, bitmap.height)
        drawable.draw(Canvas(bitmap))
        return bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
    }

    private fun findText(activity: Activity, text: String): TextView? {
        // Depth-first, returning the first shown TextView whose text matches exactly; isShown also
        // requires every ancestor to be visible.
        fun find(view: View): TextView? = when {
            view is TextView && view.isShown && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it)) }.firstOrNull()
            else -> null
        }
        return find(activity.window.decorView)
    }

    private fun windowRect(view: View): Rect {
        val at = IntArray(2)
        // Window coordinates, so the bubble and the card can be compared across different parents.
        view.getLocationInWindow(at)
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    /** A finger tap on the window at the centre of [view], whatever lies on top of it. */
    private fun tapThrough(activity: Activity, view: View) {
        val at = windowRect(view)
        val time = SystemClock.uptimeMillis()
        // Down and up share one timestamp and zero meta state, giving a plain tap at the view's
        // exact centre.
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at.exactCenterX(), at.exactCenterY(), 0))
        }
        // Lets the click the tap posts run before the caller checks the result.
        AppRun.settle()
    }

    private companion object {
        /**
         * Name of the system property that holds the path of the remote config file the tests
         * write.
         */
        const val CONFIG_FILE = "firebase.remoteconfig.file"
    }
}
