/*
 * A RecyclerView ListAdapter that renders one of three row kinds: blocked users, friend entries,
 * or chat rooms with a swipe-revealed delete button. The constructor chosen fixes `mode`, and
 * every later callback switches on it, so one instance never mixes row kinds. Items are held as
 * Any and cast to BlockedUser, Friend or ChatRoomInfo when bound. onCreateViewHolder inflates the
 * layout for the mode and collects its child views into a binding. Full binds run through
 * bindBlockedUser, bindFriend and bindChatRoom, while the payload overload of onBindViewHolder
 * refreshes single views and falls back to a full bind when no payload arrives.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.callbacks.MultiListener
import app.chat.ui.ClickHandler
import app.binding2.ItemFriendBinding
import app.ui.handler.ViewActionHandler

import app.binding2.ItemViewBinding
import listbinding.FriendListBinding
import views.ViewFinder

import chat.adapter.ChatRoomClickListener
import chat.adapter.FriendListClickListener
import chat.adapter.ListItemViewHolderI
import chat.adapter.SwipeMenuViewHolder

import com.dratevex.apebase.util.date.DateUtils
import com.dratevex.um3.R
import com.dratevex.um3.ui.chat.database.table.ChatRoomInfo
import com.dratevex.um3.ui.chat.entity.Friend
import com.dratevex.um3.ui.home.entity.BlockedUser
import com.dratevex.um3.utils.DensityUtils
import com.dratevex.um3.utils.LanguageUtils
import com.dratevex.um3.utils.LmageLoadUtilsKt
import com.mcxtzhang.swipemenulib.SwipeMenuLayout

class MultiTypeAdapter : ListAdapter<Any, RecyclerView.ViewHolder> {
    // 0: blocked users, 1: friends, 2: chat rooms
    val mode: Int
    /**
     * Used for inflating chat-room rows, loading strings and colors, converting dp to px and
     * loading images.
     */
    @JvmField
    val context: Context
    /**
     * Holds either a ViewActionHandler or a MultiListener, depending on which constructor ran; the
     * declared type is Any, so callers must cast it back.
     */
    @JvmField
    val callback: Any

    /**
     * Overload resolution on the callback type picks the mode: a ViewActionHandler always gives
     * blocked-user mode 0.
     */
    constructor(context: Context, callback: ViewActionHandler) : super(BlockedSquareDiffCallback(0)) {
        this.mode = 0
        this.context = context
        this.callback = callback
    }

    /**
     * A MultiListener with no further argument gives friend mode 1.
     */
    constructor(context: Context, callback: MultiListener) : super(BlockedSquareDiffCallback(2)) {
        this.mode = 1
        this.context = context
        this.callback = callback
    }

    /**
     * The trailing Byte only separates this overload from the two-argument MultiListener one, and
     * it selects chat-room mode 2.
     */
    constructor(context: Context, callback: MultiListener, extra: Byte) : super(BlockedSquareDiffCallback(4)) {
        this.mode = 2
        this.context = context
        this.callback = callback
    }

    /**
     * viewType is not consulted; the layout depends only on mode, so every row of one adapter gets
     * the same holder class.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        when (mode) {
            0 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.black_item, parent, false)
                // `id` is reassigned before each lookup, so when a lookup returns null the
                // exception below names the id that failed; if tv_name is missing, id still holds
                // R.id.tv_name.
                var id = R.id.iv_head
                val ivHead = ViewFinder.findChildViewById(id, v) as ImageView?
                if (ivHead != null) {
                    id = R.id.tv_name
                    val tvName = ViewFinder.findChildViewById(id, v) as TextView?
                    if (tvName != null) {
                        id = R.id.tv_status
                        val tvStatus = ViewFinder.findChildViewById(id, v) as TextView?
                        if (tvStatus != null) {
                            id = R.id.v_d
                            val vD = ViewFinder.findChildViewById(id, v)
                            if (vD != null) {
                                // The root view is cast to ConstraintLayout, so the layout root
                                // must be that type or a ClassCastException is thrown before any
                                // binding exists.
                                val binding = ItemViewBinding(v as ConstraintLayout, ivHead, tvName, tvStatus, vD, 8)
                                return ViewHolder(binding)
                            }
                        }
                    }
                }
                // Reached only when one of the lookups above returned null; `id` still holds the
                // id of that lookup.
                throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))
            }

            1 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.friend_item, parent, false)
                // All seven child views of the friend row are required, in the same nested pattern
                // as the blocked-user row.
                var id = R.id.cl_info
                val clInfo = ViewFinder.findChildViewById(id, v) as ConstraintLayout?
                if (clInfo != null) {
                    id = R.id.iv_head
                    val ivHead = ViewFinder.findChildViewById(id, v) as ImageView?
                    if (ivHead != null) {
                        id = R.id.iv_unread
                        val ivUnread = ViewFinder.findChildViewById(id, v) as ImageView?
                        if (ivUnread != null) {
                            id = R.id.tv_index
                            val tvIndex = ViewFinder.findChildViewById(id, v) as TextView?
                            if (tvIndex != null) {
                                id = R.id.tv_name
                                val tvName = ViewFinder.findChildViewById(id, v) as TextView?
                                if (tvName != null) {
                                    id = R.id.tv_unread
                                    val tvUnread = ViewFinder.findChildViewById(id, v) as TextView?
                                    if (tvUnread != null) {
                                        id = R.id.v_d
                                        val vD = ViewFinder.findChildViewById(id, v)
                                        if (vD != null) {
                                            val binding = ItemFriendBinding(v as ConstraintLayout, clInfo, ivHead,
                                                ivUnread, tvIndex, tvName, tvUnread, vD)
                                            // onBindViewHolder casts holders back to
                                            // ListItemViewHolderI in mode 1, so this holder type
                                            // and the mode must stay in step.
                                            return ListItemViewHolderI(binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))
            }
            else -> {
                // The chat-room root is cast to SwipeMenuLayout when the binding is built, so the
                // layout root must be that view type.
                val v = LayoutInflater.from(this.context).inflate(R.layout.chat_item_room, parent, false)
                var id = R.id.btn_delete
                val btnDelete = ViewFinder.findChildViewById(id, v) as Button?
                if (btnDelete != null) {
                    id = R.id.cl_msg
                    val clMsg = ViewFinder.findChildViewById(id, v) as ConstraintLayout?
                    if (clMsg != null) {
                        id = R.id.iv_head
                        val ivHead = ViewFinder.findChildViewById(id, v) as ImageView?
                        if (ivHead != null) {
                            id = R.id.tv_lang
                            val tvLang = ViewFinder.findChildViewById(id, v) as TextView?
                            if (tvLang != null) {
                                id = R.id.tv_msg
                                val tvMsg = ViewFinder.findChildViewById(id, v) as TextView?
                                if (tvMsg != null) {
                                    id = R.id.tv_name
                                    val tvName = ViewFinder.findChildViewById(id, v) as TextView?
                                    if (tvName != null) {
                                        id = R.id.tv_time
                                        val tvTime = ViewFinder.findChildViewById(id, v) as TextView?
                                        if (tvTime != null) {
                                            id = R.id.tv_unread
                                            val tvUnread = ViewFinder.findChildViewById(id, v) as TextView?
                                            if (tvUnread != null) {
                                                id = R.id.view2
                                                val view2 = ViewFinder.findChildViewById(id, v)
                                                if (view2 != null) {
                                                    val binding = FriendListBinding(v as SwipeMenuLayout, btnDelete,
                                                        clMsg, ivHead, tvLang, tvMsg, tvName, tvTime, tvUnread, view2)
                                                    // Both onBindViewHolder overloads bind chat rooms
                                                    // only when the holder is a SwipeMenuViewHolder.
                                                    return SwipeMenuViewHolder(binding)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))
            }
        }
    }

    override fun onBindViewHolder(
        global: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Modes 0 and 1 return after their helper; every other mode value falls through to the
        // chat-room binding below.
        when (this.mode) {
            0 -> {
                bindBlockedUser(global as ViewHolder, position)
                return
            }
            1 -> {
                bindFriend(global as ListItemViewHolderI, position)
                return
            }
        }
        // A holder of any other class is passed over and left showing its old content.
        if (global is SwipeMenuViewHolder) {
            val chatRoomInfo = getItem(position) as ChatRoomInfo
            (global.binding.tvName as TextView).text = chatRoomInfo.nickname

                // The avatar is loaded with an 8 dp radius converted to pixels, with
                // ic_error_image as the error image; the same call appears in every avatar path.
                LmageLoadUtilsKt.loadImageRoundSign(
                    this.context, chatRoomInfo.thumb_url, global.binding.ivHead as ImageView,
                    DensityUtils.dp2px(this.context, 8.0f), R.drawable.ic_error_image, "x-oss-process")
            // bindChatRoom fills the language, unread badge, message preview and time. The
            // listeners set next get code 0 for the message area and 1 for the delete button,
            // together with this adapter and the room.
            bindChatRoom(global.binding, chatRoomInfo)

            (global.binding.clMsg as ConstraintLayout).setOnClickListener  (
                    ChatRoomClickListener(this, chatRoomInfo, 0))
            (global.binding.btnDelete as Button).setOnClickListener (
                    ChatRoomClickListener(this, chatRoomInfo, 1))
        }
    }

    /**
     * RecyclerView hands in the payloads gathered for this position; an empty list means the whole
     * row must be rebound.
     */
    override fun onBindViewHolder(global: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        when (this.mode) {
            0 -> {
                val holder = global as ViewHolder
                if (payloads.isEmpty()) {
                    bindBlockedUser(holder, position)
                } else {
                    for (payload in payloads) {
                        // Only the string payload "isCancel" is handled, and any other payload is
                        // ignored. The flag is re-read from the current item, so the payload only
                        // says which view to refresh.
                        if (payload == "isCancel") {
                            val cancel = (getItem(position) as BlockedUser).isCancel
                            val context = this.context
                            val binding = holder.binding
                            // Applies the same two status states as bindBlockedUser; `continue`
                            // skips the not-cancelled branch below.
                            if (cancel) {
                                (binding.tvStatus as TextView).text = context.getString(R.string.tv_user_has_reomve_blocklist)
                                val status = binding.tvStatus as TextView
                                status.setTextColor(context.getColor(R.color.color_333333))
                                status.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_right_arrow_24, 0)
                                continue
                            }
                            (binding.tvStatus as TextView).text = context.getString(R.string.tv_remove_form_blocklist)
                            val status = binding.tvStatus as TextView
                            status.setTextColor(context.getColor(R.color.color_8358F6))
                            status.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                        }
                    }
                }
            }
            1 -> {
                val holder = global as ListItemViewHolderI
                if (payloads.isEmpty()) {
                    bindFriend(holder, position)
                } else {
                    for (payload in payloads) {
                        // Mode 1 expects maps from field name to new value. Non-map payloads and
                        // unknown keys are ignored, and a value of the wrong type throws
                        // ClassCastException at its cast.
                        if (payload is Map<*, *>) {
                            for ((key, value) in payload) {
                                val binding = holder.binding
                                when (key) {
                                    "index" -> {
                                        if (value as Boolean) {
                                            binding.tvIndex.visibility = View.VISIBLE
                                        } else {
                                            binding.tvIndex.visibility = View.GONE
                                        }
                                    }
                                    "divider" -> {
                                        if (value as Boolean) {
                                            binding.vD.visibility = View.VISIBLE
                                        } else {
                                            binding.vD.visibility = View.GONE
                                        }
                                    }
                                    "nickname" -> {
                                        // Writes only the visible name; the avatar and other views
                                        // stay as bound.
                                        binding.tvName.text = value as String
                                    }
                                    "avatar" -> {
                                        LmageLoadUtilsKt.loadImageRoundSign(this.context, value as String, binding.ivHead,
                                            DensityUtils.dp2px(this.context, 8.0f), R.drawable.ic_error_image, "x-oss-process")
                                    }
                                    "unReadCount" -> {
                                        // The count rewrites tvName, matching the friend-request
                                        // row in bindFriend: 7 shows "7", 150 shows "99+", and
                                        // zero or below shows the add-friend text.
                                        val count = value as Int
                                        if (count > 0) {
                                            this.context?.getString(R.string.tv_friend_request_count)?.let {
                                                binding.tvName.text = String.format(
                                                    it,
                                                    if (count > 99) "99+" else count.toString()
                                                )
                                            }
                                        } else {
                                            binding.tvName.text = this.context?.getString(R.string.tv_friend_add_t)
                                        }
                                    }
                                    "newMsg" -> {
                                        // One Boolean drives both unread indicators; after the
                                        // cast here, `value` is smart-cast to Boolean on the next
                                        // line.
                                        binding.ivUnread.visibility = if (value as Boolean) View.VISIBLE else View.GONE
                                        binding.tvUnread.visibility = if (value) View.VISIBLE else View.GONE
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                if (global is SwipeMenuViewHolder) {
                    if (payloads.isEmpty()) {
                        // Delegates to the two-argument overload, which reaches its chat-room
                        // branch because mode is neither 0 nor 1.
                        onBindViewHolder(global, position)
                    } else {
                        // The payload strings only choose which views refresh; the values
                        // themselves come from the current item.
                        val chatRoomInfo = getItem(position) as ChatRoomInfo
                        for (payload in payloads) {
                            if (payload == "nickname") {
                                (global.binding.tvName as TextView).text = chatRoomInfo.nickname
                                continue
                            }
                            // Refreshes the name as well as the avatar.
                            if (payload == "thumb_url") {
                                val binding = global.binding
                                (binding.tvName as TextView).text = chatRoomInfo.nickname
                                LmageLoadUtilsKt.loadImageRoundSign(
                                    this.context, chatRoomInfo.thumb_url, binding.ivHead as ImageView,
                                    DensityUtils.dp2px(this.context, 8.0f), R.drawable.ic_error_image, "x-oss-process")
                                continue
                            }
                            // Any other payload runs bindChatRoom once per such payload; the name,
                            // avatar and click listeners keep their earlier state.
                            bindChatRoom(global.binding, chatRoomInfo)
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills every chat-room view except name, avatar and clicks, so the full bind and the payload
     * path share it; the last step shows updateTime through DateUtils.getChatTimeDisplayText.
     */
    fun bindChatRoom(binding: FriendListBinding, info: ChatRoomInfo) {
        (binding.tvLang as TextView).text = info.my_trans_language_display

        val unread = binding.tvUnread as TextView
        // The badge is shown only for a positive count and capped: 42 shows "42", 100 shows "99+".
        // When hidden, its text is also cleared so a recycled holder keeps no old count.
        if (info.unreadCount > 0) {
            unread.visibility = View.VISIBLE
            unread.text = if (info.unreadCount > 99) "99+" else info.unreadCount.toString()
        } else {
            unread.visibility = View.GONE
            unread.text = ""
        }

        val msg = binding.tvMsg as TextView
        // The preview is chosen by msgType; any type not listed below, null included, leaves the
        // preview empty.
        when (info.msgType) {
            "system" ->  msg.text = info.lastMessage ?: ""
            "tip" -> {
                if (!info.lastMessage.isNullOrEmpty()) {
                    msg.text = info.lastMessage  // Use actual content if available
                } else {
                    msg.text = "TODO"
                }
            }
            "text" -> msg.text =  if (!info.lastMessage.isNullOrEmpty()) info.lastMessage else ""
            "audio" ->  msg.text = "[语音]"
            "image" -> {
                val context = this.context
                if (context != null) {
                    // 使用LanguageUtils获取预设文本，确保不受系统语言影响
                    val englishSendFailed = LanguageUtils.getEnglishContext(context).getString(R.string.tv_msg_send_failed)

                    val chineseSendFailed = LanguageUtils.getChineseContext(context).getString(R.string.tv_msg_send_failed)

                    // 判断是否为消息发送失败状态
                    val isMessageSendFailed = (info.lastMessage == englishSendFailed || info.lastMessage == chineseSendFailed)
                    // A lastMessage equal to either the English or the Chinese form of
                    // tv_msg_send_failed is shown as it is; any other value, empty ones included,
                    // shows the image label in the current locale.
                    if(isMessageSendFailed) {
                        msg.text = info.lastMessage
                    } else {
                        msg.text = context.getString(R.string.tv_msg_img)
                    }
                }
            }
            "video" ->  msg.text = "[视频]"
            else -> {
                msg.text = ""
            }
        }
        (binding.tvTime as TextView).text = DateUtils.getChatTimeDisplayText(this.context, info.updateTime,false)
    }

    fun bindBlockedUser(global: ViewHolder, i: Int) {
        val bolckedUser = this.getItem(i) as BlockedUser
        val replaceText = bolckedUser.avatar.thumb_url.replace("http://", "https://")
        val binding = global.binding
        LmageLoadUtilsKt.loadImageRoundSign(this.context, replaceText,
            binding.ivHead as ImageView, DensityUtils.dp2px(this.context, 8.0f), R.drawable.ic_error_image, "x-oss-process")

        (binding.tvName as TextView).text = bolckedUser.nickname
        val status = binding.tvStatus as TextView
        // Uses the same two status states as the "isCancel" payload path; keep both in step when
        // changing one.
        if (bolckedUser.isCancel) {
            status.text = this.context.getString(R.string.tv_user_has_reomve_blocklist)
            status.setTextColor(this.context.getColor(R.color.color_333333))
            status.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_right_arrow_24, 0)
        } else {
            status.text = this.context.getString(R.string.tv_remove_form_blocklist)
            status.setTextColor(this.context.getColor(R.color.color_8358F6))
            status.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }

        val divider = binding.vD as View
        // Only the last row hides its divider: with 5 items, row 4 hides it and rows 0 to 3 show
        // it.
        if (i == this.itemCount - 1) {
            divider.visibility = View.GONE
        } else {
            divider.visibility = View.VISIBLE
        }
        // The whole row is clickable; the handler gets code 6, this adapter and the blocked user.
        global.itemView.setOnClickListener( ClickHandler(6, this, bolckedUser))
    }

    fun bindFriend( global: ListItemViewHolderI, i: Int) {
        // Positions past the end return early, leaving the holder with whatever it showed before.
        if (i >= this.itemCount) return
        val friend = this.getItem(i) as Friend
        // Sentinel uuids pick two special rows, friend request and invite. Each returns early, so
        // the avatar, index and click handling for ordinary friends never run for them.
        if (friend.user_uuid == "id_friend_request") {
            global.binding.tvIndex.visibility = View.GONE
            global.binding.ivHead.setImageResource(R.drawable.ic_add_msg)
            global.binding.ivUnread.visibility = if (friend.newMsg) View.VISIBLE else View.GONE
            global.binding.tvUnread.visibility = if (friend.newMsg) View.VISIBLE else View.GONE
            global.binding.vD.visibility = View.VISIBLE
            // Same count formatting as the "unReadCount" payload: 3 shows "3", 120 shows "99+",
            // and zero shows the add-friend text.
            if (friend.unReadCount > 0) {
                this.context?.getString(R.string.tv_friend_request_count)?.let {
                    global.binding.tvName.text = String.format(
                        it,
                        if (friend.unReadCount > 99) "99+" else friend.unReadCount.toString()
                    )
                }
            } else {
                global.binding.tvName.text = this.context?.getString(R.string.tv_friend_add_t)
            }

            // Code 0 marks the friend-request row for the listener; the invite row below passes 1.
            global.binding.clInfo.setOnClickListener (
                FriendListClickListener(this, 0)
            )
            return
        }
        // The invite row hides the index, both unread indicators and the divider, and sets a fixed
        // icon and text.
        if (friend.user_uuid == "id_friend_invite") {
            global.binding.tvIndex.visibility = View.GONE
            global.binding.ivUnread.visibility = View.GONE
            global.binding.tvUnread.visibility = View.GONE
            global.binding.vD.visibility = View.GONE
            global.binding.ivHead.setImageResource(R.drawable.ic_invite_friend)
            global.binding.tvName.text = this.context?.getString(R.string.tv_invite_your_friends)
            global.binding.clInfo.setOnClickListener(
                    FriendListClickListener(this, 1)
            )
            return
        }
        // Ordinary rows always hide the unread indicators, because a recycled holder may still
        // carry the visibility set for the friend-request row.
        global.binding.ivUnread.visibility = View.GONE
        global.binding.tvUnread.visibility = View.GONE
        global.binding.tvName.text = friend.nickname
        val avatar = friend.avatar
        var t: String? = null
        // With no avatar or no thumb_url, `t` stays null and that null is what the loader
        // receives.
        if (avatar != null && avatar.thumb_url != null) {
            t = avatar.thumb_url.replace("http://", "https://")
        }
        LmageLoadUtilsKt.loadImageRoundSign(this.context, t, global.binding.ivHead, DensityUtils.dp2px(this.context, 8.0f), R.drawable.ic_error_image, "x-oss-process")
        // Only an exact true shows the initial letter; anything else hides it.
        if (friend.showIndex == true
        ) {
            global.binding.tvIndex.setVisibility(View.VISIBLE)
            global.binding.tvIndex.text = friend.friend_initial
        } else {
            global.binding.tvIndex.setVisibility(View.GONE)
        }
        // The divider follows showDivider here, while blocked-user rows derive theirs from the
        // position.
        if (friend.showDivider == true) {
            global.binding.vD.setVisibility(View.VISIBLE)
        } else {
            global.binding.vD.setVisibility(View.GONE)
        }
        // The info area gets code 22, this adapter and the friend, while the sentinel rows above
        // use FriendListClickListener instead.
        global.binding.clInfo.setOnClickListener ( ClickHandler(22, this, friend))
    }
}
