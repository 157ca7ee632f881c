// Stand-in for the QMUI dialog: only its actions' listeners close it.
package com.qmuiteam.qmui.widget.dialog

import android.app.AlertDialog
import android.content.Context

class b(context: Context) : AlertDialog(context) {
    class a(context: Context) {
        private val dialog = b(context)
        private val listeners = ArrayList<c.b>()

        fun t(title: String) = apply { dialog.setTitle(title) }
        fun A(message: String) = apply { dialog.setMessage(message) }
        fun c(text: String, listener: c.b) = apply {
            // The first action gets the negative button and the second the positive one; unlike
            // QMUI, no third slot exists.
            dialog.setButton(BUTTON_NEGATIVE + listeners.size, text) { _, _ -> }
            listeners += listener
        }

        fun u() = dialog.apply {
            show()
            listeners.forEachIndexed { i, listener -> getButton(BUTTON_NEGATIVE + i).setOnClickListener { listener.a(this, i) } }
        }
    }
}
