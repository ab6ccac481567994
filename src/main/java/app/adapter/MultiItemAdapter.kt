/*
 * Drives one RecyclerView list whose element type, layouts and bindings are all fixed by the mode
 * passed to the constructor. getItemViewType separates the two row kinds that modes 0 and 4 allow.
 * onCreateViewHolder inflates the layout for that mode and view type, looks up each child view,
 * and throws when a required child is absent. onBindViewHolder casts the list element at the
 * position to the type that mode expects and fills the holder, checking the holder's class first.
 * Modes 0 and 2 build a fresh nested MultiItemAdapter per bound row, in modes 1 and 3, over that
 * row's sub-list.
 */
package app.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ObjectHolder
import app.binding2.ItemFriendBinding
import app.binding2.MbtiInnerItemBinding
import app.binding2.ReportItemBinding
import app.binding2.RootTwoTextBinding
import app.binding2.TextItemBinding
import com.dratevex.apebase.base.UserContent
import com.dratevex.um3.R
import com.dratevex.um3.ui.base.BaseRecyclerAdapter
import com.dratevex.um3.ui.chat.entity.CollectDetail
import com.dratevex.um3.ui.chat.entity.CollectHeader
import com.dratevex.um3.ui.chat.entity.Wordbook
import com.dratevex.um3.ui.chat.entity.WordBookEnumKt.getWordBookBgIcon
import com.dratevex.um3.ui.chat.entity.WordBookEnumKt.getWordBookDivideColor
import com.dratevex.um3.ui.chat.entity.WordBookEnumKt.getWordBookIcon
import com.dratevex.um3.ui.chat.entity.WordBookEnumKt.getWordBookLangIcon
import com.dratevex.um3.ui.home.entity.UserDescInfo
import com.dratevex.um3.ui.home.view.activity.UserInfoActivity
import com.dratevex.um3.utils.AppUniversalConstants
import com.dratevex.um3.utils.DensityUtils
import com.dratevex.um3.weight.popupwindow.entity.MbtiTypeInfo
import com.dratevex.um3.weight.popupwindow.entity.MbtiTypeItem
import com.dratevex.um3.weight.scrollerview.RecycleViewScroll
import app.download.TaggedHolder
import chat.adapter.RootTwoTextViewHolder as CollectDetailHolder
import chat.adapter.ReportItemViewHolder as CollectHeaderHolder
import chat.adapter.ListItemViewHolderI as WordBookHolder
import introduce.IntroduceBinding
import app.chat.ui.ClickHandler
import chat.adapter.IntroduceViewHolder as CardTextHolder
import chat.adapter.ListItemViewHolder as InnerTextHolder
import app.adapter.RelationHolder as ImageHolder
import app.adapter.ArticleHolder as MbtiGroupHolder
import app.adapter.TagHolder as MbtiItemHolder
import app.adapter.SquareActionListener as ItemClickListener
import views.ViewFinder

class MultiItemAdapter : BaseRecyclerAdapter {

    /**
     * Set once at construction and checked first by all three overridden methods. The list must
     * hold the type that mode casts to: 0 UserDescInfo, 1 UserContent, 2 MbtiTypeInfo, 3
     * MbtiTypeItem, 4 CollectHeader or CollectDetail, and any other value Wordbook. A mismatched
     * element fails with a ClassCastException at bind time, or in getItemViewType for modes 0 and
     * 4.
     */
    val mode: Int

    /**
     * Both overloads pass false to the base adapter, copy model into mode and keep the context.
     * They differ only in taking a List or an ArrayList.
     */
    constructor(context: Context, list: List<Any>, model: Int) : super(context, list, false) {
        mode = model
        this.context = context
    }

    constructor(context: Context, list: ArrayList<Any>, model: Int) : super(
        context,
        list,
        false
    ) {
        mode = model
        this.context = context
    }

