/*
 * Feeds a RecyclerView in one of two modes fixed by the constructor used: UserContent rows that
 * may end in an add row, or TargetLanguage rows with a mark on the selected ones. The mode field
 * steers all three adapter callbacks. getItemViewType maps null entries to the add row in mode 0,
 * onCreateViewHolder inflates and checks the matching layout, and onBindViewHolder fills the row
 * and attaches click listeners. selectedIndex is set when the adapter is built, and in mode 0 it
 * picks the add-row label and whether questions are shown.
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
import views.ViewFinder
import app.chat.ui.ActionClickListener
import app.chat.ui.ClickHandler
import app.ui.callbacks.SquareLanguageAgeListener
import app.ui.callbacks.UserInfoEditCallbacks
import app.ui.row.AddItemBinding
import app.ui.row.BlackListViews
import app.binding.ObjectHolder
import com.dratevex.apebase.base.TargetLanguage
import com.dratevex.apebase.base.UserContent
import com.dratevex.um3.R
import com.dratevex.um3.ui.base.BaseRecyclerAdapter

class EditListAdapter : BaseRecyclerAdapter {
    // 0: user content list with a trailing "add" row, 1: target language list
    val mode: Int
    /**
     * Holds a UserInfoEditCallbacks in mode 0 and a possibly null SquareLanguageAgeListener in
     * mode 1, so any reader must cast it according to mode.
     */
    @JvmField
    val listener: Any?
    var selectedIndex: Int

    constructor(context: Context, list: ArrayList<Any?>, selectedIndex: Int, listener: UserInfoEditCallbacks) : super(
        context,
        list,
        false
    ) {
        this.mode = 0
        this.selectedIndex = selectedIndex
        this.listener = listener
        // Appends a null placeholder to the passed list only when it has fewer than three items.
        // For example, two items become three entries with the add row last. With three or more
        // items, no add row appears.
        if (list.size < 3) {
            list.add(null)
        }
    }

    constructor(context: Context, list: ArrayList<Any?>, listener: SquareLanguageAgeListener?) : super(
        context,
        list,
        false
    ) {
        this.mode = 1
        this.listener = listener
        selectedIndex = -1
        // Stops at the first entry whose selected flag is true. Null entries and false or null
        // flags are skipped, and selectedIndex stays -1 for an empty list or when nothing is
        // selected.
        var i = 0
        val size = list.size
        while (i < size) {
            val language = list[i] as TargetLanguage?
            if (language?.selected == true) {
                selectedIndex = i
                break
            }
            ++i
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Mode 1 has one layout, so every position reports type 0. In mode 0 a null entry gives
        // type 1, the add row, and any other entry gives 0.
        var type = 0
        when (this.mode) {
            0 -> type = if (this.list[position] == null) 1 else 0
        }
        return type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (this.mode) {
            0 -> {
                if (viewType == 0) {
                    val view = LayoutInflater.from(
                        this.context
                    ).inflate(R.layout.content_edit_item, parent, false)
                    // missingId is advanced before each lookup, so when a required child is absent
                    // the exception names the first ID that failed.
                    var missingId = R.id.tv_content
                    val contentView = ViewFinder.findChildViewById(missingId, view) as TextView?
                    if (contentView != null) {
                        missingId = R.id.tv_qa
                        val questionView = ViewFinder.findChildViewById(missingId, view) as TextView?
                        if (questionView != null) {
                            val binding = ObjectHolder(view as LinearLayout, contentView, questionView, 13)
                            return LinearCardHolder(binding)
                        }
                    }
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(missingId)
                    )
                }
                // Any view type other than 0 in mode 0 falls through to the add-row layout.
                val view = LayoutInflater.from(
                    this.context
                ).inflate(R.layout.content_add_item, parent, false)
                val addId = R.id.tv_add
                val addView = ViewFinder.findChildViewById(addId, view) as TextView?
                if (addView == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(addId)
                    )
                }
                val binding = AddItemBinding(17, view as LinearLayout, addView)
                return LinearRowHolder(binding)
            }

            else -> {
                val view = LayoutInflater.from(
                    this.context
                ).inflate(
                    R.layout.square_language_item,
                    parent,
                    false
                )
                // The same missingId tracking applies here. cl_info is only checked for presence
                // and is not kept in the binding.
                var missingId = R.id.cl_info
                if (ViewFinder.findChildViewById(missingId, view) as ConstraintLayout? != null) {
                    missingId = R.id.iv_option
                    val optionView = ViewFinder.findChildViewById(missingId, view) as ImageView?
                    if (optionView != null) {
                        missingId = R.id.tv_language
                        val languageView = ViewFinder.findChildViewById(missingId, view) as TextView?
                        if (languageView != null) {
                            missingId = R.id.v_d
                            val dividerView = ViewFinder.findChildViewById(missingId, view)
                            if (dividerView != null) {
                                val binding2 = BlackListViews(view as ConstraintLayout, optionView, languageView, dividerView)
                                return BrowseHolder(binding2)
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (this.mode) {
            0 -> {
                val selectedIndex = this.selectedIndex
                if (holder is LinearRowHolder) {
                    // Only the values 4, 5 and 6 replace the add row's label. Any other value
                    // keeps whatever text the layout already has.
                    when (selectedIndex) {
                        4 -> (holder.binding.second as TextView).text = context.getString(R.string.tv_add_my_daily)
                        5 -> (holder.binding.second as TextView).text = context.getString(R.string.tv_add_my_hope)
                        6 -> (holder.binding.second as TextView).text = context.getString(R.string.tv_add_my_answer)
                    }

                    (holder.binding.second as TextView).setOnClickListener(ActionClickListener(14, this))
                } else if (holder is LinearCardHolder) {
                    // Non-null entries in mode 0 are cast straight to UserContent, so the list may
                    // hold nothing else apart from the trailing null.
                    val content = this.list[position] as UserContent
                    val binding = holder.binding
                    (binding.secondary as TextView).text = content.content
                    val questionView = binding.tertiary as TextView
                    // The question line is shown only when selectedIndex is 6. Otherwise it is
                    // GONE and takes no space in the row.
                    if (6 == selectedIndex) {
                        questionView.setVisibility(View.VISIBLE)
                        questionView.setText(content.question)
                    } else {
                        questionView.setVisibility(View.GONE)
                    }

                    // The click handler gets this adapter and the bound content item, so a tap
                    // acts on the entry shown in this row.
                    val clickHandler = ClickHandler(7, this, content)
                    (binding.primary as LinearLayout).setOnClickListener(clickHandler)
                }
            }

            else -> {
                if (holder is BrowseHolder) {
                    val item = this.list[position] as TargetLanguage
                    val binding2 = holder.binding
                    (binding2.text as TextView).text = item.name

                    // A null selected flag counts as not selected, the same rule the mode 1
                    // constructor uses.
                    val visible = item.selected == true
                    val optionView = binding2.image as ImageView
                    if (visible) {
                        optionView.visibility = View.VISIBLE
                    } else {
                        // INVISIBLE rather than GONE keeps the icon's space in the layout for
                        // unselected rows.
                        optionView.visibility = View.INVISIBLE
                    }

                    // The listener captures this row's position and item as of this bind, along
                    // with the adapter itself.
                    val actionListener = SquareActionListener(this, position, item, 1)
                    (binding2.root as ConstraintLayout).setOnClickListener(actionListener)
                }
            }
        }
    }
}
