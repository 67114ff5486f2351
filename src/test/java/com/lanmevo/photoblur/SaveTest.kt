/*
 * Drives the photo editor under Robolectric from launch to the save screen and checks what saving
 * produces. Each test opens the editor through openEditor, which sets the media-image permission
 * before launch. It then paints through paint, or taps the save tool through save, which returns
 * once the save screen is the current screen. Saved pictures are read back through the content
 * resolver and compared pixel by pixel with the canvas's sharp and blurred bitmaps using near. The
 * permission test replays refusals through refuse, and the rate test relies on the prompt's choice
 * lasting from one save to the next.
 */
package com.lanmevo.photoblur

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.widget.ImageView
import com.lanmevo.photoblur.ui.MainActivity
import com.lanmevo.photoblur.ui.fragment.imageblur.PhotoBlurFragment
import com.lanmevo.photoblur.ui.fragment.savefragment.SaveFragment
import com.lanmevo.ratedialog.RateMeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Saving the edited picture, the storage permission, the save screen and the rate prompt. */
@RunWith(RobolectricTestRunner::class)
class SaveTest {

    /** Home → Blur card → editor, with the picture set up and its subject found. */
    private fun openEditor(permission: Boolean = true): Pair<MainActivity, PhotoBlurFragment> {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The permission is set on the shadow application before launch, so the editor finds it
        // already granted or refused when it opens.
        if (permission) app.grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        else app.denyPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val activity = AppRun.launch()
        return activity to AppRun.openEditor(activity)
    }

