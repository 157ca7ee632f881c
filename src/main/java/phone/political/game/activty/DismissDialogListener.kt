/*
 * Listener whose a call dismisses the passed dialog, whatever index it receives.
 */
package phone.political.game.activty

import com.qmuiteam.qmui.widget.dialog.b
import com.qmuiteam.qmui.widget.dialog.c

object DismissDialogListener :c.b {
    override fun a(dialog: b?, i: Int) {
        dialog!!.dismiss()
    }
}
