/*
 * Routes asynchronous results back into a FriendRequestsListActivity, with the constructor's kind
 * choosing how the untyped result is cast and used. Kind 0 drops a handled request from the
 * current adapter list. Kind 1 applies a loaded page to the list, the refresh layout and the
 * empty-state view. Every other kind turns an InviteLink into a share. Each branch reads and
 * writes the activity's adapter, binding, pageNumber, hasMore, user and shareDialog directly, so
 * the activity must have set these up before a result arrives.
 */
package app.chat.ui

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiTypeAdapter2
import app.callbacks.MultiListener
import com.dratevex.apebase.util.Utils
import com.dratevex.um3.R
import com.dratevex.um3.ui.chat.entity.FriendRequest
import com.dratevex.um3.ui.chat.entity.FriendRequestEvent
import com.dratevex.um3.ui.chat.entity.FriendRequestInfo
import com.dratevex.um3.ui.chat.entity.InviteLink
import com.dratevex.um3.ui.chat.view.activity.FriendRequestsListActivity
import com.dratevex.um3.utils.shareWXMiniProgram
import com.dratevex.um3.weight.dialog.ShareLinkDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Handles results for [FriendRequestsListActivity]: kind 0 removes a handled friend request,
 * kind 1 shows a loaded page of friend requests, any other kind shares an invite link.
 */
internal class FriendRequestsResultHandler(
    private val activity: FriendRequestsListActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        val a = activity
        when (kind) {
            0 -> {
                // This cast is non-null, so a null result in kind 0 throws instead of being
                // ignored.
                val event = data as FriendRequestEvent
                var target: FriendRequestInfo? = null
                val adapterList = a.adapter?.list
                if (adapterList != null) {
                    // Each item is cast to FriendRequestInfo, and the scan stops at the first one
                    // whose sender uuid equals the event's uuid. If the same sender appears twice,
                    // only the first entry is removed.
                    for (item in adapterList) {
                        if ((item as FriendRequestInfo).from_user.uuid == event.uuid) {
                            target = item
                            break
                        }
                    }
                }
                // When nothing matched, or the adapter or its list is null, the list and view stay
                // untouched.
                if (target != null) {
                    a.adapter?.list?.remove(target)
                    a.adapter?.notifyDataSetChanged()
                    val size = a.adapter?.list?.size
                    // Removing the last entry leaves a size of 0, which calls autoRefresh on
                    // binding.h so that a new load follows. A null adapter gives a null size and
                    // skips this.
                    if (size == 0) {
                        a.binding?.let { (it.h as SmartRefreshLayout).autoRefresh() }
                    }
                }
            }
            1 -> {
                val friendRequest = data as FriendRequest?
                a.binding?.let { (it.h as SmartRefreshLayout).finishRefresh() }

                // finishRefresh and finishLoadMore are both called before the null check, so
                // whichever gesture started the load is ended even when no data came back.
                a.binding?.let { (it.h as SmartRefreshLayout).finishLoadMore() }
                if (friendRequest != null) {
                    // For example, current_page 2 of total_pages 3 gives true, while 3 of 3 gives
                    // false, as does a missing page_info.
                    a.hasMore =
                        friendRequest.page_info != null &&
                        friendRequest.page_info.current_page < friendRequest.page_info.total_pages
                    if (friendRequest.friend_request_list.isNotEmpty()) {
                        a.binding?.let { (it.g as RecyclerView).visibility = View.VISIBLE }
                        a.binding?.let { (it.c as ConstraintLayout).visibility = View.GONE }
                        // Page 1 builds a new adapter from this page alone and installs it on
                        // binding.g, replacing any earlier list. Later pages pass the page to the
                        // existing adapter's updateList instead.
                        if (a.pageNumber == 1) {
                            val adapter =
                                MultiTypeAdapter2(
                                    a.getActivityContext(),
                                    friendRequest.friend_request_list,
                                    MultiListener(0, a),
                                )
                            a.adapter = adapter

                            a.binding?.let { (it.g as RecyclerView).adapter = adapter }
                        } else {
                            a.adapter?.updateList(friendRequest.friend_request_list)
                            a.adapter?.notifyDataSetChanged()
                        }
                    } else {
                        // An empty later page changes nothing on screen. Only an empty first page
                        // hides binding.g and shows binding.c.
                        if (a.pageNumber == 1) {
                            a.binding?.let { (it.g as RecyclerView).visibility = View.GONE }
                            a.binding?.let { (it.c as ConstraintLayout).visibility = View.VISIBLE }
                        }
                    }
                }
            }
            else -> {
                val data1 = data as InviteLink?
                if (data1 != null) {
                    if (data1.invite_link.isWechat) {
                        // The mini-program path carries the current user's uuid and nickname plus
                        // the invite token as query parameters.
                        val ticket =
                            "/pages/splash?from=share&scope=invite&from_uuid=" +
                                a.user?.uuid +
                                "&from_user=" +
                                a.user?.nickname +
                                "&ticket=" +
                                data1.invite_link.invite_token
                        val msg =
                            String.format(Utils.context.getString(R.string.tv_share_msg), a.user?.nickname)
                        shareWXMiniProgram(
                            path = ticket,
                            description = msg,
                            title = Utils.context.getString(R.string.tv_share_title),
                            thumbResId = R.mipmap.bg_share,
                        )
                    } else {
                        // When isWechat is false, the plain invite_url is shown in a
                        // ShareLinkDialog built on Utils.context rather than on the activity.
                        val inviteUrl = data1.invite_link.invite_url
                        // The dialog is created and shown only if no share dialog is already
                        // showing.
                        if (a.shareDialog?.isShowing != true) {
                            a.shareDialog =
                                ShareLinkDialog
                                    .Builder()
                                    .setContext(Utils.context)
                                    .setLink(inviteUrl)
                                    .create()
                            a.shareDialog?.show()
                        }
                    }
                }
            }
        }
    }
}
