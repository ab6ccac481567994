/*
 * Shows a small floating toggle that lets a chat sentence be collected or uncollected, and keeps
 * its icon, label and position in step with the sentence's collection_id. The caller sets a base
 * position with one of the setInitialOffset overloads, calls show, and calls an updatePosition
 * overload as the content scrolls. Each update dismisses the window and re-shows it through a
 * Handler 50 ms later, replacing any re-show still pending. A tap never changes the state itself:
 * it goes to CollectListener, and the caller reports the outcome back through upDateColl or
 * cancelColl.
 */
package com.dratevex.um3.weight.popupwindow

import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.binding2.TextRowBinding
import com.dratevex.um3.R
import com.dratevex.um3.ui.chat.entity.SentenceInfo
import com.dratevex.um3.utils.AppUniversalConstants
import com.dratevex.um3.utils.DensityUtils
import com.dratevex.um3.utils.ScreenUtil
import views.ViewFinder

/**
 * anchorView only supplies the window that showAtLocation attaches to; with Gravity.NO_GRAVITY the
 * offsets place the popup's top-left corner directly.
 */
class CollectPoPupWindow(
    val context: Context,
    private val anchorView: View,
    private val sentenceInfo: SentenceInfo,
    private val listener: CollectListener
) {

    private val popupWindow: PopupWindow
    private var offsetX = 0
    private var offsetY = 0
    /**
     * Set only by the four-argument setInitialOffset; it stays 0 otherwise, so
     * updatePosition(scrollY) would then put the top edge at scrollY itself.
     */
    private var popupHeight = 0
    /**
     * The no-argument constructor binds to the looper of the thread that builds the popup, so
     * construct it on the main thread.
     */
    private val mHandler = Handler()
    private var mUpdateRunnable: Runnable? = null
    /**
     * Scroll position recorded with the offsets; updatePosition(y, scrollY) moves the popup by how
     * far scrolling has gone since then.
     */
    private var scrollerY = 0

    private var binding: TextRowBinding? =
        null

    init {
        val layoutInflater = LayoutInflater.from(context)
        val view =
            layoutInflater.inflate(R.layout.collect_popup, null)
        // 绑定视图组件，缺少必需的视图时抛出异常
        binding = run {
            // The three required views are checked in order, and missingId holds the one being
            // tested, so the exception names the first absent view; cl_square and imageView17 are
            // only checked, not kept.
            var missingId = R.id.cl_square
            if (ViewFinder.findChildViewById(missingId, view) as ConstraintLayout? != null) {
                missingId = R.id.imageView17
                if (ViewFinder.findChildViewById(missingId, view) as ImageView? != null) {
                    missingId = R.id.tv_collect
                    val tvCollect = ViewFinder.findChildViewById(missingId, view) as TextView?
                    if (tvCollect != null) {
                        return@run TextRowBinding(
                            view as ConstraintLayout,
                            tvCollect
                        )
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        val contentView = binding!!.root
        popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // 初始化 UI 组件
        initView()
        // 不获取焦点，外部不可触摸
        popupWindow.isFocusable = false
        // Neither focusable nor outside-touchable, so the popup takes no key focus and an outside
        // tap does not close it; it closes through dismiss or an updatePosition cycle.
        popupWindow.isOutsideTouchable = false
        popupWindow.update()
    }

    /**
     * Measures the content unconstrained, puts the popup's right edge at the middle of the space
     * right of x (less 16 dp), and its bottom edge 4 dp below y. Example at 3 px per dp, 1080 px
     * screen, x = 100, popup 200 px wide: screenW = 1080 - 100 - 48 = 932, offsetX = 100 + 466 -
     * 200 = 366. A three-argument call resolves to the overload below, because Kotlin prefers a
     * candidate that needs no default value.
     */
    fun setInitialOffset(x: Int, y: Int, scrollerY: Int, isTitle: Boolean = false) {
        popupWindow.contentView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val width = popupWindow.contentView.measuredWidth
        popupHeight = popupWindow.contentView.measuredHeight
        val screenW = ScreenUtil.getScreenWidth(context) - x - DensityUtils.dp2px(context, 16f)
        offsetX = x + screenW / 2 - width
        offsetY = y - popupHeight + DensityUtils.dp2px(context, 4f)
        this.scrollerY = scrollerY
    }

    fun updatePosition(scrollY: Int) {
        offsetY = scrollY - popupHeight
        popupWindow.dismiss() // 关闭再重新显示以更新位置
        // Cancelling the earlier runnable collapses rapid calls into one re-show after the last of
        // them.
        mUpdateRunnable?.let {
            mHandler.removeCallbacks(it)
        }
        mUpdateRunnable = Runnable {
            popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, offsetX, offsetY)
        }
        mHandler.postDelayed(mUpdateRunnable!!, 50)
    }

    /**
     * Stores a base position 8 dp left of x, with y as is and the current scroll as the baseline;
     * nothing is measured here.
     */
    fun setInitialOffset(x: Int, y: Int, scrollerY: Int) {
        offsetX = x - DensityUtils.dp2px(context, 8f)
        offsetY = y
        this.scrollerY = scrollerY
    }


    fun updatePosition(y: Int, scrollY: Int) {
        popupWindow.dismiss() // 关闭再重新显示以更新位置
        mUpdateRunnable?.let {
            mHandler.removeCallbacks(it)
        }
        mUpdateRunnable = Runnable {

            // Moves the popup against the scroll: offsetY = 800, baseline 100, scrollY = 400 gives
            // newY = 800 - 300 = 500.
            val newY = offsetY - (scrollY - this.scrollerY)
            // The popup is left dismissed when newY lies below the bottom limit (screen height
            // minus navigationBarHeight + 360, taken as dp) or above the top limit (status bar
            // plus 44 dp).
            val isHide = if (newY <= ScreenUtil.getScreenHeight(context) - DensityUtils.dp2px(
                    context,
                    AppUniversalConstants.navigationBarHeight + 360f
                )
            ) {
                // 超出顶部范围需要隐藏
                newY < ScreenUtil.getStatusBarHeightByResources(context) + DensityUtils.dp2px(context, 44f)
            } else {
                // 超出底部范围需要隐藏
                true
            }
            popupWindow.update(offsetX, newY, -1, -1)
            if (!isHide) {
                popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, offsetX, newY)
            }
        }
        mHandler.postDelayed(mUpdateRunnable!!, 50)
    }

    private fun initView() {
        if (sentenceInfo.collection_id == null) {
            binding?.textView?.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_sentence_collect_un,
                0,
                0,
                0
            )
            binding?.textView?.text = context.getString(R.string.tv_collect_not)
        } else {
            binding?.textView?.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_sentence_collected,
                0,
                0,
                0
            )
            binding?.textView?.text = context.getString(R.string.tv_collect_yes)
        }

        // collection_id is read at tap time, so after upDateColl or cancelColl the same listener
        // switches between collect and cancelCollect.
        binding?.textView?.setOnClickListener {
            if (sentenceInfo.collection_id == null) {
                listener.collect(sentenceInfo)
            } else {
                listener.cancelCollect(sentenceInfo.collection_id!!)
            }
        }
    }

    /**
     * A non-null id marks the sentence collected and null marks it not; the shared SentenceInfo
     * object is changed in place, so its owner sees the new id too.
     */
    fun upDateColl(id: Long?) {
        sentenceInfo.collection_id = id
        if (sentenceInfo.collection_id == null) {
            binding?.textView?.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_sentence_collect_un,
                0,
                0,
                0
            )
            binding?.textView?.text = context.getString(R.string.tv_collect_not)
        } else {
            binding?.textView?.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_sentence_collected,
                0,
                0,
                0
            )
            binding?.textView?.text = context.getString(R.string.tv_collect_yes)
        }
    }

    /**
     * A different id, or a sentence already uncollected, leaves the state and the view unchanged.
     */
    fun cancelColl(id: Long) {
        if (sentenceInfo.collection_id != null && id == sentenceInfo.collection_id) {
            sentenceInfo.collection_id = null
            binding?.textView?.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_sentence_collect_un,
                0,
                0,
                0
            )
            binding?.textView?.text = context.getString(R.string.tv_collect_not)
        }
    }

    /**
     * Removing all callbacks stops a re-show queued by updatePosition from bringing the popup back
     * after it was closed.
     */
    fun dismiss() {
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
        mHandler.removeCallbacksAndMessages(null)
    }

    fun isShowing(): Boolean {
        return popupWindow.isShowing
    }

    /**
     * Uses the offsets as last set; before any setInitialOffset call both are 0.
     */
    fun show() {
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, offsetX, offsetY)
    }

    interface CollectListener {
        fun collect(sentence: SentenceInfo)
        fun cancelCollect(id: Long)
    }

    companion object {
        /** The collect tap: asks the listener to collect the sentence, or to cancel its collection. */
        @JvmStatic
        fun onCollectClick(window: CollectPoPupWindow, view: View?) {
            val id = window.sentenceInfo.collection_id
            if (id == null) {
                window.listener.collect(window.sentenceInfo)
            } else {
                window.listener.cancelCollect(id)
            }
        }
    }
}
