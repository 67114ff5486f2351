/*
 * Drives the editor under Robolectric to check the background-effect picker and the
 * foreground-filter picker, then runs the factory's filters directly on a generated picture. The
 * two picker tests share openEditor and openPicker. openEditor launches the app and reaches the
 * editor. openPicker taps a bottom-bar tool, fetches the FilterFragment dialog and checks its
 * title, item count and highlighted entry before returning it. Pixel checks treat the canvas
 * centre as the found subject and pixel (2, 2) as background, and use inverted and near to compare
 * colours within a small tolerance.
 */
package com.lanmevo.photoblur

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.FilterFactory
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.FilterItems
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.ImageFilter
import com.lanmevo.canvasblur.model.FilterModel
import com.lanmevo.photoblur.ui.MainActivity
import com.lanmevo.photoblur.ui.fragment.imageblur.PhotoBlurFragment
import com.lanmevo.photoblur.ui.fragment.imageblur.filterfragment.FilterFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The editor's background effects and foreground filters, and the filters behind them. */
@RunWith(RobolectricTestRunner::class)
class FiltersTest {

    /** Home → Blur card → editor, with the picture set up and its subject found. */
    private fun openEditor(): Pair<MainActivity, PhotoBlurFragment> {
        val activity = AppRun.launch()
        return activity to AppRun.openEditor(activity)
    }

    /** Opens the picker with the bottom bar's [tool] and checks it lists [items], [current] selected. */
    private fun openPicker(editor: PhotoBlurFragment, tool: Int, title: String, items: List<FilterModel>, current: String): FilterFragment {
        AppRun.tap(editor.binding!!.contraintBottomLayout.findViewById(tool))
        // The tool tap must add a fragment with this tag to the editor's child fragment manager,
        // or the cast fails.
        val picker = editor.childFragmentManager.findFragmentByTag("FilterFragment") as FilterFragment
        assertTrue(picker.dialog!!.isShowing)
        assertEquals(title, picker.binding.title.text.toString())
        assertEquals(items.size, picker.binding.filterList.adapter!!.itemCount)
        val name = AppRun.filterItem(picker, items, current).findViewById<TextView>(R.id.filter_name)
        // The current item is recognised only by its name being drawn in the accent colour.
        assertEquals(ContextCompat.getColor(editor.requireContext(), R.color.colorAccent), name.currentTextColor)
        return picker
    }

    /** What the canvas shows now. */
    private fun shown(editor: PhotoBlurFragment): Bitmap = AppRun.shot(editor.binding!!.canvasBlur)

