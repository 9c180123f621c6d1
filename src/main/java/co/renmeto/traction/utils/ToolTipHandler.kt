/*
 * Dismisses the given popup on a message whose what is 100, if it is non-null and showing.
 */
package co.renmeto.traction.utils

import android.os.Handler
import android.os.Message
import android.widget.PopupWindow

class ToolTipHandler(private val tipWindow: PopupWindow?) : Handler() {
    override fun handleMessage(msg: Message) {
        if (msg.what == 100) {
            if (tipWindow != null && tipWindow.isShowing) tipWindow.dismiss()
        }
    }
}
