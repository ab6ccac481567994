/*
 * Binds OptionEntity rows into option_item views for a RecyclerView. Each row gets its title, a
 * colour from the entity's colour resource or color_333333 when that is null, and a divider that
 * is hidden under the last row. A click goes through the static onItemClick, which passes only the
 * entity's type string to the OptionItem listener.
 */
package com.dratevex.um3.weight.popupwindow.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dratevex.um3.R
import com.dratevex.um3.weight.popupwindow.entity.OptionEntity

/**
 * The rows of MutableOptionPopupWindow: each option's title in its colour (when it has one); a
 * tap hands the option's type to the listener.
 */
class OptionAdapter(val context: Context, val list: List<OptionEntity>, private val listener: OptionItem) :
    RecyclerView.Adapter<OptionAdapter.ItemViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.option_item, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val option = list[position]
        holder.title.text = option.title
        // getColor takes a colour resource id, so color must be an R.color value, not a raw ARGB
        // int.
        holder.title.setTextColor(context.getColor(option.color ?: R.color.color_333333))
        // INVISIBLE keeps the divider's space; e.g. with three rows, positions 0 and 1 show it and
        // position 2 does not.
        holder.divider.visibility = if (position == itemCount - 1) View.INVISIBLE else View.VISIBLE
        // Set again on every bind, so a recycled holder always reports the option it now shows.
        holder.itemView.setOnClickListener { onItemClick(this, option, it) }
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! fails at inflation if option_item lacks these ids.
         */
        val title: TextView = view.findViewById(R.id.tv_item)!!
        val divider: View = view.findViewById(R.id.v_d)!!
    }

    companion object {
        @JvmStatic
        fun onItemClick(adapter: OptionAdapter, option: OptionEntity, view: View) {
            // Only the option's type reaches the listener; the title and colour stay here.
            adapter.listener.itemClick(option.type)
        }
    }
}
