/*
 * Shows a full-screen dialog with an invite message, a link, and buttons to copy the link or
 * cancel. Builder collects a context and a link. create() inflates the layout binding, fills in
 * the texts and wires the buttons. It also keeps the new dialog, so closeDialog and the copy
 * button can dismiss it. setContext must come before create, which otherwise returns null.
 */
package com.dratevex.um3.weight.dialog

import android.app.Dialog
import android.content.Context
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.ShareLinkPopupBinding
import com.dratevex.apebase.util.ToastUtils
import com.dratevex.um3.R
import com.dratevex.um3.utils.TextViewUtils

class ShareLinkDialog(context: Context, themeResId: Int) :
    Dialog(context, themeResId) {
        var builder: Builder? = null

    init {
        setCancelable(true)
    }

    /**
     * Creates one Builder lazily and returns the same one on later reads.
     */
    val dialogInstance: Builder
        get() {
            if (builder == null) {
                builder = Builder()
            }
            return builder!!
        }

    /**
     * After super.show(), stretches the window to fill the screen with centred gravity and removes
     * the decor view's padding.
     */
    override fun show() {
        super.show()
        val win = window
        val params = win?.attributes

        params?.gravity = Gravity.CENTER
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        win?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes = params
    }

    class Builder {
        private var context: Context? = null
        private var link: String? = null
        private var dialog: ShareLinkDialog? = null
        private var binding: ShareLinkPopupBinding? = null

        fun setContext(context: Context?): Builder {
            this.context = context
            return this
        }

        fun setLink(link: String): Builder {
            this.link = link
            return this
        }

        fun closeDialog() {
            if (dialog != null) {
                dialog!!.dismiss()
            }
        }

        /**
         * Each call builds a new dialog and replaces the one stored in the builder.
         */
        fun create(): ShareLinkDialog? {
            if (context == null) {
                return null
            }

            val inflater =
                context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            val dialog = ShareLinkDialog(context!!, R.style.Dialog)

            binding = ShareLinkPopupBinding.inflate(inflater)
            val msgString = context?.getString(R.string.tv_invite_friend_link_msg)

            // Html.fromHtml collapses raw whitespace, so line breaks and tabs are converted to
            // markup first. For example, "Hi\n\tjoin" becomes "Hi<br />&nbsp;join".
            val formattedString = msgString?.replace("\n", "<br />")?.replace("\t", "&nbsp;")
            binding!!.msgText.text = Html.fromHtml(formattedString)

            binding!!.urlText.text = link

            binding!!.cancelText.setOnClickListener { view ->
                closeDialog()
            }

            // The toast appears only when the copy reports success, but the dialog is dismissed
            // either way.
            binding!!.copyButton.setOnClickListener { view ->
                if (TextViewUtils.copy(context, link)) {
                    ToastUtils.getInstance(context)
                        .shortToast(context?.getString(R.string.tv_link_have_copied))
                }

                this.dialog?.dismiss()
            }

            dialog.setContentView(binding!!.root)

            this.dialog = dialog
            return dialog
        }
    }
}
