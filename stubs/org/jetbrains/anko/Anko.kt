// Stand-in for Anko.
package org.jetbrains.anko

import android.content.Context
import android.content.Intent

/**
 * This stub casts every extra to Serializable, so Parcelable or Bundle values, which Anko accepts,
 * throw here.
 */
inline fun <reified T : android.app.Activity> Context.startActivity(vararg params: Pair<String, Any>) =
    startActivity(Intent(this, T::class.java).apply { for ((key, value) in params) putExtra(key, value as java.io.Serializable) })
