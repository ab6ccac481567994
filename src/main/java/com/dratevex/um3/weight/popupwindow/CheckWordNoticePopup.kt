/*
 * Shows a small hint popup at pixel offsets on the screen and moves it as the content under it
 * scrolls. The constructor inflates and checks the layout and wraps it in a PopupWindow. A caller
 * first runs one of the setInitialOffset overloads, which stores the base offsets and the scroll
 * position at that moment. Each updatePosition call then closes the popup and shows it again 50 ms
 * later at the new spot. Both updatePosition overloads share mUpdateRunnable, so a new call
 * cancels any reposition still waiting, and dismiss clears every waiting callback so a delayed
 * show cannot reopen the popup.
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
import views.ViewFinder as ViewBindings
import com.dratevex.um3.R
import com.dratevex.um3.utils.AppUniversalConstants
import com.dratevex.um3.utils.DensityUtils
import com.dratevex.um3.utils.ScreenUtil
import app.binding2.CheckWordNoticeBinding

class CheckWordNoticePopup(val context: Context, private val anchorView: View) {

    private var binding: CheckWordNoticeBinding? = null
    private val popupWindow: PopupWindow
    private val mHandler = Handler()
    private var offsetX: Int = 0
    private var offsetY: Int = 0
    private var popupHeight: Int = 0
    private var scrollerY = 0
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.check_word_notice_pup, null, false)
        // The layout has to contain all of these child views
        val missingId = when {
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_square) == null -> R.id.cl_square
            ViewBindings.findChildViewById<ImageView>(view, R.id.imageView17) == null -> R.id.imageView17
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_collect) == null -> R.id.tv_collect
            else -> 0
        }
        if (missingId != 0) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        binding = CheckWordNoticeBinding(view as ConstraintLayout)
        val contentView = binding!!.root
        popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        initView()

        // The popup neither takes focus nor closes when the user touches outside it.
        popupWindow.isFocusable = false
        popupWindow.isOutsideTouchable = false
        popupWindow.update()
    }

    fun setInitialOffset( offsetX: Int,  offsetY: Int, scrollerY:Int, isPostive:Boolean = false) {
        // Measuring with UNSPECIFIED gives the wrap-content size before the popup is shown, and
        // both the width and the height below depend on it.
        popupWindow.getContentView().measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )

        val popupWidth = popupWindow.getContentView().measuredWidth
        popupHeight = popupWindow.getContentView().measuredHeight


        var newX = offsetX
        // newX is the midpoint between offsetX and the screen width less 16 dp. For example, with
        // a 1080 px screen, offsetX 400 and 16 dp = 48 px, (1080 - 400 - 48) / 2 = 316, so newX =
        // 716, and a 200 px wide popup gets offsetX 516, which puts its right edge on that
        // midpoint.
        newX = newX+(ScreenUtil.getScreenWidth(context)-newX- DensityUtils.dp2px(context,16f))/2
        this.offsetX =  newX-popupWidth

        // Puts the popup's bottom edge at offsetY, then moves it 4 dp lower.
        this.offsetY = offsetY-popupHeight + DensityUtils.dp2px(context,4f)

        // scrollerY is the baseline that updatePosition(x, y) subtracts from later scroll values.
        this.scrollerY = scrollerY
    }

    fun updatePosition(x: Int, y: Int) {
        popupWindow.dismiss() // Dismiss first, then show at the new position
        if (mUpdateRunnable != null) {
            mHandler.removeCallbacks(mUpdateRunnable!!)
        }
        mUpdateRunnable = Runnable {
            // Stay hidden when the scrolled position leaves the visible area
            var isInvisbile = 0
            // The popup moves up by however far the content scrolled since the baseline. For
            // example, offsetY 800, scrollerY 100 and y 300 give 800 - 200 = 600.
            var newOffsetY = (offsetY- (y-scrollerY))
            // The popup stays hidden below the screen height less the navigation bar plus 360 dp,
            // or above the status bar plus 44 dp.
            if(newOffsetY> ScreenUtil.getScreenHeight(context)-DensityUtils.dp2px(context,AppUniversalConstants.navigationBarHeight+360f)){
                isInvisbile =1
            }else{
                if(newOffsetY<  ScreenUtil.getStatusBarHeightByResources(context)+DensityUtils.dp2px(context,44f)){
                    isInvisbile =1
                }
            }

            // update runs even when the popup stays hidden, and only the visible case shows it
            // again.
            popupWindow.update(offsetX, newOffsetY, -1, -1)
            if(isInvisbile==0){
                popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, offsetX,newOffsetY)
            }
        }
        mHandler.postDelayed(mUpdateRunnable!!, 50)

    }

    /**
     * This overload does not measure the popup, so popupHeight keeps its earlier value, or 0 if
     * nothing has measured it yet.
     */
    fun setInitialOffset( offsetX: Int,  offsetY: Int, scrollerY:Int) {

        this.offsetX = offsetX -DensityUtils.dp2px(context,8f)

        this.offsetY = offsetY

        this.scrollerY = scrollerY
    }

    private fun initView() {
    }
    private var mUpdateRunnable: Runnable? = null
    fun updatePosition(y: Int) {

        // This places the popup's bottom edge at y. It also overwrites offsetY, which
        // updatePosition(x, y) uses as its base from then on.
        offsetY = y-popupHeight

        popupWindow.dismiss() // Dismiss first, then show at the new position
        if (mUpdateRunnable != null) {
            mHandler.removeCallbacks(mUpdateRunnable!!)
        }
        mUpdateRunnable = Runnable {
            popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, offsetX, offsetY)
        }
        mHandler.postDelayed(mUpdateRunnable!!, 50)

    }
    /**
     * removeCallbacksAndMessages(null) drops every waiting runnable on this handler.
     */
    fun dismiss() {
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
        mHandler.removeCallbacksAndMessages(null)
    }

    val isShowing: Boolean
        get() = popupWindow.isShowing

    fun show() {
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, offsetX, offsetY)
    }
}
