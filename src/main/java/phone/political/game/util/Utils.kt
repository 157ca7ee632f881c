/*
 * Scales a bitmap to the screen width, keeping its aspect ratio, and asks the media scanner to
 * index a saved file.
 */
package phone.political.game.util

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection

object BitmapUtils {
    fun processBitmap(context: Context, bitmap: Bitmap) = context.resources.displayMetrics.widthPixels.let {
        // A 2x1 bitmap on a 720-pixel-wide screen becomes 720x360; the height uses integer
        // division.
        Bitmap.createScaledBitmap(bitmap, it, bitmap.height * it / bitmap.width, true)
    }
}

object GalleryNotifier {
    fun scanFile(context: Context, path: String) = MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
}
