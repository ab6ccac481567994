/*
 * Shows a full-screen dialog that asks the user to confirm or change a city, and reports the
 * choice through SureClickListener. The constructor inflates the layout, checks that the required
 * child views exist, builds the binding and sets up touch handling. It then fills in the texts
 * through loadCityInfo. isFirst, together with whether selectedCity is null or marked selected,
 * picks one of four layouts of title, button text and visible rows. The same values decide which
 * listener method the confirm button calls. updateSelectedCity changes the city and redraws it.
 * The click handlers read selectedCity only when a click happens, so they always act on the latest
 * city.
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
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import views.ViewFinder
import com.dratevex.um3.R
import com.dratevex.um3.ui.home.entity.IpLocation
import app.binding2.CitySettingBinding

class CitySettingPopupWindow(
    val context: Context,
    val isFirst: Boolean = false,
    var selectedCity: IpLocation? = null,
    val listener: SureClickListener
) {
    private var binding: CitySettingBinding? = null
    private var pupWindow: PopupWindow? = null
    private var view: View? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val inflated = inflater.inflate(R.layout.city_settint_pup, null, false)
        // A lookup returns null when the view is absent. The nullable casts keep that null for the
        // check below.
        val btnCancel = (ViewFinder.findChildViewById(R.id.btn_cancel, inflated) as Button?)
        val btnNot = (ViewFinder.findChildViewById(R.id.btn_not, inflated) as Button?)
        val btnSure = (ViewFinder.findChildViewById(R.id.btn_sure, inflated) as Button?)
        val clCity = (ViewFinder.findChildViewById(R.id.cl_city, inflated) as ConstraintLayout?)
        val tvCity = (ViewFinder.findChildViewById(R.id.tv_city, inflated) as TextView?)
        val tvTitle = (ViewFinder.findChildViewById(R.id.tv_title, inflated) as TextView?)
        // The layout has to contain all of these child views
        val missingId = when {
            btnCancel == null -> R.id.btn_cancel
            btnNot == null -> R.id.btn_not
            btnSure == null -> R.id.btn_sure
            clCity == null -> R.id.cl_city
            (ViewFinder.findChildViewById(R.id.imageView8, inflated) as ImageView?) == null -> R.id.imageView8
            tvCity == null -> R.id.tv_city
            (ViewFinder.findChildViewById(R.id.tv_notice, inflated) as TextView?) == null -> R.id.tv_notice
            tvTitle == null -> R.id.tv_title
            else -> 0
        }
        if (missingId != 0) {
            throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(missingId))
        }
        val root = inflated as ConstraintLayout
        // The non-null assertions hold because the check above throws if any of these views is
        // null.
        binding = CitySettingBinding(root, btnCancel!!, btnNot!!, btnSure!!, clCity!!, tvCity!!, tvTitle!!)
        view = root
        // MATCH_PARENT in both directions makes the popup cover the whole window, so a tap on the
        // root acts as a tap on the background.
        pupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        initDismiss()
        initView()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        // With clipping off, the popup window may reach past the screen bounds.
        pupWindow?.isClippingEnabled = false
        pupWindow?.isFocusable = true // 设置弹窗内可点击
        pupWindow?.setBackgroundDrawable(BitmapDrawable()) // 设置弹窗外可点击
        pupWindow?.isOutsideTouchable = true
        // The interceptor consumes an event only when it is ACTION_OUTSIDE and the popup is not
        // focusable. Because isFocusable is set to true just above, it consumes nothing unless
        // that setting changes.
        pupWindow?.setTouchInterceptor { v, event ->
            event != null && event.action == MotionEvent.ACTION_OUTSIDE && !pupWindow?.isFocusable!!
        }
    }

    private fun initView() {
        loadCityInfo()
        // A background tap tells the listener first, then closes the popup.
        binding?.root?.setOnClickListener {
            listener.dismiss()
           pupWindow?.dismiss()
        }

        // The confirm button never closes the popup itself. Closing is left to the listener or to
        // dismiss.
        binding?.sureButton?.setOnClickListener {
            if (isFirst) {
                // On first use with no city yet, change() asks for a city to be picked, which
                // matches the "go to setting" text set in loadCityInfo.
                if (selectedCity == null) {
                    listener.change()
                } else {
                    selectedCity?.let {
                        listener.sure(it)
                    }

                }
            } else {
                // After first use, a city already marked selected leads to change(). Otherwise
                // sure() gets selectedCity, which can be null here.
                if (selectedCity?.selected == true) {
                    listener.change()
                } else {
                    listener.sure(selectedCity)
                }
            }
        }

        binding?.changeButton?.setOnClickListener {
            listener.change()
        }
    }

    fun dismiss() {
        pupWindow?.dismiss()
    }

    val isShowing: Boolean
        get() = pupWindow?.isShowing!!

    interface SureClickListener {
        fun sure(selectedCity: IpLocation?)
        fun change()
        fun dismiss()
    }

    /**
     * Each of the four states sets the title and the confirm text, and decides whether the change
     * button and the city row are shown.
     */
    fun loadCityInfo() {
        if (isFirst) {
            // In this state the city text is not set, because the city row is hidden.
            if (selectedCity == null) {
                binding?.titleText?.setText(context.getString(R.string.tv_set_city_fitst_t))
                binding?.sureButton?.setText(context.getString(R.string.tv_go_to_setting))
                binding?.changeButton?.visibility = View.GONE
                binding?.cityLayout?.visibility = View.GONE
            } else {
                binding?.titleText?.setText(context.getString(R.string.tv_city_will_be_set_to_fitst_t))
                binding?.cityLayout?.visibility = View.VISIBLE
                binding?.sureButton?.setText(context.getString(R.string.tv_confirm_null))
                binding?.changeButton?.visibility = View.VISIBLE
                // Blank parts are left out. For example, city "Lyon" with country "France" gives
                // "Lyon, France", city only gives "Lyon", and both empty give an empty string.
                binding?.cityText?.setText(
                    if (selectedCity?.city.isNullOrEmpty() && selectedCity?.country.isNullOrEmpty()) ""
                    else if (selectedCity?.city.isNullOrEmpty()) selectedCity?.country
                    else if (selectedCity?.country.isNullOrEmpty()) selectedCity?.city
                    else "${selectedCity?.city}, ${selectedCity?.country}"
                )
            }
        } else {
            // A selected city hides the change button, because the confirm button then calls
            // change() itself.
            if (selectedCity?.selected == true) {
                binding?.titleText?.setText(context.getString(R.string.tv_change_city_t))
                binding?.cityLayout?.visibility = View.VISIBLE
                binding?.changeButton?.visibility = View.GONE
                binding?.sureButton?.setText(context.getString(R.string.tv_change_null))
            } else {
                binding?.titleText?.setText(context.getString(R.string.tv_the_city_will_be_change_to))
                binding?.cityLayout?.visibility = View.VISIBLE
                binding?.changeButton?.visibility = View.VISIBLE
                binding?.sureButton?.setText(context.getString(R.string.tv_sure_to_change))
            }
            // The city text uses the same formatting as in the first-use branch.
            binding?.cityText?.setText(
                if (selectedCity?.city.isNullOrEmpty() && selectedCity?.country.isNullOrEmpty()) ""
                else if (selectedCity?.city.isNullOrEmpty()) selectedCity?.country
                else if (selectedCity?.country.isNullOrEmpty()) selectedCity?.city
                else "${selectedCity?.city}, ${selectedCity?.country}"
            )
        }
    }

    /**
     * The popup is centered on the window of the given view. A null view shows nothing.
     */
    fun showPopupWindow(view: View?) {
        view?.let {
            pupWindow?.showAtLocation(it, Gravity.CENTER, 0, 0)
        }
    }

    /**
     * The texts redraw at once, and the next click on the confirm button uses the new city.
     */
    fun updateSelectedCity(selectedCity: IpLocation?) {
        this.selectedCity = selectedCity
        loadCityInfo()
    }
}
