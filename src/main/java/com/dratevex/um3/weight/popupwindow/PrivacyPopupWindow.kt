/*
 * Shows a full-screen consent popup with agree and disagree buttons, whose message holds two
 * tappable spans, for the user agreement and the privacy policy, between fixed strings. initView
 * runs before the PopupWindow exists, which works because its click handlers read pupWindow only
 * when tapped; initDismiss must follow window creation. canClose decides whether outside touches
 * can close the popup, so with it false only the buttons or dismiss close it. Each button notifies
 * SureClickListener first, then closes the window.
 */
package com.dratevex.um3.weight.popupwindow

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import views.ViewFinder
import app.binding2.ThreeTextBinding
import app.ui.callbacks.PrivacyLinkSpan
import com.dratevex.um3.R

class PrivacyPopupWindow(
    val context: Context, val canClose: Boolean = true, val sureClickListener: SureClickListener
) {

    private var binding: ThreeTextBinding? = null
    private var view: View? = null
    private var pupWindow: PopupWindow? = null

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rootView = layoutInflater.inflate(R.layout.privacy_pop, null, false)
        // Bind the required child views; the first missing one is reported by its resource name
        var missingId = R.id.btn_cancel
        // The title is only checked for presence; initView treats firstText as disagree,
        // secondText as agree and thirdText as the message.
        val bound = run {
            val cancelText = ViewFinder.findChildViewById(missingId, rootView) as TextView? ?: return@run null
            missingId = R.id.btn_sure
            val sureText = ViewFinder.findChildViewById(missingId, rootView) as TextView? ?: return@run null
            missingId = R.id.tv_msg
            val msgText = ViewFinder.findChildViewById(missingId, rootView) as TextView? ?: return@run null
            missingId = R.id.tv_title
            ViewFinder.findChildViewById(missingId, rootView) as TextView? ?: return@run null
            ThreeTextBinding(rootView as ConstraintLayout, cancelText, sureText, msgText)
        }
        if (bound == null) {
            val resourceName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = bound
        view = rootView
        initView()
        pupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        initDismiss()
    }

    interface SureClickListener {
        fun agree()
        fun disagree()
    }

    private fun initAgree(view: TextView?) {
        view ?: return
        // Clearing first stops repeated calls from stacking the appended pieces.
        view.text = ""
        view.append(context.getString(R.string.tv_you_need_read_and_agree))
        val userAgreement = SpannableString(context.getString(R.string.tv_user_agreement_))
        // The span runs from 0 to the full string length, and EXCLUSIVE_EXCLUSIVE keeps the text
        // appended next to it outside the span; the two spans differ only in their first argument.
        userAgreement.setSpan(
            PrivacyLinkSpan(true, false, context, false), 0,
            context.getString(R.string.tv_user_agreement_).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view.append(userAgreement)
        view.append(context.getString(R.string.tv_and))
        val privacyPolicy = SpannableString(context.getString(R.string.tv_privacy_policy_))
        privacyPolicy.setSpan(
            PrivacyLinkSpan(false, false, context, false), 0,
            context.getString(R.string.tv_privacy_policy_).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view.append(privacyPolicy)
        view.append(context.getString(R.string.tv_please_click_agree_to_login))

        // LinkMovementMethod routes taps to any ClickableSpan in the text; without it the linked
        // words would not respond.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.highlightColor = context.getColor(R.color.transparent_00)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        pupWindow?.isClippingEnabled = false
        // With canClose false the window is not focusable and ignores outside touches.
        pupWindow?.isFocusable = canClose // 是否获取焦点，默认为 false
        pupWindow?.setBackgroundDrawable(BitmapDrawable()) // 背景
        pupWindow?.isOutsideTouchable = canClose // 点击外部是否消失
        // When the window is not focusable this returns true for ACTION_OUTSIDE, consuming the
        // event instead of letting it close the popup.
        pupWindow?.setTouchInterceptor { _, event ->
            if (event?.action == MotionEvent.ACTION_OUTSIDE) {
                return@setTouchInterceptor !pupWindow?.isFocusable!!
            }
            return@setTouchInterceptor false
        }
    }

    private fun initView() {
        initAgree(binding?.thirdText)
        binding?.firstText?.setOnClickListener {
            sureClickListener.disagree()
            pupWindow?.dismiss()
        }

        binding?.secondText?.setOnClickListener {
            sureClickListener.agree()
            pupWindow?.dismiss()
        }
    }

    fun isShowing(): Boolean {
        return pupWindow?.isShowing!!
    }

    fun showPopupWindow(showView: View) {
        // Centered on screen; the anchor view only supplies the window to attach to.
        pupWindow?.showAtLocation(showView, Gravity.CENTER, 0, 0)
    }

    fun dismiss() {
        pupWindow?.dismiss()
    }
}
