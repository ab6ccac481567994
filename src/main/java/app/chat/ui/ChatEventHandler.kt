/*
 * Routes one untyped callback payload to a chat screen action, chosen by the kind fixed at
 * construction. Kind 0 sets up the room data, the message list and message loading. Kind 1 shows
 * word details, kinds 2 and 3 update collect state in a popup, and kind 4 opens a collect popup
 * for a sentence. Any other kind stores a message refresh. Each branch casts the input to its own
 * payload type, so the caller must pair kind and payload, or a non-null payload of the wrong type
 * throws ClassCastException. All state read or written lives on the activity.
 */
package app.chat.ui

import app.analytics.Analytics
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import chat.adapter.ChatMessageAdapter
import chat.adapter.EdgeSpacingDecoration
import com.dratevex.um3.R
import com.dratevex.um3.ui.chat.database.table.ChatRoomInfo
import com.dratevex.um3.ui.chat.database.table.MessageRefresh
import com.dratevex.um3.ui.chat.entity.CancelCollection
import com.dratevex.um3.ui.chat.entity.Chat
import com.dratevex.um3.ui.chat.entity.CollectInfo
import com.dratevex.um3.ui.chat.entity.SentenceInfo
import com.dratevex.um3.ui.chat.entity.WordInfo
import com.dratevex.um3.ui.chat.view.activity.ChatActivity
import com.dratevex.um3.weight.popupwindow.CollectPoPupWindow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Being a function type, an instance can be passed wherever an (Any?) -> Any? callback is
 * expected; invoke returns Unit, since every branch returns Unit.
 */
