/*
 * Routes asynchronous results back into a square fragment: each instance is built with a case
 * number, and invoke casts its untyped argument to the type that case expects before updating the
 * owner. The results cover greeting progress, IP location, city selection, paged user lists,
 * invite links, greet counts and refresh requests. All state lives on the owner (adapter, items,
 * page index, dialogs and flags), so every branch reads and writes the same fields the fragment
 * itself uses. A case number outside zero to six falls to the last branch, which requires a
 * non-null SquareRefresh.
 */
package app.action

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dratevex.apebase.util.Utils
import com.dratevex.apebase.util.sp.SPUtils
import com.dratevex.um3.R
import com.dratevex.um3.ui.application.ApeApplication
import com.dratevex.um3.ui.chat.entity.InviteLink
import com.dratevex.um3.ui.chat.view.activity.ChatActivity
import com.dratevex.um3.ui.home.entity.GreetCount
import com.dratevex.um3.ui.home.entity.IpLocation
import com.dratevex.um3.ui.home.entity.SquareCom
import com.dratevex.um3.ui.home.entity.SquareInfo
import com.dratevex.um3.ui.home.entity.SquareRefresh
import com.dratevex.um3.ui.home.entity.SquareUser
import com.dratevex.um3.ui.home.entity.SquareInfoKt
import com.dratevex.um3.utils.shareWXMiniProgram
import com.dratevex.um3.weight.dialog.ShareLinkDialog
import com.dratevex.um3.weight.dialog.ToastDialog
import app.adapter.MultiTypeAdapter2

/**
 * Implements a one-argument function type, so an instance can be passed wherever a plain callback
 * is expected; caseId is fixed at construction and picks the branch on every call.
 */
