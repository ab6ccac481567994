/*
 * Shows a scrollable list of other users for the current user's city, switching between three
 * states: a prompt to set a city, a notice about a rejected nickname or avatar, or the list
 * itself. onCreateView inflates the binding and gets three fragment-scoped view models.
 * onViewCreated then wires click and refresh listeners, LiveData observers and an RxBus
 * subscription, and calls updateSquareView to pick the state. updateSquareView reloads the saved
 * user each time and shares state with the other methods through initialized, listEmpty,
 * filterApplied and pageIndex. updateLoadingState and updateFilterButton restyle the header and
 * empty views around a load or a filter change.
 */
package app.action

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiTypeAdapter2
import app.auth.GuideViewModel
import app.auth.SquareViewModel
import app.chat.FriendViewModel
import app.chat.ui.CallbackDispatcher
import app.chat.ui.ObserverAdapter
import com.dratevex.apebase.base.AuditStatus
import com.dratevex.apebase.rxbus.RxBus
import com.dratevex.apebase.util.Utils
import com.dratevex.apebase.util.date.DateUtils
import com.dratevex.apebase.util.sp.SPUtils
import com.dratevex.um3.R
import com.dratevex.um3.ui.application.ApeApplication
import com.dratevex.um3.ui.base.BaseFragment
import com.dratevex.um3.ui.home.entity.IpLocation
import com.dratevex.um3.ui.home.entity.SquareCom
import com.dratevex.um3.ui.home.entity.SquareRefresh
import com.dratevex.um3.ui.home.entity.SquareUser
import com.dratevex.um3.ui.home.entity.SquareInfoKt
import com.dratevex.um3.ui.home.view.activity.HomeActivity
import com.dratevex.um3.utils.ScreenUtil
import com.dratevex.um3.weight.dialog.ShareLinkDialog
import com.dratevex.um3.weight.dialog.ToastDialog
import com.dratevex.um3.weight.popupwindow.CitySettingPopupWindow
import com.dratevex.um3.weight.popupwindow.InviteFriendPopupWindow
import app.binding2.SquareFragmentBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.analytics.Analytics
import ui.result.ActivityResultHandler
import java.util.ArrayList

class SquareFragment : BaseFragment() {

    companion object {

        @JvmStatic
        fun SquareFragment.showInviteFriendPopup() {
            // inviteFriendPopup 为空时创建新的 InviteFriendPopupWindow
            if (inviteFriendPopup == null) {
                inviteFriendPopup =
                    InviteFriendPopupWindow(context, InviteShareCallback(this))
            }

            // 弹窗未显示时显示弹窗
            if (inviteFriendPopup?.isShowing() != true) {
                inviteFriendPopup?.showPopupWindow(binding?.root)
            }
        }
    }

    /**
     * Null until onCreateView runs; every later access goes through a safe call, so UI updates
     * made before then do nothing.
     */
    @JvmField var binding: SquareFragmentBinding? = null
    @JvmField var squareViewModel: GuideViewModel? = null
    @JvmField var stateViewModel: SquareViewModel? = null
    @JvmField var profileViewModel: FriendViewModel? = null
    @JvmField var cityPopup: CitySettingPopupWindow? = null
    @JvmField var ipLocation: IpLocation? = null
    @JvmField var resultLauncher: ActivityResultLauncher<Intent>? = null
    val canShowTip: Boolean = true
    /**
     * Set by updateSquareView when the city prompt has to wait because no IP location has arrived
     * yet.
     */
    @JvmField var pendingLocationPrompt: Boolean = false
    /**
     * False until the first updateSquareView pass that finds a city and no rejected profile item.
     * It separates the one-time RecyclerView and adapter setup from later reloads, and gates the
     * auto-refresh in onResume and onHiddenChanged.
     */
    var initialized: Boolean = false
    var adapter: MultiTypeAdapter2? = null

