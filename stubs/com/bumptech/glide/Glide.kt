// Stand-in for Glide.
package com.bumptech.glide

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import kotlin.concurrent.thread

class Glide(private val activity: Activity, private val url: String = "") {
    fun asBitmap() = this
    fun load(url: String) = Glide(activity, url)
    fun into(target: CustomTarget<Bitmap>) = into { target.onResourceReady(it, null) }
    fun into(view: ImageView) = into(view::setImageBitmap)

    /**
     * Each load runs on a new plain thread with no caching or lifecycle cancellation, unlike
     * Glide.
     */
    private fun into(show: (Bitmap) -> Unit) = thread {
        runCatching { java.net.URL(url).openStream().use(BitmapFactory::decodeStream) }.getOrNull()?.let { activity.runOnUiThread { show(it) } }
    }

    companion object {
        fun with(activity: Activity) = Glide(activity)
    }
}
