/*
 * Keeps a shared list of the dialogs and popup windows shown through it, so they can all be closed
 * together. showDialog and showPopupWindow add each item to the list and set a dismiss listener
 * that removes it again before calling the caller's callback. dismissAllPopups works on a copy of
 * the list and clears each listener before dismissing, so neither removePopup nor the caller
 * callbacks run there. It then empties the list, including dialogs it left open.
 */
package com.dratevex.um3.weight

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.view.Gravity
import android.widget.PopupWindow
import android.view.View

object PopupManager {
    /**
     * Holds only Dialog and PopupWindow instances, which is what the when in dismissAllPopups
     * relies on.
     */
    private val activePopups = mutableListOf<Any>()

    fun showDialog(
        dialog: Dialog,
        onDismiss: (() -> Unit)? = null
    ) {
        // An item that is already showing is not added again, and its listener is not replaced.
        if (dialog.isShowing) {
            return
        }

        // Replaces any dismiss listener the caller set on the dialog earlier.
        dialog.setOnDismissListener {
            removePopup(dialog)
            onDismiss?.invoke()
        }

        activePopups.add(dialog)
        dialog.show()
    }

    fun showPopupWindow(
        popup: PopupWindow,
        anchor: View,
        gravity: Int = Gravity.NO_GRAVITY,
        x: Int = 0,
        y: Int = 0,
        onDismiss: (() -> Unit)? = null
    ) {
        if (popup.isShowing) {
            return
        }

        popup.setOnDismissListener {
            removePopup(popup)
            onDismiss?.invoke()
        }

        activePopups.add(popup)
        popup.showAtLocation(anchor, gravity, x, y)
    }

    private fun removePopup(popup: Any) {
        activePopups.remove(popup)
    }

    fun dismissAllPopups(context: Context) {
        activePopups.toList().forEach { popup ->
            when (popup) {
                is Dialog -> dismissDialog(popup, context)
                is PopupWindow -> dismissPopupWindow(popup)
            }
        }
        activePopups.clear()
    }

    private fun dismissDialog(dialog: Dialog, context: Context) {
        try {
            // The dialog's unwrapped context must be the same object as the given context, by
            // identity. Passing an application context therefore never matches, and the dialog
            // stays open.
            if (dialog.isShowing &&
                unwrapContext(dialog.context) === context &&
                context is Activity && !context.isFinishing && !context.isDestroyed
            ) {
                dialog.setOnDismissListener(null)
                dialog.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun unwrapContext(context: Context): Context {
        var current = context
        // Strips wrapper layers until it reaches an Activity or a plain context. A null
        // baseContext stops the loop at the current wrapper.
        while (current !is Activity && current is ContextWrapper) {
            current = current.baseContext ?: break
        }
        return current
    }

    private fun dismissPopupWindow(popupWindow: PopupWindow) {
        try {
            if (popupWindow.isShowing) {
                popupWindow.setOnDismissListener(null)
                popupWindow.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