    /**
     * Backing list handed to MultiTypeAdapter2; on first setup it is cleared and refilled with an
     * optional SquareCom header followed by the cached users.
     */
    val items: ArrayList<Any> = ArrayList()
    /**
     * True when first setup found no cached users, so onHiddenChanged retries with an auto-refresh
     * when the fragment is shown again.
     */
    var listEmpty: Boolean = false
    var filterApplied: Boolean = false
    var inviteFriendPopup: InviteFriendPopupWindow? = null
    var shareLinkDialog: ShareLinkDialog? = null
    /**
     * One-shot request, consumed and cleared in onResume.
     */
    var needsRefresh = false
    var layoutManager: LinearLayoutManager? = null

    /**
     * Loaded on first use in updateLoadingState, so a context must be attached by then.
     */
    val rotateAnimation by lazy { AnimationUtils.loadAnimation(context, R.anim.loading_anim) }
    var loading: Boolean = false
    /**
     * Compared against the current time in onResume; while it stays 0 the gap is the whole epoch
     * time, far over the 30-minute limit.
     */
    var lastRefreshTime: Long = 0

    @JvmField var toastDialog: ToastDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        binding = SquareFragmentBinding.inflate(inflater, viewGroup)
        // ViewModelProvider(this) scopes all three view models to this fragment rather than to the
        // host activity.
        squareViewModel = ViewModelProvider(this)[GuideViewModel::class.java]
        stateViewModel = ViewModelProvider(this)[SquareViewModel::class.java]
        profileViewModel = ViewModelProvider(this)[FriendViewModel::class.java]

