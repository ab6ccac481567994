/*
 * Fills one RecyclerView list in one of four fixed modes, chosen by the constructor used. Mode 1
 * shows rows for Voice and SettingLange items from the chat_setting_item layout. Mode 2 shows
 * collected sentences under a count header. Mode 0 shows SquareUser cards mixed with SquareCom
 * rate cards, and mode 3 shows friend requests. The type field is read by getItemViewType,
 * onCreateViewHolder and both onBindViewHolder overloads, so all of them must agree on which item
 * class sits at each position and which holder it gets. Binding sets text, images and visibility
 * from the item and attaches click listeners that are handed this adapter. The companion functions
 * open UserInfoActivity with a uuid, using a bundle stored on the adapter.
 */
package app.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.action.ClickTarget
import app.analytics.Analytics
import app.binding.ObjectHolder
import app.binding2.FriendSearchViewBinding
import app.binding2.SquareFriendItemBinding
import app.binding2.TextItemBinding
import app.callbacks.MultiListener
import app.chat.ui.ActionClickListener
import app.chat.ui.ChatSettingSelectArgs
import app.chat.ui.ClickHandler
import listbinding.FriendListBinding
import app.friendlist.CollectRefreshListener
import helper.ActivityHelper
import app.settingbinding.ChatSettingItemBinding
import views.ViewFinder
import chat.adapter.ConstraintBindingViewHolder
import chat.adapter.ConstraintItemViewHolder
import chat.adapter.ConstraintRowViewHolder
import chat.adapter.ListItemViewHolder
import chat.adapter.VoiceSelectClickListener
import com.dratevex.apebase.base.Avatar
import com.dratevex.apebase.util.ImageManager
import com.dratevex.um3.R
import com.dratevex.um3.ui.base.BaseRecyclerAdapter
import com.dratevex.um3.ui.chat.entity.CollectDetail
import com.dratevex.um3.ui.chat.entity.CollectHeader
import com.dratevex.um3.ui.chat.entity.FriendRequestInfo
import com.dratevex.um3.ui.chat.entity.SettingLange
import com.dratevex.um3.ui.chat.entity.Voice
import com.dratevex.um3.ui.home.entity.LangLevel
import com.dratevex.um3.ui.home.entity.SquareCom
import com.dratevex.um3.ui.home.entity.SquareUser
import com.dratevex.um3.ui.home.view.activity.UserInfoActivity
import com.dratevex.um3.utils.DensityUtils
import com.mcxtzhang.swipemenulib.SwipeMenuLayout

/**
 * The items live in the base class as this.list. Modes 0, 2 and 3 cast list[position] to the class
 * their holder expects, so a foreign item class fails with ClassCastException during bind. Mode 1
 * instead checks with is and skips unknown items.
 */
class MultiTypeAdapter2 : BaseRecyclerAdapter {

    /**
     * Mode code fixed at construction: 0 for the ClickTarget constructor, 1 for
     * ChatSettingSelectArgs, 2 for CollectRefreshListener and 3 for MultiListener. Every when in
     * this class sends any value other than 0, 1 and 2 to its friend-request (else) branch.
     */
    @JvmField
    val type: Int

    /**
     * May be null. String lookups and text colours are skipped when it is null, while inflation,
     * image loading and dp conversion receive it without a check.
     */
    @JvmField
    val context: Context?

    @JvmField
    val callback: Any?

    constructor(b1: Context?, list: ArrayList<Any>, c: CollectRefreshListener?) : super(
        b1,
        list,
        false
    ) {
        // callback is typed Any?, so its real listener class depends on which constructor set the
        // mode.
        type = 2
        context = b1
        callback = c
    }

    constructor(b1: Context?, list: List<Any>, c: ChatSettingSelectArgs?) : super(b1, list, false) {
        type = 1
        context = b1
        callback = c
    }

    constructor(
        b1: Context?,
        list: ArrayList<Any>,
        z: Boolean,
        c: ClickTarget?
    ) : super(b1, list, z) {
        // Only this constructor forwards its Boolean to the base class; the other three always
        // pass false.
        type = 0
        context = b1
        callback = c
    }

