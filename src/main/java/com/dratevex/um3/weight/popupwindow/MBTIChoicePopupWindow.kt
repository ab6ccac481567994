/*
 * Shows a full-screen popup, anchored to the bottom of a parent view, for choosing one of sixteen
 * MBTI types arranged in four labelled groups of four. The constructor inflates the layout, checks
 * for required views, builds the grouped list, marks the entry matching the starting mbti, and
 * attaches an adapter that reports picks to the given listener. upDateMbti can be called later to
 * move the selection mark; it rewrites the isSelected flags in the shared mbtiList and refreshes
 * the adapter. Callers show, query and dismiss the popup through its small public surface.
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
import views.ViewFinder
import app.binding2.ButtonScrollerBinding
import com.dratevex.um3.R
import com.dratevex.um3.utils.AppUniversalConstants
import com.dratevex.um3.weight.popupwindow.adapter.MbtiChoiceAdapter
import com.dratevex.um3.weight.popupwindow.adapter.MbtiInnerAdapter
import com.dratevex.um3.weight.popupwindow.entity.MbtiTypeInfo
import com.dratevex.um3.weight.popupwindow.entity.MbtiTypeItem
import com.dratevex.um3.weight.scrollerview.RecycleViewScroll

/**
 * mbti holds the currently selected type string, or null for none; listener is handed to the
 * adapter, which reports selections through it.
 */
class MBTIChoicePopupWindow(val context: Context, var mbti: String?, val listener: MbtiInnerAdapter.MbtiSelectListener) {

    private var pupWindow: PopupWindow? = null
    private var view: View? = null
    private var binding: ButtonScrollerBinding? = null
    /**
     * mbtiList is the same list given to the adapter, so selection flags set here appear on the
     * next refresh.
     */
    private val mbtiList = arrayListOf<MbtiTypeInfo>()
    private var mAdapter: MbtiChoiceAdapter? = null

