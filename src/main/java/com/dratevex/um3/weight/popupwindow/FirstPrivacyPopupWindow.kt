/*
 * Shows a full-screen consent popup whose message mixes plain text with agreement and policy link
 * spans, in two stages. The constructor inflates the layout, checks that the required children
 * exist, builds the binding, renders the first-stage text through initView, and only then creates
 * and configures the PopupWindow. The first cancel tap does not close anything: it flips `first`
 * and re-renders the shorter second-stage text. A second cancel reports disagree and dismisses,
 * while confirm reports agree and dismisses at either stage.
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
import com.dratevex.um3.R
import com.dratevex.um3.utils.DensityUtils
import com.dratevex.um3.weight.scrollerview.MyScrollerView
import com.dratevex.um3.R as CommonR
import app.binding2.FirstPrivacyBinding
import app.ui.callbacks.PrivacyLinkSpan
import views.ViewFinder

class FirstPrivacyPopupWindow(
    val context: Context,
    val sureClickListener: SureClickListener
) {

    private var view: View? = null
    private var pupWindow: PopupWindow? = null
    private var binding: FirstPrivacyBinding? = null
    /**
     * Starts true and becomes false on the first cancel tap. It never returns to true, and it
     * selects both the message set and the content height used by initAgree.
     */
    private var first = true

    init {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rootView = layoutInflater.inflate(R.layout.first_privacy_pop, null, false)

        // Returns Nothing, so each `?:` below yields a non-null view. A layout lacking a required
        // child fails at construction with the resource name in the message.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val btnCancel = ViewFinder.findChildViewById(R.id.btn_cancel, rootView) as TextView?
            ?: missingView(R.id.btn_cancel)
        val btnSure = ViewFinder.findChildViewById(R.id.btn_sure, rootView) as TextView?
            ?: missingView(R.id.btn_sure)
        val msvContent = ViewFinder.findChildViewById(R.id.msv_content, rootView) as MyScrollerView?
            ?: missingView(R.id.msv_content)
        val tvMsg = ViewFinder.findChildViewById(R.id.tv_msg, rootView) as TextView?
            ?: missingView(R.id.tv_msg)
        // tv_title is only checked for presence; the binding does not keep it.
        ViewFinder.findChildViewById(R.id.tv_title, rootView) as TextView?
            ?: missingView(R.id.tv_title)
        // Assumes the inflated root is a ConstraintLayout; any other root throws
        // ClassCastException here.
        val layout = rootView as ConstraintLayout
        binding = FirstPrivacyBinding(layout, btnCancel, btnSure, msvContent, tvMsg)
        view = layout
        // Runs before pupWindow exists. This works because the button listeners read pupWindow
        // only when clicked, and by then init has finished assigning it.
        initView()

        // MATCH_PARENT in both directions makes the popup cover the whole window instead of
        // wrapping its content.
        pupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        initDismiss()
    }

    /**
     * Built on first read; the span runs from 0 to the full string length, so the whole text is
     * one link.
     */
    val agreement by lazy {
        SpannableString(context.getString(R.string.tv_user_agreement_)).apply {
            setSpan(
                PrivacyLinkSpan(true, false, context, false),
                0,
                context.getString(R.string.tv_user_agreement_).length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    val privacy by lazy {
        SpannableString(context.getString(R.string.tv_privacy_policy_)).apply {
            setSpan(
                PrivacyLinkSpan(false, false, context, false),
                0,
                context.getString(R.string.tv_privacy_policy_).length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        // Not focusable and not outside-touchable, so a tap outside the content does not dismiss
        // the popup; only the two buttons close it.
        pupWindow?.isClippingEnabled = false
        pupWindow?.isFocusable = false
        pupWindow?.setBackgroundDrawable(BitmapDrawable())
        pupWindow?.isOutsideTouchable = false

        // isFocusable was set false just above, so every ACTION_OUTSIDE event is consumed here;
        // other events return false and reach the content views.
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
        // The initial render always uses the first-stage text, because `first` is still true.
        initAgree(binding?.tvMsg, first)
        binding?.btnCancel?.setOnClickListener {
            // First cancel: switches to the second stage and re-renders in place, leaving the
            // popup open.
            if (first) {
                first = false
                initAgree(binding?.tvMsg, first)
            } else {
                sureClickListener.disagree()
                pupWindow?.dismiss()
            }
        }
        binding?.btnSure?.setOnClickListener {
            sureClickListener.agree()
            pupWindow?.dismiss()
        }
    }

    /**
     * First resizes the scroll container (320dp for the first stage, 240dp for the second, via
     * DensityUtils.dp2px), then rebuilds the message text from scratch.
     */
    private fun initAgree(
        tvMsg: TextView?,
        isFirst: Boolean
    ) {

        // A non-null cast: a null binding or msvContent, or params of another type, throws here.
        val lp = binding?.msvContent?.layoutParams as ConstraintLayout.LayoutParams
        if (isFirst) {
            lp.height = DensityUtils.dp2px(context, 320F)
        } else {
            lp.height = DensityUtils.dp2px(context, 240F)
        }
        // Reassigning the params makes the view request a new layout, so the height change takes
        // effect.
        binding?.msvContent?.layoutParams = lp
        // When tvMsg is null, only the height change is applied.
        if (tvMsg == null) {
            return
        }
        if (isFirst) {
            binding?.btnCancel?.text = context.getString(R.string.tv_disagree)
            // Setting text replaces the old content, so a re-render does not append to the
            // previous stage's message.
            tvMsg.text = context.getString(R.string.tv_aggrement_first_1)
            // First-stage order: first_1, agreement link, "and", policy link, first_2, agreement
            // link, "and", policy link, first_3, switch link. Each link is a fresh SpannableString
            // spanning its whole text.
            tvMsg.append(SpannableString(context.getString(R.string.tv_user_agreement_)).apply {
                setSpan(
                    PrivacyLinkSpan(true, false, context, false),
                    0,
                    context.getString(R.string.tv_user_agreement_).length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            })
            tvMsg.append(context.getString(R.string.tv_and))
            // The lazy value is read on the append just below, so it is built immediately.
            val firstPrivacy by lazy {
                SpannableString(context.getString(R.string.tv_privacy_policy_)).apply {
                    setSpan(
                        PrivacyLinkSpan(false, false, context, false),
                        0,
                        context.getString(R.string.tv_privacy_policy_).length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            tvMsg.append(firstPrivacy)
            tvMsg.append(context.getString(R.string.tv_aggrement_first_2))
            tvMsg.append(SpannableString(context.getString(R.string.tv_user_agreement_)).apply {
                setSpan(
                    PrivacyLinkSpan(true, false, context, false),
                    0,
                    context.getString(R.string.tv_user_agreement_).length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            })
            tvMsg.append(context.getString(R.string.tv_and))
            val secondPrivacy by lazy {
                SpannableString(context.getString(R.string.tv_privacy_policy_)).apply {
                    setSpan(
                        PrivacyLinkSpan(false, false, context, false),
                        0,
                        context.getString(R.string.tv_privacy_policy_).length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            tvMsg.append(secondPrivacy)
            tvMsg.append(context.getString(R.string.tv_agreement_first_3))
            // This final link's PrivacyLinkSpan is built with a flag set different from the
            // agreement and policy links.
            tvMsg.append(SpannableString(context.getString(R.string.tv_click_to_switch_to_change)).apply {
                setSpan(
                    PrivacyLinkSpan(true, true, context, true),
                    0,
                    context.getString(R.string.tv_click_to_switch_to_change).length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            })
        } else {
            // The second stage changes the cancel label and drops the trailing text and the switch
            // link.
            binding?.btnCancel?.text = context.getString(R.string.tv_dissagree_second)
            tvMsg.text = context.getString(R.string.tv_agreement_second_1)
            tvMsg.append(SpannableString(context.getString(R.string.tv_user_agreement_)).apply {
                setSpan(
                    PrivacyLinkSpan(true, false, context, false),
                    0,
                    context.getString(R.string.tv_user_agreement_).length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            })
            tvMsg.append(context.getString(R.string.tv_and))
            val firstPrivacy by lazy {
                SpannableString(context.getString(R.string.tv_privacy_policy_)).apply {
                    setSpan(
                        PrivacyLinkSpan(false, false, context, false),
                        0,
                        context.getString(R.string.tv_privacy_policy_).length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            tvMsg.append(firstPrivacy)
            tvMsg.append(context.getString(R.string.tv_agreement_second_2))
            tvMsg.append(SpannableString(context.getString(R.string.tv_user_agreement_)).apply {
                setSpan(
                    PrivacyLinkSpan(true, false, context, false),
                    0,
                    context.getString(R.string.tv_user_agreement_).length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            })
            tvMsg.append(context.getString(R.string.tv_and))
            val secondPrivacy by lazy {
                SpannableString(context.getString(R.string.tv_privacy_policy_)).apply {
                    setSpan(
                        PrivacyLinkSpan(false, false, context, false),
                        0,
                        context.getString(R.string.tv_privacy_policy_).length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            tvMsg.append(secondPrivacy)
        }
        // LinkMovementMethod routes taps on the text to the ClickableSpans it contains; without
        // it, the links would not react.
        tvMsg.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight means a tapped link shows no colored press background.
        tvMsg.highlightColor = context.getColor(CommonR.color.transparent_00)
    }

    /**
     * 显示
     */
    fun showPopupWindow(showView: View) {
        // Centered with zero offsets; showView only supplies the window token to attach to.
        pupWindow?.showAtLocation(showView, Gravity.CENTER, 0, 0)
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
        return pupWindow!!.isShowing
    }


    /**
     * disagree fires only after the second-stage cancel; agree fires on confirm at either stage.
     */
    interface SureClickListener {
        fun disagree()
        fun agree()
    }

}
