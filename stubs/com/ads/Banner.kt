// Stand-in for the ad network.
package com.ads

object Banner {
    fun show(container: android.view.ViewGroup) = container.addView(android.widget.TextView(container.context).apply { text = "AD" })
}
