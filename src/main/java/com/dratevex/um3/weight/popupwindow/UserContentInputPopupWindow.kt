/*
 * Shows a full-screen popup where the user types one text value for a profile field, with the
 * title, tip and hint chosen by the page type. The constructor inflates the layout, binds its
 * required child views into a binding (throwing if one is missing), wraps the root in a
 * PopupWindow, then sets up touch handling before filling the views. The mutable content field is
 * shared: the text watcher rewrites it on every edit and the finish button hands it, with the page
 * type, to the listener. Callers show it with showPopupWindow and can shift the finish button with
 * updatePosition when the keyboard opens.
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
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.UserContentInputBinding
import com.dratevex.um3.R
import com.dratevex.um3.utils.AppUniversalConstants
import com.dratevex.um3.weight.MyEditText
import views.ViewFinder

class UserContentInputPopupWindow(val context: Context,
                var content:String?,val pageType:String,
                val sureClickListener: SureClickListener
) {

    /**
     * sure receives the page type and the latest text when finish is tapped; dismiss is called
     * from the close text just before the window closes.
     */
    interface SureClickListener {
        fun sure(pageType: String,content:String?)
        fun dismiss()
    }

    private var pupWindow: PopupWindow? = null
    private var view : View ?= null
    private var binding: UserContentInputBinding? = null


    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val root = inflater.inflate(R.layout.user_content_input_pup, null, false)
        // Bind the required child views; the first one that is missing is reported by its id
        var missingId = R.id.btn_finish
        val btnFinish = ViewFinder.findChildView(missingId, root) as Button?
        if (btnFinish != null) {
            missingId = R.id.cl_info
            if (ViewFinder.findChildView(missingId, root) as ConstraintLayout? != null) {
                missingId = R.id.et_content
                val etContent = ViewFinder.findChildView(missingId, root) as MyEditText?
                if (etContent != null) {
                    missingId = R.id.tv_close
                    val tvClose = ViewFinder.findChildView(missingId, root) as TextView?
                    if (tvClose != null) {
                        missingId = R.id.tv_count
                        val tvCount = ViewFinder.findChildView(missingId, root) as TextView?
                        if (tvCount != null) {
                            missingId = R.id.tv_tip
                            val tvTip = ViewFinder.findChildView(missingId, root) as TextView?
                            if (tvTip != null) {
                                missingId = R.id.tv_title
                                val tvTitle = ViewFinder.findChildView(missingId, root) as TextView?
                                if (tvTitle != null) {
                                    // The root itself must be a ConstraintLayout, otherwise this
                                    // cast throws.
                                    val layout = root as ConstraintLayout
                                    binding = UserContentInputBinding(layout, btnFinish, etContent, tvClose, tvCount, tvTip, tvTitle)
                                    view = layout
                                }
                            }
                        }
                    }
                }
            }
        }
        // Binding stays null exactly when a lookup failed, and missingId then still holds that
        // lookup's id, so a missing tv_count is reported as tv_count.
        if (binding == null) {
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        }
        pupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // initView reads the binding, so it must run after the binding check above.
        initDismiss()
        initView()
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        pupWindow?.isClippingEnabled = false
        // Focusable lets the EditText receive keyboard input; the background drawable plus
        // outside-touchable lets outside taps reach the window.
        pupWindow?.isFocusable = true
        pupWindow?.setBackgroundDrawable(BitmapDrawable())
        pupWindow?.isOutsideTouchable = true

        // ACTION_OUTSIDE is consumed only when the window is not focusable; since it was made
        // focusable above, outside taps fall through to the default handling, which closes the
        // window without notifying the listener.
        pupWindow?.setTouchInterceptor { v, event ->
            if (event?.action == MotionEvent.ACTION_OUTSIDE) {
                if (!pupWindow?.isFocusable!!) {
                    return@setTouchInterceptor true
                }
            }
            false
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Any other page type keeps the title, tip and hint from the layout.
        when(pageType){
            "school"->{
                binding?.tvTitle?.text = context.getString(R.string.tv_my_school_t)
                binding?.tvTip?.text = context.getString(R.string.tv_input_real_school_name)
                binding?.etContent?.hint = context.getString(R.string.tv_input_school_hint)
            }
            "occupation"->{
                binding?.tvTitle?.text = context.getString(R.string.tv_my_job_t)
                binding?.tvTip?.text = context.getString(R.string.tv_let_others_know_you_more)
                binding?.etContent?.hint = context.getString(R.string.tv_job_hint)
            }
            "company_industry"->{
                binding?.tvTitle?.text = context.getString(R.string.tv_my_company_t)
                binding?.tvTip?.text = context.getString(R.string.tv_let_others_know_you_more)
                binding?.etContent?.hint = context.getString(R.string.tv_company_hint)
            }
        }
        binding?.etContent?.setText(content)
        // Finish starts enabled only for non-empty text; the counter shows e.g. "abc" as 3/60 and
        // null as 0/60, and the cursor is placed at the end.
        binding?.btnFinish?.isEnabled = !TextUtils.isEmpty(content)
        binding?.tvCount?.text = "${content?.length ?: 0}/60"
        binding?.etContent?.requestFocus()
        binding?.etContent?.setSelection(content?.length ?: 0)
        // Requires btn_finish to sit in a ConstraintLayout; the navigation bar height is added
        // once here so the button clears it.
        val params = binding?.btnFinish?.layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin+=AppUniversalConstants.navigationBarHeight
        binding?.btnFinish?.layoutParams = params

        binding?.etContent?.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Keeping content in sync on every edit means finish always sends what is on screen,
            // and clearing the text disables finish again.
            override fun afterTextChanged(s: Editable?) {
                content = s?.toString()
                binding?.btnFinish?.isEnabled = !TextUtils.isEmpty(content)
                binding?.tvCount?.text = "${s?.length}/60"
            }

        })

        // Finish does not close the window; the caller decides when to call dismiss.
        binding?.btnFinish?.setOnClickListener {
            sureClickListener.sure(pageType,content)
        }

        binding?.tvClose?.setOnClickListener {
            sureClickListener.dismiss()
            pupWindow?.dismiss()
        }
    }

    fun dismiss() {
        pupWindow?.dismiss()
    }

    fun isShowing() = pupWindow?.isShowing!!

    fun showPopupWindow(parent: View?) {
        parent?.let {
            pupWindow?.showAtLocation(it, Gravity.CENTER, 0, 0)
        }
    }

    /**
     * The margin is added to, not replaced, so two calls with 300 raise the bottom margin by 600
     * on top of the navigation bar offset.
     */
    fun updatePosition(keyboardHeight: Int){
        val params = binding?.btnFinish?.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin += keyboardHeight
        binding?.btnFinish?.layoutParams = params
    }


}
