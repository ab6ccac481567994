/*
 * Lets the user pick a height in centimetres from a non-cyclic wheel running from 140 to 220. The
 * constructor inflates the layout, binds the cancel, confirm, title and wheel views (throwing with
 * the first missing id), wraps them in a full-screen PopupWindow, sets up touch handling, then
 * fills the wheel and selects the starting height. The items list holds the wheel labels, and a
 * wheel index maps straight into it. Confirm parses the selected label back into an Int, stores it
 * in height, passes it to the listener and closes the window.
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
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.TwoTextWheelBinding
import com.dratevex.um3.R
import com.dratevex.um3.utils.AppUniversalConstants
import com.dratevex.um3.weight.wheel.WheelView
import com.dratevex.um3.weight.wheel.adapter.ArrayWheelAdapter
import views.ViewFinder

/**
 * height is the value preselected on the wheel, 165 unless given.
 */
class UserHeightSelectPopupWindow(
    val context: Context,
    var height: Int? = 165,
    val sureClickListener: SureClickListener
) {

    interface SureClickListener {
        fun sure(height: Int?)
        fun dismiss()
    }

    private var pupWindow: PopupWindow? = null
    private var view: View? = null
    private var binding: TwoTextWheelBinding? = null

    /**
     * Labels such as "140cm" in ascending order, so index 0 is 140 and index 80 is 220.
     */
    private val items = ArrayList<String>()

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val root = inflater.inflate(R.layout.user_height_select_pop, null, false)
        // Bind the required child views; the first one that is missing is reported by its id
        var missingId = R.id.tv_cancel
        val tvCancel = ViewFinder.findChildView(missingId, root) as TextView?
        if (tvCancel != null) {
            missingId = R.id.tv_sure
            val tvSure = ViewFinder.findChildView(missingId, root) as TextView?
            if (tvSure != null) {
                missingId = R.id.tv_title
                if (ViewFinder.findChildView(missingId, root) as TextView? != null) {
                    missingId = R.id.wv_content
                    val wvContent = ViewFinder.findChildView(missingId, root) as WheelView?
                    if (wvContent != null) {
                        val layout = root as ConstraintLayout
                        binding = TwoTextWheelBinding(layout, tvCancel, tvSure, wvContent)
                        view = layout
                    }
                }
            }
        }
        // Binding is null only when a lookup failed, and missingId then names that view.
        if (binding == null) {
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        }
        pupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        initDismiss()
        initView()
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        pupWindow?.isClippingEnabled = false
        pupWindow?.isFocusable = true
        pupWindow?.setBackgroundDrawable(BitmapDrawable())
        pupWindow?.isOutsideTouchable = true

        pupWindow?.setTouchInterceptor { v, event ->
            if (event?.action == MotionEvent.ACTION_OUTSIDE) {
                if (!pupWindow?.isFocusable!!) {
                    return@setTouchInterceptor true
                }
            }
            false
        }
    }

    private fun initView() {
        initWheelView(binding?.wheelView)
        // toPoint searches items, so it must follow initWheelView, which fills them.
        toPoint(height)
        val params = binding?.wheelView?.layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin+=AppUniversalConstants.navigationBarHeight
        binding?.wheelView?.layoutParams = params

        // Cancel closes the window without calling either listener method.
        binding?.firstText?.setOnClickListener {
            pupWindow?.dismiss()
        }

        binding?.secondText?.setOnClickListener {
            // Strips the unit from the selected label, e.g. index 25 is "165cm", which becomes
            // 165.
            height = items[binding?.wheelView?.currentItem!!].replace("cm","").toInt()
            sureClickListener.sure(height)
            pupWindow?.dismiss()
        }
    }

    private fun initWheelView(view: WheelView?) {
        view?.setCyclic(false)
        view?.setTextSize(18f)
        view?.setTextColorOut(context.getColor(R.color.color_9e9e9e))
        view?.setTextColorCenter(context.getColor(R.color.color_333333))
        // The range is inclusive, giving 81 labels.
        for (i in 140..220) {
            items.add("${i.toString() + "cm"}")
        }
        view?.setAdapter(ArrayWheelAdapter(items))
    }

    /**
     * Compares against the same label format; a null or out-of-range point such as 230 matches
     * nothing, so the wheel keeps its default item.
     */
    private fun toPoint(point: Int?) {
        for (index in items.indices) {
            if (items[index].equals("${point.toString() + "cm"}")) {
                binding?.wheelView?.currentItem = index
            }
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

}
