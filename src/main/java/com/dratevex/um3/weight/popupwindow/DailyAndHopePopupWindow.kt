/*
 * Shows a full-screen tips sheet whose title and three entries are picked by type, "daily_life" or
 * "wishes"; any other type leaves the list empty and the layout's own title in place. The
 * constructor inflates and checks the layout, wraps it in a PopupWindow filling both directions,
 * fills the list, then sets up touch handling. showPopupWindow places the sheet at the bottom of
 * the parent's window. A tap on the root, on btn_know, or outside the window closes it.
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

import app.binding2.DailyAndHopePopupBinding
import com.dratevex.um3.R
import com.dratevex.um3.utils.AppUniversalConstants
import com.dratevex.um3.weight.popupwindow.adapter.DailyAndHopeAdapter
import com.dratevex.um3.weight.popupwindow.entity.DailyAndHopeEntity
import views.ViewFinder

class DailyAndHopePopupWindow(
    val context: Context,
    val type: String,
) {
    private var pupWindow: PopupWindow? = null
    private var view: View? = null
    private var binding: DailyAndHopePopupBinding? = null

    init {
        // 加载布局文件
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view =
            layoutInflater.inflate(R.layout.daily_and_hope_popup, null)
        // 绑定视图组件，缺少必需的视图时抛出异常
        binding = run {
            // Each required view is looked up in turn, with missingId tracking the current one, so
            // the exception names the first absent view.
            var missingId = R.id.btn_know
            val btnKnow = ViewFinder.findChildViewById(missingId, view) as Button?
            if (btnKnow != null) {
                missingId = R.id.cl_info
                val clInfo = ViewFinder.findChildViewById(missingId, view) as ConstraintLayout?
                if (clInfo != null) {
                    missingId = R.id.rv_content
                    val rvContent = ViewFinder.findChildViewById(missingId, view) as RecyclerView?
                    if (rvContent != null) {
                        missingId = R.id.tv_title
                        val tvTitle = ViewFinder.findChildViewById(missingId, view) as TextView?
                        if (tvTitle != null) {
                            return@run DailyAndHopePopupBinding(
                                view as ConstraintLayout,
                                btnKnow,
                                clInfo,
                                rvContent,
                                tvTitle
                            )
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        this.view = view
        // 设置弹窗的宽度和高度
        pupWindow = PopupWindow(this.view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // 初始化 UI 组件
        initView()
        // 设置点击响应
        initDismiss()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        // Disabling clipping lets the popup extend past the screen bounds; a focusable window with
        // a background drawable and outsideTouchable set closes on an outside tap through
        // PopupWindow's own handling.
        pupWindow?.isClippingEnabled = false
        pupWindow?.isFocusable = true
        pupWindow?.setBackgroundDrawable(BitmapDrawable())
        pupWindow?.isOutsideTouchable = true
        // For ACTION_OUTSIDE, returning false hands the event to that handling while the window is
        // focusable, and returning true would consume it and keep the popup open; all other events
        // are passed on.
        pupWindow?.setTouchInterceptor { _, event ->
            if (event?.action == MotionEvent.ACTION_OUTSIDE) {
                // 判断弹出窗口是否可以关闭
                if (pupWindow?.isFocusable!!) {
                    return@setTouchInterceptor false
                } else {
                    return@setTouchInterceptor true
                }
            }
            return@setTouchInterceptor false
        }
    }

    @SuppressLint("UseKtx")
    private fun initView() {
        binding?.rvContent?.layoutManager = LinearLayoutManager(context)
        // 创建内容列表并添加项
        val list = arrayListOf<DailyAndHopeEntity>()
        // Type strings are compared exactly; each branch sets the title and three title/content
        // pairs in display order.
        if (type == "daily_life") {
            binding?.tvTitle?.text = context.getString(R.string.tv_daily_title)
            list.add(DailyAndHopeEntity(context.getString(R.string.tv_daily_1), context.getString(R.string.tv_daily_1_content)))
            list.add(DailyAndHopeEntity(context.getString(R.string.tv_daily_2), context.getString(R.string.tv_daily_2_content)))
            list.add(DailyAndHopeEntity(context.getString(R.string.tv_daily_3), context.getString(R.string.tv_daily_3_content)))
        } else if (type == "wishes") {
            binding?.tvTitle?.text = context.getString(R.string.tv_hope_title)
            list.add(DailyAndHopeEntity(context.getString(R.string.tv_hope_1), context.getString(R.string.tv_hope_1_content)))
            list.add(DailyAndHopeEntity(context.getString(R.string.tv_hope_2), context.getString(R.string.tv_hope_2_content)))
            list.add(DailyAndHopeEntity(context.getString(R.string.tv_hope_3), context.getString(R.string.tv_hope_3_content)))
        }
        // 设置适配器
        binding?.rvContent?.adapter = DailyAndHopeAdapter(context, list)
        // 虚拟导航栏适配
        val topMargin = (binding?.root?.layoutParams as? ConstraintLayout.LayoutParams)
            ?: ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The root is inflated without a parent, so it may lack ConstraintLayout params, in which
        // case fresh MATCH_PARENT ones are used; the navigation bar height is then added to the
        // bottom margin.
        topMargin.bottomMargin += AppUniversalConstants.navigationBarHeight
        binding?.root?.layoutParams = topMargin

        view?.setOnClickListener { }
        // btn_know closes through the companion's dismissOnClick, which calls dismiss, while a tap
        // on the root dismisses the window directly.
        binding?.btnKnow?.setOnClickListener { dismissOnClick(this, it) }
        binding?.root?.setOnClickListener{
            pupWindow?.dismiss()
        }
    }

    fun dismiss() {
        pupWindow?.dismiss()
    }

    fun isShowing(): Boolean {
        return pupWindow?.isShowing == true
    }

    /**
     * Does nothing when parent is null; Gravity.BOTTOM with zero offsets pins the sheet to the
     * bottom of the parent's window.
     */
    fun showPopupWindow(parent: View?) {
        if (parent != null && pupWindow != null) {
            pupWindow?.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
        }
    }

    companion object {
        /** The popup's empty content listener, for PopupItemClickListener: the tap is consumed. */
        /** The close tap: dismisses the popup. */
        @JvmStatic
        fun dismissOnClick(window: DailyAndHopePopupWindow, view: View?) {
            window.dismiss()
        }
        @JvmStatic
        fun onFirstContentClick(view: View?) {
        }
        @JvmStatic
        fun onSecondContentClick(view: View?) {
        }
    }
}
