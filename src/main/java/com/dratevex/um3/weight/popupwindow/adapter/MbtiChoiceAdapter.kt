/*
 * Outer list of MBTI groups. Each row shows a group title above a four-column grid of that group's
 * items, which MbtiInnerAdapter fills. The single listener given here is passed into every inner
 * adapter, so a tap in any grid reaches the same callback.
 */
package com.dratevex.um3.weight.popupwindow.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dratevex.um3.R
import com.dratevex.um3.ui.base.BaseRecyclerAdapter
import com.dratevex.um3.weight.popupwindow.entity.MbtiTypeInfo
import com.dratevex.um3.weight.scrollerview.RecycleViewScroll
import app.binding2.ScrollerTextBinding
import views.ViewFinder

class MbtiChoiceAdapter(val context: Context, list: MutableList<MbtiTypeInfo>,
                        private val listener: MbtiInnerAdapter.MbtiSelectListener):
    BaseRecyclerAdapter(context, list,false) {
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val bean = list[position] as MbtiTypeInfo
            holder.binding.textView.text = bean.title
            // A group with 10 items lays out as rows of 4, 4 and 2.
            val gridLayoutManager = GridLayoutManager(context, 4)
            holder.binding.scrollerView.layoutManager = gridLayoutManager
            // A new inner adapter is created on every bind, so a recycled row always shows the
            // items of the group it is now bound to.
            val mbtiInnerAdapter = MbtiInnerAdapter(context, bean.mbtis, listener)
            holder.binding.scrollerView.adapter = mbtiInnerAdapter
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.mbti_choice_item, parent, false)
        // The row's list must be a RecycleViewScroll, or the cast makes this null and the view is
        // reported missing.
        val rvItem = ViewFinder.findChildViewById(R.id.rv_item, view) as RecycleViewScroll?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rv_item))
        val tvTitle = ViewFinder.findChildViewById(R.id.tv_title, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_title))
        // The binding takes the list before the title, matching its constructor's order.
        return ItemViewHolder(
            ScrollerTextBinding(view as ConstraintLayout, rvItem, tvTitle)
        )
    }


    inner class ItemViewHolder(val binding: ScrollerTextBinding) :
        RecyclerView.ViewHolder(binding.root)

}
