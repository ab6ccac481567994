package app.friendlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.runtime.ResultObserverFunction
import app.adapter.MultiTypeAdapter
import app.callbacks.MultiListener
import app.chat.ui.CallbackDispatcher
import app.viewbinding.FriendListBinding
import com.dratevex.apebase.rxbus.RxBus
import com.dratevex.um3.R
import com.dratevex.um3.ui.base.BaseFragment
import com.dratevex.um3.ui.chat.database.Um3Database
import com.dratevex.um3.ui.chat.database.dao.ChatMessageDao
import com.dratevex.um3.ui.chat.database.dao.ChatRoomDao
import com.dratevex.um3.ui.chat.database.table.ChatRoomInfo
import com.dratevex.um3.ui.chat.database.table.RoomRefresh
import com.dratevex.um3.weight.dialog.ToastDialog
import kotlinx.coroutines.launch

/**
 * The chats page of HomeActivity: the chat rooms kept in the local database (newest first), each
 * with its unread count; a room opens its chat, its delete button asks before clearing it. The
 * total of unread messages goes to the home badge.
 */
class MessageListFragment : BaseFragment() {
    lateinit var binding: FriendListBinding
    lateinit var messagesRecyclerView: RecyclerView
    @JvmField var adapter: MultiTypeAdapter? = null
    @JvmField var chatRoomDao: ChatRoomDao? = null
    @JvmField var chatMessageDao: ChatMessageDao? = null
    @JvmField val chatRoomsList = ArrayList<ChatRoomInfo>()
    /** System notices shown at the top of the list, by key, with the time they came. */
    @JvmField val shouldShowSystemMsgList = LinkedHashMap<String?, Long?>()
    /** True while the list is empty (the home screen then shows its tip). */
    @JvmField var homeTabSelected = false
    /** The room a chat screen saved last; the list scrolls back to the top once it is shown. */
    @JvmField var roomRefresh: RoomRefresh? = null
    @JvmField var toastDialog: ToastDialog? = null
    @JvmField val loadingAnimation: Lazy<Animation> =
        lazy { AnimationUtils.loadAnimation(requireContext(), R.anim.loading_anim) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.message_list_fg, container, false)
        binding = FriendListBinding.bind(view)
        messagesRecyclerView = binding.recyclerView
        adapter = MultiTypeAdapter(requireContext(), MultiListener(0, this), 0.toByte())
        messagesRecyclerView.layoutManager = LinearLayoutManager(context)
        messagesRecyclerView.adapter = adapter
        user?.uuid?.takeIf { it.isNotEmpty() }?.let {
            val database = Um3Database.getDatabase(requireContext(), it)
            chatRoomDao = database.chatRoomDao()
            chatMessageDao = database.messageDao()
        }
        subscription = RxBus.getDefault().toObservable(RoomRefresh::class.java)
            .subscribe(CallbackDispatcher(1, ResultObserverFunction(8, this)))
        viewLifecycleOwner.lifecycleScope.launch { loadChatRoomsCoroutine() }
        viewLifecycleOwner.lifecycleScope.launch { observeUnreadCountCoroutine() }
        viewLifecycleOwner.lifecycleScope.launch {
            ChatConstantsBase.HOME_UNREAD_CHAT_SIZE.collect { FriendListCollector(this@MessageListFragment, 1).emit(it) }
        }
        return view
    }

    /** Shows the rooms (FriendListCollector kind 0: the list or the empty page). */
    suspend fun updateListWithTopFix(list: List<ChatRoomInfo>) {
        FriendListCollector(this, 0).emit(list)
    }

    /** The list or the empty page, whichever has something to show. */
    fun updateEmptyViewVisibility(hasRooms: Boolean) {
        binding.recyclerView.visibility = if (hasRooms) View.VISIBLE else View.GONE
        binding.emptyLayout.visibility = if (hasRooms) View.GONE else View.VISIBLE
    }

    /** The notice line shows while there are system notices kept. */
    suspend fun updateSystemMsgListVisibility() {
        FriendListCollector(this, 3).emit(shouldShowSystemMsgList.isNotEmpty())
    }
}
