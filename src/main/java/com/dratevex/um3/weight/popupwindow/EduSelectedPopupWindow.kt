/*
 * Shows a bottom-anchored, full-screen popup that lists seven education levels for single
 * selection. The constructor checks the required child views and builds a binding and a
 * PopupWindow. It then fills eduList, marks the entry whose key equals eduType and attaches
 * EduSelectAdapter with the caller's listener. upDateEduType can be called later to move the mark:
 * it rewrites isSelected across eduList and refreshes the adapter. The window is shown with
 * showPopupWindow and closed by the close button, by dismiss or by the static onCloseClick.
 */
package com.dratevex.um3.weight.popupwindow

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dratevex.um3.R
import com.dratevex.um3.utils.AppUniversalConstants
import com.dratevex.um3.weight.popupwindow.adapter.EduSelectAdapter
import com.dratevex.um3.weight.popupwindow.entity.EduInfo
import databinding.EduSelectedPopupBinding
import views.ViewFinder

class EduSelectedPopupWindow(
    val context: Context,
    var eduType: String?,
    val listener: EduSelectAdapter.EduSelectListener
) {
    private var binding: EduSelectedPopupBinding? = null
    private var view: View? = null
    private var pupWindow: PopupWindow? = null
    private var mAdapter: EduSelectAdapter? = null
    /**
     * This is the list handed to the adapter. upDateEduType changes the selection by editing these
     * entries in place.
     */
    private val eduList = ArrayList<EduInfo>()


    init {
        @SuppressLint("InflateParams") val root: View =
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.edu_selected_popup, null, false)
        // Bind the required child views; the first missing one is reported by its resource name
        var missingId = R.id.btn_cancel
        val button = ViewFinder.findChildViewById(missingId, root) as Button?
        var recyclerView: RecyclerView? = null
        // cl_info and tv_title are only checked for presence; neither is kept in the binding.
        var titleFound = false
        if (button != null) {
            missingId = R.id.cl_info
            if ((ViewFinder.findChildViewById(missingId, root) as ConstraintLayout?) != null) {
                missingId = R.id.rv_content
                recyclerView = ViewFinder.findChildViewById(missingId, root) as RecyclerView?
                if (recyclerView != null) {
                    missingId = R.id.tv_title
                    titleFound = (ViewFinder.findChildViewById(missingId, root) as TextView?) != null
                }
            }
        }
        // missingId names the last ID that was looked up. For example, if rv_content is absent,
        // the message names rv_content and tv_title is never checked.
        if (button == null || recyclerView == null || !titleFound) {
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        }
        val layout = root as ConstraintLayout
        binding = EduSelectedPopupBinding(layout, button, recyclerView)
        view = layout
        pupWindow = PopupWindow(
            view,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        initView()
        initDismiss()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        // Turning clipping off lets the window extend past the screen bounds, for example behind
        // the navigation bar.
        pupWindow?.isClippingEnabled = false
        pupWindow?.isFocusable = true
        pupWindow?.setBackgroundDrawable(BitmapDrawable())
        pupWindow?.isOutsideTouchable = true
        //监听事件
        pupWindow?.setTouchInterceptor { _, event ->
            event != null && event.action == MotionEvent.ACTION_OUTSIDE && !pupWindow?.isFocusable!!
        }
    }

    private fun initView() {
        // The second argument is the key that upDateEduType compares against eduType.
        eduList.add(EduInfo(context.getString(R.string.tv_edu_primary), "primary"))
        eduList.add(EduInfo(context.getString(R.string.tv_edu_junior_high), "junior_high"))
        eduList.add(EduInfo(context.getString(R.string.tv_edu_high_school), "high_school"))
        eduList.add(EduInfo(context.getString(R.string.tv_edu_associate), "associate"))
        eduList.add(EduInfo(context.getString(R.string.tv_edu_bachelor), "bachelor"))
        eduList.add(EduInfo(context.getString(R.string.tv_edu_master), "master"))
        eduList.add(EduInfo(context.getString(R.string.tv_edu_doctor), "doctor"))
        // This runs before the adapter exists, so mAdapter is null and the refresh is skipped. The
        // adapter picks up the flags already set when it is attached below.
        upDateEduType(this.eduType)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        mAdapter = EduSelectAdapter(context, eduList, listener)
        binding?.recyclerView?.adapter = mAdapter
        // The button's bottom margin is raised by the navigation bar height so it stays above that
        // bar in the unclipped full-screen window; for example, 20 + 48 becomes 68 pixels.
        val layoutParams = binding?.button?.layoutParams as ConstraintLayout.LayoutParams
        val marginBottom = layoutParams.bottomMargin
        layoutParams.bottomMargin = marginBottom + AppUniversalConstants.navigationBarHeight
        binding?.button?.layoutParams = layoutParams
        // Clicks on the background are consumed without action
        view?.setOnClickListener { }

        binding?.button?.setOnClickListener {
            pupWindow?.dismiss()
        }
    }

    fun dismiss() {
        pupWindow?.dismiss()
    }

    val isShowing: Boolean
        get() = pupWindow?.isShowing == true

    //显示Popupwindow
    fun showPopupWindow(v: View?) {
        // A null anchor is ignored, and nothing is shown.
        if (v != null) {
            pupWindow?.showAtLocation(v, Gravity.BOTTOM, 0, 0)
        }
    }

    //更新选择的类型
    fun upDateEduType(eduType: String?) {
        this.eduType = eduType
        for (eduInfo in eduList) {
            // The keys are compared by exact string equality. "master" marks only the sixth entry,
            // while a null or unknown type leaves every entry unselected.
            eduInfo.isSelected = eduInfo.eduType == this.eduType
        }
        mAdapter?.notifyDataSetChanged()
    }

    companion object {
        /** The popup's empty content listener, for PopupItemClickListener: the tap is consumed. */
        /** The close tap: dismisses the popup. */
        @JvmStatic
        fun onCloseClick(window: EduSelectedPopupWindow, view: View?) {
            // This simply delegates to dismiss, so it does nothing when the window is not showing.
            window.dismiss()
        }
        @JvmStatic
        fun onContentClick(view: View?) {
        }
    }
}