    /**
     * bind must run before initView reads binding, and pupWindow must exist before initDismiss
     * configures it.
     */
    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.mbti_choice_popup, null, false)


        binding = bind(view)
        this.view = view
        pupWindow = PopupWindow(this.view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        initView()
        initDismiss()
    }

    // Looks up the required child views; throws when one of them is missing
    private fun bind(view: View): ButtonScrollerBinding {
        // id always holds the id of the lookup that failed, so the thrown message names the first
        // missing view.
        var id = R.id.btn_cancel
        val button = ViewFinder.findChildViewById(id, view) as Button?
        if (button != null) {
            id = R.id.cl_info
            if ((ViewFinder.findChildViewById(id, view) as ConstraintLayout?) != null) {
                id = R.id.rv_content
                val scrollerView = ViewFinder.findChildViewById(id, view) as RecycleViewScroll?
                if (scrollerView != null) {
                    id = R.id.tv_title
                    if ((ViewFinder.findChildViewById(id, view) as TextView?) != null) {
                        // tv_title is only checked for presence; the binding keeps the root,
                        // button and scrolling list.
                        return ButtonScrollerBinding(view as ConstraintLayout, button, scrollerView)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        pupWindow?.isClippingEnabled = false
        pupWindow?.isFocusable = true
        pupWindow?.setBackgroundDrawable(BitmapDrawable())
        pupWindow?.isOutsideTouchable = true
        // Returns true, consuming the event, only for an outside touch while the window is not
        // focusable; otherwise false lets the popup handle it.
        pupWindow?.setTouchInterceptor { pView, event ->
            if (event?.action == MotionEvent.ACTION_OUTSIDE && !pupWindow?.isFocusable!!) {
                return@setTouchInterceptor true
            }
            return@setTouchInterceptor false
        }
    }

    private fun initView() {
        // Each item passes the same type string twice; the group labels come from string
        // resources.
        mbtiList.add(MbtiTypeInfo(context.getString(R.string.tv_purpal_group), arrayListOf(
            MbtiTypeItem(
                "INTJ",
                "INTJ",
            ),
            MbtiTypeItem(
                "INTP",
                "INTP",
            ),
            MbtiTypeItem(
                "ENTJ",
                "ENTJ",
            ),
            MbtiTypeItem(
                "ENTP",
                "ENTP",
            ),
        ))
        )
        mbtiList.add(MbtiTypeInfo(context.getString(R.string.tv_green_group), arrayListOf(
            MbtiTypeItem(
                "INFJ",
                "INFJ",
            ),
            MbtiTypeItem(
                "INFP",
                "INFP",
            ),
            MbtiTypeItem(
                "ENFJ",
                "ENFJ",
            ),
            MbtiTypeItem(
                "ENFP",
                "ENFP",
            ),
        ))
        )
        mbtiList.add(MbtiTypeInfo(context.getString(R.string.tv_blue_group), arrayListOf(
            MbtiTypeItem(
                "ISTJ",
                "ISTJ",
            ),
            MbtiTypeItem(
                "ISFJ",
                "ISFJ",
            ),
            MbtiTypeItem(
                "ESTJ",
                "ESTJ",
            ),
            MbtiTypeItem(
                "ESFJ",
                "ESFJ",
            ),
        ))
        )
        mbtiList.add(MbtiTypeInfo(context.getString(R.string.tv_yellow_group), arrayListOf(
            MbtiTypeItem(
                "ISTP",
                "ISTP",
            ),
            MbtiTypeItem(
                "ISFP",
                "ISFP",
            ),
            MbtiTypeItem(
                "ESTP",
                "ESTP",
            ),
            MbtiTypeItem(
                "ESFP",
                "ESFP",
            ),
        ))
        )
        // Runs before the adapter exists, so mAdapter is still null and the refresh is skipped;
        // the flags are already set when the adapter first reads the list.
        upDateMbti(mbti)
        binding?.scrollerView?.layoutManager = LinearLayoutManager(context)
        val adapter = MbtiChoiceAdapter(context, mbtiList, listener)
        mAdapter = adapter
        binding?.scrollerView?.adapter = adapter
        // Adds the navigation bar height to the close button's bottom margin, e.g. 16px plus 48px
        // gives 64px; this runs once from init.
        val layoutParams = binding?.button?.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomMargin = layoutParams.bottomMargin + AppUniversalConstants.navigationBarHeight
        binding?.button?.layoutParams = layoutParams
        // Empty listener: clicks on the background do nothing
        view?.setOnClickListener { }
        binding?.button?.setOnClickListener { pupWindow?.dismiss() }

    }

    fun dismiss() {
        pupWindow?.dismiss()
    }

    fun isShowing() = pupWindow?.isShowing ?: false

    /**
     * A null parent shows nothing; otherwise the popup sits at the bottom with no offset.
     */
    fun showPopupWindow(parent: View?) {
        if (parent != null) {
            pupWindow?.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
        }
    }

    /**
     * Marks only items whose mbtiType equals the new value: "ENFP" selects the last item of the
     * second group and clears all fifteen others, while null or an unknown string leaves nothing
     * selected.
     */
    fun upDateMbti(mbti: String?) {
        this.mbti = mbti
        mbtiList.forEach { info ->
            info.mbtis.forEach {
                it.isSelected = it.mbtiType == mbti
            }
        }
        // A full refresh is used because any item's flag may have changed, including the
        // previously selected one.
        mAdapter?.notifyDataSetChanged()
    }

    companion object {
        /** The popup's empty content listener, for PopupItemClickListener: the tap is consumed. */
        /** The close tap: dismisses the popup. */
        @JvmStatic
        fun dismissOnClick(window: MBTIChoicePopupWindow, view: View?) {
            window.dismiss()
        }
        @JvmStatic
        fun onContentClick(view: View?) {
        }
    }
}
