/*
 * Shows a full-screen popup, anchored to the bottom of a parent view, that lists language levels.
 * The constructor inflates the layout, checks it for required child views, wraps it in a
 * PopupWindow, then fills the header text and list and configures touch handling. The header text
 * comes from the entry whose level is null; the list shows the remaining entries. Callers only
 * show the popup, check whether it is showing, and dismiss it.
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
import views.ViewFinder
import app.binding2.ButtonRecyclerTextBinding
import com.dratevex.um3.R
import com.dratevex.um3.ui.home.entity.LangLevel
import com.dratevex.um3.utils.AppUniversalConstants
import app.adapter.LangLevelAdapter

/**
 * languages holds at most one header entry (level == null) mixed with the level entries; initView
 * splits them by that test.
 */
class LanguageLevelPopupWindow(val context: Context, val languages: List<LangLevel>) {

    private var view: View? = null
    private var pupWindow: PopupWindow? = null
    private var binding: ButtonRecyclerTextBinding? = null


    /**
     * bind must run before initView, which reads binding; pupWindow must exist before initDismiss,
     * whose calls all skip when it is null.
     */
    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.language_level_pop, null, false)

        binding = bind(view)
        this.view = view
        pupWindow = PopupWindow(this.view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        initView()
        initDismiss()
    }

    // Looks up the required child views; throws when one of them is missing
    private fun bind(view: View): ButtonRecyclerTextBinding {
        // id is reassigned before each lookup, so when the chain fails it still holds the id of
        // the first missing view, and the exception names that resource.
        var id = R.id.btn_cancel
        val button = ViewFinder.findChildViewById(id, view) as Button?
        if (button != null) {
            id = R.id.cl_info
            if ((ViewFinder.findChildViewById(id, view) as ConstraintLayout?) != null) {
                id = R.id.rv_target
                val recyclerView = ViewFinder.findChildViewById(id, view) as RecyclerView?
                if (recyclerView != null) {
                    id = R.id.tv_native
                    val textView = ViewFinder.findChildViewById(id, view) as TextView?
                    if (textView != null) {
                        id = R.id.tv_native_t
                        if ((ViewFinder.findChildViewById(id, view) as TextView?) != null) {
                            id = R.id.tv_target_t
                            if ((ViewFinder.findChildViewById(id, view) as TextView?) != null) {
                                // cl_info, tv_native_t and tv_target_t are only checked for
                                // presence; the binding keeps the root, button, list and header
                                // text.
                                return ButtonRecyclerTextBinding(view as ConstraintLayout, button, recyclerView, textView)
                            }
                        }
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

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // With no header entry, level is null and the nullable String plus yields "null: null";
        // with language "English" and title "Native" the header reads "English: Native".
        val level = languages.firstOrNull { it.level == null }
        binding?.apply {
            textView.text = level?.language.plus(": ").plus(level?.title)
            val manager = LinearLayoutManager(context)
            recyclerView.layoutManager = manager
            recyclerView.adapter =
                LangLevelAdapter(context, languages.filter { it.level != null }, false)
            // Lifts the close button above the navigation bar: a 16px margin with a 48px bar
            // becomes 64px. This runs once from init; repeating it would keep adding.
            val layoutParams = binding?.button?.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = layoutParams.bottomMargin + AppUniversalConstants.navigationBarHeight
            button.layoutParams = layoutParams
            button.setOnClickListener {
                pupWindow?.dismiss()
            }
        }
        // Empty listener: clicks on the background do nothing
        view?.setOnClickListener { }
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

    companion object {
        /** The popup's empty content listener, for PopupItemClickListener: the tap is consumed. */
        /** The close tap: dismisses the popup. */
        @JvmStatic
        fun dismissOnClick(window: LanguageLevelPopupWindow, view: View?) {
            window.dismiss()
        }
        @JvmStatic
        fun onContentClick(view: View?) {
        }
    }
}
