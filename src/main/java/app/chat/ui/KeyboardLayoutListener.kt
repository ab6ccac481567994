package app.chat.ui

import android.graphics.Rect
import android.view.ViewTreeObserver
import com.dratevex.um3.ui.chat.view.activity.ChatActivity

/**
 * Kind 0, the chat screen's window: keeps whether the keyboard is up and its height (the part of
 * the window it covers), which the input panels take when they replace it.
 */
class KeyboardLayoutListener(private val activity: ChatActivity, private val kind: Int) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val visible = Rect()
        val decor = activity.window.decorView
        decor.getWindowVisibleDisplayFrame(visible)
        val height = decor.bottom - visible.bottom
        activity.isKeyboardVisible = height > 0
        if (height > 0) {
            activity.keyboardHeight = height
        }
    }
}
