package com.lanmevo.photoblur

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.lanmevo.canvasblur.imageCacher.ImageLoader
import com.lanmevo.canvasblur.model.FilterModel
import com.lanmevo.photoblur.databinding.FragmentBlurBinding
import com.lanmevo.photoblur.ui.MainActivity
import com.lanmevo.photoblur.ui.fragment.imageblur.PhotoBlurFragment
import com.lanmevo.photoblur.ui.fragment.imageblur.filterfragment.FilterFragment
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Drives the app as a person meets it, for the tests: launch MainActivity as Android does,
 * let the main looper and the app's background work settle, tap real views.
 */
object AppRun {

    fun launch(): MainActivity {
        ImageLoader.evictAll() // a new app process starts with no filtered images; the test JVM keeps them
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        return activity
    }

    /** Runs the main looper, with the clock moving on by [stepMs] each round, while background work posts back. */
    fun settle(rounds: Int = 20, stepMs: Long = 50) {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
            Thread.sleep(20)
        }
    }

    /** Settles until [done] holds, or fails after [timeoutMs]. */
    fun settleUntil(timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "app did not settle in $timeoutMs ms" }
            settle(1)
        }
    }

    fun tap(view: View) {
        check(view.performClick()) { "nothing handles a tap on $view" }
        settle()
    }

    /** Taps the home screen's Blur card and waits until the editor has set up its picture. */
    fun openEditor(activity: MainActivity): PhotoBlurFragment {
        tap(activity.findViewById(R.id.blur_controller))
        val editor = screen(activity) as PhotoBlurFragment
        settleUntil { pictureReady(editor.binding!!) }
        return editor
    }

    /** The editor's picture is set up: its subject found, its background blurred, the progress hidden. */
    fun pictureReady(editor: FragmentBlurBinding): Boolean =
        editor.canvasBlur.mAutoBlurBitmap != null && editor.canvasBlur.mBlurredBitmap != null &&
            editor.progressCircular.visibility == View.GONE

    /** The filter picker's list item named [name], scrolled into view. */
    fun filterItem(picker: FilterFragment, items: List<FilterModel>, name: String): View {
        val list = picker.binding.filterList
        val position = items.indexOfFirst { it.filterName == name }
        list.scrollToPosition(position)
        settle()
        val view = list.findViewHolderForAdapterPosition(position)!!.itemView
        assertEquals(name, view.findViewById<TextView>(R.id.filter_name).text.toString())
        return view
    }

    /** Taps the filter named [name] in the picker and waits until it is applied. */
    fun chooseFilter(picker: FilterFragment, items: List<FilterModel>, name: String) {
        tap(filterItem(picker, items, name))
        settleUntil { picker.binding.contentProgress.visibility == View.GONE }
    }

    /** What [view] shows now, drawn into a bitmap. */
    fun shot(view: View): Bitmap =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    /** The fragment the navigation host shows now. */
    fun screen(activity: MainActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment
}
