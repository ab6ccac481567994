/*
 * Adapter for a single-type list of DailyAndHopeEntity rows. Each row is inflated from its own
 * layout and wrapped in a two-text binding that holds one text for the content and one for the
 * title.
 */
package com.dratevex.um3.weight.popupwindow.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dratevex.um3.R
import com.dratevex.um3.ui.base.BaseRecyclerAdapter
import com.dratevex.um3.weight.popupwindow.entity.DailyAndHopeEntity
import app.binding2.RootTextPairBinding
import views.ViewFinder

class DailyAndHopeAdapter(val context: Context, dailyAndHope: MutableList<DailyAndHopeEntity>):
    BaseRecyclerAdapter(context, dailyAndHope,false) {
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            // The list comes from BaseRecyclerAdapter, and this cast throws if it holds any other
            // type.
            val bean = list[position] as DailyAndHopeEntity
            // firstText is the view found as tv_content and secondText is tv_title, matching the
            // binding constructor's order.
            holder.binding.firstText.text = bean.content
            holder.binding.secondText.text = bean.title
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing the parent with attach set to false gives the row the parent's layout params and
        // leaves attaching to RecyclerView.
        val view = LayoutInflater.from(context).inflate(R.layout.daily_and_hope_item, parent, false)
        val tvContent = ViewFinder.findChildViewById(R.id.tv_content, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_content))
        val tvTitle = ViewFinder.findChildViewById(R.id.tv_title, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_title))
        return ItemViewHolder(
            RootTextPairBinding(view as ConstraintLayout, tvContent, tvTitle)
        )
    }


    /**
     * Being inner, each holder keeps a reference to its adapter.
     */
    inner class ItemViewHolder(val binding: RootTextPairBinding) :
        RecyclerView.ViewHolder(binding.root)

}
