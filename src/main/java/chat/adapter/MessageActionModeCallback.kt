/*
 * Drives the text-selection action mode for one chat message's TextView. Creating the mode stores
 * it on the adapter and selects the whole text. Both create and prepare rebuild the same menu: the
 * two whole-text copy items appear only when the message shows a visible translation, and the
 * selected-text item always appears. A click copies the chosen text through TextViewUtils and then
 * finishes the mode.
 */
package chat.adapter

import app.analytics.Analytics
import android.text.Selection
import android.text.Spannable
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import com.dratevex.um3.R
import com.dratevex.um3.ui.chat.database.table.Message
import com.dratevex.um3.utils.TextViewUtils

// Menu item ids: 1001 copies the translation, 1002 the original text, 1003 the selected text.
internal class MessageActionModeCallback(
    private val adapter: ChatMessageAdapter,
    private val textView: TextView,
    private val message: Message
) : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        adapter.actionMode = mode
        // Selecting everything up front means the selected-text item copies the whole text unless
        // the user narrows the selection; empty text is skipped.
        if (textView.text is Spannable) {
            val text = textView.text
            if (text.length > 0) {
                Selection.setSelection(textView.text as Spannable, 0, textView.text.length)
            }
        }

        menu?.clear()
        // For example, with showTrans false only item 1003 is added, so plain messages offer just
        // the selected-text copy.
        if (!message.hideText && message.showTrans && !message.hideTransText && menu != null) {
            val item = menu.add(0, 1001, 1, adapter.context.getString(R.string.tv_copy_trans))
            item?.setShowAsAction(1)
        }

        if (!message.hideText && message.showTrans && !message.hideTransText && menu != null) {
            val item = menu.add(0, 1002, 2, adapter.context.getString(R.string.tv_copy_original))
            item?.setShowAsAction(1)
        }

        if (menu != null) {
            val item = menu.add(0, 1003, 3, adapter.context.getString(R.string.tv_copy_selected))
            item?.setShowAsAction(1)
        }

        return true
    }

    /**
     * Clearing first keeps repeated prepares from stacking duplicate items; the whole-text
     * selection is not repeated here.
     */
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        menu?.clear()
        if (!message.hideText && message.showTrans && !message.hideTransText && menu != null) {
            val item = menu.add(0, 1001, 1, adapter.context.getString(R.string.tv_copy_trans))
            item?.setShowAsAction(1)
        }

        if (!message.hideText && message.showTrans && !message.hideTransText && menu != null) {
            val item = menu.add(0, 1002, 2, adapter.context.getString(R.string.tv_copy_original))
            item?.setShowAsAction(1)
        }

        if (menu != null) {
            val item = menu.add(0, 1003, 3, adapter.context.getString(R.string.tv_copy_selected))
            item?.setShowAsAction(1)
        }

        return true
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        val itemId: Int? = item?.itemId

        // A null item or any id outside the three returns false, leaving the click unhandled.
        if (itemId == null || itemId != 1001) {
            if (itemId == null || itemId != 1002) {
                if (itemId == null || itemId != 1003) {
                    return false
                }

                val text: CharSequence? = textView.text
                var selected = ""
                if (text != null && text.length != 0) {
                    // Sorting the ends handles a backward drag, for example start 8 and end 3,
                    // which becomes subSequence(3, 8); coercing to 0 turns a -1 no-selection value
                    // into an empty range.
                    val selectionStart = minOf(textView.selectionStart, textView.selectionEnd).coerceAtLeast(0)
                    val selectionEnd = maxOf(textView.selectionStart, textView.selectionEnd).coerceAtLeast(0)
                    selected = textView.text.subSequence(selectionStart, selectionEnd).toString().trim()
                }

                // An empty or whitespace-only selection still copies, as an empty string.
                TextViewUtils.copy(adapter.context, selected)
                mode?.finish()
            } else {
                // The original text copies the message content, not what the TextView shows.
                Analytics.onEvent("100025")
                TextViewUtils.copy(adapter.context, message.content)
                mode?.finish()
            }
        } else {
            // The translation comes from the message, so it copies even if the view shows
            // something else.
            Analytics.onEvent("100024")
            TextViewUtils.copy(adapter.context, message.translation)
            mode?.finish()
        }

        return true
    }
}
