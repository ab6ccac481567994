/*
 * Shows a full-screen account-deletion confirmation popup whose confirm text stays disabled during
 * a countdown. The constructor checks the inflated layout's child views, wraps them in a binding,
 * builds the PopupWindow and then starts a Timer that posts message 34 to MyHandler once per
 * second. MyHandler reaches the popup only through a weak reference and redraws the confirm text
 * on each tick. When the countdown runs out it enables the text and stops the timer. Cancel and
 * confirm taps dismiss the window and report to PopupClick, and show must be called to display it.
 */
package com.dratevex.um3.weight.popupwindow

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dratevex.um3.R
import app.binding2.DeleteAccountPopupBinding
import views.ViewFinder
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

class DeleteAccountPopupWindow(
    val context: Context,
    private val popupClick: PopupClick
) {
    /**
     * The no-argument Handler constructor binds to the Looper of the constructing thread, so the
     * popup must be built on a thread that has one, normally the main thread, where all tick
     * handling then runs.
     */
    private val handler: MyHandler = MyHandler(this)
    private var timer: Timer? = null
    /**
     * Milliseconds left before confirming is allowed. Each tick subtracts 1000, so 16000 gives
     * sixteen labelled ticks from 15s down to 0s, and the text becomes clickable on the
     * seventeenth tick, about 16 seconds after construction.
     */
    private var countDownTime = 16000
    private var binding: DeleteAccountPopupBinding? = null
    private var view: View? = null
    private var pupWindow: PopupWindow? = null

    init {
        @SuppressLint("InflateParams") val root: View =
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.delete_account_popupwindow, null, false)
        // Bind the required child views; the first missing one is reported by its resource name
        var missingId = R.id.btn_cancel
        val button = ViewFinder.findChildViewById(missingId, root) as Button?
        var sureText: TextView? = null
        if (button != null) {
            missingId = R.id.imageView14
            if ((ViewFinder.findChildViewById(missingId, root) as ImageView?) != null) {
                missingId = R.id.textView20
                if ((ViewFinder.findChildViewById(missingId, root) as TextView?) != null) {
                    missingId = R.id.textView23
                    if ((ViewFinder.findChildViewById(missingId, root) as TextView?) != null) {
                        missingId = R.id.tv_sure
                        sureText = ViewFinder.findChildViewById(missingId, root) as TextView?
                    }
                }
            }
        }
        // sureText is looked up only after every earlier lookup succeeded, so this one check
        // covers all five views, and missingId then holds the first ID that was not found.
        if (button == null || sureText == null) {
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        }
        // This cast assumes the layout's root element is a ConstraintLayout; any other root type
        // throws ClassCastException here.
        val layout = root as ConstraintLayout
        binding = DeleteAccountPopupBinding(layout, button, sureText)
        view = layout
        pupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        initView()
        initDismiss()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        pupWindow?.isFocusable = true
        pupWindow?.setBackgroundDrawable(BitmapDrawable())
        pupWindow?.isOutsideTouchable = true
        // Consume outside touches while the popup is not focusable
        pupWindow?.setTouchInterceptor { _, event ->
            event != null && event.action == MotionEvent.ACTION_OUTSIDE && !pupWindow?.isFocusable!!
        }
    }

    private fun initView() {
        timer = Timer()
        // A delay of 0 and a period of 1000 make the first tick run at once. run executes on the
        // Timer's own thread, which is why it only sends a message instead of touching the views.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                handler.sendEmptyMessage(34)
            }
        }, 0, 1000)
        //点击了取消
        binding?.button?.setOnClickListener {
            pupWindow?.dismiss()
            // Stopping the timer ends the ticks. Nulling it turns the handler's later
            // timer?.cancel() into a no-op.
            timer?.cancel()
            timer = null
            popupClick.cancel()
        }
        //点击了确定
        binding?.sureText?.setOnClickListener {
            pupWindow?.dismiss()
            popupClick.clickItem()
        }
    }

    fun show(showView: View) {
        pupWindow?.showAtLocation(showView, Gravity.CENTER, 0, 0)
    }

    class MyHandler(window: DeleteAccountPopupWindow) : Handler() {
        val reference = WeakReference(window)

        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                34 -> {
                    // The weak reference keeps queued messages from holding the popup and its
                    // views in memory.
                    val popupWindow = reference.get()!!
                    // The check happens before the decrement, so the tick that finds 0 is the one
                    // that enables confirmation.
                    if (popupWindow.countDownTime < 1) {
                        popupWindow.binding?.sureText?.isClickable = true
                        popupWindow.binding?.sureText?.setTextColor(popupWindow.context.resources.getColor(R.color.color_FF6666))
                        popupWindow.binding?.sureText?.text = popupWindow.context.getString(R.string.tv_sure_to_delete_account_b)
                        popupWindow.timer?.cancel()
                        popupWindow.timer = null
                        return
                    }
                    popupWindow.countDownTime -= 1000
                    popupWindow.binding?.sureText?.isClickable = false
                    popupWindow.binding?.sureText?.setTextColor(popupWindow.context.resources.getColor(R.color.color_999999))
                    // Integer division gives whole seconds; for example, the first tick takes
                    // 16000 to 15000 and appends "(15s)".
                    popupWindow.binding?.sureText?.text = popupWindow.context.getString(R.string.tv_sure_to_delete_account_b) + "(" + popupWindow.countDownTime / 1000 + "s)"
                }
            }
        }
    }
}
