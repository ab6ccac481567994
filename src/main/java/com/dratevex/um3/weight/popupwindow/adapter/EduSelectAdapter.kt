/*
 * Single-choice list of education options. Each row shows a title, and the selected row is marked
 * by a highlight color and a check icon. The divider is hidden on the last row. Taps go through
 * the companion onItemClick, which ignores a row that is already selected and otherwise hands its
 * eduType to the listener. The adapter never changes isSelected itself, so the caller must update
 * the items and rebind to move the mark.
 */
package com.dratevex.um3.weight.popupwindow.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dratevex.um3.R
import com.dratevex.um3.ui.base.BaseRecyclerAdapter
import com.dratevex.um3.weight.popupwindow.entity.EduInfo
import app.binding2.EduChoiceItemBinding
import views.ViewFinder

class EduSelectAdapter(val context: Context, list: MutableList<EduInfo>,
                       private val listener: EduSelectListener):
    BaseRecyclerAdapter(context, list,false) {


    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val bean = list[position] as EduInfo
            holder.binding.tvEdu.text = bean.title
            // Color and icon are set in both states because a recycled holder keeps whatever the
            // previous row left.
            holder.binding.tvEdu.setTextColor(context.getColor(if (bean.isSelected) R.color.color_7340FF else R.color.color_333333))
            holder.binding.ivSelected.visibility = if (bean.isSelected) View.VISIBLE else View.GONE
            // The listener is reattached on every bind so that it captures the bean now shown in
            // this row.
            holder.binding.root.setOnClickListener { onItemClick(bean, this, it) }
            // With 5 items, only position 4 hides its divider. INVISIBLE keeps the divider's
            // space, so every row keeps the same height. The VISIBLE branch restores a divider on
            // a recycled last-row holder.
            if (position == itemCount - 1) {
                holder.binding.vD.visibility = View.INVISIBLE
            }else {
                holder.binding.vD.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Unlike the sibling adapters, this one inflates with the parent's context rather than the
        // adapter's.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.edu_choice_item, parent, false)
        val ivSelected = ViewFinder.findChildViewById(R.id.iv_selected, view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_selected))
        val tvEdu = ViewFinder.findChildViewById(R.id.tv_edu, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_edu))
        // The divider is kept as a plain View since only its visibility is used.
        val vD = ViewFinder.findChildViewById(R.id.v_d, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.v_d))
        return ItemViewHolder(
            EduChoiceItemBinding(view as ConstraintLayout, ivSelected, tvEdu, vD)
        )
    }


    inner class ItemViewHolder(val binding: EduChoiceItemBinding) :
        RecyclerView.ViewHolder(binding.root)
    /**
     * Receives the eduType string of a newly tapped, unselected option.
     */
    interface EduSelectListener {
        fun itemClick(eduType: String)
    }


    companion object {
        @JvmStatic
        fun onItemClick(bean: EduInfo, adapter: EduSelectAdapter, view: View) {
                // Tapping the current choice does nothing, so the listener only hears about
                // changes.
                if (bean.isSelected) {
                    return
                }
                adapter.listener.itemClick(bean.eduType)
        }
    }
}
