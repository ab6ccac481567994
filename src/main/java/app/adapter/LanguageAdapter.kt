/*
 * Shows LanguageInfo rows in one of two modes chosen by expand. In expand mode a row tap goes to
 * ClickListener kind 0, which uses selectedPosition and isOpen here so that at most one row shows
 * its level options; each level row goes to LanguageClickListener with an index. Otherwise the
 * whole row goes to LanguageClickListener without an index. The companion setters record a chosen
 * level on the item and report it through listener.onLanguageSelected, and binding resets every
 * margin and visibility because holders are reused.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SettingBinding
import app.ui.handler.ViewActionHandler
import views.ViewFinder
import com.dratevex.um3.R
import com.dratevex.um3.ui.base.BaseRecyclerAdapter
import com.dratevex.um3.ui.home.entity.LanguageInfo
import com.dratevex.um3.utils.AppUniversalConstants
import com.dratevex.um3.utils.DensityUtils

/**
 * 语言选择
 * */
class LanguageAdapter(
    context: Context?,
    data: ArrayList<Any?>?,
    val expand: Boolean,
    val listener: ViewActionHandler
) : BaseRecyclerAdapter(context, data, false) {

    /**
     * Index of the row whose isOpen is true, or -1 when none is; ClickListener kind 0 reads and
     * writes it and indexes list with it, so it must stay within the list bounds.
     */
    var selectedPosition: Int = -1



    /**
     * Every row uses the same language_item layout, so one view type is enough.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.language_item, parent, false)
        //依次查找布局中的控件，缺少时抛出带ID的异常
        var missingId = R.id.cl_advanced
        // run is inline, so the return inside it leaves onCreateViewHolder with the holder, while
        // each return@run only leaves the block. Reaching the throw therefore means a lookup
        // failed, and missingId still holds the ID being searched. Example: if tv_notice is
        // absent, every earlier lookup succeeds, missingId is R.id.tv_notice, and the exception
        // names it.
        run {
            val clAdvanced = ViewFinder.findChildViewById(missingId, view) as ConstraintLayout? ?: return@run
            missingId = R.id.cl_beginner
            val clBeginner = ViewFinder.findChildViewById(missingId, view) as ConstraintLayout? ?: return@run
            missingId = R.id.cl_elementary
            val clElementary = ViewFinder.findChildViewById(missingId, view) as ConstraintLayout? ?: return@run
            missingId = R.id.cl_info
            val clInfo = ViewFinder.findChildViewById(missingId, view) as ConstraintLayout? ?: return@run
            missingId = R.id.cl_intermediate
            val clIntermediate = ViewFinder.findChildViewById(missingId, view) as ConstraintLayout? ?: return@run
            missingId = R.id.cl_proficient
            val clProficient = ViewFinder.findChildViewById(missingId, view) as ConstraintLayout? ?: return@run
            missingId = R.id.iv_option
            val ivOption = ViewFinder.findChildViewById(missingId, view) as ImageView? ?: return@run
            missingId = R.id.iv_select1
            // The iv_select, ll_, tv_ and textView4 results are discarded: those IDs are only
            // checked for presence and are not carried in the binding.
            ViewFinder.findChildViewById(missingId, view) as ImageView? ?: return@run
            missingId = R.id.iv_select2
            ViewFinder.findChildViewById(missingId, view) as ImageView? ?: return@run
            missingId = R.id.iv_select3
            ViewFinder.findChildViewById(missingId, view) as ImageView? ?: return@run
            missingId = R.id.iv_select4
            ViewFinder.findChildViewById(missingId, view) as ImageView? ?: return@run
            missingId = R.id.iv_select5
            ViewFinder.findChildViewById(missingId, view) as ImageView? ?: return@run
            missingId = R.id.ll_1
            ViewFinder.findChildViewById(missingId, view) as LinearLayout? ?: return@run
            missingId = R.id.ll_2
            ViewFinder.findChildViewById(missingId, view) as LinearLayout? ?: return@run
            missingId = R.id.ll_3
            ViewFinder.findChildViewById(missingId, view) as LinearLayout? ?: return@run
            missingId = R.id.ll_4
            ViewFinder.findChildViewById(missingId, view) as LinearLayout? ?: return@run
            missingId = R.id.ll_5
            ViewFinder.findChildViewById(missingId, view) as LinearLayout? ?: return@run
            missingId = R.id.ll_level
            val llLevel = ViewFinder.findChildViewById(missingId, view) as LinearLayout? ?: return@run
            missingId = R.id.textView4
            ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.tv_1
            ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.tv_2
            ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.tv_3
            ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.tv_4
            ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.tv_5
            ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.tv_language
            val tvLanguage = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.tv_notice
            val tvNotice = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.v_d
            val vD = ViewFinder.findChildViewById(missingId, view) ?: return@run
            // The root cast requires the top view of language_item to be a ConstraintLayout;
            // otherwise a ClassCastException is thrown here instead of the missing-view exception.
            return PhotoHolder(
                SettingBinding(
                    view as ConstraintLayout,
                    clAdvanced,
                    clBeginner,
                    clElementary,
                    clInfo,
                    clIntermediate,
                    clProficient,
                    ivOption,
                    llLevel,
                    tvLanguage,
                    tvNotice,
                    vD
                )
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PhotoHolder) {
            val item: LanguageInfo = list[position] as LanguageInfo

            val binding = holder.binding

            binding.tvLanguage.text = item.name
            if (expand) {
                binding.tvNotice.visibility= View.GONE
                // isOpen decides whether this row shows its level options; ClickListener kind 0
                // flips it and redraws the rows it changed.
                binding.ivOption.visibility= if (item.isOpen) View.VISIBLE else View.GONE
                binding.llLevel.visibility=if (item.isOpen) View.VISIBLE else View.GONE
                // The listener keeps the position passed at bind time, which ClickListener uses to
                // index list.
                binding.root.setOnClickListener(ClickListener(position,0,this))
                //"等级-选择"
                binding.clBeginner
                    .setOnClickListener(LanguageClickListener(item,this,0))
                binding.clElementary
                    .setOnClickListener(LanguageClickListener(item,this,1))
                binding.clIntermediate
                    .setOnClickListener(LanguageClickListener(item,this,2))
                binding.clAdvanced
                    .setOnClickListener(LanguageClickListener(item,this,3))
                binding.clProficient
                    .setOnClickListener(LanguageClickListener(item,this,4))

            } else {
                // Outside expand mode the notice appears only on the first row, and the option
                // icon is INVISIBLE rather than GONE, so it still takes up its space.
                binding.tvNotice.visibility= if (position == 0) View.VISIBLE else View.GONE
                binding.ivOption.visibility= View.INVISIBLE
                binding.llLevel.visibility= View.GONE
                // This two-argument LanguageClickListener takes the whole row, since no level rows
                // are shown in this mode.
                binding.root.setOnClickListener(LanguageClickListener(item,this))
            }

            //背景颜色
            val params = binding.clInfo.layoutParams as ConstraintLayout.LayoutParams
            // The top margin is reset to 0 on each bind because a reused holder may carry 16 dp
            // from an earlier row; only the rounded-top background bg_ffffff_top_circle_24 sets it
            // back to 16 dp.
            params.topMargin = DensityUtils.dp2px(context, 0f)
            if(item.bgSourse!=null){
                binding.clInfo.setBackgroundResource(item.bgSourse!!)
                if(item.bgSourse == R.drawable.bg_ffffff_top_circle_24){
                    params.topMargin = DensityUtils.dp2px(context, 16f)
                }
            }else{
                // With no bgSourse the row falls back to a plain white background.
                binding.clInfo.setBackgroundColor(context.resources.getColor(R.color.color_FFFFFF))
            }
            // Reassigning layoutParams is what makes the changed margin take effect.
            binding.clInfo.layoutParams = params
            //"尾部-单独处理"
            if (position == getItemCount() - 1) {

                // The divider on the last row is INVISIBLE rather than GONE, so its bottom margin
                // still leaves empty space below the end of the list; 96 is added to
                // navigationBarHeight before the dp conversion, e.g. a height of 48 gives 144 dp.
                binding.vD.visibility = View.INVISIBLE
                val bottomMargin = DensityUtils.dp2px(context, 96f+AppUniversalConstants.navigationBarHeight)
                val vdParams = binding.vD.layoutParams as ConstraintLayout.LayoutParams
                vdParams.bottomMargin = bottomMargin
                binding.vD.layoutParams=vdParams
            } else {
                // Other rows restore the divider and a zero margin, undoing what a holder kept
                // from an earlier bind as the last row.
                binding.vD.visibility = View.VISIBLE
                val vdParams = binding.vD.layoutParams as ConstraintLayout.LayoutParams
                vdParams.bottomMargin = 0
                binding.vD.layoutParams=vdParams
            }
        }
    }

    /**
     * Each setter stores a fixed level key in level and the matching localised label in levelT,
     * then passes the same item to listener.onLanguageSelected; the setters differ only in the key
     * and string resource.
     */
    companion object {
        @JvmStatic fun setBeginnerLevel(item: LanguageInfo, adapter: LanguageAdapter) {
            item.level = "beginner"
            item.levelT = adapter.context.getString(R.string.tv_beginner)
            adapter.listener.onLanguageSelected(item)
        }

        @JvmStatic fun setElementaryLevel(item: LanguageInfo, adapter: LanguageAdapter) {
            item.level = "elementary"
            item.levelT = adapter.context.getString(R.string.tv_elementary)
            adapter.listener.onLanguageSelected(item)
        }





        @JvmStatic fun setIntermediateLevel(item: LanguageInfo, adapter: LanguageAdapter) {
            item.level = "intermediate"
            item.levelT = adapter.context.getString(R.string.tv_intermediate)
            adapter.listener.onLanguageSelected(item)

        }

        @JvmStatic fun setAdvancedLevel(item: LanguageInfo, adapter: LanguageAdapter) {
            item.level = "advanced"
            item.levelT = adapter.context.getString(R.string.tv_advanced)

            adapter.listener.onLanguageSelected(item)
        }

        @JvmStatic fun setProficientLevel(item: LanguageInfo, adapter: LanguageAdapter) {
            item.level = "proficient"
            item.levelT = adapter.context.getString(R.string.tv_proficient)
            adapter.listener.onLanguageSelected(item)

        }
    }

}
