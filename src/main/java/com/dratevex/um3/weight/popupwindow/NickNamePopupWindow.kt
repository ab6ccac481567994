/*
 * Shows a full-screen popup for editing a nickname, with a text field, a submit button and a
 * cancel control. The constructor binds the inflated views and creates the PopupWindow. It then
 * runs initDismiss, which needs the window to exist, and initView, which wires the listeners.
 * Edits are stored back into nickname, which submit passes to SureClickListener.sure without
 * closing the window, so the host calls dismiss itself.
 */
package com.dratevex.um3.weight.popupwindow

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import views.ViewFinder
import app.binding2.TextButtonEditBinding
import com.dratevex.um3.R
import com.dratevex.um3.utils.DensityUtils
import com.dratevex.um3.utils.ScreenUtil

class NickNamePopupWindow(val context: Context, var nickname: String?, val sureClickListener: SureClickListener) {

    private var binding: TextButtonEditBinding? = null
    private var view: View? = null
    private var pupWindow: PopupWindow? = null

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rootView = layoutInflater.inflate(R.layout.nick_name_pop, null, false)
        // Bind the required child views; the first missing one is reported by its resource name
        var missingId = R.id.btn_cancel
        // The block returns null at the first failed lookup, leaving missingId set to that view's
        // ID for the error message.
        val bound = run {
            val cancelText = ViewFinder.findChildViewById(missingId, rootView) as TextView? ?: return@run null
            missingId = R.id.btn_submit
            val submitButton = ViewFinder.findChildViewById(missingId, rootView) as Button? ?: return@run null
            missingId = R.id.cl_info
            val infoLayout = ViewFinder.findChildViewById(missingId, rootView) as ConstraintLayout? ?: return@run null
            missingId = R.id.et_name
            val nameEdit = ViewFinder.findChildViewById(missingId, rootView) as EditText? ?: return@run null
            missingId = R.id.textView21
            ViewFinder.findChildViewById(missingId, rootView) as TextView? ?: return@run null
            TextButtonEditBinding(rootView as ConstraintLayout, cancelText, submitButton, infoLayout, nameEdit)
        }
        if (bound == null) {
            val resourceName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = bound
        view = rootView
        pupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        initDismiss()
        initView()
    }

    /**
     * sure may receive null or empty text; dismiss is called only from the cancel control, just
     * before the window closes.
     */
    interface SureClickListener {
        fun sure(nickname: String?)
        fun dismiss()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        pupWindow?.isClippingEnabled = false
        pupWindow?.isFocusable = true // 是否获取焦点，默认为 false
        pupWindow?.setBackgroundDrawable(BitmapDrawable()) // 背景
        pupWindow?.isOutsideTouchable = true // 点击外部是否消失
        // On an outside touch this returns the inverse of isFocusable; focus is on here, so it
        // returns false and the window's own outside-touch handling closes it.
        pupWindow?.setTouchInterceptor { _, event ->
            if (event?.action == MotionEvent.ACTION_OUTSIDE) {
                return@setTouchInterceptor !pupWindow?.isFocusable!!
            }
            return@setTouchInterceptor false
        }
    }

    private fun initView() {
        binding?.editText?.setText(nickname)
        binding?.editText?.requestFocus()
        // The watcher is added after setText, so the starting text does not run it and the
        // button's first enabled state comes from the layout.
        binding?.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                nickname = editable?.toString()
                // Clearing the field disables submit; typing one character enables it again.
                binding?.button?.isEnabled = !TextUtils.isEmpty(nickname)
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding?.button?.setOnClickListener {
            sureClickListener.sure(nickname)
        }
        binding?.textView?.setOnClickListener {
            sureClickListener.dismiss()
            pupWindow?.dismiss()
        }
    }

    /**
     * outMetrics 0 resets the bottom margin; otherwise the margin is dp2px of 128 plus how far
     * outMetrics lies below mid-screen. Example: screen height 2000 gives halfHeight 1000, and
     * outMetrics 700 with dp2px returning 384 yields 384 + 300 = 684; values above 1000 subtract
     * from the margin.
     */
    fun updatePosition(outMetrics: Int) {
        val halfHeight = ScreenUtil.getScreenHeight(context) / 2
        val bottom = if (outMetrics == 0) {
            0
        } else {
            DensityUtils.dp2px(context, 128.0f) + (halfHeight - outMetrics)
        }
        // The cast requires MarginLayoutParams; assigning the params back makes the view lay out
        // again with the new margin.
        val params = binding?.layout?.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = bottom
        binding?.layout?.layoutParams = params
    }

    fun isShowing(): Boolean {
        return pupWindow?.isShowing!!
    }

    fun showPopupWindow(view: View?) {
        binding?.editText?.requestFocus()
        view?.let { pupWindow?.showAtLocation(it, Gravity.CENTER, 0, 0) }
    }

    fun dismiss() {
        pupWindow?.dismiss()
    }
}