    /**
     * The list may be null here and goes to the base class unchanged.
     */
    constructor(b1: Context?, list: List<Any>?, c: MultiListener?) : super(b1, list, false) {
        type = 3
        context = b1
        callback = c
    }

    /**
     * Builds a holder for the current mode. In the layouts looked up by hand, every required child
     * is found in nested order. If any lookup returns null, control falls out of the nesting and a
     * NullPointerException names the first missing resource ID.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = context
        when (type) {
            1 -> {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.chat_setting_item,
                    parent, false
                )
                // id is reassigned before each lookup, so when one fails it still holds that ID.
                // For example, if iv_voice is absent, the message names iv_voice, not cl_info.
                var id = R.id.cl_info
                val clInfo = ViewFinder.findChildViewById(id, view) as ConstraintLayout?
                if (clInfo != null) {
                    id = R.id.iv_selected
                    val ivSelected = ViewFinder.findChildViewById(id, view) as ImageView?
                    if (ivSelected != null) {
                        id = R.id.iv_voice
                        val ivVoice = ViewFinder.findChildViewById(id, view) as ImageView?
                        if (ivVoice != null) {
                            id = R.id.tv_friend
                            val tvFriend = ViewFinder.findChildViewById(id, view) as TextView?
                            if (tvFriend != null) {
                                id = R.id.tv_name
                                val tvName = ViewFinder.findChildViewById(id, view) as TextView?
                                if (tvName != null) {
                                    id = R.id.v_d
                                    val vD = ViewFinder.findChildViewById(id, view)
                                    if (vD != null) {
                                        // The inflated root is cast to ConstraintLayout, so the
                                        // layout's top element must be one.
                                        val binding = ChatSettingItemBinding(
                                            view as ConstraintLayout,
                                            ivSelected, ivVoice, tvFriend, tvName, vD
                                        )
                                        // Mode 1 always returns this one holder class, matching
                                        // the single view type that getItemViewType gives mode 1.
                                        return ConstraintBindingViewHolder(binding)
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the lookups above returned null.
                throw NullPointerException(
                    "Missing required view with ID: " +
                            view.resources.getResourceName(id)
                )
            }

            2 -> {
                // viewType 1 is what getItemViewType gives a CollectHeader. It gets the
                // single-text header layout, and every other item gets the sentence row below.
                if (viewType == 1) {
                    val view = LayoutInflater.from(context).inflate(
                        R.layout.collect_sentence_top,
                        parent, false
                    )
                    val tvWord = ViewFinder.findChildViewById(R.id.tv_word, view) as TextView?
                    if (tvWord == null) {
                        throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(
                                R.id.tv_word
                            )
                        )
                    }
                    // The header's root must also be a ConstraintLayout for this cast to succeed.
                    return ListItemViewHolder(
                        TextItemBinding(
                            (view as ConstraintLayout),
                            tvWord
                        )
                    )
                }
                // Sentence rows need four children, found with the same fail-on-first-missing
                // pattern.
                val view = LayoutInflater.from(context).inflate(
                    R.layout.collect_sentence_item,
                    parent, false
                )
                var id = R.id.iv_delete
                val ivDelete = ViewFinder.findChildViewById(id, view) as ImageView?
                if (ivDelete != null) {
                    id = R.id.tv_date
                    val tvDate = ViewFinder.findChildViewById(id, view) as TextView?
                    if (tvDate != null) {
                        id = R.id.tv_from
                        val tvFrom = ViewFinder.findChildViewById(id, view) as TextView?
                        if (tvFrom != null) {
                            id = R.id.tv_sentence
                            val tvSentence = ViewFinder.findChildViewById(id, view) as TextView?
                            if (tvSentence != null) {
                                return ConstraintRowViewHolder(
                                    ActivityHelper(
                                        (view as ConstraintLayout), ivDelete, tvDate, tvFrom,
                                        tvSentence,
                                        9
                                    )
                                )
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            0 -> {
                // viewType 1 means the item is not a SquareCom, so SquareUser items get
                // AltFooterViewHolder and SquareCom items get ConstraintCardHolder. Both bindings
                // are inflated through their own inflate helpers rather than by hand lookups.
                if (viewType == 1) {
                    return AltFooterViewHolder(
                        SquareFriendItemBinding.inflate(
                            LayoutInflater.from(context),
                            parent
                        )
                    )
                } else {
                    return ConstraintCardHolder(
                        ObjectHolder.inflate(
                            LayoutInflater.from(context),
                            parent
                        )
                    )
                }
            }

            else -> {
                // Mode 3 and any other unknown mode share the friend_request_item layout. Thirteen
                // lookups must all succeed, even those whose views are not passed to
                // FriendListBinding.
                val view = LayoutInflater.from(context).inflate(
                    R.layout.friend_request_item,
                    parent, false
                )
                var id = R.id.btn_delete
                val btnDelete = ViewFinder.findChildViewById(id, view) as Button?
                if (btnDelete != null) {
                    id = R.id.cl_msg
                    val clMsg = ViewFinder.findChildViewById(id, view) as ConstraintLayout?
                    if (clMsg != null) {
                        id = R.id.cl_search
                        val clSearch = ViewFinder.findChildViewById(id, view) as ConstraintLayout?
                        if (clSearch != null) {
                            id = R.id.iv_head
                            val ivHead = ViewFinder.findChildViewById(id, view) as ImageView?
                            if (ivHead != null) {
                                id = R.id.ll_name
                                val llName = ViewFinder.findChildViewById(id, view) as LinearLayout?
                                if (llName != null) {
                                    id = R.id.ll_null
                                    val llNull = ViewFinder.findChildViewById(id, view) as LinearLayout?
                                    if (llNull != null) {
                                        id = R.id.sml_item
                                        val smlItem = ViewFinder.findChildViewById(id, view) as SwipeMenuLayout?
                                        if (smlItem != null) {
                                            id = R.id.tv_msg
                                            val tvMsg = ViewFinder.findChildViewById(id, view) as TextView?
                                            if (tvMsg != null) {
                                                id = R.id.tv_name
                                                val tvName = ViewFinder.findChildViewById(id, view) as TextView?
                                                if (tvName != null) {
                                                    id = R.id.tv_show
                                                    val tvShow = ViewFinder.findChildViewById(id, view) as TextView?
                                                    if (tvShow != null) {
                                                        id = R.id.tv_tag
                                                        val tvTag = ViewFinder.findChildViewById(id, view) as TextView?
                                                        if (tvTag != null) {
                                                            id = R.id.tv_um3
                                                            val tvUm3 = ViewFinder.findChildViewById(id, view) as TextView?
                                                            if (tvUm3 != null) {
                                                                id = R.id.view2
                                                                val view2 = ViewFinder.findChildViewById(id, view)
                                                                if (view2 != null) {
                                                                    return ConstraintItemViewHolder(
                                                                        FriendListBinding(
                                                                            (view as ConstraintLayout), btnDelete, clMsg, clSearch,
                                                                            ivHead,
                                                                            llNull, tvMsg, tvName,
                                                                            tvTag,
                                                                            view2
                                                                        )
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
        }
    }

    /**
     * Full bind. Each mode branch returns after filling its holder, and a holder of an unexpected
     * class is left untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            1 -> {
                if (holder is ConstraintBindingViewHolder) {
                    val item: Any? = this.list[position]
                    // Voice and SettingLange share one holder. Any other item gets only the
                    // divider update below.
                    if (item is Voice) {
                        val binding = holder.binding
                        binding.name.text = item.label
                        binding.voice.visibility = View.VISIBLE
                        // Comparing with true treats a null friendSelf as false, so the friend
                        // marker is hidden.
                        binding.friend.visibility = if (true == item.friendSelf) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        // For voices, INVISIBLE keeps the selection mark's space reserved.
                        // Language rows use GONE instead.
                        binding.selected.visibility = if (item.selected) {
                            View.VISIBLE
                        } else {
                            View.INVISIBLE
                        }
                        binding.name.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            if ("female" == item.gender) {
                                R.drawable.ic_sex_girl
                            } else {
                                R.drawable.ic_sex_boy
                            }, 0, 0, 0
                        )

                        // The row and the voice view each get a VoiceSelectClickListener for the
                        // same item. The two differ only in the last argument: 0 for the whole
                        // row, 1 for the voice view.
                        binding.root.setOnClickListener(
                            VoiceSelectClickListener(
                                this,
                                item,
                                0
                            )
                        )
                        binding.voice.setOnClickListener(
                            VoiceSelectClickListener(
                                this,
                                item,
                                1
                            )
                        )
                    } else if (item is SettingLange) {
                        val binding = holder.binding
                        // These are set explicitly because the holder may come from a recycled
                        // Voice row whose voice and friend views were visible.
                        binding.voice.visibility = View.GONE
                        binding.friend.visibility = View.GONE
                        binding.name.text = item.name
                        binding.selected.visibility = if (item.selected) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                        binding.root.setOnClickListener(
                            ClickHandler(
                                18,
                                this,
                                item
                            )
                        )
                    }

                    // Only the last position hides its divider, and the else branch restores it on
                    // recycled holders. With 4 items, position 3 hides it and positions 0 to 2
                    // show it.
                    if (position == itemCount - 1) {
                        holder.binding.divider.visibility = View.GONE
                    } else {
                        holder.binding.divider.visibility = View.VISIBLE
                    }
                }

                return
            }

            2 -> {
                if (holder is ListItemViewHolder) {
                    // The header text is tv_collect_sentence_count formatted with item.count.
                    // Nothing is set when context is null.
                    val item = this.list[position] as CollectHeader
                    if (context != null) {
                        val format =
                            context.getString(R.string.tv_collect_sentence_count)
                        if (format != null) {
                            holder.binding.textView.setText(String.format(format, item.count))
                        }
                    }
                    return
                }
                if (holder is ConstraintRowViewHolder) {
                    // Every non-header position is cast to CollectDetail, so a mode 2 list may
                    // hold only these two classes.
                    val item = this.list[position] as CollectDetail
                    val binding: ActivityHelper = holder.binding

                    binding.sentence.text = item.content
                    if (context != null) {
                        val s =
                            context.getString(R.string.tv_collect_sentence_from)
                        if (s != null) {
                            // The "from" line formats item.sentence, while the main text above is
                            // item.content.
                            binding.from.text = String.format(s, item.sentence)
                        }
                    }
                    if (context != null) {
                        binding.date.setText(
                            String.format(
                                context.getString(R.string.tv_collect_sentence_date), item.date
                            )
                        )
                    }
                    // The delete icon's handler receives this item object, not the position.
                    binding.deleteIcon.setOnClickListener(
                        ClickHandler(
                            19,
                            this,
                            item
                        )
                    )
                    // The cast holds because the row was inflated against the RecyclerView parent,
                    // which gives it RecyclerView.LayoutParams.
                    val marginLayoutParams =
                        (binding.root.layoutParams as RecyclerView.LayoutParams)
                    // The last row gets a 64dp bottom margin and the others get 0. The explicit 0
                    // clears a margin left on a holder that was last bound as the final row.
                    // Reassigning layoutParams below asks for a new layout.
                    if (position == itemCount - 1) {
                        marginLayoutParams.bottomMargin = DensityUtils.dp2px(context, 64.0f)
                    } else {
                        marginLayoutParams.bottomMargin = DensityUtils.dp2px(context, 0.0f)
                    }
                    binding.root.layoutParams = marginLayoutParams
                    return
                }

                return
            }

            0 -> {
                if (holder is ConstraintCardHolder) {
                    // infoRate is shown twice, as text and as the progress bar's value.
                    val item = this.list[position] as SquareCom
                    val binding = holder.binding
                    (binding.tertiary as TextView).text = item.infoRate.toString()
                    (binding.secondary as ProgressBar).progress = item.infoRate
                    (binding.primary as View).setOnClickListener(UserInfoClickListener(this, 0))
                } else if (holder is AltFooterViewHolder) {
                    val item = this.list[position] as SquareUser
                    val binding = holder.binding
                    binding.tvName.text = item.nickname


                    //加载头像
                    if (item.avatar.url.isNullOrEmpty()) {
                        // A null or empty url loads an empty address, so the default head
                        // placeholder shows with 12dp corners.
                        ImageManager.loadRoundUrl(
                            context, "", binding.ivHead,
                            DensityUtils.dp2px(context, 12f), R.drawable.ic_default_head
                        )
                    } else {
                        ImageManager.loadRoundUrl(
                            context,
                            item.avatar.thumb_url?.replace("http://", "https://"),
                            binding.ivHead,
                            DensityUtils.dp2px(context, 8f),
                            R.drawable.ic_error_image
                        )
                    }
                    //加载城市
                    binding.tvCity.text = item.city
                    // An empty or null city hides the view, though its text is still set.
                    binding.tvCity.visibility =
                        if (TextUtils.isEmpty(item.city)) View.GONE else View.VISIBLE
                    //加载年龄和性别
                    binding.tvAge.text = item.age.toString()
                    // Only exactly "female" or "male" show the age with a coloured badge and city
                    // colour. Any other value, including null, hides the age and uses the grey
                    // background.
                    val isFeMale = "female" == item.gender
                    if (isFeMale) {
                        binding.tvAge.visibility = View.VISIBLE
                        binding.tvAge.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.ic_sex_girl_10,
                            0,
                            0,
                            0
                        )
                        binding.llAge.setBackgroundResource(R.drawable.bg_fc6b9c_20_circle_8)
                        binding.tvAge.setBackgroundResource(R.drawable.bg_fc6b9c_40_circle_8)
                        context?.let {
                            binding.tvCity.setTextColor(it.getColor(R.color.color_FF689B))
                        }
                    } else if ("male" == item.gender) {
                        binding.tvAge.visibility = View.VISIBLE
                        binding.tvAge.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.ic_sex_boy_10,
                            0,
                            0,
                            0
                        )
                        binding.llAge.setBackgroundResource(R.drawable.bg_36c1f6_20_circle_8)
                        binding.tvAge.setBackgroundResource(R.drawable.bg_36c1f6_55_circle_8)
                        context?.let {
                            binding.tvCity.setTextColor(it.getColor(R.color.color_00BDFC))
                        }
                    } else {
                        binding.tvAge.visibility = View.GONE
                        binding.llAge.setBackgroundResource(R.drawable.bg_cccccc_circle_8)
                        context?.let {
                            binding.tvCity.setTextColor(it.getColor(R.color.color_666666))
                        }
                    }
                    //加载 mbti 行业 职业
                    binding.tvCompany.text = item.mbti_type ?: ""
                    // tvCompany is built by appending. For example, mbti "INTJ", industry "IT" and
                    // an empty occupation give "INTJ · IT". A null mbti starts from "", so the
                    // text can begin with " · ".
                    binding.tvCompany.append(
                        if (TextUtils.isEmpty(item.company_industry)) "" else " · ${item.company_industry}"
                    )
                    binding.tvCompany.append(
                        if (TextUtils.isEmpty(item.occupation)) "" else " · ${item.occupation}"
                    )
                    (binding.tvWish as TextView).text =
                        if (item.daily_life.isNullOrEmpty()) {
                            if (item.wishes.isNullOrEmpty()) {
                                ""
                            } else {
                                item.wishes!![0].content
                            }
                        } else {
                            item.daily_life!![0].content
                        }
                    //加载语言 母语不显示等级 其他的显示
                    val langLevelList = mutableListOf<LangLevel>()
                    if (item.native_language != null) {
                        // A language lacking display_code makes these !! calls throw
                        // NullPointerException during bind.
                        langLevelList.add(LangLevel(item.native_language.display_code!!))
                    }
                    if (item.target_language != null) {
                        for (items in item.target_language) {
                            langLevelList.add(LangLevel(items.display_code!!, items.level))
                        }
                    }
                    // An entry's index in this list is its sort rank: null is 0, proficient is 1,
                    // and so on through beginner at 5.
                    val levels = listOf(
                        null,
                        "proficient",
                        "advanced",
                        "intermediate",
                        "elementary",
                        "beginner"
                    )
                    // 等级 -> 排序位置
                    val levelRankMap = levels.withIndex().associateBy({ it.value }, { it.index })
                    // The sort is stable and ranks with nullable keys. A level string missing from
                    // the list maps to null, which compareBy orders before rank 0. Example: levels
                    // null, "beginner", "advanced" rank 0, 5, 2, so the order becomes null,
                    // advanced, beginner.
                    if (langLevelList.size > 1) {
                        langLevelList.sortWith(compareBy { levelRankMap[it.level] })
                    }
                    (binding.fglLang as ViewGroup).removeAllViews()
                    for (lang in langLevelList) {
                        // A new view is inflated for each language on every full bind.
                        val langItem = FriendSearchViewBinding.inflate(
                            LayoutInflater.from(context)
                        )
                        langItem.levelName.text = lang.language.uppercase()
                        // A null level shows the icon in place of the level boxes.
                        if (lang.level == null) {
                            langItem.levelIcon.visibility = View.VISIBLE
                            langItem.levelBox.visibility = View.GONE
                        } else {
                            langItem.levelIcon.visibility = View.GONE
                            langItem.levelBox.visibility = View.VISIBLE
                            // The number of checked boxes is 6 minus the rank: beginner checks 1
                            // and proficient checks all 5. An unrecognised level shows the box
                            // with nothing checked here.
                            when (lang.level) {
                                "beginner" -> {
                                    langItem.check1.isChecked = true
                                }

                                "elementary" -> {
                                    langItem.check1.isChecked = true
                                    langItem.check2.isChecked = true
                                }

                                "intermediate" -> {
                                    langItem.check1.isChecked = true
                                    langItem.check2.isChecked = true
                                    langItem.check3.isChecked = true
                                }

                                "advanced" -> {
                                    langItem.check1.isChecked = true
                                    langItem.check2.isChecked = true
                                    langItem.check3.isChecked = true
                                    langItem.check4.isChecked = true
                                }

                                "proficient" -> {
                                    langItem.check1.isChecked = true
                                    langItem.check2.isChecked = true
                                    langItem.check3.isChecked = true
                                    langItem.check4.isChecked = true
                                    langItem.check5.isChecked = true
                                }
                            }
                        }
                        (binding.fglLang as ViewGroup).addView(langItem.root)
                    }
                    //加载打招呼
                    binding.gifView.visibility = View.GONE
                    // A null sayHi counts as false, so the hi icon shows and the send text is kept
                    // INVISIBLE.
                    if (true == item.sayHi) {
                        binding.tvSend.visibility = View.VISIBLE
                        binding.ivHi.visibility = View.GONE
                    } else {
                        binding.tvSend.visibility = View.INVISIBLE
                        binding.ivHi.visibility = View.VISIBLE
                    }
                    // The listener captures the position at bind time, so it is not updated if
                    // items later shift without a rebind.
                    binding.clHi.setOnClickListener(
                        SquareActionListener(
                            position,
                            0,
                            item,
                            this
                        )
                    )
                    // The card itself gets a ClickHandler carrying the SquareUser item.
                    binding.cvItem.setOnClickListener(
                        ClickHandler(
                            13, this, item
                        )
                    )
                    binding.btnInvite.setOnClickListener(UserInfoClickListener(this, 1))

                    // The empty-area view shows only on the last row, and only when hasNext is
                    // false. Every other row hides it.
                    if (!hasNext && position == itemCount - 1) {
                        (binding.clNull as View).visibility = View.VISIBLE
                    } else {
                        (binding.clNull as View).visibility = View.GONE
                    }
                }
                return
            }

            else -> {
                if (holder is ConstraintItemViewHolder) {
                    val item = this.list[position] as FriendRequestInfo
                    val binding = holder.binding
                    binding.tvName.text = item.from_user.nickname ?: ""
                    binding.tvMsg.text = item.content
                    val avatar: Avatar? = item.from_user.avatar
                    // A null avatar or thumb_url passes null as the address. The http-to-https
                    // rewrite applies only when a url exists.
                    ImageManager.loadRoundUrl(
                        context,
                        avatar?.thumb_url?.replace("http://", "https://"),
                        binding.ivHead,
                        DensityUtils.dp2px(context, 8f),
                        R.drawable.ic_error_image
                    )
                    // Only the "search" and "square" sources get a tag text; other sources clear it.
                    if ("search" == item.source) {
                        binding.tvTag.text = context?.getString(R.string.tv_id_search)
                    } else if ("square" == item.source) {
                        binding.tvTag.text = context?.getString(R.string.tv_home_ground)
                    } else {
                        binding.tvTag.text = ""
                    }
                    binding.clSearch.setOnClickListener(ActionClickListener(28, this))
                    // As in mode 0, the delete listener keeps the position it was bound with.
                    binding.btnDelete.setOnClickListener(
                        SquareActionListener(
                            this,
                            position,
                            item,
                            3
                        )
                    )
                    binding.clMsg.setOnClickListener(
                        ClickHandler(
                            21, item, this
                        )
                    )
                    // The search header appears only in the first row and the empty footer only in
                    // the last. With a single request, both show in the same row.
                    binding.clSearch.visibility = if (position == 0) View.VISIBLE else View.GONE
                    binding.llNull.visibility =
                        if (position == itemCount - 1) View.VISIBLE else View.GONE
                }
                return
            }
        }
    }

    /**
     * Payload bind. In mode 0, an empty payload list means a full bind. Any non-empty list updates
     * only a user card's greeting views, and the payload contents are never read. A
     * ConstraintCardHolder with payloads is left as it is.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int, list: MutableList<Any?>
    ) {
        when (type) {
            0 -> {
                if (list.isEmpty()) {
                    onBindViewHolder(holder, position)
                } else {
                    if (holder is AltFooterViewHolder) {
                        val item = this.list[position] as SquareUser
                        // sayHi true with loading true shows the gif and hides the send text.
                        // sayHi true without loading shows the send text. Otherwise the hi icon
                        // shows. Here ivHi becomes INVISIBLE, whereas the full bind uses GONE.
                        if (true == item.sayHi) {
                            val binding = holder.binding
                            binding.ivHi.visibility = View.INVISIBLE
                            if (true == item.loading) {
                                binding.gifView.visibility = View.VISIBLE
                                binding.tvSend.visibility = View.INVISIBLE
                            } else {
                                binding.gifView.visibility = View.GONE
                                binding.tvSend.visibility = View.VISIBLE
                            }
                        } else {
                            val binding = holder.binding
                            binding.ivHi.visibility = View.VISIBLE
                            binding.tvSend.visibility = View.INVISIBLE
                        }
                    }
                }
                return
            }

            else -> {
                // Other modes delegate to the base class's payload handling.
                super.onBindViewHolder(holder, position, list)
                return
            }
        }
    }

    /**
     * Mode 0 gives SquareCom 2 and anything else 1. Mode 2 gives CollectHeader 1 and anything else
     * 0. Modes 1 and 3 use the single type 0. These values must match the viewType checks in
     * onCreateViewHolder.
     */
    override fun getItemViewType(i: Int): Int {
        return when (this.type) {
            0 -> {
                val item = this.list[i]
                return if (item is SquareCom) {
                    2
                } else {
                    1
                }
            }

            1 -> {
                0
            }

            2 -> {
                val item = this.list[i]
                return if (item is CollectHeader) {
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

    companion object {
        @JvmStatic
        fun openFriendRequestUser(info: FriendRequestInfo, adapter: MultiTypeAdapter2) {
            // The event is tracked before the uuid check, so it is recorded even when nothing
            // opens. A null or empty uuid returns with the adapter's bundle unchanged.
            Analytics.track("100062")
            if (info.from_user.uuid.isNullOrEmpty()) return
            // The bundle is stored on the adapter and read back with !!, which holds because it
            // was assigned just above.
            adapter.bundle = Bundle().also {
                it.putString("USER_UUID", info.from_user.uuid)
            }
            val context = adapter.context
            val intent = Intent(context, UserInfoActivity::class.java)
            intent.putExtras(adapter.bundle!!)
            // With a null context no activity starts, but the adapter's bundle has already been
            // replaced.
            context?.startActivity(intent)
        }

        @JvmStatic
        fun openUserInfo(adapter: MultiTypeAdapter2, item: SquareUser) {
            // Unlike openFriendRequestUser, there is no uuid check here, so a null or empty uuid
            // goes into the bundle as it is.
            Analytics.track("100036")
            adapter.bundle = Bundle().also {
                it.putString("USER_UUID", item.uuid)
            }
            val context = adapter.context
            val intent = Intent(context, UserInfoActivity::class.java)
            intent.putExtras(adapter.bundle!!)
            context?.startActivity(intent)
        }
    }
}
