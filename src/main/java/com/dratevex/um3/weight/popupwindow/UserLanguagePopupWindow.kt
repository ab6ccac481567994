/*
 * Builds a wrap-content popup that lists a user's language levels in a vertical list and has a
 * close icon. Construction inflates the layout, checks that each required child view exists, sets
 * the window up to close on outside touches, and then wires the close icon and the list adapter,
 * in that order, because both setup steps use the window and binding made just before them. The
 * window only appears when showPopupWindow is called. That method places the popup above the
 * anchor when there is room and below it otherwise.
 */
package com.dratevex.um3.weight.popupwindow

import app.adapter.LangLevelAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dratevex.um3.R
import com.dratevex.um3.ui.home.entity.LangLevel
import com.dratevex.um3.utils.AppUniversalConstants
import com.dratevex.um3.utils.DensityUtils
import app.binding2.PopupUserLanguageBinding
import views.ViewFinder

class UserLanguagePopupWindow(val context: Context, val languages: List<LangLevel>) {

    /**
     * Created once in init and never replaced; every method reaches it through a safe call.
     */
    private var pupWindow: PopupWindow? = null
    private var binding: PopupUserLanguageBinding? = null
    private var adapter: LangLevelAdapter? = null
    private var view: View? = null

    init {
        val root = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).
        inflate(R.layout.user_language_pup, null, false)
        // 绑定布局中的控件，缺少任一控件时抛出异常
        ViewFinder.findChildViewById(R.id.cv_lang, root) as CardView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.cv_lang))
        val ivClose = ViewFinder.findChildViewById(R.id.iv_close, root) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.iv_close))
        val rvLang = ViewFinder.findChildViewById(R.id.rv_lang, root) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.rv_lang))
        // The root must be a ConstraintLayout or this cast throws.
        binding = PopupUserLanguageBinding(root as ConstraintLayout, ivClose, rvLang)
        view = root
        pupWindow = PopupWindow(view, WRAP_CONTENT, WRAP_CONTENT)
        initDismiss()
        initView()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        // With clipping off, the window may extend past the screen edges instead of being pushed
        // inside them.
        pupWindow?.isClippingEnabled = false
        pupWindow?.isFocusable = true
        // A non-null background is what lets outside touches dismiss a PopupWindow on older
        // Android releases.
        pupWindow?.setBackgroundDrawable(BitmapDrawable())
        pupWindow?.isOutsideTouchable = true
        // Only an outside touch while the window is not focusable is consumed. Because focusable
        // is set to true above, every event passes through to the default handling.
        pupWindow?.setTouchInterceptor { _, event ->
            if (event?.action == MotionEvent.ACTION_OUTSIDE && !pupWindow?.isFocusable!!) {
                return@setTouchInterceptor true
            }
            false
        }
    }


    private fun initView() {
        binding?.ivClose?.setOnClickListener {
            dismiss()
        }

        binding?.rvLang?.layoutManager = LinearLayoutManager(context)
        adapter = LangLevelAdapter(context, languages, false)
        adapter?.itemWidth = 0
        binding?.rvLang?.adapter = adapter
    }

    fun dismiss() {
        pupWindow?.dismiss()
    }

    fun isShowing(): Boolean {
        return pupWindow?.isShowing!!
    }

    /**
     * With the anchor at screen y 900, 44dp equal to 132px and a 72px status bar, rawY is 696. A
     * 400px popup over a 100px anchor gives popupHeight 500. Since 696 > 500, the offset is -500,
     * which puts the popup's bottom edge on the anchor's top. When there is not enough room, the
     * popup drops below the anchor. A null anchor shows nothing.
     */
    fun showPopupWindow(mAnchor: View?) {
        var rawY = 0
        val location = IntArray(2)
        mAnchor?.getLocationOnScreen(location)// 获取
        rawY = location[1]// y1坐标，该坐标是相对于屏幕
        rawY -= DensityUtils.dp2px(context, 44f)
        rawY -= AppUniversalConstants.statusBarHeight// 屏幕最上方的手机信号高度，可以直接减去对应高度

        // 计算popupWindow的高
        view?.measure(View.MeasureSpec.makeMeasureSpec(0,
            View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val popupHeight = (view?.measuredHeight ?: 0) + (mAnchor?.height ?: 0)

        if (mAnchor != null) {
            // 上方空间足够时向上偏移，显示在anchor上方
            pupWindow?.showAsDropDown(mAnchor, 0,if(rawY > popupHeight)-popupHeight else 0 , Gravity.START)
        }

    }

    companion object {
        /** The close tap: dismisses the popup. */
        @JvmStatic
        fun handleCloseClick(window: UserLanguagePopupWindow, view: View?) {
            window.dismiss()
        }
    }
}
