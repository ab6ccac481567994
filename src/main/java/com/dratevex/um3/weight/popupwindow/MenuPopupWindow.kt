/*
 * Shows a small popup menu that copies the translation, the original text or the selected text to
 * the clipboard. The constructor inflates the layout, checks that the required children exist,
 * builds the binding and picks the visible entries from type. It then sets the popup to be
 * non-focusable and not dismissed by outside touches. setInitialOffset must run before show,
 * because show reads the offsets it computes. Each copy entry notifies the listener before
 * dismissing the popup.
 */
package com.dratevex.um3.weight.popupwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import views.ViewFinder
import app.binding2.ScrollMenPopupBinding
import com.dratevex.um3.R
import com.dratevex.um3.utils.DensityUtils
import com.dratevex.um3.utils.ScreenUtil
import com.dratevex.um3.utils.TextViewUtils

class MenuPopupWindow(
    val context: Context,
    private val anchorView: View,
    var translate: String? = null,
    var original: String? = null,
    var selectContent: String? = null,
    var type: Int = 2,
    val listener: CollectListener? = null
) {

    private var binding: ScrollMenPopupBinding? = null
    private val popupWindow: PopupWindow
    /**
     * Stays 0 until setInitialOffset runs, so an earlier show would place the popup at the
     * window's top-left corner.
     */
    private var offsetX = 0
    private var offsetY = 0
    private var popupHeight = 0

    init {
        val popupView =
            LayoutInflater.from(context).inflate(R.layout.scroll_men_popup, null, false)
        //查找必需的子视图，缺失时抛出异常
        fun <T : View> requireChild(id: Int): T =
            ViewFinder.findChildViewById<T>(popupView, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + popupView.resources.getResourceName(id)
                )
        // These three lookups only confirm that the views exist, so a layout lacking them fails
        // here at construction.
        requireChild<LinearLayout>(R.id.cl_menu)
        requireChild<ConstraintLayout>(R.id.cl_square)
        requireChild<ImageView>(R.id.imageView17)
        val tvCheck = requireChild<TextView>(R.id.tv_check)
        val tvCopyOriginal = requireChild<TextView>(R.id.tv_copy_original)
        val tvCopySelected = requireChild<TextView>(R.id.tv_copy_selected)
        val tvCopyTrans = requireChild<TextView>(R.id.tv_copy_trans)
        val vdCheck = requireChild<View>(R.id.vd_check)
        val vdOriginal = requireChild<View>(R.id.vd_original)
        val vdTrans = requireChild<View>(R.id.vd_trans)
        // The cast requires the layout's root to be a ConstraintLayout; any other root throws
        // here.
        binding = ScrollMenPopupBinding(
            popupView as ConstraintLayout,
            tvCheck, tvCopyOriginal, tvCopySelected, tvCopyTrans,
            vdCheck, vdOriginal, vdTrans
        )
        popupWindow = PopupWindow(
            binding!!.root,
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Runs once, so changing type after construction does not change which entries are shown.
        initView()
        //设置是否获得焦点默认为false
        popupWindow.isFocusable = false
        //设置PopupWindow是否消失默认为false
        popupWindow.isOutsideTouchable = false
        //更新视图
        popupWindow.update()
    }

    private fun initView() {
        // Types 0 and 1 show only copy-selected; 2 shows all three copy entries with their
        // dividers; 3 shows only the check entry; any other value leaves the layout's default
        // visibility.
        when (type) {
            0, 1 -> {
                binding?.tvCopyTrans?.visibility = View.GONE
                binding?.tvCopyOriginal?.visibility = View.GONE

                binding?.vdTrans?.visibility = View.GONE
                binding?.vdOriginal?.visibility = View.GONE
                binding?.tvCopySelected?.visibility = View.VISIBLE
            }

            2 -> {
                binding?.vdTrans?.visibility = View.VISIBLE
                binding?.vdOriginal?.visibility = View.VISIBLE

                binding?.tvCopyTrans?.visibility = View.VISIBLE
                binding?.tvCopyOriginal?.visibility = View.VISIBLE

                binding?.tvCopySelected?.visibility = View.VISIBLE
            }

            3 -> {
                binding?.tvCopyTrans?.visibility = View.GONE
                binding?.tvCopyOriginal?.visibility = View.GONE

                binding?.vdTrans?.visibility = View.GONE
                binding?.vdOriginal?.visibility = View.GONE
                binding?.tvCopySelected?.visibility = View.GONE
                binding?.vdCheck?.visibility = View.GONE
                binding?.tvCheck?.visibility = View.VISIBLE
            }
        }
        binding?.tvCopyTrans?.setOnClickListener {
            copyTranslation()
        }
        binding?.tvCopyOriginal?.setOnClickListener {
            copyOriginal()
        }
        binding?.tvCopySelected?.setOnClickListener {
            copySelectContent()
        }
    }

    /**
     * Reads selectContent when clicked, so a prior updateContent changes what gets copied.
     */
    private fun copySelectContent() {
        //复制选中的内容
        TextViewUtils.copy(
            context,
            selectContent
        )
        listener?.close()
        popupWindow.dismiss()
    }

    private fun copyTranslation() {
        //复制译文
        TextViewUtils.copy(
            context,
            translate
        )
        listener?.close()
        popupWindow.dismiss()
    }

    private fun copyOriginal() {
        //复制原文
        TextViewUtils.copy(
            context,
            original
        )
        listener?.close()
        popupWindow.dismiss()
    }

    fun dismiss() {
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    fun setInitialOffset(x: Int, y: Int, width: Int = -1) {
        // Measures the content at its natural size, because the popup is not attached yet and has
        // no measured width or height.
        popupWindow.contentView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val measuredWidth = popupWindow.contentView.measuredWidth
        popupHeight = popupWindow.contentView.measuredHeight
        // Example: screen 1080 px, x 200, 16dp = 48 px at density 3 gives xL = (1080 - 200 - 48) /
        // 2 = 416.
        val xL = if (width > 0) {
            width / 2
        } else {
            (ScreenUtil.getScreenWidth(context) - x - DensityUtils.dp2px(context, 16f)) / 2
        }
        // Continuing the example, a measured width of 300 gives offsetX = 200 + 416 - 300 = 316,
        // so the popup's right edge lands at x + xL.
        offsetX = x + xL - measuredWidth
        // The popup's bottom sits 4dp below y; for example, y 800, height 120 and 4dp = 12 give
        // offsetY 692 and a bottom edge at 812.
        offsetY = y - popupHeight + DensityUtils.dp2px(context, 4f)
    }

    fun show() {
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, offsetX, offsetY)
    }

    /**
     * Leaves original unchanged; only the translation and the selection are replaced for later
     * copy clicks.
     */
    fun updateContent(translate: String?, selectContent: String?) {
        this.translate = translate
        this.selectContent = selectContent
    }

    interface CollectListener {
        fun close()
    }

}