class ChatEventHandler(
    private val activity: ChatActivity,
    private val kind: Int,
) : (Any?) -> Any? {
    private fun chatMessage(input: Any?) {
        // A null payload is stored as is, replacing any earlier refresh.
        activity.messageRefresh = input as MessageRefresh?
    }

    /**
     * Does nothing when the payload or the word popup is null.
     */
    private fun word(input: Any?) {
        (input as WordInfo?)?.let { info ->
            activity.wordCheckPopWindow?.showWordInfo(
                info.word,
                activity.isPlayingChinese,
                info.requestId,
                info.isUk
            )
        }
    }

    /**
     * Only the first chat of a non-empty list is used, as the source of the friend's profile and
     * of both language settings.
     */
    private fun chatRoom(input: Any?) {
        (input as List<Chat>?).takeIf { list -> !list.isNullOrEmpty() }?.let { items ->
            val chat = items[0]
            activity.lastUuid = chat.friend.uuid
            // Updates the cached room in place: the friend's uuid is copied only when is_friend is
            // true, and the unread count is reset to 0.
            activity.chatRoomInfo?.run {
                nickname = chat.friend.nickname.orEmpty()
                if (chat.friend.is_friend) {
                    uuid = chat.friend.uuid
                }
                url = chat.friend.avatar_info?.url
                medium_url = chat.friend.avatar_info?.medium_url
                thumb_url = chat.friend.avatar_info?.thumb_url
                trans_language = chat.friend.trans_language?.code
                display_trans_language = chat.friend.trans_language?.display_code
                native_language = chat.friend.native_language?.code
                display_native_language = chat.friend.native_language?.display_code
                my_trans_language = chat.trans_language?.code
                my_trans_language_name = chat.trans_language?.name
                my_trans_language_display = chat.trans_language?.display_code
                unreadCount = 0
            } ?: run {
                val newObj = ChatRoomInfo(
                    0L,
                    activity.chatId!!,
                    chat.friend.nickname.orEmpty(),
                    chat.friend.uuid,
                    chat.friend.avatar_info?.url,
                    chat.friend.avatar_info?.medium_url,
                    chat.friend.avatar_info?.thumb_url,
                    chat.friend.trans_language?.code,
                    chat.friend.trans_language?.display_code,
                    chat.friend.native_language?.code,
                    chat.friend.native_language?.display_code,
                    chat.trans_language?.code,
                    chat.trans_language?.name,
                    chat.trans_language?.display_code,
                    System.currentTimeMillis(),
                    activity.pendingMessage?.content,
                    0,
                    activity.pendingMessage?.m_type,
                    true, false, false
                )
                activity.chatRoomInfo = newObj
                newObj
            }
            // Saves the room on an IO thread after either branch.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                activity.chatActivityRoomSaveJob()
            }
        }
            ?: activity.chatRoomInfo ?: run {
                activity.appManager?.finishActivity(activity)
            }
        // reverseLayout draws adapter position 0 at the bottom, and the list grows upward from it.
        activity.layoutManager = LinearLayoutManager(activity.getActivityContext()).apply {
            reverseLayout = true
            stackFromEnd = true
        }
        // The adapter takes the friend's thumbnail url, or an empty string when there is no room.
        // The scroll observer is registered before the adapter is attached to the view.
        ChatMessageAdapter(
            activity.getActivityContext(),
            activity.chatRoomInfo?.thumb_url.orEmpty(),
            ChatMessageListener(activity, 2)
        ).also { activity.messageAdapter = it }
            .registerAdapterDataObserver(ChatScrollObserver(activity))
        // Skipped when the binding or its RecyclerView is null. The cast assumes layoutManager
        // still holds the LinearLayoutManager created above.
        activity.binding?.rvMsg?.apply {
            addItemDecoration(EdgeSpacingDecoration(true))
            layoutManager = activity.layoutManager
            adapter = activity.messageAdapter
            itemAnimator = null
            setHasFixedSize(true)
            setItemViewCacheSize(15)
            (activity.layoutManager as LinearLayoutManager).initialPrefetchItemCount = 2
        }

        // Message loading starts on an IO thread only after the list has been wired up.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            MessagesLoader(activity)()
        }
    }

    private fun collection(input: Any?, activity: ChatActivity) {
        (input as CollectInfo?)?.let {
            // A non-null wordId marks a word collection, handled by the word popup; otherwise the
            // sentence collect popup is updated.
            if (it.wordId != null) {
                activity.toastUtils?.shortToast(
                    activity.getActivityContext().getString(R.string.tv_collect_toast_word)
                )
                activity.wordCheckPopWindow?.upDateCollect(it.wordId!!, it.collection_id)
            } else {
                activity.toastUtils?.shortToast(
                    activity.getActivityContext().getString(R.string.tv_collect_toast_sentence)
                )
                activity.collectPoPupWindow?.upDateColl(it.collection_id)
            }
        }
    }

    /**
     * The word flag picks which popup drops the collected entry.
     */
    private fun cancelCollection(input: Any?, activity: ChatActivity) {
        (input as CancelCollection?)?.let { event ->
            if (event.word) {
                activity.wordCheckPopWindow?.cancelColl(event.collectId)
            } else {
                activity.collectPoPupWindow?.cancelColl(event.collectId)
            }
        }
    }

    private fun sentenceView(input: Any?, activity: ChatActivity) {
        (input as SentenceInfo?)?.let {
            // A collect popup that is already showing is destroyed first, so the activity holds at
            // most one.
            if (activity.collectPoPupWindow?.isShowing() == true) {
                activity.destroyCollectWindow()
            }
            val position = IntArray(2)
            it.view?.getLocationOnScreen(position)
            // The new popup is anchored to the payload's view, which must be non-null. It is
            // offset by the activity's last touch point and scroll offset, shown, then stored on
            // the activity.
            CollectPoPupWindow(
                activity.getActivityContext(),
                it.view!!,
                it,
                ChatCollectListener(activity)
            )
                .apply {
                    // Logs an analytics event each time this popup opens.
                    Analytics.onEvent("100022")
                    setInitialOffset(
                        activity.touchX.toInt(),
                        activity.touchY.toInt(),
                        activity.scrollOffset
                    )
                    show()
                }.also { popup ->
                    activity.collectPoPupWindow = popup
                }
        }
    }

    /**
     * Since kind never changes, each instance always takes the same branch.
     */
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> chatRoom(p0)
        1 -> word(p0)
        2 -> collection(p0, activity)
        3 -> cancelCollection(p0, activity)
        4 -> sentenceView(p0, activity)
        else -> chatMessage(p0)
    }
}
