/*
 * Checks the two-page tutorial pager reached from the home screen, and the walkthrough bubbles
 * shown the first time the editor opens, under Robolectric. Bubbles are found as extra children of
 * the activity's content view by the title text they contain (bubble, texts), and are dismissed
 * through the image in their header (closeBubble). The walkthrough test samples the animated hand
 * while frames are paused, then compares canvas snapshots taken before and after it. Closed
 * bubbles stay away on a later launch, which the end of that test checks.
 */
package com.lanmevo.photoblur

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.lanmevo.photoblur.ui.MainActivity
import com.lanmevo.photoblur.ui.fragment.launchfragment.PhotoLaunchFragment
import com.lanmevo.photoblur.ui.fragment.tutorial.TutorialFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import kotlin.math.abs

/** The tutorial screen and the editor's first-launch walkthrough. */
@RunWith(RobolectricTestRunner::class)
class TutorialTest {

    @Test
    fun tutorialScreen() {
        val activity = AppRun.launch()
        closeBubble(activity, R.string.blur_feature) // its dim layer covers the home screen
        AppRun.tap(activity.findViewById(R.id.tutorial_layout))
        assertTrue(AppRun.screen(activity) is TutorialFragment)
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        val adapter = pager.adapter as TutorialFragment.SampleFragmentPagerAdapter
        assertEquals(2, adapter.count)
        // Each page is a TutorialDetailFragment whose step argument equals its position, 0 then 1.
        assertEquals(listOf(0, 1), (0..1).map { (adapter.getItem(it) as TutorialDetailFragment).requireArguments().getInt("step") })
        val next = activity.findViewById<View>(R.id.next)
        val previous = activity.findViewById<View>(R.id.previous)

        assertEquals("Blur the background", shownPageTitle(pager))
        // Only the first page shows next and only the last shows previous, so with two pages the
        // pair swaps on every step.
        assertEquals(View.VISIBLE to View.GONE, next.visibility to previous.visibility)
        AppRun.tap(next)
        assertEquals("Effects and filters", shownPageTitle(pager))
        assertEquals(View.GONE to View.VISIBLE, next.visibility to previous.visibility)
        AppRun.tap(previous)
        assertEquals("Blur the background", shownPageTitle(pager))
        assertEquals(View.VISIBLE to View.GONE, next.visibility to previous.visibility)

        AppRun.tap(activity.findViewById(R.id.back))
        assertTrue(AppRun.screen(activity) is PhotoLaunchFragment)
    }

    @Test
    fun editorWalkthrough() {
        val activity = openEditor()
        val eraseBubble = bubble(activity, R.string.erase)!!
        assertTrue(texts(eraseBubble).contains(activity.getString(R.string.erase_des)))
        assertEquals(top(activity.findViewById(R.id.erase)), bottom(eraseBubble)) // sits on the erase tool

        val canvas = activity.findViewById<View>(R.id.canvas_blur)
        val hand = activity.findViewById<View>(R.id.image_hand)
        val before = AppRun.shot(canvas)
        ShadowChoreographer.setPaused(true) // animation frames follow the clock AppRun moves on
        closeBubble(activity, R.string.erase)
        val handPath = mutableListOf<Float>()
        // Each check made while the hand is still visible records its horizontal offset, so
        // handPath holds one sample per step until the animation hides the hand.
        AppRun.settleUntil { (hand.visibility == View.GONE).also { if (!it) handPath += hand.translationX } }
        ShadowChoreographer.setPaused(false)
        AppRun.settle()
        // There must be more than five samples and none may be smaller than the one before, so the
        // hand sweeps left to right without stepping back.
        assertTrue("hand moves across: $handPath", handPath.size > 5 && handPath.zipWithNext().all { it.first <= it.second })
        assertTrue(handPath.last() > activity.findViewById<View>(R.id.parent_layout).width / 2)

        // its touches paint a stroke: pixels change, all on the line the hand swept
        val after = AppRun.shot(canvas)
        // The hand touches padding_hand above the canvas's vertical centre. At least one row must
        // have changed, and every changed row must lie within half the hand's height of that line.
        val touchY = canvas.height / 2 - activity.resources.getDimension(R.dimen.padding_hand)
        // A row counts as changed if any of its pixels differs between the snapshots taken before
        // and after the walkthrough.
        val changedRows = (0 until after.height).filter { y -> (0 until after.width).any { x -> after.getPixel(x, y) != before.getPixel(x, y) } }
        assertTrue("changed rows $changedRows", changedRows.isNotEmpty() && changedRows.all { abs(it - touchY) < hand.height / 2 })

        val filterBubble = bubble(activity, R.string.filter)!!
        assertTrue(texts(filterBubble).contains(activity.getString(R.string.filter_des)))
        assertEquals(top(activity.findViewById(R.id.pan)), bottom(filterBubble))
        closeBubble(activity, R.string.filter)

        // the next opening of the editor shows none of them
        val again = openEditor()
        assertNull(bubble(again, R.string.erase))
        assertNull(bubble(again, R.string.filter))
        assertTrue(again.findViewById<View>(R.id.image_hand).visibility != View.VISIBLE)
    }

    private fun openEditor(): MainActivity {
        val activity = AppRun.launch()
        // The home bubble is closed only when it is present, since a later launch in the same test
        // may not show it.
        bubble(activity, R.string.blur_feature)?.let { closeBubble(activity, R.string.blur_feature) }
        AppRun.openEditor(activity)
        return activity
    }

    /** The walkthrough bubble (over the activity's content) whose title is [title]. */
    private fun bubble(activity: MainActivity, title: Int): ViewGroup? {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // Child 0 of the content view is passed over, and each later child must wrap a bubble as
        // its first child; a child that is not a ViewGroup makes the cast throw. The result is
        // null when no bubble carries the title.
        return (1 until content.childCount).map { (content.getChildAt(it) as ViewGroup).getChildAt(0) as ViewGroup }
            .firstOrNull { texts(it).contains(activity.getString(title)) }
    }

    private fun closeBubble(activity: MainActivity, title: Int) {
        val header = bubble(activity, title)!!.getChildAt(0) as ViewGroup
        // The first ImageView in the bubble's header is taken as the close control, and
        // performClick returns true only when a click listener ran.
        assertTrue((0 until header.childCount).map { header.getChildAt(it) }.first { it is ImageView }.performClick())
        assertNull(bubble(activity, title))
    }

    /**
     * Collects the text of every TextView under view depth-first in child order, hidden views
     * included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The title of the page the pager shows now: the only page it resumes. */
    private fun shownPageTitle(pager: ViewPager): String {
        val tutorial = AppRun.screen(pager.context as MainActivity)!!
        // single fails the test if no page, or more than one page, is resumed.
        val page = tutorial.childFragmentManager.fragments.single { it.isResumed }
        // Fragment equality is identity, so this also requires getItem to return the very instance
        // the pager shows.
        assertEquals(page, (pager.adapter as TutorialFragment.SampleFragmentPagerAdapter).getItem(pager.currentItem))
        return page.requireView().findViewById<TextView>(R.id.tutorial_title).text.toString()
    }

    private fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]

    private fun bottom(view: View) = top(view) + view.height

}
