/*
 * Turns values delivered to the friends screen into UI updates, and kind decides which branch
 * handles them: 0 rebuilds the friend list, 1 shares an invite link, and any other kind takes a
 * Boolean loaded flag. Every branch reads and writes the screen's binding, adapter and fields
 * directly instead of returning data. The Boolean branch stores the flag in screen.isLoaded2
 * before asking the view model to reload, and the list branch copies that flag into the
 * friend-request row. Invoking always returns Unit.
 */
package app.friendlist

import android.view.View
import com.dratevex.apebase.util.Utils
import com.dratevex.um3.R
import com.dratevex.um3.ui.chat.entity.Friend
import com.dratevex.um3.ui.chat.entity.FriendList
import com.dratevex.um3.ui.chat.entity.InviteLink
import com.dratevex.um3.ui.home.view.activity.HomeActivity
import com.dratevex.um3.utils.shareWXMiniProgram
import com.dratevex.um3.weight.dialog.ShareLinkDialog

/**
 * kind is fixed at construction, so each instance runs one branch for every call, and input must
 * match that branch's type or the cast throws.
 */
class FriendListHandler(
    val screen: FriendsListFragment,
    val kind: Int,
) : kotlin.Function1<Any?, Any?> {
    override operator fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                // A non-null value of another type throws here, while null takes the fallback
                // branch at the end.
                val result = input as FriendList?;
                if (null != result) {
                    // Every outcome of this branch starts the list with the same two rows: the
                    // friend-request row, carrying the pending count and the loaded flag, and the
                    // invite row.
                    val arrayList = arrayListOf<Friend>()
                    arrayList.add(
                        Friend(
                            null,
                            "",
                            screen.context?.getString(R.string.tv_friend_add_t) ?: "",
                            "id_friend_request",
                            false,
                            true,
                            result.pending_requests_count,
                            screen.isLoaded2
                        )
                    )
                    arrayList.add(
                        Friend(
                            null,
                            "",
                            screen.context?.getString(R.string.tv_invite_your_friends) ?: "",
                            "id_friend_invite",
                            false,
                            false,
                            0,
                            false
                        )
                    )
                    if (result.friend_list.isNotEmpty()) {
                        screen.binding?.sideBar?.visibility = View.VISIBLE
                        screen.binding?.emptyLayout?.visibility = View.GONE
                        // Marks the first friend of each initial as a section start, in list
                        // order. For initials A, A, B this gives showIndex true, false, true and
                        // showList [A, B].
                        val indexList = result.friend_list.map { it.friend_initial }.distinct().toMutableList()
                        val showList = mutableListOf<String>()
                        result.friend_list.forEach {
                            if (indexList.contains(it.friend_initial)) {
                                it.showIndex = true
                                showList.add(it.friend_initial)
                                indexList.remove(it.friend_initial)
                            } else {
                                it.showIndex = false
                            }
                        }
                        // A divider is shown only when the next friend shares the initial, so A,
                        // A, B gives true, false, false.
                        result.friend_list.forEachIndexed { index, friend ->
                            friend.showDivider = result.friend_list.getOrNull(index + 1)?.friend_initial == friend.friend_initial
                        }
                        // Sidebar letters follow the order in which initials first appear, because
                        // the list is not sorted here.
                        screen.binding?.sideBar?.setIndexItems(*showList.toTypedArray())
                        arrayList.addAll(result.friend_list)
                        // The header rows come first and the friends after them, so adapter
                        // positions are the friend index plus two.
                        screen.adapter?.submitList(arrayList as List<Any>)
                    } else {
                        // With no friends only the two header rows are submitted, and the sidebar
                        // gives way to the empty layout.
                        val emptyList = arrayListOf<Friend>()
                        emptyList.add(
                            Friend(
                                null,
                                "",
                                screen.context?.getString(R.string.tv_friend_add_t) ?: "",
                                "id_friend_request",
                                false,
                                true,
                                result.pending_requests_count,
                                screen.isLoaded2
                            )
                        )
                        emptyList.add(
                            Friend(
                                null,
                                "",
                                screen.context?.getString(R.string.tv_invite_your_friends) ?: "",
                                "id_friend_invite",
                                false,
                                false,
                                0,
                                false
                            )
                        )
                        screen.adapter?.submitList(emptyList as List<Any>)
                        screen.binding?.sideBar?.visibility = View.GONE
                        screen.binding?.emptyLayout?.visibility = View.VISIBLE
                    }
                } else {
                    // Null input shows the same empty screen, but the request row's count is 0
                    // because there is no result to read it from.
                    val arrayList = arrayListOf<Friend>()
                    arrayList.add(
                        Friend(
                            null,
                            "",
                            screen.context?.getString(R.string.tv_friend_add_t) ?: "",
                            "id_friend_request",
                            false,
                            true,
                            0,
                            screen.isLoaded2
                        )
                    )
                    arrayList.add(
                        Friend(
                            null,
                            "",
                            screen.context?.getString(R.string.tv_invite_your_friends) ?: "",
                            "id_friend_invite",
                            false,
                            false,
                            0,
                            false
                        )
                    )
                    screen.adapter?.submitList(arrayList as List<Any>)
                    screen.binding?.sideBar?.visibility = View.GONE
                    screen.binding?.emptyLayout?.visibility = View.VISIBLE
                }
            }
            1 -> {
                (input as InviteLink?)?.let { res ->
                    if (res.invite_link.isWechat) {
                        // A null user makes these null, and the string template then writes the
                        // text null into the page query.
                        val userId = screen.user?.uuid
                        val userName = screen.user?.nickname
                        val token = res.invite_link.invite_token
                        // The uuid, nickname and token go into the query without encoding.
                        val page = "/pages/splash?from=share&scope=invite&from_uuid=${userId}&from_user=${userName}&ticket=${token}"
                        val description =
                            String.format(Utils.context.getString(R.string.tv_share_msg), screen.user?.nickname)
                        val title = Utils.context.getString(R.string.tv_share_title)
                        shareWXMiniProgram(
                            page,
                            description = description,
                            title = title,
                            thumbResId = R.mipmap.bg_share
                        )
                    } else {
                        val link = res.invite_link.invite_url
                        // A share builds a new dialog that replaces the stored one, only if no
                        // share dialog is already showing.
                        if (screen.shareDialog?.isShowing != true) {
                            screen.shareDialog = ShareLinkDialog.Builder()
                                .setContext(Utils.context)
                                .setLink(link)
                                .create()
                            screen.shareDialog?.show()
                        }
                    }
                }
            }
            else -> {
                (input as Boolean).let { isLoaded ->
                    if (screen.context is HomeActivity) {
                        // Reaching this line needs a non-null Boolean input, since any other value
                        // throws at the cast above.
                        if (isLoaded) {
                            (screen.context as HomeActivity).binding?.topIcon?.visibility = View.VISIBLE
                        } else {
                            (screen.context as HomeActivity).binding?.topIcon?.visibility = View.GONE
                        }
                    }
                    // The flag is stored before loadFriends() so that a friend list built after
                    // the reload carries the new value in its request row.
                    screen.isLoaded2 = isLoaded
                    screen.viewModel?.loadFriends()
                    // The share icon and the title are shown or hidden together with the loaded
                    // state.
                    if (isLoaded) {
                        screen.binding?.shareIcon?.visibility = View.VISIBLE
                        screen.binding?.titleText?.visibility = View.VISIBLE
                    } else {
                        screen.binding?.shareIcon?.visibility = View.GONE
                        screen.binding?.titleText?.visibility = View.GONE
                    }
                }
            }
        }
        // The result is Unit whatever the kind, so callers get nothing back from any branch.
        return Unit
    }
}
