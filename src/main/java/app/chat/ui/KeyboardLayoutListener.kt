package app.chat.ui

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver
import com.dratevex.um3.ui.chat.view.activity.ChatActivity
import com.dratevex.um3.ui.home.view.activity.UserInfoEditActivity

/**
 * Watches the window for the keyboard: the height is the part of the window it covers, less what
 * is covered without it.
 * Kind 0, the chat screen: keeps whether the keyboard is up and its height, which the input panels
 * take when they replace it. Kind 2, the profile editor: the keyboard height, while it is up, is the popups' offset.
 */
class KeyboardLayoutListener(private val activity: Activity, private val kind: Int) :
    ViewTreeObserver.OnGlobalLayoutListener {
    // The part covered with no keyboard up (a navigation bar): the least covered part seen.
    private var inset = -1

    override fun onGlobalLayout() {
        val visible = Rect()
        val decor = activity.window.decorView
        decor.getWindowVisibleDisplayFrame(visible)
        val covered = decor.bottom - visible.bottom
        if (inset < 0 || covered < inset) inset = covered
        val height = covered - inset
        if (kind == 2) {
            if (height > 0) {
                (activity as UserInfoEditActivity).popupOffset = height
            }
            return
        }
        val activity = activity as ChatActivity
        activity.isKeyboardVisible = height > 0
        if (height > 0) {
            activity.keyboardHeight = height
        }
    }
}
