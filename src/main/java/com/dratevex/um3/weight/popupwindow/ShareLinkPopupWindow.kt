/*
 * Shows a bottom-anchored popup with an invitation message and a share link, and copies the link
 * on request. The constructor inflates the binding, builds the PopupWindow, then fills the views
 * and sets dismissal. A long press on the link and the copy button both copy the current link and
 * show a toast only when the copy reports success; only the button also closes the window.
 * updateLink replaces the link later, and both copy paths read it when triggered.
 */
package com.dratevex.um3.weight.popupwindow

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.dratevex.apebase.util.ToastUtils
import app.binding2.ShareLinkPopupBinding
import com.dratevex.um3.R
import com.dratevex.um3.utils.TextViewUtils

class ShareLinkPopupWindow(val context: Context?, var link: String) {

    private var view: View
    private var pupWindow: PopupWindow? = null

    private var binding: ShareLinkPopupBinding? = null

    init {
        // A null context makes this cast throw, so construction needs a real context despite the
        // nullable type.
        val layoutInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val inflated = ShareLinkPopupBinding.inflate(layoutInflater)
        binding = inflated

        view = inflated.root
        pupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        initView()
        initDismiss()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        pupWindow?.isClippingEnabled = false
        pupWindow?.isFocusable = true // 是否获取焦点，默认为 false
        pupWindow?.setBackgroundDrawable(BitmapDrawable()) // 背景
        pupWindow?.isOutsideTouchable = true // 点击外部是否消失
        pupWindow?.setTouchInterceptor { _, event ->
            if (event?.action == MotionEvent.ACTION_OUTSIDE) {
                return@setTouchInterceptor !pupWindow?.isFocusable!!
            }
            return@setTouchInterceptor false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        binding?.urlText?.text = link
        // Newlines and tabs are turned into <br /> and &nbsp; because HTML parsing would otherwise
        // collapse them into spaces.
        binding?.msgText?.text =
            Html.fromHtml(context?.getString(R.string.tv_invite_friend_link_msg)?.replace("\n", "<br />")?.replace("\t", "&nbsp;"))
        binding?.cancelText?.setOnClickListener {
            pupWindow?.dismiss()
        }

        binding?.urlText?.setOnLongClickListener {
            if (TextViewUtils.copy(context, link)) {
                ToastUtils.getInstance(context)
                    .shortToast(context?.getString(R.string.tv_link_have_copied))
            }
            // Returning false leaves the long press unconsumed, so the view's default long-click
            // handling still runs.
            return@setOnLongClickListener false
        }

        binding?.copyButton?.setOnClickListener {
            if (TextViewUtils.copy(context, link)) {
                ToastUtils.getInstance(context)
                    .shortToast(context?.getString(R.string.tv_link_have_copied))
            }
            // Closes whether or not the copy succeeded.
            pupWindow?.dismiss()
        }
    }

    fun isShowing(): Boolean {
        // This checks for null instead of using !!, so it returns false rather than throwing.
        return pupWindow != null && pupWindow!!.isShowing
    }

    fun showPopupWindow(view: View?) {
        // A null anchor shows nothing.
        view?.let { pupWindow?.showAtLocation(it, Gravity.BOTTOM, 0, 0) }
    }

    fun dismiss() {
        pupWindow?.dismiss()
    }

    fun updateLink(link: String) {
        this.link = link
        binding?.urlText?.text = link
    }
}