        // The cast requires the layout root to be a ConstraintLayout; any other root type throws
        // ClassCastException.
        return binding?.root as ConstraintLayout?

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the launcher registered in onViewCreated and drops the reference, so code that
        // checks for null will not launch through it.
        resultLauncher?.unregister()
        resultLauncher = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Retries only after first setup is done and that setup found no cached users, and only
        // when the fragment becomes visible again.
        if (!hidden && initialized && listEmpty) {
            binding?.refreshLayout?.autoRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the city label on every resume, since the city may have been changed on another
        // screen.
        binding?.cityText?.text = user?.city

        // A resume while the fragment is not visible asks for today's greet count (the say-hi quota).
        if (!isVisible) {
            stateViewModel?.loadGreetCount()
        }

        val currentTime = System.currentTimeMillis()
        if (initialized && currentTime - lastRefreshTime > 1800000) { // 30分钟（30 * 60 * 1000）
            // Example: once initialized, a resume 31 minutes after lastRefreshTime gives 1,860,000
            // > 1,800,000, so a refresh is requested.
            needsRefresh = true
        }
        if (needsRefresh) {
            binding?.refreshLayout?.autoRefresh()
            // Cleared right after use so each request triggers exactly one autoRefresh.
            needsRefresh = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Activity results from this launcher are passed to an ActivityResultHandler built with
        // this fragment.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(4, this)::onActivityResult)
        // The city label is capped at a third of the screen width; updateLoadingState narrows it
        // to a quarter while loading and restores a third afterwards.
        binding?.cityText?.maxWidth = ScreenUtil.getScreenWidth(context) / 3
        // Refresh and load-more use separate instances of the same listener class.
        binding?.refreshLayout?.setOnRefreshListener(RefreshLoadListener(this@SquareFragment))
        binding?.refreshLayout?.setOnLoadMoreListener(RefreshLoadListener(this@SquareFragment))
        // Each clickable view gets its own ClickActionListener, told apart by the integer passed
        // with it.
        binding?.filterButton?.setOnClickListener(ClickActionListener(this@SquareFragment, 0))
        binding?.cityText?.setOnClickListener(ClickActionListener(this@SquareFragment, 1))
        binding?.actionButton?.setOnClickListener(ClickActionListener(this@SquareFragment, 2))
        // Starts the location lookup before updateSquareView, which may hold back the city prompt
        // until this result exists.
        squareViewModel?.fetchIpLocation()
        updateSquareView()
        // The LiveData sources and the RxBus stream all feed one SquareCallback class, each with
        // its own index from 0 to 7. Binding to viewLifecycleOwner stops delivery once the view is
        // destroyed.
        profileViewModel?.friendResult?.observe(
            viewLifecycleOwner, ObserverAdapter(
                SquareCallback(this@SquareFragment, 0), 15
            )
        )
        squareViewModel?.logoutResult?.observe(
            viewLifecycleOwner, ObserverAdapter(
                SquareCallback(this@SquareFragment, 1), 15
            )
        )
        squareViewModel?.uploadResult?.observe(
            viewLifecycleOwner, ObserverAdapter(
                SquareCallback(this@SquareFragment, 2), 15
            )
        )
        stateViewModel?.squareUsers?.observe(
            viewLifecycleOwner, ObserverAdapter(
                SquareCallback(this@SquareFragment, 3), 15
            )
        )
        profileViewModel?.sendResultLive?.observe(
            viewLifecycleOwner, ObserverAdapter(
                SquareCallback(this@SquareFragment, 4), 15
            )
        )
        stateViewModel?.squareState?.observe(
            viewLifecycleOwner, ObserverAdapter(
                SquareCallback(this@SquareFragment, 5), 15
            )
        )
        profileViewModel?.greetLive?.observe(
            viewLifecycleOwner, ObserverAdapter(
                SquareCallback(this@SquareFragment, 6), 15
            )
        )
        // SquareRefresh events from RxBus go to SquareCallback index 7; the returned Disposable is
        // kept in subscription.
        subscription = RxBus.getDefault()
            .toObservable(SquareRefresh::class.java).subscribe(
            CallbackDispatcher(
                26,
                SquareCallback(this@SquareFragment, 7)
            )
        )//addDisposable
    }//onViewCreated

    /**
     * Chooses the screen state from the saved user. With no city, it shows the set-city prompt. If
     * the nickname or avatar is rejected, it shows a notice with a change button. Otherwise it
     * shows the list and loads page data.
     */
    fun updateSquareView() {
        user = SPUtils.getUserInfo(context)
        // Stops any running pull-to-refresh indicator before the state is rebuilt.
        binding?.refreshLayout?.finishRefresh()
        if (user?.city?.isNotEmpty() == true) {
            val status = StringBuilder()
            // Builds the rejection text. Nickname alone gives tv_nickname_check and avatar alone
            // gives tv_headimage_check. When both are rejected, the nickname text is followed by
            // tv_headimage_check_bot.
            if (user?.audit_statuses?.containsKey("nickname") == true) {
                val nicknameStatus: AuditStatus? = user?.audit_statuses?.get("nickname")
                if ("rejected" == nicknameStatus?.status) {
                    status.append(context?.getString(R.string.tv_nickname_check))
                }
            }
            val status_status: String? = user?.avatar?.audit_status?.status
            // 判断头像审核状态
            if ("rejected" == status_status) {
                if (status.isEmpty()) {
                    status.append(context?.getString(R.string.tv_headimage_check))
                } else {
                    status.append(context?.getString(R.string.tv_headimage_check_bot))
                }
            }
            // Any rejection text blocks the list: refresh is disabled and the list, city and
            // filter controls are hidden.
            if (status.length > 0) {
                binding?.refreshLayout?.setEnableRefresh(false)
                binding?.recyclerView?.visibility = View.GONE
                binding?.noticeTitle?.visibility = View.VISIBLE
                binding?.emptyLayout?.visibility = View.VISIBLE
                binding?.cityText?.visibility = View.GONE
                binding?.filterButton?.visibility = View.GONE
                binding?.emptyImage?.setImageResource(R.drawable.ic_notice_check)
                // The rejection text is formatted into tv_notice_charge as its argument.
                context?.getString(R.string.tv_notice_charge)?.let {
                    binding?.emptyText?.setText(
                        String.format(
                            it, status.toString()
                        )
                    )
                }
                context?.getColor(R.color.color_FF6666)?.let {
                    binding?.emptyText?.setTextColor(
                        it
                    )
                }
                binding?.actionButton?.visibility = View.VISIBLE
                binding?.actionButton?.text = context?.getString(R.string.tv_change_now)
                binding?.actionButton?.setBackgroundResource(R.drawable.bg_ff6666_circle_100)
            } else {
                binding?.cityText?.visibility = View.VISIBLE
                binding?.cityText?.text = user?.city
                binding?.emptyImage?.setImageResource(R.drawable.ic_chat_null)
                // Empty text follows filterApplied, so it reflects the last updateFilterButton
                // result.
                binding?.emptyText?.text =
                    context?.getString(if (filterApplied) R.string.tv_no_good_data else R.string.tv_square_have_no_data)
                context?.getColor(R.color.color_2C259E)?.let {
                    binding?.emptyText?.setTextColor(
                        it
                    )
                }
                binding?.emptyLayout?.visibility = View.GONE
                binding?.noticeTitle?.visibility = View.GONE
                binding?.actionButton?.visibility = View.GONE
                // Reload path: the adapter already exists, so only page 1 is requested and the
                // loading UI is shown.
                if (initialized) {
                    binding?.refreshLayout?.setEnableRefresh(true)
                    binding?.filterButton?.visibility = View.VISIBLE
                    binding?.recyclerView?.visibility = View.VISIBLE
                    pageIndex = 1
                    stateViewModel?.let { SquareViewModel.loadSquareUsers(it, pageIndex) }
                    updateLoadingState(true)
                } else {
                    // First-setup path: configures the RecyclerView, shows any cached users at
                    // once, then requests fresh data.
                    initialized = true
                    binding?.refreshLayout?.setEnableRefresh(true)
                    binding?.filterButton?.visibility = View.VISIBLE
                    binding?.recyclerView?.visibility = View.VISIBLE
                    binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
                    layoutManager = LinearLayoutManager(context)

                    binding?.recyclerView?.apply {
                        layoutManager = this@SquareFragment.layoutManager
                        itemAnimator = null

                        (this@SquareFragment.layoutManager as LinearLayoutManager).apply {
                            // Asks the layout manager to prefetch two items when the list is
                            // nested in a scrolling parent.
                            initialPrefetchItemCount = 2

                        }
                        setHasFixedSize(true)
                        setItemViewCacheSize(15)
                    }

                    // Users cached on this device are displayed before the network result arrives.
                    val squareInfo: List<SquareUser>? = SquareInfoKt.getSquare(Utils.context)
                    if (squareInfo != null && !squareInfo.isEmpty()) {
                        listEmpty = false
                        items.clear()
                        //创建item的数据
                        if ((user?.profile_completeness ?: 0) < 70) {
                            // Example: completeness 65 (or null, read as 0) puts a SquareCom
                            // header first, then the users; completeness 70 or more adds no
                            // header.
                            items.add(SquareCom(user?.profile_completeness ?: 0))
                        }
                        binding?.emptyLayout?.visibility = View.GONE
                        binding?.recyclerView?.visibility = View.VISIBLE

                        //创建item的数据
                        items.addAll(squareInfo)
                        // The adapter receives the items list, the isLoaded flag and a ClickTarget
                        // bound to this fragment.
                        adapter = MultiTypeAdapter2(context, items, this.isLoaded, ClickTarget(this, 0))
                        binding?.recyclerView?.adapter = adapter
                    } else {
                        listEmpty = true
                        binding?.emptyLayout?.visibility = View.VISIBLE
                        binding?.recyclerView?.visibility = View.GONE
                    }
                    // Unlike the reload branch, pageIndex is used as it stands here rather than
                    // reset to 1.
                    stateViewModel?.let { SquareViewModel.loadSquareUsers(it, pageIndex) }

                    // Sets filterApplied and the filter button style from the saved filter.
                    updateFilterButton()
                }
            }
        } else {
            // No-city state: everything except the set-city prompt and its button is hidden, and
            // refresh is disabled.
            binding?.refreshLayout?.setEnableRefresh(false)
            binding?.recyclerView?.visibility = View.GONE
            binding?.noticeTitle?.visibility = View.GONE
            binding?.emptyLayout?.visibility = View.VISIBLE
            binding?.cityText?.visibility = View.GONE
            binding?.filterButton?.visibility = View.GONE
            binding?.emptyImage?.setImageResource(R.drawable.ic_chat_null)
            binding?.emptyText?.setText(context?.getString(R.string.tv_set_city_to_show_in_ground))
            context?.getColor(R.color.color_2C259E)?.let {
                binding?.emptyText?.setTextColor(
                    it
                )
            }
            binding?.actionButton?.visibility = View.VISIBLE
            binding?.actionButton?.text = context?.getString(R.string.tv_set_city_fitst_t)
            binding?.actionButton?.setBackgroundResource(R.drawable.bg_7340ff_80_circle_100)
            // The city prompt is only considered when the host is HomeActivity and its square page
            // is visible; canShowTip is a constant true.
            if (context is HomeActivity && canShowTip) {
                if ((context as HomeActivity).isSquareVisible) {
                    Analytics.onEvent("100035")
                    if (ipLocation == null) {
                        // 定位结果返回后再弹出城市设置
                        pendingLocationPrompt = true
                        // Returns early so the popup is not shown without location data.
                        return
                    }
                    // Shows the popup after a 40 ms delay, posted on the root view; nothing is
                    // posted if binding is null.
                    binding?.root?.postDelayed({ showCityPopup() }, 40L)
                }
            }
        }
    }

    /**
     * Reflects the saved square filter in the button's text and style, and sets filterApplied for
     * the empty-list text. A missing filter counts as unfiltered. So does one at its defaults:
     * ages 18 to 100 with empty language, gender and MBTI. Example: 18–100 with gender "" is
     * unfiltered, but 18–60 is filtered.
     */
    fun updateFilterButton() {
        val filter = SPUtils.getSquareInfo(context)
        if (filter == null) {
            filterApplied = false
            binding?.filterButton?.text = context?.getString(R.string.tv_filter_t)
            context?.getColor(R.color.color_0B1264_70)?.let { binding?.filterButton?.setTextColor(it) }
            binding?.filterButton?.setBackgroundResource(R.drawable.bg_0b1264_70_circle_100_null_1)
            binding?.filterButton?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_filter_s, 0, 0, 0
            )
            return
        }
        var f1: Int = user?.age ?: 0;
        val max = java.lang.Math.max(f1.minus(4), 18)
        var f2: Int = user?.age ?: 0;
        val min = java.lang.Math.min(f2.plus(4), 100)
        // 筛选条件全部为默认值时视为未筛选
        if (!(filter.fromAge != null && 18 == filter.fromAge?.toInt()
            && filter.toAge != null && 100 == filter.toAge?.toInt()
            && filter.language.isNullOrEmpty()
            && filter.gender.isNullOrEmpty()
            && filter.mbtiType.isNullOrEmpty())
        ) {
            filterApplied = true
            binding?.filterButton?.text = context?.getString(R.string.tv_filter_yes)
            context?.getColor(R.color.color_D9D7FF)?.let { binding?.filterButton?.setTextColor(it) }
            binding?.filterButton?.setBackgroundResource(R.drawable.bg_0b1264_circle_100)
            binding?.filterButton?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_filter_unselected, 0, 0, 0
            )
        } else {
            filterApplied = false
            binding?.filterButton?.text = context?.getString(R.string.tv_filter_t)
            context?.getColor(R.color.color_0B1264_70)?.let { binding?.filterButton?.setTextColor(it) }
            binding?.filterButton?.setBackgroundResource(R.drawable.bg_0b1264_70_circle_100_null_1)
            binding?.filterButton?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_filter_s, 0, 0, 0
            )
        }
    }

    fun showCityPopup() {

        // current is true when the user has no saved country.
        val current = user?.country.isNullOrEmpty()
        var ipLocation2: IpLocation? = null
        // Prefers the fetched IP location when it carries a city ISO code. Otherwise it builds one
        // from the saved country, province and city. If the user has no country either,
        // ipLocation2 stays null.
        if (ipLocation != null && ipLocation?.city_iso_code != null) {
            ipLocation2 = ipLocation
        } else if (user?.country.isNullOrEmpty() == false) {
            val first: String? = user?.country
            val second: String? = user?.province
            val third: String? = user?.city
            ipLocation2 =
                IpLocation(
                    third, null, first, null, second, null, true
                )
        }
        // The popup is created only while cityPopup is null, so current and ipLocation2 reach it
        // only on the first call. A null context leaves it null, and nothing is shown.
        if (cityPopup == null) {
            cityPopup = context?.let {
                CitySettingPopupWindow(
                    it, current, ipLocation2, CitySelectCallback(this@SquareFragment)
                )
            }
        }
        if (cityPopup?.isShowing != true) {
            cityPopup?.showPopupWindow(binding?.cityText)
        }
    }

    /**
     * Returns at once if the view is gone. While loading, it shows the spinner and the last update
     * time and hides the hints. When loading ends, it stops the spinner, restores the empty hints,
     * and shows the launch-count badge if the count is positive.
     */
    fun updateLoadingState(isLoading: Boolean) {
        if (binding == null) return
        binding?.actionButton?.visibility = View.GONE
        binding?.noticeTitle?.visibility = View.GONE
        binding?.emptyImage?.setImageResource(R.drawable.ic_chat_null)
        context?.getColor(R.color.color_2C259E)?.let { binding?.emptyText?.setTextColor(it) }
        // The binding fields are cast to concrete view types, so a layout change of any of them
        // throws ClassCastException here.
        val emptyLayout = binding?.emptyHint as TextView?
        val updateHint = binding?.updateHint as ImageView?
        val loadingIcon = binding?.loadingIcon as ImageView?
        val loadingLayout = binding?.loadingLayout as ConstraintLayout?
        val loadingText = binding?.greetBadge

        if (isLoading) {
            loading = true
            binding?.cityText?.maxWidth = ScreenUtil.getScreenWidth(context) / 4
            // A saved time of 0 shows the never-updated text. A time from today shows only hours
            // and minutes. An older time adds the month and day.
            val lastUpdateTime = SPUtils.getLastUpdateTime(Utils.context)
            loadingLayout?.visibility = View.VISIBLE
            loadingIcon?.startAnimation(rotateAnimation as Animation)
            binding?.updateTimeText?.text = Utils.context.getString(R.string.tv_last_update_time).format(
                if (lastUpdateTime == 0L) Utils.context.getString(R.string.tv_last_update_time_null)
                else if (DateUtils.isToday(lastUpdateTime)) DateUtils.timeStampToDateStr(lastUpdateTime, DateUtils.FORMAT_H_M)
                else DateUtils.timeStampToDateStr(lastUpdateTime, DateUtils.FORMAT_MD_HH_MM)
            )
            binding?.emptyText?.text = context?.getString(R.string.tv_square_loading)
            updateHint?.visibility = View.GONE
            emptyLayout?.visibility = View.GONE
            loadingText?.visibility = View.GONE
        } else {
            loading = false
            // Restores the one-third width cap set in onViewCreated.
            binding?.cityText?.maxWidth = ScreenUtil.getScreenWidth(context) / 3
            loadingLayout?.visibility = View.GONE
            loadingIcon?.clearAnimation()
            updateHint?.visibility = View.VISIBLE
            emptyLayout?.visibility = View.VISIBLE
            binding?.emptyText?.text =
                context?.getString(if (filterApplied) R.string.tv_no_good_data else R.string.tv_square_have_no_data)
            // The badge shows ApeApplication.launchCount only when it is above zero; otherwise it
            // stays hidden.
            if (ApeApplication.launchCount > 0) {
                loadingText?.visibility = View.VISIBLE
                binding?.greetBadge?.text = ApeApplication.launchCount.toString()
            } else {
                loadingText?.visibility = View.GONE

            }
        }
    }
}//class
