/*
 * Routes one callback value to a SquareFragment2 according to kind, which is fixed at
 * construction. Kind 0 reloads the user after a true flag, 1 loads a page of square users, 2 shows
 * the invite-link share dialog, and 3 and 4 update the remaining-count badge, with 4 also opening
 * a chat for friends. Kind 5 handles refresh requests, and any other kind stores an IpLocation.
 * Each branch casts p1 to its own type, so a value of the wrong type throws ClassCastException.
 * The handler changes the host's fields and views directly and returns Unit for every kind.
 */
package app.action

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dratevex.apebase.util.Utils
import com.dratevex.apebase.util.sp.SPUtils
import com.dratevex.um3.ui.application.ApeApplication
import com.dratevex.um3.ui.chat.entity.InviteLink
import com.dratevex.um3.ui.chat.view.activity.ChatActivity
import com.dratevex.um3.ui.home.entity.GreetCount
import com.dratevex.um3.ui.home.entity.IpLocation
import com.dratevex.um3.ui.home.entity.SquareCom
import com.dratevex.um3.ui.home.entity.SquareInfo
import com.dratevex.um3.ui.home.entity.SquareRefresh
import com.dratevex.um3.ui.home.entity.SquareUser
import com.dratevex.um3.weight.dialog.ShareLinkDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class SquareEventHandler(val host: SquareFragment2, val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // Only an explicit true acts, and null or false leaves everything untouched. On
                // true the stored user is read again, so the label shows its current city before
                // n() is called on the refresh layout.
                if ((p1 as Boolean?) == true) {
                    host.cityPopup?.dismiss()
                    host.cityPopup = null
                    host.user = SPUtils.getUserInfo(host.context)
                    (host.binding?.l as TextView?)?.text = host.user?.city
                    (host.binding?.j as SmartRefreshLayout?)?.n()
                }
            }
            // Here p1 must be a non-null SquareRefresh, and refreshType values other than 2, 3 and
            // 4 are ignored.
            5 -> when ((p1 as SquareRefresh).refreshType) {
                2 -> {
                    host.updateFilterState()
                    (host.binding?.j as SmartRefreshLayout?)?.n()
                }
                3 -> {
                    host.apply {
                        // This branch only raises the flag on the host and loads nothing itself.
                        needsRefresh = true
                    }
                }
                4 -> if (p1.uuid != null) {
                    // Finds the first SquareUser with a matching uuid. indexOfFirst gives -1 when
                    // none matches, and the chain gives null when the adapter or its list is
                    // missing.
                    val index = host.squareAdapter?.a_5?.f?.indexOfFirst { it is SquareUser && it.uuid == p1.uuid }
                    if (index != null && index != -1) {
                        (host.squareAdapter?.a_5?.f?.get(index) as SquareUser).sayHi = true
                        // Only the matched row is rebound, so a match at index 3 changes just item
                        // 3.
                        host.squareAdapter?.notifyItemChanged(index)
                    }
                }
            }
            3 -> {
                (p1 as GreetCount?)?.let {
                    // A count of 5 stores 5 and shows "5" on the badge, while 0 or any negative
                    // count stores 0 and hides it. A null GreetCount changes nothing.
                    if (it.remaining_count > 0) {
                        ApeApplication.launchCount = it.remaining_count
                        host.binding?.apply {
                            a_5?.visibility = View.VISIBLE
                            a_5?.text = it.remaining_count.toString()
                        }
                    }else{
                        ApeApplication.launchCount = 0
                        host.binding?.apply {
                            a_5?.visibility = View.GONE
                        }
                    }
                }
            }
            4 -> {
                (p1 as GreetCount?)?.let {
                    if (it.remaining_count > 0) {
                        ApeApplication.launchCount = it.remaining_count
                        host.binding?.apply {
                            a_5?.visibility = View.VISIBLE
                            a_5?.text = it.remaining_count.toString()
                        }
                    }else{
                        ApeApplication.launchCount = 0
                        host.binding?.apply {
                            a_5?.visibility = View.GONE
                        }
                    }

                    // This runs after the badge update, so the count is stored even when a chat
                    // opens. The chat id goes in the CHAT_ID extra, and nothing starts if the host
                    // has no context.
                    if (it.status == "friend") {
                        Intent(host.context, ChatActivity::class.java).putExtra("CHAT_ID", it.chat_id).also {
                            host.context?.startActivity(it)
                        }
                    }
                }
            }
            2 -> {
                (p1 as InviteLink?)?.also { link ->

                    val url = link.invite_link.invite_url
                    // Every invite link builds a new dialog from Utils.context, not the fragment's
                    // context, and it replaces the host's previous reference.
                    host.shareDialog = ShareLinkDialog.Builder().setContext(
                        Utils.context).setLink(url).create()
                    host.shareDialog.let {
                        // The dialog is shown unless it is already showing.
                        if (it == null || !it.isShowing){
                            host.shareDialog?.show()
                        }
                    }
                }

            }
            1->{
                // r() and o() on the refresh layout run before the null check, so they are called
                // even when no SquareInfo arrives.
                val info = p1 as SquareInfo?
                (host.binding?.j as SmartRefreshLayout?)?.r()
                (host.binding?.j as SmartRefreshLayout?)?.o()
                // hasMore is true while current_page is below total_pages, so page 2 of 3 gives
                // true and 3 of 3 gives false. The adapter footer follows it.
                info?.let { square ->
                    host.hasMore = square.page_info.current_page < square.page_info.total_pages
                    host.squareAdapter?.footerEnabled = host.hasMore
                    // Page 1 replaces the list. A missing completeness counts as 0, which still
                    // adds the SquareCom entry.
                    if (host.pageIndex == 1) {
                        val dataList = mutableListOf<Any>()
                        //完成度不到70%时加入SquareCom
                        if((host.user?.profile_completeness ?: 0) < 70){
                            dataList.add(SquareCom(host.user?.profile_completeness ?: 0))
                        }
                        // With no users the empty view is shown, and the adapter keeps whatever
                        // items it already had.
                        if (square.users.isNotEmpty()) {
                            (host.binding?.e as ConstraintLayout?)?.visibility = View.GONE
                            (host.binding?.i as RecyclerView?)?.visibility = View.VISIBLE
                            dataList.addAll(square.users)
                            host.squareAdapter?.b(dataList)
                        } else {
                            (host.binding?.e as ConstraintLayout?)?.visibility = View.VISIBLE
                            (host.binding?.i as RecyclerView?)?.visibility = View.GONE
                        }
                    } else {
                        // Later pages copy the current items first and then the new users, so
                        // order is preserved. An empty page changes nothing.
                        if (square.users.isNotEmpty()) {
                            val dataList = mutableListOf<Any>()
                            host.squareAdapter?.a_5?.f?.let { dataList.addAll(it) }
                            dataList.addAll(square.users)
                            host.squareAdapter?.b(dataList)
                        }
                    }
                }
            }
            else -> {
                // Any kind outside 0 to 5 lands here, and p1 must be an IpLocation or null.
                host.ipLocation = p1 as IpLocation?
                if (host.pendingRefresh) {
                    // A pending request opens the city picker once the location is stored, and the
                    // flag is then cleared so later locations do not open it again.
                    host.showCityPicker()
                    host.pendingRefresh = false
                }
            }
        }
        return Unit
    }
}
