/*
 * Grid cells for the items of one MBTI group. A selected item is drawn with a filled background
 * and white text, and the others with an outlined background and dark text. Taps go through the
 * companion onItemClick, which skips an item that is already selected and reports the item's
 * mbtiType to the listener shared with the outer group list.
 */
package com.dratevex.um3.weight.popupwindow.adapter

import android.view.View
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dratevex.um3.R
import com.dratevex.um3.ui.base.BaseRecyclerAdapter
import com.dratevex.um3.weight.popupwindow.entity.MbtiTypeItem
import app.binding2.MbtiInnerItemBinding

class MbtiInnerAdapter(val context: Context, mbtiChoice: MutableList<MbtiTypeItem>,
                       private val mbtiInnerItem: MbtiSelectListener):
    BaseRecyclerAdapter(context, mbtiChoice,false) {
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val bean = list[position] as MbtiTypeItem
            holder.binding.tvMbti.text = bean.name
            // Both branches set background and color because recycled cells keep the previous
            // item's look.
            if (bean.isSelected) {
                holder.binding.tvMbti.setBackgroundResource(R.drawable.bg_7340ff_circle_4)
                holder.binding.tvMbti.setTextColor(context.resources.getColor(R.color.color_FFFFFF))
            }else {
                holder.binding.tvMbti.setBackgroundResource(R.drawable.bg_ffffff_circle_4_null_ccccc_1)
                holder.binding.tvMbti.setTextColor(context.resources.getColor(R.color.color_333333))
            }
            // Reattached on each bind so that the click refers to this cell's current bean.
            holder.binding.root.setOnClickListener { onItemClick(bean, this, it) }


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            MbtiInnerItemBinding.inflate(LayoutInflater.from(context), parent)
        )
    }


    inner class ItemViewHolder(val binding: MbtiInnerItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface MbtiSelectListener {
        fun itemClick(mbtiType: String)
    }

    companion object {
        @JvmStatic
        fun onItemClick(bean: MbtiTypeItem, adapter: MbtiInnerAdapter, view: View) {
                if (bean.isSelected) {
                    return
                }
                // Only a change of choice is reported, since the selected item returned early
                // above.
                adapter.mbtiInnerItem.itemClick(bean.mbtiType)
        }
    }
}
