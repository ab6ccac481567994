package app.friendlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.MultiTypeAdapter
import app.callbacks.MultiListener
import app.chat.FriendViewModel
import app.chat.SharedEventHolder
import app.chat.ui.CallbackDispatcher
import app.chat.ui.ObserverAdapter

import app.binding2.FriendsListBinding
import com.dratevex.um3.R
import com.dratevex.um3.ui.base.BaseFragment
import com.dratevex.um3.weight.dialog.ShareLinkDialog
import com.dratevex.um3.weight.popupwindow.InviteFriendPopupWindow
import com.dratevex.um3.weight.scrollerview.MyScrollerView
import com.dratevex.um3.weight.scrollerview.RecycleViewScroll
import com.dratevex.um3.weight.scrollerview.WaveSideBar

import views.ViewFinder

class FriendsListFragment : BaseFragment() {
    var binding: FriendsListBinding? = null
    @JvmField var viewModel: FriendViewModel? = null
    var adapter: MultiTypeAdapter? = null
    var invitePopup: InviteFriendPopupWindow? = null
    var shareDialog: ShareLinkDialog? = null
    var layoutManager: LinearLayoutManager? = null
    var isLoaded2 = false
    // 显示邀请蒙板
    fun showInvitePopup() {
        if (invitePopup == null) {
            invitePopup = InviteFriendPopupWindow(
                context,
                InviteShareListener(this)
            )
        }
        if (invitePopup?.isShowing() != true) {
            invitePopup?.showPopupWindow(binding?.root as ConstraintLayout?)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.friends_list_fg, container, false)
        var id = R.id.cl_add
        // Every required child must be present; the first missing one is reported below
        do {
            val clAdd = ViewFinder.findChildViewById(id, view) as ConstraintLayout? ?: break
            id = R.id.cl_null
            val clNull = ViewFinder.findChildViewById(id, view) as ConstraintLayout? ?: break
            id = R.id.cl_top
            ViewFinder.findChildViewById(id, view) as ConstraintLayout? ?: break
            id = R.id.cl_visit
            val clVisit = ViewFinder.findChildViewById(id, view) as ConstraintLayout? ?: break
            id = R.id.imageView12
            ViewFinder.findChildViewById(id, view) as ImageView? ?: break
            id = R.id.imageView4
            ViewFinder.findChildViewById(id, view) as ImageView? ?: break
            id = R.id.imageView5
            ViewFinder.findChildViewById(id, view) as ImageView? ?: break
            id = R.id.iv_add
            ViewFinder.findChildViewById(id, view) as ImageView? ?: break
            id = R.id.iv_add_friend
            val ivAddFriend = ViewFinder.findChildViewById(id, view) as ImageView? ?: break
            id = R.id.iv_null
            val ivNull = ViewFinder.findChildViewById(id, view) as ImageView? ?: break
            id = R.id.iv_unread
            val ivUnread = ViewFinder.findChildViewById(id, view) as ImageView? ?: break
            id = R.id.rv_content
            val rvContent = ViewFinder.findChildViewById(id, view) as RecyclerView? ?: break
            id = R.id.rv_friend
            ViewFinder.findChildViewById(id, view) as RecycleViewScroll? ?: break
            id = R.id.srl_content
            ViewFinder.findChildViewById(id, view) as MyScrollerView? ?: break
            id = R.id.textView26
            ViewFinder.findChildViewById(id, view) as TextView? ?: break
            id = R.id.textView5
            ViewFinder.findChildViewById(id, view) as TextView? ?: break
            id = R.id.tv_add
            ViewFinder.findChildViewById(id, view) as TextView? ?: break
            id = R.id.tv_unread
            val tvUnread = ViewFinder.findChildViewById(id, view) as TextView? ?: break
            id = R.id.ws_bar
            val wsBar = ViewFinder.findChildViewById(id, view) as WaveSideBar? ?: break
            binding = FriendsListBinding(
                view as ConstraintLayout,
                clAdd, clNull, clVisit, ivAddFriend, ivNull,
                ivUnread, rvContent, tvUnread, wsBar
            )
            viewModel = ViewModelProvider(this)[FriendViewModel::class.java]
            return binding?.root as ConstraintLayout?
        } while (false)
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        viewModel?.loadFriends()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding?.ivNull as ImageView?)?.setImageResource(if (isChinese) R.mipmap.bg_chat_null else R.mipmap.bg_chat_null_en)
        (binding?.titleText as ImageView?)?.setOnClickListener(ActionClickListener(this, 0))
        (binding?.clAdd as ConstraintLayout?)?.setOnClickListener(ActionClickListener(this, 1))
        (binding?.shareIcon as ConstraintLayout?)?.setOnClickListener(ActionClickListener(this, 2))
        layoutManager = LinearLayoutManager(context)
        adapter = MultiTypeAdapter(requireContext(), MultiListener(TYPE_LEFT_TXT, this))
        (binding?.rvContent as RecyclerView?)?.apply {
            layoutManager = this@FriendsListFragment.layoutManager
            adapter = this@FriendsListFragment.adapter
            itemAnimator = null
            setHasFixedSize(true)
            setItemViewCacheSize(15)
            this@FriendsListFragment.layoutManager?.initialPrefetchItemCount = 2
        }
        (binding?.sideBar as WaveSideBar?)?.onSelectIndexItemListener = CallbackDispatcher(6, this)
        viewModel?.friendRequestsLive?.observe(viewLifecycleOwner, ObserverAdapter(FriendListHandler(this, 0), 6))
        viewModel?.sendResultLive?.observe(viewLifecycleOwner, ObserverAdapter(FriendListHandler(this, 1), 6))
        SharedEventHolder.eventLiveData.observe(viewLifecycleOwner, ObserverAdapter(FriendListHandler(this, 2), 6))
    }
    companion object {
        private const val TYPE_LEFT_TXT = 16
    }
}
