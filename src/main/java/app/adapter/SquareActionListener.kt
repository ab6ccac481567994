/*
 * Handles taps on list items for several screens, where type picks the behaviour and decides how
 * target and data are cast. Type 0 sends a greeting friend request to a square user in that user's
 * language, type 1 keeps a single selection in a language list, and type 2 toggles MBTI filter
 * items under a cap. Any other type handles a friend request and removes its row. Each branch
 * changes the item model first, then notifies the owning adapter so only the affected rows rebind.
 */
package app.adapter

import android.view.View
import app.action.ClickTarget
import app.analytics.Analytics
import app.callbacks.MultiListener
import app.ui.callbacks.SquareLanguageAgeListener
import com.dratevex.apebase.api.rxjava.BaseSubscriber
import com.dratevex.apebase.base.TargetLanguage
import com.dratevex.apebase.util.ToastUtils
import com.dratevex.apebase.util.Utils
import com.dratevex.um3.R
import com.dratevex.um3.ui.application.ApeApplication
import com.dratevex.um3.ui.base.BaseRecyclerAdapter
import com.dratevex.um3.ui.chat.entity.FriendRequestInfo
import com.dratevex.um3.ui.chat.view.activity.FriendRequestsListActivity
import com.dratevex.um3.ui.home.entity.SquareUser
import com.dratevex.um3.ui.home.view.activity.SquareFilterActivity
import com.dratevex.um3.utils.LanguageUtils
import com.dratevex.um3.weight.popupwindow.entity.MbtiTypeItem
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class SquareActionListener: View.OnClickListener {
    /**
     * Selects the branch in onClick and fixes which casts target and data must pass; a mismatched
     * pair throws ClassCastException on tap.
     */
    val type: Int
    /**
     * For type 0 this holds the SquareUser and data holds the adapter; for every other type this
     * holds the adapter and data holds the tapped item.
     */
    val target: Any?
    val position: Int
    val data: Any?
    constructor(adapter: BaseRecyclerAdapter, position: Int, data: Any?, type: Int) {
        this.target = adapter
        this.type = type
        this.position = position
        this.data = data
    }

    /**
     * Lets the caller pass any target, which type 0 needs because it expects the SquareUser in
     * that slot.
     */
    constructor(position: Int, type: Int, target: Any?, data: Any?) {
        this.target = target
        this.type = type
        this.position = position
        this.data = data
    }

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val mUser = target as SquareUser
                val adapter = data as MultiTypeAdapter2
                // A user who was already greeted only gets a toast, so repeated taps send nothing.
                if (mUser.sayHi == true) {
                    ToastUtils.getInstance(adapter.context).shortToast(adapter.context?.getString(R.string.tv_you_have_sent_invite))
                } else {
                    Analytics.trackEvent("100037")
                    // A launchCount of zero or less shows a toast and sends no request.
                    if (ApeApplication.launchCount <= 0) {
                        ToastUtils.getInstance(adapter.context)
                            .shortToast(adapter.context?.getString(R.string.tv_greet_count_has_finish_today))
                    } else {
                        val toUserId = mUser.uuid
                        val mContext = Utils.context
                        val toUserLanguage = mUser.locale
                        val clickTarget = adapter.callback as ClickTarget
                        when (clickTarget.type) {
                            0 -> {
                                val sender = clickTarget.fragment
                                // The greeting text follows the recipient's locale: "en" uses the
                                // English context, and every other value, including null, uses the
                                // Chinese one.
                                val isEn = toUserLanguage == "en"
                                val currentContext =
                                    if (isEn) {
                                        LanguageUtils.getEnglishContext(mContext)
                                    } else {
                                        LanguageUtils.getChineseContext(mContext)
                                    }
                                val mText = String.format(
                                    currentContext.getString(R.string.tv_say_hi_to_you),
                                    sender.user?.nickname
                                )
                                // Any open loading dialog is closed before the request goes out.
                                BaseSubscriber.closeCurrentLoadingDialog()
                                sender.profileViewModel?.sendFriendRequest(
                                    toUserId,
                                    mText,
                                    "square"

                                )

                            }
                            else -> {
                                // Builds and sends the request exactly as the type 0 case above
                                // does.
                                val sender = clickTarget.fragment
                                val isEn = toUserLanguage == "en"
                                val currentContext =
                                    if (isEn) {
                                        LanguageUtils.getEnglishContext(mContext)
                                    } else {
                                        LanguageUtils.getChineseContext(mContext)
                                    }
                                val mText = String.format(
                                    currentContext.getString(R.string.tv_say_hi_to_you),
                                    sender.user?.nickname
                                )
                                BaseSubscriber.closeCurrentLoadingDialog()
                                sender.profileViewModel?.sendFriendRequest(
                                    toUserId,
                                    mText,
                                    "square"
                                )
                            }
                        }
                        // The flags are set as soon as the request is issued, so a second tap
                        // takes the already-sent path. The "sayHi" payload lets the row rebind
                        // partially.
                        mUser.sayHi = true
                        mUser.loading = true
                        adapter.notifyItemChanged(position, "sayHi")
                    }
                }
            }
            1 -> {
                val target1 = target as EditListAdapter
                val data1 = data as TargetLanguage
                val index1 = target1.selectedIndex
                val pos = position
                val listener = target1.listener as SquareLanguageAgeListener
                when {
                    // A selectedIndex of -1 means nothing is selected, so the tapped item becomes
                    // the only selection.
                    index1 == -1 -> {
                        // 之前没有选中的项目
                        target1.selectedIndex = pos
                        (target1.list[pos] as TargetLanguage).selected = true
                        listener.onLanguageSelected(data1)
                        target1.notifyItemChanged(pos)
                    }
                    // Example: with selectedIndex 2 and a tap on 5, item 2 is cleared and redrawn
                    // before the index moves, then item 5 is set and redrawn.
                    index1 != pos -> {
                        // 有一个选中的项目，但点击的项目不是选中的项目
                        (target1.list[index1] as TargetLanguage).selected = false
                        target1.notifyItemChanged(target1.selectedIndex)
                        target1.selectedIndex = pos
                        (target1.list[pos] as TargetLanguage).selected = true
                        target1.notifyItemChanged(target1.selectedIndex)
                        listener.onLanguageSelected(data1)
                    }
                    else -> {
                        // 点击了已选中的项目
                        (target1.list[index1] as TargetLanguage).selected = false
                        // Notifying before the reset to -1 makes the cleared row redraw. The
                        // listener still receives the item, even though it is now deselected.
                        target1.notifyItemChanged(target1.selectedIndex)
                        target1.selectedIndex = -1
                        listener.onLanguageSelected(data1)
                    }
                }
            }
            2 -> {
                val target2 = target as MultiItemAdapter
                val activity = target2.context
                // Nothing happens unless the adapter's context is the filter activity.
                if (activity is SquareFilterActivity) {
                    // With four or more types selected, only deselection is allowed. For example,
                    // at 4 a tap on an unselected type does nothing, while a tap on a selected one
                    // drops the count to 3.
                    if (activity.selectedMbtiTypes.size >= 4) {
                        val item = data as MbtiTypeItem
                        if (item.isSelected){
                            item.setSelected(false)
                            activity.toggleMbtiSelection(item)
                            target2.notifyItemChanged(position)
                        }
                    } else {
                        val item = data as MbtiTypeItem
                        item.setSelected(!item.isSelected)
                        activity.toggleMbtiSelection(item)
                        target2.notifyItemChanged(position)
                    }
                }
            }
            else -> {
                Analytics.trackEvent("100063")
                val target3 = target as MultiTypeAdapter2
                val activity = (target3.callback as MultiListener)
                    .holder as FriendRequestsListActivity
                val item = data as FriendRequestInfo
                // The request is handled with false and the row is removed right away, without
                // waiting for the view model.
                activity.viewModel?.handleFriendRequest(item.friend_request_id,false)
                // 立即移除列表项
                val pos = position
                activity.adapter?.let { adapter ->
                    if (pos >= 0 && pos < adapter.list.size) {
                        activity.adapter?.list?.removeAt(pos)
                        activity.adapter?.notifyItemRemoved(pos)

                        // 检查当前项是否是第一个或最后一个
                        if (pos == 0 || pos == activity.adapter!!.list.size) {
                            activity.adapter?.notifyDataSetChanged()
                        }
                        // 检查列表是否为空
                        if (activity.adapter?.list.isNullOrEmpty()) {
                            // Once the list is empty, the refresh layout held in binding.h starts
                            // an automatic refresh.
                            activity.binding?.let { (it.h as SmartRefreshLayout).autoRefresh() }
                        }
                    }
                }

            }
        }
    }
}
