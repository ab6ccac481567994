/*
 * Shows a full-screen, bottom-anchored popup that lets the user pick one of five proficiency
 * levels for a given target language. The constructor inflates the layout, checks that each
 * expected view exists, wraps the views in a binding, builds the PopupWindow, and then wires up
 * clicks and touch handling. The current level starts from the language's own level and is kept in
 * selectLevel, which updateLevel reads to highlight one row. Tapping a row reports the language
 * code and the new level to the listener, then closes the popup, while the cancel button calls the
 * listener's dismiss instead. Callers construct the object and then call showPopupWindow.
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
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ChangeLanguageLevelBinding
import com.dratevex.apebase.base.TargetLanguage
import com.dratevex.um3.R
import com.dratevex.um3.utils.AppUniversalConstants

/**
 * Takes the language whose level is being edited and the listener that receives the outcome. All
 * setup happens in init, so an instance is ready to show once it is constructed.
 */
class ChangeLanguageLevelPop(
    val context: Context,
    val language: TargetLanguage,
    val listener: LanguageLevelSelectListener
) {

    /**
     * Callbacks to the owner. onLanguageLevelSelect gets the language code and the chosen level
     * string after a row tap. dismiss is called only from the cancel button, not when a row is
     * chosen.
     */
    interface LanguageLevelSelectListener{
        fun onLanguageLevelSelect(languageCode: String, languageNewLevel: String)
        fun dismiss()
    }

    /**
     * view, binding and pupWindow are each assigned once in init and are not reassigned anywhere
     * in this class.
     */
    private var view: View? = null
    private var binding: ChangeLanguageLevelBinding? = null
    private var pupWindow: PopupWindow? = null

    /**
     * After a row tap this holds one of "beginner", "elementary", "intermediate", "advanced" or
     * "proficient". Before any tap it holds language.level exactly as given.
     */
    private var selectLevel: String? = null

    init {
        // The layout is inflated with a null parent, so the root's size comes from the PopupWindow
        // dimensions set below rather than from a container.
        val contentView = (context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        )as LayoutInflater).inflate(R.layout.change_language_level_pop,null,false)

        // every view of the layout must exist; the first missing id is reported
        fun <T : View> requireView(id: Int): T =
            contentView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(id))

        // Views that are only checked for existence (cl_info and ll_1 to ll_5) are not kept; the
        // rest are passed into the binding.
        val btnCancel = requireView<Button>(R.id.btn_cancel)
        val clAdvanced = requireView<ConstraintLayout>(R.id.cl_advanced)
        val clBeginner = requireView<ConstraintLayout>(R.id.cl_beginner)
        val clElementary = requireView<ConstraintLayout>(R.id.cl_elementary)
        requireView<ConstraintLayout>(R.id.cl_info)
        val clIntermediate = requireView<ConstraintLayout>(R.id.cl_intermediate)
        val clProficient = requireView<ConstraintLayout>(R.id.cl_proficient)
        val ivBeginner = requireView<ImageView>(R.id.iv_option_1)
        val ivElementary = requireView<ImageView>(R.id.iv_option_2)
        val ivIntermediate = requireView<ImageView>(R.id.iv_option_3)
        val ivAdvanced = requireView<ImageView>(R.id.iv_option_4)
        val ivProficient = requireView<ImageView>(R.id.iv_option_5)
        requireView<LinearLayout>(R.id.ll_1)
        requireView<LinearLayout>(R.id.ll_2)
        requireView<LinearLayout>(R.id.ll_3)
        requireView<LinearLayout>(R.id.ll_4)
        requireView<LinearLayout>(R.id.ll_5)
        val tvBeginner = requireView<TextView>(R.id.tv_1)
        val tvElementary = requireView<TextView>(R.id.tv_2)
        val tvIntermediate = requireView<TextView>(R.id.tv_3)
        val tvAdvanced = requireView<TextView>(R.id.tv_4)
        val tvProficient = requireView<TextView>(R.id.tv_5)
        val tvTitle = requireView<TextView>(R.id.tv_title)

        view = contentView
        // The arguments are positional, so their order must match the binding constructor's
        // parameters; swapping two views of the same type would still compile but wire up the
        // wrong view. The cast throws ClassCastException unless the layout root is a
        // ConstraintLayout.
        binding = ChangeLanguageLevelBinding(
            contentView as ConstraintLayout
            ,btnCancel
            ,clAdvanced
            ,clBeginner
            ,clElementary
            ,clIntermediate
            ,clProficient
            ,ivBeginner
            ,ivElementary
            ,ivIntermediate
            ,ivAdvanced
            ,ivProficient
            ,tvBeginner
            ,tvElementary
            ,tvIntermediate
            ,tvAdvanced
            ,tvProficient
            ,tvTitle
        )

        // Both dimensions are MATCH_PARENT, so the window covers the whole screen and the area
        // around the visible sheet is part of the content view.
        pupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        // initView needs binding and initDismiss needs pupWindow, and both are assigned just above
        // these calls.
        initView()
        initDismiss()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        pupWindow?.run {
            // With clipping turned off, the window may extend past the screen bounds, including
            // under the navigation bar. That is why initView adds the bar height to the cancel
            // button's margin.
            isClippingEnabled = false
            //设置可以获取到焦点
            isFocusable = true
            //设置背景颜色 注意:不能是null
            setBackgroundDrawable(BitmapDrawable())
            //设置触摸外部可以消失
            isOutsideTouchable = true

            // an outside touch is consumed only while the popup is not focusable
            setTouchInterceptor { _, event ->
                if (event?.action == MotionEvent.ACTION_OUTSIDE) {
                    if (!isFocusable) {
                        true
                    } else {
                        false
                    }
                } else {
                    // Touch events other than an outside touch are passed on without being
                    // consumed.
                    false
                }

            }
        }
    }

    private fun initView(){
        // Seeding selectLevel from language.level highlights the current level when the popup
        // opens. If the value matches none of the five strings, updateLevel leaves every row as
        // laid out.
        selectLevel = language.level
        updateLevel()
        // Setting a click listener, even an empty one, makes the root view clickable, so taps on
        // its empty area are consumed instead of passing through.
        view?.setOnClickListener {
        }
        binding?.run {
            val stringFormat = context.getString(R.string.tv_change_language_level_t)
            // The language name fills the format string's placeholder, so the title names the
            // language being changed.
            tvTitle.text = String.format(stringFormat,language.name)

            //handle bottom button area
            val layoutParams = binding?.btnCancel?.layoutParams as ConstraintLayout.LayoutParams
            // Adds the navigation bar height on top of the existing margin; for example, a 16 px
            // margin plus a 48 px bar gives 64 px, which keeps the button above the bar. initView
            // runs only from init, so the height is added once per instance.
            layoutParams.bottomMargin = layoutParams.bottomMargin + AppUniversalConstants.navigationBarHeight
            btnCancel.layoutParams = layoutParams

            // Each row handler follows the same order: store the level, repaint the highlight,
            // report the level, then close. The !! operand was assigned a non-null literal on the
            // line before, so it is never null here.
            clBeginner.setOnClickListener {
                selectLevel = "beginner"
                updateLevel()
                listener.onLanguageLevelSelect(language.code,selectLevel!!)
                dismiss()
            }

            clElementary.setOnClickListener {
                selectLevel = "elementary"
                updateLevel()
                listener.onLanguageLevelSelect(language.code,selectLevel!!)
                dismiss()
            }

            clIntermediate.setOnClickListener {
                selectLevel = "intermediate"
                updateLevel()
                listener.onLanguageLevelSelect(language.code,selectLevel!!)
                dismiss()
            }

            clAdvanced.setOnClickListener {
                selectLevel = "advanced"
                updateLevel()
                listener.onLanguageLevelSelect(language.code,selectLevel!!)
                dismiss()
            }

            clProficient.setOnClickListener {
                selectLevel = "proficient"
                updateLevel()
                listener.onLanguageLevelSelect(language.code,selectLevel!!)
                dismiss()
            }

            // Cancel reports no level and leaves selectLevel unchanged.
            btnCancel.setOnClickListener {
                listener.dismiss()
                dismiss()
            }
        }
    }

    /**
     * Closes the window without calling the listener; the click handlers report to the listener
     * before they call this.
     */
    fun dismiss(){
        pupWindow?.dismiss()
    }

    fun isShowing(): Boolean{
        // Returns false instead of throwing when pupWindow is null.
        return pupWindow?.isShowing ?: false
    }

    /**
     * A null parent shows nothing. Otherwise the window is placed at the bottom of the parent's
     * window with zero offsets, and because it is full-screen it fills the display from there.
     */
    fun showPopupWindow(showParent: View?){
        showParent?.let {
            pupWindow?.showAtLocation(
                it,
                Gravity.BOTTOM,
                0,
                0
            )
        }
    }

    /**
     * Paints the row that matches selectLevel in the highlight color with its image visible, and
     * resets the other four rows to the plain color with their images gone. For example,
     * "advanced" leaves only tvAdvanced highlighted and ivAdvanced visible. For null or an unknown
     * value no branch runs, and the views keep whatever state they had before.
     */
    fun updateLevel(){
        when(selectLevel){
            "beginner" ->{
                binding?.let {
                    it.tvBeginner.setTextColor(context.getColor(R.color.color_7340FF))
                    it.ivBeginner.visibility = View.VISIBLE
                    it.tvElementary.setTextColor(context.getColor(R.color.color_333333))
                    it.ivElementary.visibility = View.GONE
                    it.tvIntermediate.setTextColor(context.getColor(R.color.color_333333))
                    it.ivIntermediate.visibility = View.GONE
                    it.tvAdvanced.setTextColor(context.getColor(R.color.color_333333))
                    it.ivAdvanced.visibility = View.GONE
                    it.tvProficient.setTextColor(context.getColor(R.color.color_333333))
                    it.ivProficient.visibility = View.GONE
                }
            }
            "elementary" -> {
                binding?.let {
                    it.tvBeginner.setTextColor(context.getColor(R.color.color_333333))
                    it.ivBeginner.visibility = View.GONE
                    it.tvElementary.setTextColor(context.getColor(R.color.color_7340FF))
                    it.ivElementary.visibility = View.VISIBLE
                    it.tvIntermediate.setTextColor(context.getColor(R.color.color_333333))
                    it.ivIntermediate.visibility = View.GONE
                    it.tvAdvanced.setTextColor(context.getColor(R.color.color_333333))
                    it.ivAdvanced.visibility = View.GONE
                    it.tvProficient.setTextColor(context.getColor(R.color.color_333333))
                    it.ivProficient.visibility = View.GONE
                }
            }
            "intermediate" ->{
                binding?.let {
                    it.tvBeginner.setTextColor(context.getColor(R.color.color_333333))
                    it.ivBeginner.visibility = View.GONE
                    it.tvElementary.setTextColor(context.getColor(R.color.color_333333))
                    it.ivElementary.visibility = View.GONE
                    it.tvIntermediate.setTextColor(context.getColor(R.color.color_7340FF))
                    it.ivIntermediate.visibility = View.VISIBLE
                    it.tvAdvanced.setTextColor(context.getColor(R.color.color_333333))
                    it.ivAdvanced.visibility = View.GONE
                    it.tvProficient.setTextColor(context.getColor(R.color.color_333333))
                    it.ivProficient.visibility = View.GONE
                }
            }
            "advanced" ->{
                binding?.let {
                    it.tvBeginner.setTextColor(context.getColor(R.color.color_333333))
                    it.ivBeginner.visibility = View.GONE
                    it.tvElementary.setTextColor(context.getColor(R.color.color_333333))
                    it.ivElementary.visibility = View.GONE
                    it.tvIntermediate.setTextColor(context.getColor(R.color.color_333333))
                    it.ivIntermediate.visibility = View.GONE
                    it.tvAdvanced.setTextColor(context.getColor(R.color.color_7340FF))
                    it.ivAdvanced.visibility = View.VISIBLE
                    it.tvProficient.setTextColor(context.getColor(R.color.color_333333))
                    it.ivProficient.visibility = View.GONE
                }
            }
            "proficient" -> {
                binding?.let {
                    it.tvBeginner.setTextColor(context.getColor(R.color.color_333333))
                    it.ivBeginner.visibility = View.GONE
                    it.tvElementary.setTextColor(context.getColor(R.color.color_333333))
                    it.ivElementary.visibility = View.GONE
                    it.tvIntermediate.setTextColor(context.getColor(R.color.color_333333))
                    it.ivIntermediate.visibility = View.GONE
                    it.tvAdvanced.setTextColor(context.getColor(R.color.color_333333))
                    it.ivAdvanced.visibility = View.GONE
                    it.tvProficient.setTextColor(context.getColor(R.color.color_7340FF))
                    it.ivProficient.visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {
        /** The popup's empty content listener, for PopupItemClickListener: the tap is consumed. */
        @JvmStatic
        fun onContentClick(view: View?) {
        }
    }
}
