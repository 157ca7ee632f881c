// Stand-in for QMUI's dialog action listener.
package com.qmuiteam.qmui.widget.dialog;

public interface c {
    interface b {
        void a(com.qmuiteam.qmui.widget.dialog.b dialog, int index);
    }
}
