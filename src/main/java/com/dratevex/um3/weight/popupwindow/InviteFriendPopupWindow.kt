/*
 * Shows a full-screen share popup anchored to the bottom of the screen, offering WeChat and link
 * sharing. The constructor inflates the layout, verifies its required children, builds the binding
 * and PopupWindow, and loads user info. It then wires the buttons and the touch behaviour. A
 * WeChat tap forwards to the listener and dismisses, a link tap logs an analytics event and
 * forwards while staying open, and the close icon dismisses. This window is focusable and
 * outside-touchable, so a tap outside the content is not swallowed by the interceptor.
 */
package com.dratevex.um3.weight.popupwindow

import app.analytics.Analytics
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dratevex.apebase.base.User
import com.dratevex.apebase.util.sp.SPUtils
import com.dratevex.um3.R
import com.dratevex.um3.utils.AppUniversalConstants
import app.binding2.InviteFriendBinding
import views.ViewFinder

class InviteFriendPopupWindow(val context: Context?, val listener:ShareClickListener) {

    private var view: View? = null
    private var pupWindow: PopupWindow? = null
    private var binding: InviteFriendBinding? = null
    private var user:User? = null

    init {
        // The context must be non-null: a null context makes this cast to a non-null
        // LayoutInflater throw.
        val layoutInflater =
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rootView = layoutInflater.inflate(R.layout.invite_friend_popup, null, false)

        // Throws with the resource name, so a layout missing any child below fails at
        // construction.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // These views are checked for presence only; the binding keeps just ivClose, tvLink and
        // tvWechat.
        ViewFinder.findChildViewById(R.id.constraintLayout, rootView) as ConstraintLayout?
            ?: missingView(R.id.constraintLayout)
        ViewFinder.findChildViewById(R.id.imageView10, rootView) as ImageView?
            ?: missingView(R.id.imageView10)
        ViewFinder.findChildViewById(R.id.imageView15, rootView) as ImageView?
            ?: missingView(R.id.imageView15)
        ViewFinder.findChildViewById(R.id.imageView16, rootView) as ImageView?
            ?: missingView(R.id.imageView16)
        val ivClose = ViewFinder.findChildViewById(R.id.iv_close, rootView) as ImageView?
            ?: missingView(R.id.iv_close)
        ViewFinder.findChildViewById(R.id.textView27, rootView) as TextView?
            ?: missingView(R.id.textView27)
        val tvLink = ViewFinder.findChildViewById(R.id.tv_link, rootView) as TextView?
            ?: missingView(R.id.tv_link)
        val tvWechat = ViewFinder.findChildViewById(R.id.tv_wechat, rootView) as TextView?
            ?: missingView(R.id.tv_wechat)
        val layout = rootView as ConstraintLayout
        binding = InviteFriendBinding(layout, ivClose, tvLink, tvWechat)
        view = layout
        pupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        user = SPUtils.getUserInfo(context)
        initView()
        initDismiss()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        pupWindow?.isClippingEnabled = false
        // Focusable plus outside-touchable lets a tap outside the content dismiss the popup
        // instead of being consumed.
        pupWindow?.isFocusable = true
        pupWindow?.setBackgroundDrawable(BitmapDrawable())
        pupWindow?.isOutsideTouchable = true
        // Because isFocusable is true, the check below is false and outside events are never
        // swallowed here; every event returns false.
        pupWindow?.setTouchInterceptor { v, event ->
            if (event?.action == MotionEvent.ACTION_OUTSIDE) {
                // Swallow outside touches while the window is not focusable
                if (!pupWindow?.isFocusable!!) {
                    return@setTouchInterceptor true
                }
            }
            // 返回 false 继续分发触摸事件
            false
        }
    }

    private fun initView() {
        // Adds the navigation bar height to the XML bottom margin, so the WeChat button sits above
        // that bar. The `+=` would stack if initView ran more than once; it runs once, from init.
        val param = binding?.tvWechat?.layoutParams as ConstraintLayout.LayoutParams
        param.apply {
            bottomMargin += AppUniversalConstants.navigationBarHeight
        }
        binding?.tvWechat?.layoutParams = param

        // Consume clicks on the background
        view?.setOnClickListener{
        }
        binding?.ivClose?.setOnClickListener{
            pupWindow?.dismiss()
        }

        binding?.tvWechat?.setOnClickListener {
            listener.shareByWechat()
            pupWindow?.dismiss()
        }
        // Unlike WeChat sharing, this leaves the popup open after logging the event and notifying
        // the listener.
        binding?.tvLink?.setOnClickListener {
            Analytics.onEvent("100059")
            listener.shareByLink()
        }

    }

    /**
     * 显示
     */
    fun showPopupWindow(view: View?) {
        // A null anchor silently shows nothing.
        if (view != null){
            pupWindow?.showAtLocation(view, Gravity.BOTTOM, 0, 0)
        }
    }
    /**
     * 消失
     */
    fun dismiss() {
        pupWindow?.dismiss()
    }
    /**
     * 是否显示
     */
    fun isShowing(): Boolean {
        // Reports false when pupWindow is null rather than throwing.
        return pupWindow?.isShowing == true
    }


    interface ShareClickListener {
        fun shareByLink()
        fun shareByWechat()
    }

    companion object {
        /** The popup's empty content listener, for PopupItemClickListener: the tap is consumed. */
        @JvmStatic
        fun onContentClick(view: View?) {
        }
    }
}
