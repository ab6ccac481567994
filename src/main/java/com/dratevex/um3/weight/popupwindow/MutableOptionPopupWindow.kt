/*
 * Shows a full-screen, focusable popup that lists options in a RecyclerView, with an optional
 * title and a cancel button. The constructor inflates and binds the layout. It then sets the
 * title, cancel button and list, creates the PopupWindow, and configures its touch handling.
 * Pressing cancel or tapping the dimmed root dismisses the popup and calls optionItem.dismiss.
 * showPopupWindow centres it over the given view's window.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import views.ViewFinder
import app.binding2.MutableOptionPopupBinding
import com.dratevex.um3.R
import com.dratevex.um3.utils.AppUniversalConstants
import com.dratevex.um3.weight.popupwindow.adapter.OptionAdapter
import com.dratevex.um3.weight.popupwindow.adapter.OptionItem
import com.dratevex.um3.weight.popupwindow.entity.OptionEntity

class MutableOptionPopupWindow @JvmOverloads constructor(
    val context: Context,
    var options: List<OptionEntity>?,
    private val optionItem: OptionItem,
    private val title: String? = null
) {

    private var pupWindow: PopupWindow? = null
    private var view: View? = null
    private var binding: MutableOptionPopupBinding? = null

    init {
        val inflatedView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.mutable_option_pup, null, false
        )
        // Look up a required child view, failing when it is missing
        fun <T : View> requireChild(id: Int): T =
            ViewFinder.findChildViewById(id, inflatedView) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + inflatedView.resources.getResourceName(id)
                )
        val btnCancel = requireChild<TextView>(R.id.btn_cancel)
        val rvContent = requireChild<RecyclerView>(R.id.rv_content)
        val tvTitle = requireChild<TextView>(R.id.tv_title)
        val vD = requireChild<View>(R.id.v_d)
        val root = inflatedView as ConstraintLayout
        binding = MutableOptionPopupBinding(root, btnCancel, rvContent, tvTitle, vD)
        view = root
        // Runs before pupWindow exists; this is fine, because the click handlers that call dismiss
        // fire only later.
        initView()
        // MATCH_PARENT in both dimensions makes the root cover the screen, so taps on it outside
        // the child views reach the root's click listener.
        pupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        initDismiss()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        // Disabling clipping lets the popup extend under the system bars instead of being kept
        // inside the screen bounds.
        pupWindow?.isClippingEnabled = false
        pupWindow?.isFocusable = true
        pupWindow?.setBackgroundDrawable(BitmapDrawable())
        pupWindow?.isOutsideTouchable = true
        // ACTION_OUTSIDE is consumed only when the popup is not focusable; since it is set
        // focusable just above, this returns false and touches pass through.
        pupWindow?.setTouchInterceptor { _, event ->
            if (event != null && event.action == MotionEvent.ACTION_OUTSIDE && !pupWindow?.isFocusable!!) {
                return@setTouchInterceptor true
            }
            return@setTouchInterceptor false
        }
    }

    private fun initView() {

        if (title != null) {
            binding?.tvTitle?.visibility = View.VISIBLE
            binding?.vD?.visibility = View.VISIBLE
            binding?.tvTitle?.text = title
        } else {
            binding?.tvTitle?.visibility = View.GONE
            binding?.vD?.visibility = View.GONE
        }

        binding?.btnCancel?.setOnClickListener {
            dismiss()
            optionItem.dismiss()
        }

        view?.setOnClickListener {
            dismiss()
            optionItem.dismiss()
        }

        val layoutParams =
            binding?.btnCancel?.layoutParams as ConstraintLayout.LayoutParams
        // Adds the navigation bar height once per instance, lifting cancel above the bar; the cast
        // throws if the params are not ConstraintLayout params.
        layoutParams.bottomMargin += AppUniversalConstants.navigationBarHeight
        binding?.btnCancel?.layoutParams = layoutParams

        binding?.rvContent?.layoutManager = LinearLayoutManager(context)
        // options must be non-null at construction or this throws; assigning options later does
        // not reach the adapter already built here.
        binding?.rvContent?.adapter = OptionAdapter(context, options!!, optionItem)
    }

    fun dismiss() {
        pupWindow?.dismiss()
    }

    fun isShowing(): Boolean {
        return pupWindow?.isShowing == true
    }

    fun showPopupWindow(view: View?) {
        // A null anchor shows nothing and gives no error.
        if (view == null) {
            return
        }
        pupWindow?.showAtLocation(view, Gravity.CENTER, 0, 0)
    }
}
