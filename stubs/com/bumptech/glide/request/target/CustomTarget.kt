// Stand-in for Glide's CustomTarget.
package com.bumptech.glide.request.target

import com.bumptech.glide.request.transition.Transition

/**
 * Glide's class also implements Target and handles sizing; this stub does neither.
 */
abstract class CustomTarget<T> {
    abstract fun onResourceReady(resource: T, transition: Transition<in T>?)
    abstract fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?)
}