class SquareCallback(  private val owner: SquareFragment ,private val caseId: Int): (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        // The binding is read once per call and used only through safe calls, so with a null
        // binding the view updates do nothing while the owner's fields still change.
        val binding = owner.binding
        when (caseId) {
            0 ->{
                // The argument is the uuid of the user whose greeting finished; null or empty
                // leaves the list untouched. Each matching SquareUser has its loading flag cleared
                // and is rebound with the "sayHi" payload rather than a full rebind.
                val type = p0 as String?
                if (!type.isNullOrEmpty()){
                    owner.adapter?.list?.forEachIndexed { index, any ->
                        if (any is SquareUser && any.uuid == type){
                            any.loading = false
                            owner.adapter?.notifyItemChanged(index,"sayHi")
                        }
                    }
                }
            }

            1 ->{
                // The location is stored even when null. The city popup opens only if
                // pendingLocationPrompt was set earlier, and the flag is cleared afterwards so one
                // request opens it once.
                owner.ipLocation = p0 as IpLocation?
                if (owner.pendingLocationPrompt){
                    owner.showCityPopup()
                    owner.pendingLocationPrompt = false
                }
            }
            2 ->{
                val hasCity = p0 as Boolean?
                if (true == hasCity) {
                    owner.cityPopup?.dismiss()
                    owner.cityPopup = null
                    owner.user = SPUtils.getUserInfo(owner.context)
                    binding?.cityText?.text = owner.user?.city
                    owner.updateSquareView()
                }
            }
            3-> {
                val data = p0 as SquareInfo?
                binding?.refreshLayout?.finishRefresh()
                binding?.refreshLayout?.finishLoadMore()
                owner.lastRefreshTime = System.currentTimeMillis()
                owner.updateLoadingState(false)

                if (data != null) {
                    // isLoaded is true while more pages remain: page 2 of 5 gives 2 < 5, true;
                    // page 5 of 5 gives false.
                    owner.isLoaded =
                        data.page_info.current_page.toInt() < data.page_info.total_pages.toInt()

                    // The first page replaces everything: users are saved through SquareInfoKt,
                    // items are cleared and a new adapter is built.
                    if (owner.pageIndex == 1) {
                        SquareInfoKt.saveSquare(Utils.context, data.users)
                        owner.items.clear()
                        val profile = owner.user?.profile_completeness ?: 0
                        val percent = profile.toInt()
                        // A completeness below 70 puts a SquareCom card before the users, so 45
                        // adds SquareCom(45) and 70 adds none. A missing user counts as 0 and
                        // therefore always gets the card.
                        if (percent < 70) {
                            owner.items.add(SquareCom(percent))
                        }

                        if (data.users.isNotEmpty()) {
                            owner.listEmpty = false
                            binding?.emptyLayout?.visibility = View.GONE
                            binding?.recyclerView?.visibility = View.VISIBLE
                            owner.items.addAll(data.users)

                            // A fresh adapter is made for every first page rather than reusing the
                            // old one; its clicks go to ClickTarget with case 1.
                            owner.adapter = MultiTypeAdapter2(
                                owner.context,
                                owner.items,
                                owner.isLoaded,
                                ClickTarget(owner, 1)
                            )
                            binding?.recyclerView?.adapter = owner.adapter
                        } else {
                            owner.listEmpty = true
                            binding?.emptyLayout?.visibility = View.VISIBLE
                            binding?.recyclerView?.visibility = View.GONE
                        }
                    } else if (data.users.isNotEmpty()) {
                        owner.adapter?.updateList(data.users, owner.isLoaded)
                        owner.adapter?.notifyDataSetChanged()
                    }
                } else {
                    // An adapter with a missing list keeps the current views
                    if (owner.adapter == null || owner.adapter!!.list?.isEmpty() == true) {
                        binding?.emptyLayout?.visibility = View.VISIBLE
                        binding?.recyclerView?.visibility = View.GONE
                    }

                    // A null result means the request failed. The dialog is built once and kept on
                    // the owner. Both buttons dismiss it and clear the reference, so the next
                    // failure builds a new one, and the main button also retries through
                    // updateSquareView.
                    val context = owner.context
                    if (context != null) {
                        if (owner.toastDialog == null) {
                            owner.toastDialog =
                                ToastDialog.Builder().setContext(owner.context).setBtnStatus(274)
                                    .setContainsTitle(277)
                                    .setMessage(owner.context?.getString(R.string.tv_square_internet_error))
                                    .setSecondaryBtnText(owner.context?.getString(R.string.tv_cancel))
                                    .setSecondColor(context.getColor(R.color.color_333333))
                                    .setMainColor(context.getColor(R.color.color_2C259E))
                                    .setMainBtnText(owner.context?.getString(R.string.tv_square_refresh))
                                        .setSecondaryClickListener(){
                                            owner.toastDialog?.dismiss()
                                            owner.toastDialog = null
                                        }
                                        .setMainClickListener(){
                                            owner.toastDialog?.dismiss()
                                            owner.toastDialog = null
                                            owner.updateSquareView()
                                        }
                                    .create()
                        }

                        // The dialog is shown only when it is not already showing and the fragment
                        // is visible. A failure while the fragment is hidden keeps the built
                        // dialog without showing it.
                        if (owner.toastDialog != null && !owner.toastDialog!!.isShowing && owner.isVisible) {
                            owner.toastDialog?.show()
                        }
                    }
                }
            }
            4 ->{
                val data = p0 as InviteLink?
                if (data != null) {
                    // One branch shares through a mini-program, using a path that carries the
                    // current user's uuid, nickname and invite token as query values. The other
                    // shows the plain invite URL in a link dialog.
                    if (data.invite_link.isWechat) {
                        val uuid = owner.user?.uuid
                        val name = owner.user?.nickname
                        val invite_token = data.invite_link.invite_token
                        val path =
                            "/pages/splash?from=share&scope=invite&from_uuid=${uuid}&from_user=${name}&ticket=${invite_token}"
                        val desc = String.format(
                            Utils.context.getString(R.string.tv_share_msg), owner.user?.nickname
                        )
                        val title = Utils.context.getString(R.string.tv_share_title)
                        val cover = R.mipmap.bg_share
                        val preview = null
                        val preView = false
                        shareWXMiniProgram(path, preview, desc, title, cover, null, preView)
                    } else {
                        val link = data.invite_link.invite_url
                        // A new link dialog is created only when none is showing, so repeated
                        // results do not stack dialogs; it is built with the application context.
                        if (owner.shareLinkDialog == null || !owner.shareLinkDialog!!.isShowing) {
                            owner.shareLinkDialog = ShareLinkDialog.Builder().setContext(Utils.context)
                                .setLink(link)
                                .create()
                            owner.shareLinkDialog?.show()
                        }
                    }
                }
            }

            5 ->{
                val data = p0 as GreetCount?
                if (data != null) {
                    // A count above zero is stored globally in ApeApplication.launchCount and
                    // shown on the badge unless the owner is loading. Zero or a negative count
                    // resets it to 0 and hides the badge.
                    if (data.remaining_count > 0){
                        ApeApplication.launchCount = data.remaining_count
                        binding?.greetBadge?.visibility = if (!owner.loading) View.VISIBLE else View.GONE
                        binding?.greetBadge?.text = data.remaining_count.toString()
                    }else{
                        ApeApplication.launchCount = 0
                        binding?.greetBadge?.visibility = View.GONE
                    }
                }

            }

            6 ->{
                val data = p0 as GreetCount?
                if (data != null) {
                    if (data.remaining_count > 0){
                        ApeApplication.launchCount = data.remaining_count
                        binding?.greetBadge?.visibility = if (!owner.loading) View.VISIBLE else View.GONE
                        binding?.greetBadge?.text = data.remaining_count.toString()
                    }else{
                        ApeApplication.launchCount = 0
                        binding?.greetBadge?.visibility = View.GONE
                    }

                    // When the greeting made the pair friends, the chat id is kept in savedBundle
                    // and the square is flagged for refresh. ChatActivity is then started with
                    // that bundle.
                    if ("friend" == data.status){
                        val bundle = Bundle()
                        bundle.putSerializable("CHAT_ID", data.chat_id)
                        owner.savedBundle = bundle
                        owner.needsRefresh = true
                        val intent = Intent(owner.context, ChatActivity::class.java)
                        owner.savedBundle?.let { intent.putExtras(it) }
                        owner.context?.startActivity(intent)
                    }
                }
            }
            else -> {
                // This is a non-null cast, so a null argument or any other type throws here.
                val item = p0 as SquareRefresh
                // Type 2 updates the filter button and triggers a refresh, type 3 only flags one,
                // and type 4 marks a listed user as greeted. Any other type does nothing.
                if (item.refreshType == 2) {
                    owner.updateFilterButton()
                    binding?.refreshLayout?.autoRefresh()
                }else if (item.refreshType == 3){
                    owner.needsRefresh = true
                }else if (item.refreshType == 4 && item.uuid != null ){
                    // indexOfFirst gives -1 when no user matches, and the safe calls give null
                    // when there is no adapter or list; both cases are skipped. Only the first
                    // match is updated and rebound.
                    val position = owner.adapter?.list?.indexOfFirst { it is SquareUser && it.uuid == item.uuid }
                    if (position != -1 && position != null){
                        val userData = owner.adapter?.list?.get(position) as SquareUser
                        userData.sayHi = true
                        owner.adapter?.notifyItemChanged(position)
                    }
                }
            }
        }
    }
}