    /**
     * Integer division rounds down, so a 100×50 bitmap is sampled at (50, 25).
     */
    private fun centre(bitmap: Bitmap) = bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)

    /**
     * Each RGB channel becomes 255 minus itself and alpha ends up opaque, so (10, 200, 255)
     * becomes (245, 55, 0).
     */
    private fun inverted(colour: Int) = Color.rgb(255 - Color.red(colour), 255 - Color.green(colour), 255 - Color.blue(colour))

    /**
     * Allows up to 3 per channel, since effect output need not be exact; alpha is not compared.
     */
    private fun near(a: Int, b: Int) = listOf(Color::red, Color::green, Color::blue).all { Math.abs(it(a) - it(b)) <= 3 }

    @Test
    fun backgroundEffect() {
        val (_, editor) = openEditor()
        val b = editor.binding!!
        val before = shown(editor)
        val picker = openPicker(editor, R.id.effects, "Background", FilterItems.SUB_FILTERS, "Blur")
        // The editor's bottom layout is hidden while the picker is open and comes back once it is
        // dismissed.
        assertFalse(b.parentBottomLayout.isShown)
        val thumbnail = (AppRun.filterItem(picker, FilterItems.SUB_FILTERS, "Invert").findViewById<ImageView>(R.id.filter_thumbnail)
            .drawable as BitmapDrawable).bitmap
        // Only the thumbnail's centre is checked, against the inverted centre of the canvas.
        assertTrue("thumbnail shows the picture inverted", near(inverted(centre(before)), centre(thumbnail)))

        AppRun.chooseFilter(picker, FilterItems.SUB_FILTERS, "Invert")
        val after = shown(editor)
        // Exact equality at the centre means a background effect must leave the subject untouched.
        assertEquals("subject stays sharp", centre(before), centre(after))
        assertTrue("background inverted", near(inverted(before.getPixel(2, 2)), after.getPixel(2, 2)))
        assertEquals("Invert", b.contraintBottomLayout.menu.getItem(0).title)
        // The opacity control is only visible while the Blur effect is chosen.
        assertEquals(View.INVISIBLE, b.blurController.blurOpacity.visibility)
        AppRun.chooseFilter(picker, FilterItems.SUB_FILTERS, "Blur")
        assertEquals(View.VISIBLE, b.blurController.blurOpacity.visibility)
        assertEquals("Blur", b.contraintBottomLayout.menu.getItem(0).title)

        // Tapping the picker's root dismisses it; the bottom bar then falls back to the erase
        // tool.
        AppRun.tap(picker.binding.root)
        assertEquals(null, picker.dialog)
        assertEquals(R.id.erase, b.contraintBottomLayout.selectedItemId)
        assertTrue(b.parentBottomLayout.isShown && b.contraintTopLayout.isShown)
    }

    @Test
    fun foregroundFilter() {
        val (_, editor) = openEditor()
        val original = centre(shown(editor))
        val picker = openPicker(editor, R.id.pan, "Filters", FilterItems.ITEMS, "None")

        // While the filter is made, the picture still shows; then the filtered one.
        check(AppRun.filterItem(picker, FilterItems.ITEMS, "Invert").performClick())
        assertEquals(original, centre(shown(editor)))
        // The progress view going away marks the filtered picture as ready; until then the canvas
        // keeps the unfiltered one.
        AppRun.settleUntil { picker.binding.contentProgress.visibility == View.GONE }
        assertEquals(inverted(original), centre(shown(editor)))
        assertEquals(ImageFilter.INVERT, editor.binding!!.canvasBlur.mSelectedFilter)
        AppRun.chooseFilter(picker, FilterItems.ITEMS, "None")
        // None restores the exact original, so foreground filters are not stacked on one another.
        assertEquals(original, centre(shown(editor)))
    }

    @Test
    fun everyListedFilterChangesThePicture() {
        MainActivity.Companion // its init loads the photo-filter pack's native library
        val context = RuntimeEnvironment.getApplication()
        val picture = Bitmap.createBitmap(48, 32, Bitmap.Config.ARGB_8888)
        // Red rises 5 per column and green 7 per row, while blue alternates 200 and 40 in 6-pixel
        // squares. For (7, 3), 7/6 + 3/6 = 1 is odd, so blue is 40.
        for (x in 0 until 48) for (y in 0 until 32) picture.setPixel(x, y, Color.rgb(x * 5, y * 7, if ((x / 6 + y / 6) % 2 == 0) 200 else 40))
        fun pixels(b: Bitmap) = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }.toList()
        // Each filter is built with the default argument the factory gives for its id and is
        // applied to the same source picture.
        fun apply(id: ImageFilter) = FilterFactory.getFilterForId(id, FilterFactory.getFilterArg(id, context)).applyFilter(picture)!!
        // The NONE output is the baseline that every other filter must differ from.
        val none = pixels(apply(ImageFilter.NONE))
        // Keyed by the whole pixel list, so put returns a previous id only when two filters give
        // identical output.
        val results = HashMap<List<Int>, ImageFilter>()
        // The lists' ids, and the factory's filters that neither list holds.
        val ids = (FilterItems.ITEMS + FilterItems.SUB_FILTERS).map { it.filterId }.distinct().minus(ImageFilter.NONE) +
            listOf(ImageFilter.SNOW, ImageFilter.ENGRAVE_FILTER, ImageFilter.HIGHLIGHT_FILTER)
        for (id in ids) {
            val result = apply(id)
            // Reflection adds half the picture's height below it; highlight adds a 96 px halo margin.
            val grow = when (id) { ImageFilter.REFLCTION_EFFECT -> 0 to 16; ImageFilter.HIGHLIGHT_FILTER -> 96 to 96; else -> 0 to 0 }
            // With the margins above, reflection must give 48×48 and highlight 144×128.
            assertEquals("$id size", 48 + grow.first to 32 + grow.second, result.width to result.height)
            val out = pixels(result)
            assertNotEquals("$id changes the picture", pixels(picture), out)
            assertNotEquals("$id differs from None", none, out)
            assertEquals("$id gives the same picture as another filter", null, results.put(out, id))
        }
    }
}
