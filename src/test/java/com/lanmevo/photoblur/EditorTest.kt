package com.lanmevo.photoblur

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.provider.MediaStore
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.FilterItems
import com.lanmevo.photoblur.databinding.FragmentBlurBinding
import com.lanmevo.photoblur.ui.MainActivity
import com.lanmevo.photoblur.ui.fragment.imageblur.PhotoBlurFragment
import com.lanmevo.photoblur.ui.fragment.imageblur.filterfragment.FilterFragment
import com.lanmevo.photoblur.ui.fragment.launchfragment.PhotoLaunchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The blur editor, from the home screen's Blur card on: the auto-blurred default picture,
 * picking a photo, brush strokes with zoom, the sliders, undo/fit/reset, brush offset, highlight
 * and the zoom preview. Pixels are read from the canvas view drawn into a bitmap. The default
 * picture is a red disc on a grey ground, so blur shows as the red bleeding over the disc's edge.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class EditorTest {

    private lateinit var activity: MainActivity
    private lateinit var b: FragmentBlurBinding
    private val canvas get() = b.canvasBlur

    private fun openEditor() {
        activity = AppRun.launch()
        b = AppRun.openEditor(activity).binding!!
        AppRun.settle()
    }

    private fun shot(view: View = canvas): Bitmap = AppRun.shot(view)

    /** The x of the first pixel of row y, from the left, that has the given colour. */
    private fun first(s: Bitmap, y: Int, colour: Int) = (0 until s.width).first { s.getPixel(it, y) == colour }

    /** One finger or more on the canvas, at view coordinates; raw coordinates are the screen's. */
    private fun touch(action: Int, vararg at: Pair<Float, Float>) {
        val on = IntArray(2).also { canvas.getLocationOnScreen(it) }
        val props = Array(at.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(at.size) {
            MotionEvent.PointerCoords().apply { x = at[it].first + on[0]; y = at[it].second + on[1]; pressure = 1f; size = 1f }
        }
        val now = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(now, now, action, at.size, props, coords, 0, 0, 1f, 1f, 0, 0,
            InputDevice.SOURCE_TOUCHSCREEN, 0)
        event.offsetLocation(-on[0].toFloat(), -on[1].toFloat())
        canvas.dispatchTouchEvent(event)
        AppRun.settle(2)
    }

    private fun stroke(vararg at: Pair<Float, Float>) {
        touch(MotionEvent.ACTION_DOWN, at.first())
        at.drop(1).forEach { touch(MotionEvent.ACTION_MOVE, it) }
        touch(MotionEvent.ACTION_UP, at.last())
        AppRun.settle()
    }

    /** Two fingers spread apart from 20 px to 40 px around (x, y): the picture zooms in 2x about there. */
    private fun pinchOut(x: Float, y: Float) {
        val second = MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
        touch(MotionEvent.ACTION_DOWN, x - 10 to y)
        touch(second, x - 10 to y, x + 10 to y)
        touch(MotionEvent.ACTION_MOVE, x - 15 to y, x + 15 to y)
        touch(MotionEvent.ACTION_MOVE, x - 20 to y, x + 20 to y)
        touch(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 20 to y, x + 20 to y)
        touch(MotionEvent.ACTION_UP, x - 20 to y)
        AppRun.settle()
    }

    /** A finger drags the slider's thumb to [progress]; [whileHeld] runs before it lifts. */
    private fun slide(bar: SeekBar, progress: Int, whileHeld: () -> Unit = {}) {
        fun x(p: Int) = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * p / bar.max.toFloat()
        fun send(action: Int, p: Int) {
            val now = SystemClock.uptimeMillis()
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x(p), bar.height / 2f, 0))
            AppRun.settle(1)
        }
        send(MotionEvent.ACTION_DOWN, bar.progress)
        send(MotionEvent.ACTION_MOVE, (bar.progress + progress) / 2)
        send(MotionEvent.ACTION_MOVE, progress)
        whileHeld()
        send(MotionEvent.ACTION_UP, progress)
        AppRun.settle()
    }

    /** A tap on the highlight switch (a switch has no click listener of its own, so performClick says false). */
    private fun flip() {
        b.blurController.highlight.performClick()
        AppRun.settle()
    }

    /** A yellow square on a blue ground, portrait. */
    private fun photo() = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888).also {
        Canvas(it).apply { drawColor(BLUE); clipRect(60, 100, 180, 220); drawColor(YELLOW) }
    }

    /**
     * With the gallery permission granted, opens the editor, runs [before], taps the add-new tool and
     * answers the gallery pick it starts with a new MediaStore image whose bytes [write] gives.
     * Returns the pick's intent.
     */
    private fun pick(before: () -> Unit = {}, write: (java.io.OutputStream) -> Unit): Intent {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        openEditor()
        before()
        AppRun.tap(b.controllerLayout.addNew)
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        val resolver = activity.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put(MediaStore.Images.Media.MIME_TYPE, "image/png") })!!
        resolver.openOutputStream(uri)!!.use(write)
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(uri))
        AppRun.settle()
        return pick
    }

    /** Reset, answered OK; waits until the picture is rebuilt. */
    private fun resetOk() {
        AppRun.tap(b.controllerLayout.reset)
        AppRun.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        AppRun.settleUntil { b.progressCircular.visibility == View.GONE }
    }

    private fun tool(id: Int) = AppRun.tap(b.contraintBottomLayout.findViewById(id))

    @Test
    fun openWithSamplePictureAndAutoBlur() {
        openEditor()
        val s = shot()
        val y = canvas.height / 2
        val sharp = canvas.mCurrentBitmap
        val top = (canvas.height - sharp.height) / 2
        val red = sharp.getPixel(sharp.width / 2, y - top)
        val grey = sharp.getPixel(2, y - top)
        val edge = first(sharp, y - top, red)
        // The subject stays sharp: pure red right inside the disc's edge, where blurring would pale it.
        assertEquals(red, s.getPixel(edge + 2, y))
        assertNotEquals(red, canvas.mBlurredBitmap!!.getPixel(edge + 2, y - top))
        // The background is blurred: the red bleeds out over the grey ground next to the disc.
        assertEquals(grey, sharp.getPixel(edge - 4, y - top))
        assertNotEquals(grey, s.getPixel(edge - 4, y))
        assertEquals(View.GONE, b.progressCircular.visibility)
    }

    @Test
    fun pickPhoto() {
        val pick = pick { photo().compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertEquals(Intent.ACTION_PICK, pick.action)
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.data)
        AppRun.settleUntil { AppRun.pictureReady(b) }

        val s = shot()
        val y = canvas.height / 2
        // Portrait: the photo fills the canvas height; blue ground, yellow subject in the middle.
        val sharp = canvas.mCurrentBitmap
        assertEquals(canvas.height, sharp.height)
        assertEquals(BLUE, s.getPixel(canvas.width / 2, 3))
        assertEquals(YELLOW, s.getPixel(canvas.width / 2, y))
        // Auto blur ran on it: the yellow edge stays sharp, the blue ground next to it is blurred.
        val left = (canvas.width - sharp.width) / 2
        val edge = first(sharp, y, YELLOW) + left
        assertEquals(YELLOW, s.getPixel(edge + 2, y))
        assertNotEquals(YELLOW, canvas.mBlurredBitmap!!.getPixel(edge + 2 - left, y))
        assertNotEquals(BLUE, s.getPixel(edge - 3, y))
    }

    @Test
    fun resetAfterPickingKeepsThePickedPhoto() {
        // A reset before the pick caches the sample picture's result; the pick must clear it.
        pick({ resetOk() }) { photo().compress(Bitmap.CompressFormat.PNG, 100, it) }
        AppRun.settleUntil { AppRun.pictureReady(b) }
        resetOk()
        assertEquals(YELLOW, shot().getPixel(canvas.width / 2, canvas.height / 2))
    }

    @Test
    fun backAsksBeforeLeavingAndTheEditorOpensAfresh() {
        fun mars() {
            tool(R.id.pan)
            val picker = (AppRun.screen(activity) as PhotoBlurFragment).childFragmentManager
                .findFragmentByTag("FilterFragment") as FilterFragment
            AppRun.chooseFilter(picker, FilterItems.ITEMS, "Mars")
            AppRun.tap(picker.binding.root)
        }
        fun back(answer: Int) {
            activity.onBackPressedDispatcher.onBackPressed()
            AppRun.settle()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(activity.getString(R.string.exit_des),
                dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
            AppRun.tap(dialog.getButton(answer))
        }
        pick { photo().compress(Bitmap.CompressFormat.PNG, 100, it) }
        AppRun.settleUntil { AppRun.pictureReady(b) }
        mars()
        val picked = shot()
        back(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(shot().sameAs(picked))
        back(DialogInterface.BUTTON_POSITIVE)
        assertTrue(AppRun.screen(activity) is PhotoLaunchFragment)

        b = AppRun.openEditor(activity).binding!!
        val sample = shot().getPixel(canvas.width / 2, canvas.height / 2)
        mars()
        val shown = shot().getPixel(canvas.width / 2, canvas.height / 2)
        assertNotEquals(sample, shown)
        assertNotEquals(picked.getPixel(canvas.width / 2, canvas.height / 2), shown)
    }

    @Test
    fun pickOfUnreadableFileLeavesTheEditorUsable() {
        lateinit var before: Bitmap
        pick({ before = shot() }) { it.write("not a picture".toByteArray()) }
        // The picture stays, and the progress overlay does not stay up blocking every touch.
        assertTrue(shot().sameAs(before))
        assertEquals(View.GONE, b.progressCircular.visibility)
        assertEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    @Test
    fun paintWithBrushAndZoom() {
        openEditor()
        val y = canvas.height / 2
        var s = shot()
        val red = s.getPixel(canvas.width / 2, y)
        val grey = s.getPixel(2, y)
        val edge = first(s, y, red)
        // Erase (selected at start): a stroke over the blurred fringe brings back the sharp grey.
        assertNotEquals(grey, s.getPixel(edge - 4, y - 40))
        stroke(edge - 40f to y - 40f, edge - 20f to y - 40f, edge - 2f to y - 40f)
        assertEquals(grey, shot().getPixel(edge - 4, y - 40))

        // Blur: a stroke over the subject's sharp edge blurs it.
        tool(R.id.blur)
        val edge2 = first(s, y + 40, red)
        stroke(edge2 - 10f to y + 40f, edge2 + 10f to y + 40f, edge2 + 20f to y + 40f)
        assertNotEquals(red, shot().getPixel(edge2 + 2, y + 40))

        // Two fingers zoom in 2x about the edge: the fringe doubles. A stroke then lands under the finger.
        assertEquals(grey, shot().getPixel(edge - 16, y))
        pinchOut(edge.toFloat(), y.toFloat())
        s = shot()
        assertNotEquals(grey, s.getPixel(edge - 16, y))
        val edge3 = first(s, y + 20, red)
        stroke(edge3 - 10f to y + 20f, edge3 + 10f to y + 20f)
        assertNotEquals(red, shot().getPixel(edge3 + 8, y + 20))
        assertEquals(red, shot().getPixel(edge3 + 8, y - 25))
    }

    @Test
    fun brushSizeAndBlurStrength() {
        openEditor()
        val y = canvas.height / 2
        val s = shot()
        val grey = s.getPixel(2, y)
        val edge = first(s, y, s.getPixel(canvas.width / 2, y))
        // While the radius slider is held, its circle shows the brush: size 9 is a 50 px brush.
        slide(b.blurController.brushRadius, 9) {
            assertEquals(View.VISIBLE, b.referenceCircle.visibility)
            val ring = shot(b.referenceCircle)
            val left = (0 until ring.width).first { ring.getPixel(it, ring.height / 2) == Color.WHITE }
            assertEquals(25f, ring.width / 2f - left, 2f)
        }
        assertEquals(View.GONE, b.referenceCircle.visibility)
        // An erase stroke along row y now clears the fringe 20 px away (the start brush is 20 px).
        assertNotEquals(grey, s.getPixel(edge - 3, y - 20))
        stroke(2f to y.toFloat(), edge - 2f to y.toFloat())
        assertEquals(grey, shot().getPixel(edge - 3, y - 20))

        // Blur strength 25: the label follows the drag; the background is re-blurred on release.
        val far = edge - 18
        slide(b.blurController.blurOpacity, 25) {
            assertEquals(View.VISIBLE, b.blurrText.visibility)
            assertEquals("25", b.blurrText.text.toString())
            assertEquals(grey, shot().getPixel(far, y + 40))
        }
        assertEquals(View.GONE, b.blurrText.visibility)
        AppRun.settleUntil { shot().getPixel(far, y + 40) != grey }
    }

    @Test
    fun undoFitAndReset() {
        openEditor()
        val y = canvas.height / 2
        val start = shot()
        val grey = start.getPixel(2, y)
        val edge = first(start, y, start.getPixel(canvas.width / 2, y))
        val erase = { stroke(2f to y.toFloat(), edge - 2f to y.toFloat()) }
        erase()
        assertEquals(grey, shot().getPixel(edge - 3, y))
        AppRun.tap(b.controllerLayout.share)
        assertTrue("undo removes the stroke", shot().sameAs(start))

        pinchOut(edge.toFloat(), y.toFloat())
        assertFalse(shot().sameAs(start))
        AppRun.tap(b.controllerLayout.fitGroup)
        assertTrue("fit shows the whole picture again", shot().sameAs(start))

        erase()
        AppRun.tap(b.controllerLayout.reset)
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.reset_message),
            dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        AppRun.tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE))
        assertEquals(grey, shot().getPixel(edge - 3, y))
        resetOk()
        assertTrue("reset gives the plain blurred picture", shot().sameAs(start))
    }

    @Test
    fun brushOffset() {
        openEditor()
        AppRun.tap(b.controllerLayout.touch)
        assertEquals(View.VISIBLE, b.offetLayout.brushOffsetLayout.visibility)
        val circle = b.demoLayout.circle
        val rest = circle.y
        slide(b.offetLayout.brushOffsetSeek, 30) {
            assertEquals(View.VISIBLE, b.demoLayout.handLayout.visibility)
            assertEquals(rest - 60, circle.y)
        }
        assertEquals(View.INVISIBLE, b.demoLayout.handLayout.visibility)
        AppRun.tap(b.offetLayout.setOffset)
        assertEquals(View.INVISIBLE, b.offetLayout.brushOffsetLayout.visibility)

        // The stroke lands 60 px above the finger: the fringe there is erased, the one under the finger kept.
        val y = canvas.height / 2
        val s = shot()
        val grey = s.getPixel(2, y)
        val red = s.getPixel(canvas.width / 2, y)
        val under = first(s, y + 60, red)
        stroke(2f to y + 60f, under - 2f to y + 60f)
        assertEquals(grey, shot().getPixel(first(s, y, red) - 3, y))
        assertNotEquals(grey, shot().getPixel(under - 3, y + 60))
    }

    @Test
    fun highlight() {
        openEditor()
        tool(R.id.blur)
        flip()
        assertEquals(activity.getString(R.string.temparary_color), ShadowToast.getTextOfLatestToast())
        val y = canvas.height / 2
        val x = canvas.width / 2
        val red = shot().getPixel(x, y)
        stroke(x - 30f to y.toFloat(), x + 30f to y.toFloat())
        // The blur stroke shows in the highlight colour (red only); the rest of the subject as it is.
        val lit = shot().getPixel(x, y)
        assertTrue(Color.red(lit) > 0 && Color.green(lit) == 0 && Color.blue(lit) == 0)
        assertEquals(red, shot().getPixel(x, y + 40))
        flip()
        assertEquals(red, shot().getPixel(x, y))
    }

    @Test
    fun zoomPreview() {
        openEditor()
        val y = canvas.height / 2f
        val s = shot()
        val edge = first(s, y.toInt(), s.getPixel(canvas.width / 2, y.toInt())).toFloat()
        val preview = b.previewLayout
        touch(MotionEvent.ACTION_DOWN, edge to y)
        assertEquals(View.VISIBLE, preview.visibility)
        touch(MotionEvent.ACTION_MOVE, edge + 1 to y)
        AppRun.settle()
        // It shows the area under the finger: the grey ground left, the red disc right.
        val shown = (b.preivew.drawable as BitmapDrawable).bitmap
        val left = shown.getPixel(shown.width / 4, shown.height / 2)
        val right = shown.getPixel(shown.width * 3 / 4, shown.height / 2)
        assertTrue(Color.green(left) > Color.green(right) && Color.red(right) > Color.green(right) * 2)
        // The finger reaches it in the top corner: it moves to the bottom edge.
        touch(MotionEvent.ACTION_MOVE, 20f to 20f)
        AppRun.settle()
        assertEquals((canvas.height - preview.height).toFloat(), preview.y)
        touch(MotionEvent.ACTION_UP, 20f to 20f)
        assertEquals(View.GONE, preview.visibility)
    }
}

private val BLUE = Color.rgb(32, 64, 192)
private val YELLOW = Color.rgb(240, 208, 32)
