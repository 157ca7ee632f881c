/*
 * Robolectric test that starts ImageDetailsActivity with three file urls named a, b and c in the
 * cache directory. It checks the scaled image, the ad banner, the permission dialog, downloads
 * with and without permission, and the back button.
 */
package phone.political.game.activty

import android.app.*
import android.widget.*
import com.leidog.djxm.R
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import phone.political.game.entity.Bzmodel

@RunWith(RobolectricTestRunner::class)
class ImageDetailsActivityTest {
    /**
     * Polls up to 200 times, sleeping 10 ms and draining the main looper between checks, so
     * results posted from the background threads of the Glide and download stubs arrive; it fails
     * if done is still false afterwards.
     */
    private fun until(done: () -> Boolean) {
        repeat(200) { if (!done()) Thread.sleep(10).also { ShadowLooper.idleMainLooper() } }
        assertTrue(done())
    }

    @Test
    fun showsChoosesAndDownloads() {
        val dir = RuntimeEnvironment.getApplication().cacheDir
        // Only the file named b exists, so the urls ending in a and c cannot be opened.
        ImageIO.write(BufferedImage(2, 1, 1), "png", File(dir, "b"))
        val caller = Robolectric.setupActivity(Activity::class.java)
        ImageDetailsActivity.start(caller, 1, ArrayList("abc".map { Bzmodel("${dir.toURI()}$it") }))
        val screen = Robolectric.buildActivity(ImageDetailsActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // The 2x1 image is scaled to the screen width, so its height must be half that width.
        until { screen.findViewById<ImageView>(R.id.il_image).drawable?.intrinsicHeight == screen.resources.displayMetrics.widthPixels / 2 }
        assertEquals(1, screen.findViewById<FrameLayout>(R.id.top_ad_container).childCount)

        val download = screen.findViewById<Button>(R.id.iv_download)
        // Clicks the negative button, then the positive one; each click must close the dialog
        // before the next round.
        for (button in listOf(AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE)) {
            download.performClick()
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
            until { !ShadowDialog.getLatestDialog().isShowing }
        }
        // Without the permission, the only expected outcome is the app details settings screen.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(screen).nextStartedActivity.action)

        shadowOf(screen.application).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
        // With the permission granted, expects the success tip for b, then the already-downloaded
        // tip for b again, then the failure tip for the missing file c.
        for ((position, tip) in listOf(1 to "下载成功~", 1 to "已下载！", 2 to "下载失败！")) {
            screen.findViewById<Gallery>(R.id.rv_horizontal).setSelection(position)
            download.performClick()
            until { ShadowToast.getTextOfLatestToast() == tip }
        }
        // Only the single successful download reaches the media scanner.
        assertEquals(1, ShadowMediaScannerConnection.getSavedPaths().size)
        screen.findViewById<Button>(R.id.iv_back).performClick()
        assertTrue(screen.isFinishing)
        // A launch without extras must finish at once.
        assertTrue(Robolectric.buildActivity(ImageDetailsActivity::class.java).setup().get().isFinishing)
    }
}