    /**
     * Used for inflating, for strings, colors and dp conversion, and for the nested adapters. In
     * mode 0 it is also the object that loads photos, but only when it is a UserInfoActivity.
     */
    val context: Context
    /**
     * Only modes 0 and 4 return more than one view type, so only those modes branch on viewType in
     * onCreateViewHolder. For example, a mode 4 list of [CollectHeader, CollectDetail,
     * CollectDetail] yields types 1, 0, 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mode) {
            0 -> {
                // Any descType other than "photos" maps to type 2, which onCreateViewHolder treats
                // as its non-1 branch, the introduce card.
                if ("photos" == (list[position] as UserDescInfo).descType) 1 else 2
            }
            2 -> {
                0
            }
            3 -> {
                0
            }
            1 -> {
                0
            }

            4 -> {
                // A header row gets type 1. Every other element, expected to be a CollectDetail,
                // gets type 0.
                if (list[position] is CollectHeader) {
                    1
                } else {
                    0
                }
            }
            else -> {
                0
            }
        }
    }

    /**
     * Each branch inflates without attaching to parent and returns a holder wrapping the found
     * children. A required child that cannot be found ends in a NullPointerException whose message
     * names that child's resource.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (mode) {
            0 -> {
                return if (1 == viewType) {
                    val view = LayoutInflater.from(context)
                        .inflate(R.layout.image_introduce_item, parent, false)
                    // The elvis throw turns a failed lookup into an immediate error at creation
                    // instead of a null later at bind time.
                    val ivPhoto = ViewFinder.findChildViewById(R.id.iv_photo, view) as ImageView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(R.id.iv_photo)
                        )
                    // The root is cast to ConstraintLayout, so image_introduce_item must have that
                    // root type or this line throws a ClassCastException.
                    ImageHolder(TaggedHolder(17, view as ConstraintLayout, ivPhoto, false))

                } else {
                    val view = LayoutInflater.from(context)
                        .inflate(R.layout.item_introduce, parent, false)
                    // id keeps the last view looked up, so the error names the missing one
                    var id = R.id.cv_me
                    val cvMe = ViewFinder.findChildViewById(id, view) as CardView?
                    if (cvMe != null) {
                        id = R.id.rvs_content
                        val rvsContent = ViewFinder.findChildViewById(id, view) as RecycleViewScroll?
                        if (rvsContent != null) {
                            id = R.id.tv_type
                            val tvType = ViewFinder.findChildViewById(id, view) as TextView?
                            if (tvType != null) {
                                return CardTextHolder(
                                    IntroduceBinding(view as ConstraintLayout, cvMe, rvsContent, tvType)
                                )
                            }
                        }
                    }
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(id)
                    )
                }
            }
            // The group row holds a title and a nested list. Both must exist, and the order of
            // lookups decides which ID the error reports.
            2 -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.square_mbti_item, parent, false)
                var id = R.id.rv_item
                val rvItem = ViewFinder.findChildViewById(id, view) as RecycleViewScroll?
                if (rvItem != null) {
                    id = R.id.tv_title
                    val tvTitle = ViewFinder.findChildViewById(id, view) as TextView?
                    if (tvTitle != null) {
                        return MbtiGroupHolder(
                            ObjectHolder(view as ConstraintLayout, rvItem, tvTitle, 19)
                        )
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
            }
            // Mode 3 uses MbtiInnerItemBinding.inflate with the parent rather than manual lookups,
            // so this branch contains no missing-view check of its own.
            3 -> {
                return MbtiItemHolder(
                    MbtiInnerItemBinding.inflate(
                        LayoutInflater.from(
                            context
                        ), parent
                    )
                )
            }
            1 -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_inner_introduce, parent, false)
                var id = R.id.imageView7
                // imageView7 is only checked to exist and is not passed on. TextItemBinding
                // receives just the root and tv_content.
                if ((ViewFinder.findChildViewById(id, view) as ImageView?) != null) {
                    id = R.id.tv_content
                    val tvContent = ViewFinder.findChildViewById(id, view) as TextView?
                    if (tvContent != null) {
                        return InnerTextHolder(
                            TextItemBinding(view as ConstraintLayout, tvContent)
                        )
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
            }
            4 -> {
                if (1 == viewType) {
                    val view = LayoutInflater.from(context)
                        .inflate(R.layout.collect_word_top, parent, false)
                    var id = R.id.tv_date
                    // tv_date must exist in collect_word_top, but the header binding keeps only
                    // tv_word, which later shows the formatted count.
                    if ((ViewFinder.findChildViewById(id, view) as TextView?) != null) {
                        id = R.id.tv_word
                        val tvWord = ViewFinder.findChildViewById(id, view) as TextView?
                        if (tvWord != null) {
                            return CollectHeaderHolder(
                                ReportItemBinding(view as ConstraintLayout, tvWord)
                            )
                        }
                    }
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(id)
                    )
                } else {
                    val view = LayoutInflater.from(context)
                        .inflate(R.layout.collect_word_item, parent, false)
                    // The detail row keeps both texts. tv_date is bound to the date and tv_word to
                    // the content.
                    var id = R.id.tv_date
                    val tvDate = ViewFinder.findChildViewById(id, view) as TextView?
                    if (tvDate != null) {
                        id = R.id.tv_word
                        val tvWord = ViewFinder.findChildViewById(id, view) as TextView?
                        if (tvWord != null) {
                            return CollectDetailHolder(
                                RootTwoTextBinding(view as ConstraintLayout, tvDate, tvWord)
                            )
                        }
                    }
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(id)
                    )
                }
            }
            else -> {
                // This is the only branch that inflates from parent.context rather than the stored
                // context.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.word_book_item, parent, false)
                // There are seven nested lookups. id is reassigned before each one, so when any of
                // them returns null the thrown message names that child. For example, a missing
                // tv_words reports tv_words even though the four earlier views were found.
                var id = R.id.cl_info
                val clInfo = ViewFinder.findChildViewById(id, view) as ConstraintLayout?
                if (clInfo != null) {
                    id = R.id.iv_book
                    val ivBook = ViewFinder.findChildViewById(id, view) as ImageView?
                    if (ivBook != null) {
                        id = R.id.iv_lang
                        val ivLang = ViewFinder.findChildViewById(id, view) as ImageView?
                        if (ivLang != null) {
                            id = R.id.tv_language
                            val tvLanguage = ViewFinder.findChildViewById(id, view) as TextView?
                            if (tvLanguage != null) {
                                id = R.id.tv_sentences
                                val tvSentences = ViewFinder.findChildViewById(id, view) as TextView?
                                if (tvSentences != null) {
                                    id = R.id.tv_words
                                    val tvWords = ViewFinder.findChildViewById(id, view) as TextView?
                                    if (tvWords != null) {
                                        id = R.id.v_d
                                        // v_d is kept as a plain View, since bind only sets its
                                        // background color.
                                        val vD = ViewFinder.findChildViewById(id, view)
                                        if (vD != null) {
                                            return WordBookHolder(
                                                ItemFriendBinding(
                                                    view as ConstraintLayout,
                                                    clInfo,
                                                    ivBook,
                                                    ivLang,
                                                    tvLanguage,
                                                    tvSentences,
                                                    tvWords,
                                                    vD
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
            }
        }
    }

    /**
     * Each mode checks the holder's class before casting, so a holder of an unexpected class is
     * left unbound rather than failing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                if (holder is ImageHolder) {
                    val data = list[position] as UserDescInfo
                    // The photo loads only when the element has a photo and the adapter's context
                    // is a UserInfoActivity. Otherwise the image view keeps whatever it last
                    // showed, but the click handler is still attached.
                    if (null != data.photo && context is UserInfoActivity) {
                        context.loadImage(
                            data.photo?.url?.replace("http://", "https://"),
                            holder.binding.secondary as ImageView,
                            true
                        )
                    }
                    (holder.binding.secondary as ImageView).setOnClickListener(
                        ClickHandler(
                            9,
                            this,
                            data
                        )
                    )
                    // The params object is changed in place. Both branches assign bottomMargin, so
                    // a recycled row never keeps the other row kind's margin.
                    val layoutParams = (holder.binding.secondary as ImageView).layoutParams
                    val params = (layoutParams as ConstraintLayout.LayoutParams)
                    // Only the final row gets the larger gap. With itemCount 5, position 4 gets
                    // 64dp plus the navigation bar height and positions 0 to 3 get 12dp.
                    if (position == itemCount - 1) {
                        params.bottomMargin = DensityUtils.dp2px(context, 64f) +
                                AppUniversalConstants.navigationBarHeight
                    } else {
                        params.bottomMargin = DensityUtils.dp2px(context, 12f)
                    }
                } else if (holder is CardTextHolder) {
                    val data = list[position] as UserDescInfo


                    // Each of the three known types sets both the text and the start drawable.
                    // "wishes" reuses the daily-life icon, and any other descType changes neither.
                    when (data.descType) {
                        "daily_life" -> {
                            (holder.binding.tvDesc as TextView).setText(context.getString(R.string.tv_my_daily_content))
                            (holder.binding.tvDesc as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.ic_my_daily,
                                0,
                                0,
                                0
                            )
                        }
                        "qa_questions" -> {
                            (holder.binding.tvDesc as TextView).setText(
                                data.contents?.getOrNull(0)?.question
                            )
                            (holder.binding.tvDesc as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.ic_my_qa,
                                0,
                                0,
                                0
                            )

                        }
                        "wishes" -> {
                            (holder.binding.tvDesc as TextView).setText(context.getString(R.string.tv_my_hope_content))
                            (holder.binding.tvDesc as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.ic_my_daily,
                                0,
                                0,
                                0
                            )
                        }
                    }
                    // Each bind creates a new layout manager and a mode 1 adapter over this row's
                    // contents, so every UserContent becomes one inner text row.
                    if (!data.contents.isNullOrEmpty()) {
                        (holder.binding.rvsContent as RecycleViewScroll).layoutManager =
                            LinearLayoutManager(context)
                        (holder.binding.rvsContent as RecycleViewScroll).adapter =
                            MultiItemAdapter(context, data.contents!!, 1)
                    } else {
                        (holder.binding.rvsContent as RecycleViewScroll).adapter = null
                    }
                    // This is the same last-row margin rule as for photo rows, applied to the card
                    // instead of the image.
                    val layoutParams = (holder.binding.cvMe as CardView).layoutParams
                    val params = (layoutParams as ConstraintLayout.LayoutParams)
                    if (position == itemCount - 1) {
                        params.bottomMargin = DensityUtils.dp2px(context, 64f) +
                                AppUniversalConstants.navigationBarHeight
                    } else {
                        params.bottomMargin = DensityUtils.dp2px(context, 12f)
                    }
                }
            }
            2 -> {
                if (holder is MbtiGroupHolder) {
                    // The title goes to the holder's tertiary view and the nested list to its
                    // secondary view, matching the order in which onCreateViewHolder passed
                    // tv_title and rv_item.
                    val data = list[position] as MbtiTypeInfo
                    (holder.binding.tertiary as TextView).text = data.title
                    (holder.binding.secondary as RecycleViewScroll).layoutManager =
                        GridLayoutManager(context, 4)
                    (holder.binding.secondary as RecycleViewScroll).adapter =
                        MultiItemAdapter(context, data.mbtis, 3)
                }
            }
            3 -> {
                if (holder is MbtiItemHolder) {
                    val data = list[position] as MbtiTypeItem
                    holder.binding.tvMbti.text = data.name
                    // The selected state picks both the background and the text color. Because
                    // both branches set both, recycled cells never keep a stale style.
                    if (data.isSelected) {
                        holder.binding.tvMbti.setBackgroundResource(R.drawable.bg_7340ff_circle_4)
                        holder.binding.tvMbti.setTextColor(
                            context.resources.getColor(
                                R.color.color_FFFFFF
                            )
                        )
                    } else {
                        holder.binding.tvMbti.setBackgroundResource(R.drawable.bg_ffffff_circle_4_null_ccccc_1)
                        holder.binding.tvMbti.setTextColor(
                            context.resources.getColor(
                                R.color.color_333333
                            )
                        )
                    }
                    // The listener receives the bound position together with the adapter and the
                    // item.
                    holder.binding.root.setOnClickListener(
                        ItemClickListener(
                            position,
                            2,
                            this,
                            data
                        )
                    )
                }
            }
            1 -> {
                if (holder is InnerTextHolder) {
                    // The element is cast as nullable, so a null entry leaves the text view as it
                    // was.
                    val data = list[position] as UserContent?
                    if (null != data)
                        holder.binding.textView.text = data.content
                }
            }


            4 -> {
                if (holder is CollectHeaderHolder) {
                    val item = list[position] as CollectHeader
                    // tv_collect_word_count is used as a format string with the header's count as
                    // its argument.
                    context?.getString(R.string.tv_collect_word_count)
                        ?.let {
                            holder.binding.rbItem.text = String.format(it, item?.count)
                        }
                } else if (holder is CollectDetailHolder) {
                    val data = list[position] as CollectDetail
                    // The content goes in the first text and the date in the second.
                    // onCreateViewHolder built RootTwoTextBinding from tv_date then tv_word, so
                    // the content lands in tv_date.
                    holder.binding.firstText.text = data.content
                    holder.binding.secondText.text = data.date
                    holder.binding.root.setOnClickListener(
                        ClickHandler(
                            20,
                            data,
                            this
                        )
                    )
                }
            }
            else -> {
                // The book's language selects the icon, language badge, divider color and card
                // background through the WordBookEnum lookups.
                if (holder is WordBookHolder) {
                    val book = list[position] as Wordbook
                    holder.binding.tvLanguage.text = book.language_name
                    // The plain count set here is replaced by the formatted HTML text that
                    // follows.
                    holder.binding.tvWords.text = book.word_count.toString()
                    // tv_word_mean takes a label and a count. Tabs become &nbsp; because HTML
                    // parsing collapses plain whitespace, and the spacing would otherwise be lost.
                    holder.binding.tvWords.text =
                        Html.fromHtml(
                            String.format(
                                context.getString(R.string.tv_word_mean),
                                context.getString(R.string.tv_tab_word_point),
                                book.word_count.toString()
                            ).replace("\t", "&nbsp;")
                        )
                    // The sentences line uses the same tv_word_mean template with the sentence
                    // label and phrase_count, and the same tab to &nbsp; step.
                    val text2 =
                        Html.fromHtml(
                            String.format(
                                context.getString(R.string.tv_word_mean),
                                context.getString(R.string.tv_tab_sentence_point),
                                book.phrase_count.toString()
                            ).replace("\t", "&nbsp;")
                        )
                    holder.binding.tvSentences.text = text2

                    // All four visuals below come from book.language, so rows with the same
                    // language look alike.
                    holder.binding.ivBook.setImageResource(getWordBookIcon(book.language))
                    // getWordBookDivideColor returns a color resource, which is resolved through
                    // context.getColor before being applied.
                    val resourceColor = context.getColor(getWordBookDivideColor(book.language))
                    holder.binding.vD.setBackgroundColor(resourceColor)
                    holder.binding.clInfo.setBackgroundResource(getWordBookBgIcon(book.language))
                    holder.binding.ivLang.setImageResource(getWordBookLangIcon(book.language))

                    // Tapping anywhere on the row passes this adapter and the bound book to the
                    // handler.
                    holder.binding.root.setOnClickListener(
                        ClickHandler(
                            23,
                            this, book
                        )
                    )
                }
            }
        }
    }


}