    /** Rubs (erase tool, the editor's default) along picture row [y] from x [from] to [to]. */
    private fun paint(editor: PhotoBlurFragment, y: Int, from: Int, to: Int) {
        val view = editor.binding!!.canvasBlur
        // Picture coordinates become view coordinates by adding the margin around the centred
        // bitmap: a 400-wide view showing a 320-wide bitmap gives dx 40, so picture x 40 is
        // touched at view x 80.
        val dx = (view.width - view.mCurrentBitmap.width) / 2f
        val dy = (view.height - view.mCurrentBitmap.height) / 2f + y
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from + dx, dy, 0))
        // Moves go every 5 picture pixels with both ends included, so 40 to 100 gives 13 moves.
        // Each event time grows with x so the strokes arrive in order, and the UP comes 5 ms after
        // the last move.
        for (x in from..to step 5) view.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x + dx, dy, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + to + 5, MotionEvent.ACTION_UP, to + dx, dy, 0))
        AppRun.settle()
    }

    /** Taps the save tool and waits for the save screen. */
    private fun save(activity: MainActivity, editor: PhotoBlurFragment): SaveFragment {
        AppRun.tap(editor.binding!!.controllerLayout.root.findViewById(R.id.save))
        AppRun.settleUntil { AppRun.screen(activity) is SaveFragment }
        return AppRun.screen(activity) as SaveFragment
    }

    /**
     * Compares red, green and blue separately and ignores alpha. For example, 0x108010 and
     * 0x108A10 differ by 10 in green only, so they are near with the default tolerance of 12.
     */
    private fun near(a: Int, b: Int, by: Int = 12) = listOf(Color::red, Color::green, Color::blue).all { Math.abs(it(a) - it(b)) <= by }

    private fun hex(c: Int) = Integer.toHexString(c)

    /** Android's answer to the last permission request, after the person refused it. */
    private fun refuse(activity: MainActivity) {
        // Answers the most recent request with its own request code and a denial for every
        // permission it asked for, calling the activity directly as the system would.
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        AppRun.settle()
    }

    @Test
    fun save() {
        val (activity, editor) = openEditor()
        val canvas = editor.binding!!.canvasBlur
        paint(editor, 120, 40, 100)
        val screen = save(activity, editor)

        val uri = Uri.parse(screen.imageUri)
        assertEquals("content", uri.scheme)
        activity.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DISPLAY_NAME), null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            // The display name is also the assertion message, so a failure shows the name that was
            // actually written.
            assertTrue(it.getString(0), it.getString(0).matches(Regex("Photo Blur_\\d+\\.jpg")))
        }
        val saved = activity.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }!!
        val sharp = canvas.mCurrentBitmap
        val blurred = canvas.mBlurredBitmap!!
        // The saved file has the picture's own size, not the view's, so the probe coordinates
        // below index the saved, sharp and blurred bitmaps alike.
        assertEquals(sharp.width to sharp.height, saved.width to saved.height)
        // Just outside the red subject, below the stroke: the background is the blurred picture (red halo).
        val (bx, by) = 160 to 213
        // Each probe must be near the expected bitmap and not near the other one. It therefore
        // only holds where blurring changes the pixel by more than 12 in some channel, and the
        // message prints all three colours in hex.
        assertTrue("${hex(saved.getPixel(bx, by))} ${hex(blurred.getPixel(bx, by))} ${hex(sharp.getPixel(bx, by))}",
            near(saved.getPixel(bx, by), blurred.getPixel(bx, by)) && !near(saved.getPixel(bx, by), sharp.getPixel(bx, by)))
        // Just inside the subject's edge: sharp.
        val (sx, sy) = 160 to 32
        assertTrue("${hex(saved.getPixel(sx, sy))} ${hex(blurred.getPixel(sx, sy))} ${hex(sharp.getPixel(sx, sy))}",
            near(saved.getPixel(sx, sy), sharp.getPixel(sx, sy)) && !near(saved.getPixel(sx, sy), blurred.getPixel(sx, sy)))
        // On the stroke, across the halo: the erase stroke shows the sharp picture there.
        val (ex, ey) = 68 to 120
        // Point 68,120 lies on the stroke painted along row 120 from x 40 to 100 at the start of
        // this test.
        assertTrue("${hex(saved.getPixel(ex, ey))} ${hex(blurred.getPixel(ex, ey))} ${hex(sharp.getPixel(ex, ey))}",
            near(saved.getPixel(ex, ey), sharp.getPixel(ex, ey)) && !near(saved.getPixel(ex, ey), blurred.getPixel(ex, ey)))
    }

    @Test
    fun permission() {
        val (activity, editor) = openEditor(permission = false)
        // Opening the editor asked for the permission; the person refuses.
        refuse(activity)
        assertEquals(activity.getString(R.string.toast_permission), ShadowToast.getTextOfLatestToast())
        // Clearing the toasts makes the later toast check depend on the second refusal rather than
        // on this one.
        ShadowToast.reset()
        val asked = shadowOf(activity).lastRequestedPermission

        AppRun.tap(editor.binding!!.controllerLayout.root.findViewById(R.id.save))
        val request = shadowOf(activity).lastRequestedPermission
        // A different request object proves that tapping save asked again, rather than the test
        // reading the request made on opening.
        assertNotSame(asked, request)
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), request.requestedPermissions.toList())
        refuse(activity)
        assertEquals(activity.getString(R.string.toast_permission), ShadowToast.getTextOfLatestToast())
        AppRun.settle()
        assertTrue(AppRun.screen(activity) is PhotoBlurFragment)
        // An empty external images table shows that nothing was written after the refusal.
        activity.contentResolver.query(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL), null, null, null, null)!!
            .use { assertEquals(0, it.count) }
    }

    @Test
    fun saveScreen() {
        val (activity, editor) = openEditor()
        val screen = save(activity, editor)
        val root = screen.view!!
        val saved = activity.contentResolver.openInputStream(Uri.parse(screen.imageUri))!!.use { BitmapFactory.decodeStream(it) }!!
        val preview = (root.findViewById<ImageView>(R.id.image_preview).drawable as BitmapDrawable).bitmap
        assertEquals(saved.width to saved.height, preview.width to preview.height)
        // The preview is checked against the saved file at three points with a tolerance of 2,
        // tighter than the default, so it must show the saved picture itself.
        assertTrue(listOf(68 to 120, 160 to 213, 160 to 120).all { (x, y) -> near(preview.getPixel(x, y), saved.getPixel(x, y), 2) })
        for ((button, app) in listOf(R.id.whatsapp_layout to "com.whatsapp", R.id.twitter_layout to "com.twitter",
                R.id.instagram_layout to "com.instagram.android", R.id.facebook_layout to "com.facebook.katana", R.id.more_layout to null)) {
            AppRun.tap(root.findViewById(button))
            // nextStartedActivity takes each started intent off the shadow's queue, so each pass
            // sees only the intent its own tap started.
            val chooser = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            @Suppress("DEPRECATION")
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals("image/jpeg", send.type)
            @Suppress("DEPRECATION")
            assertEquals(Uri.parse(screen.imageUri), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
            // Each named button aims the share at its app's package, while the more button leaves
            // the package null, so the chooser is not limited to one app.
            assertEquals(app, send.`package`)
        }
        AppRun.tap(root.findViewById(R.id.back_button))
        assertTrue(AppRun.screen(activity) is PhotoBlurFragment)
        assertTrue(editor.binding!!.canvasBlur.isShown)
    }

    @Test
    fun ratePrompt() {
        val (activity, editor) = openEditor()
        save(activity, editor)
        // The prompt is found by its fragment tag after the first save, and the cast fails the
        // test if another fragment holds that tag.
        val rate = activity.supportFragmentManager.findFragmentByTag("custom-dialog") as RateMeDialog
        assertTrue(rate.dialog!!.isShowing)
        // "Never" turns the prompt off: the next save screen shows none.
        AppRun.tap(rate.dialog!!.findViewById(R.id.rate_me_never))
        AppRun.tap(activity.findViewById(R.id.back_button))
        save(activity, editor)
        // No fragment under that tag after the second save means the never choice outlived leaving
        // the save screen.
        assertNull(activity.supportFragmentManager.findFragmentByTag("custom-dialog"))
    }
}
