/*
 * Shows a list of square users in a fragment, or a prompt in place of the list, depending on the
 * stored user profile. onCreateView builds the binding and three fragment-scoped view models, and
 * onViewCreated wires click and refresh listeners, a result launcher, LiveData observers and an
 * RxBus subscription. updateContent is first called from onHiddenChanged when the fragment is
 * first shown. It picks one of three states: a city with nothing under review, a city with a
 * nickname or avatar under review, or no city. Only the first state sets up the list, loads users
 * and refreshes the filter button through updateFilterState.
 */
package app.action

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.a1_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ScrollToTopRunnable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dratevex.apebase.api.rxjava.BaseSubscriber
import com.dratevex.apebase.rxbus.RxBus
import com.dratevex.apebase.util.sp.SPUtils
import com.dratevex.um3.R
import com.dratevex.um3.ui.base.BaseFragment
import com.dratevex.um3.ui.home.entity.IpLocation
import com.dratevex.um3.ui.home.entity.SquareRefresh
import com.dratevex.um3.ui.home.view.activity.HomeActivity
import com.dratevex.um3.utils.ScreenUtil
import com.dratevex.um3.weight.dialog.ShareLinkDialog
import com.dratevex.um3.weight.popupwindow.CitySettingPopupWindow
import com.dratevex.um3.weight.popupwindow.InviteFriendPopupWindow
import com.google.android.material.search.m_2
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.adapter.SquareUserAdapter
import app.auth.GuideViewModel
import app.auth.SquareViewModel
import app.chat.FriendViewModel
import app.chat.ui.CallbackDispatcher
import app.chat.ui.ObserverAdapter
import app.result.ResultLauncher
import app.ui.handler.ActionHandler
import ui.result.ActivityResultHandler
import kotlin.math.max
import kotlin.math.min

/**
 * Most fields are nullable and set during the lifecycle, so every use goes through safe calls.
 */
class SquareFragment2 : BaseFragment() {
    var binding: m_2? = null
    var squareViewModel: GuideViewModel? = null
    var filterViewModel: SquareViewModel? = null
    var profileViewModel: FriendViewModel? = null
    var cityPopup: CitySettingPopupWindow? = null
    var ipLocation: IpLocation? = null
    var locationLauncher: ResultLauncher? = null
    /**
     * Stays true until the first non-hidden onHiddenChanged has run updateContent, so the no-city
     * branch can tell the first display apart from later ones.
     */
    var firstShow = true
    /**
     * Set only in the no-city branch when HomeActivity has selectGround set but ipLocation is
     * still null.
     */
    var hasPendingRefresh = false
    /**
     * Becomes true only when a city is set and no review notice is pending, which is when the list
     * is built.
     */
    var isContentReady = false
    var squareUserAdapter: SquareUserAdapter? = null
    var inviteFriendPopupWindow: InviteFriendPopupWindow? = null
    var shareDialog: ShareLinkDialog? = null
    /**
     * Read once in onResume and then cleared, so the refresh layout's n() runs at most once for
     * each time the flag is set.
     */
    var needRefresh = false
    var layoutManager: LinearLayoutManager? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The returned view is the binding's b cast to ConstraintLayout, which is also the root
        // later used for postDelayed.
        binding = m_2.m(inflater, container)
        // Passing the fragment to ViewModelProvider scopes all three view models to this fragment
        // rather than to the activity.
        squareViewModel = ViewModelProvider(this)[GuideViewModel::class.java]
        filterViewModel = ViewModelProvider(this)[SquareViewModel::class.java]
        profileViewModel = ViewModelProvider(this)[FriendViewModel::class.java]
        return binding?.b as ConstraintLayout?
    }

    override fun onDestroy() {
        super.onDestroy()
        // The launcher is unregistered and then cleared, so a second onDestroy finds it null and
        // skips the call.
        if (locationLauncher != null) {
            locationLauncher!!.unregister()
        }
        locationLauncher = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // updateContent runs before firstShow is cleared, so it still sees firstShow as true on
        // the first display.
        if (!hidden && firstShow) {
            updateContent()
            firstShow = false
        }
    }

    override fun onResume() {
        super.onResume()
        // A resumed but hidden fragment closes any open loading dialog and cancels the filter view
        // model's request.
        if (!isVisible) {
            BaseSubscriber.closeCurrentLoadingDialog()
            filterViewModel?.cancelRequest()
        }
        if (needRefresh) {
            (binding?.j as SmartRefreshLayout?)?.n()
            needRefresh = false
        }
    }

    fun updateContent() {
        // The profile is read again from SPUtils on each call, so edits saved elsewhere show up
        // here.
        user = SPUtils.getUserInfo(context)
        (binding?.j as SmartRefreshLayout?)?.r()
        if (user?.city?.isNotEmpty() == true) {
            // Collect notices for a nickname or avatar still under review
            val sb = StringBuilder()
            // Example: a pending nickname and a pending avatar give nickname_check followed by
            // headimage_check_bot, while a pending avatar alone gives just headimage_check.
            if (user?.audit_statuses?.containsKey("nickname") == true) {
                val nicknameAudit = user?.audit_statuses?.get("nickname")
                if (nicknameAudit?.status != "approved") {
                    sb.append(context?.getString(R.string.tv_nickname_check))
                }
            }
            // A null avatar or audit status also counts as not approved, so this notice is added
            // then as well.
            if (user?.avatar?.audit_status?.status != "approved") {
                if (sb.isEmpty()) {
                    sb.append(context?.getString(R.string.tv_headimage_check))
                } else {
                    sb.append(context?.getString(R.string.tv_headimage_check_bot))
                }
            }
            if (sb.isEmpty()) {
                isContentReady = true
                binding?.run {
                    (j as SmartRefreshLayout).z(true)
                    (l as TextView).visibility = View.VISIBLE
                    k.visibility = View.VISIBLE
                    (g as ImageView).setImageResource(R.drawable.ic_chat_null)
                    (n as TextView).text = context?.getString(R.string.tv_no_good_data)
                    (e as ConstraintLayout).visibility = View.GONE
                    (m as TextView).visibility = View.GONE
                    (c as Button).visibility = View.GONE
                    (i as RecyclerView).visibility = View.VISIBLE
                    (l as TextView).setText(user?.city)
                    (i as RecyclerView).layoutManager = LinearLayoutManager(context)
                }
                // This manager replaces the one just set inside binding.run and is the one kept in
                // the field.
                layoutManager = LinearLayoutManager(context)
                squareUserAdapter = SquareUserAdapter(
                    context,
                    ActionHandler(19, this)
                )
                (binding?.i as RecyclerView?)?.run {
                    layoutManager = this@SquareFragment2.layoutManager
                    adapter = squareUserAdapter
                    itemAnimator = null
                    setHasFixedSize(true)
                    setItemViewCacheSize(15)
                    // The item animator is removed and the view is marked fixed size, with 15
                    // cached views and an initial prefetch of 2 items.
                    this@SquareFragment2.layoutManager?.initialPrefetchItemCount = 2
                }
                // The first page is loaded only after the adapter is attached, and the filter
                // button is updated after the load starts.
                filterViewModel?.loadSquareUsers(pageIndex)
                updateFilterState()
            } else {
                binding?.run {
                    (j as SmartRefreshLayout).z(false)
                    (i as RecyclerView).visibility = View.GONE
                    (m as TextView).visibility = View.VISIBLE
                    (e as ConstraintLayout).visibility = View.VISIBLE
                    (l as TextView).visibility = View.GONE
                    k.visibility = View.GONE
                    (g as ImageView).setImageResource(R.drawable.ic_notice_check)
                }
                // The collected notices are formatted into tv_notice_charge and shown in red in
                // place of the list.
                context?.getString(R.string.tv_notice_charge)?.let { notice ->
                    (binding?.n as TextView?)?.text = String.format(
                        notice,
                        sb.toString()
                    )
                }
                context?.getColor(R.color.color_FF6666)?.let { (binding?.n as TextView?)?.setTextColor(it) }
                (binding?.c as Button?)?.text = context?.getString(R.string.tv_change_now)
                (binding?.c as Button?)?.setBackgroundResource(R.drawable.bg_ff6666_circle_100)
            }
        } else {
            // With no city the list is hidden and a button offers to set one.
            binding?.run {
                (j as SmartRefreshLayout).z(false)
                (i as RecyclerView).visibility = View.GONE
                (m as TextView).visibility = View.GONE
                (e as ConstraintLayout).visibility = View.VISIBLE
                (l as TextView).visibility = View.GONE
                k.visibility = View.GONE
                (g as ImageView).setImageResource(R.drawable.ic_chat_null)
                (n as TextView).text = context?.getString(R.string.tv_set_city_to_show_in_ground)
            }
            context?.getColor(R.color.color_2C259E)?.let { (binding?.n as TextView?)?.setTextColor(it) }
            (binding?.c as Button?)?.text = context?.getString(R.string.tv_set_city_fitst_t)
            (binding?.c as Button?)?.setBackgroundResource(R.drawable.bg_7340ff_80_circle_100)
            // This extra step runs only on the first display inside HomeActivity while its
            // selectGround flag is true.
            if (context is HomeActivity && firstShow) {
                val homeActivity: HomeActivity = context as HomeActivity
                if (homeActivity.selectGround == true) {
                    // With no IP location yet, it records hasPendingRefresh and returns before
                    // posting anything.
                    if (null == ipLocation) {
                        hasPendingRefresh = true
                        return
                    }
                    (binding?.b as ConstraintLayout?)?.postDelayed(ScrollToTopRunnable(28, this), 40L)
                }
            }
        }
    }

    fun updateFilterState() {
        // A null square info leaves the button in its default filter style.
        val isMatched = SPUtils.getSquareInfo(context)
        if (null == isMatched) {
            binding?.k?.text = context?.getString(R.string.tv_filter_t)
            context?.getColor(R.color.color_0B1264_70)?.let { binding?.k?.setTextColor(it) }
            binding?.k?.setBackgroundResource(R.drawable.bg_0b1264_70_circle_100_null_1)
            binding?.k?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_filter_s,
                0,
                0,
                0
            )
        } else {
            val minAge = user?.age ?: 0
            val toAge = max(minAge - 4, 18)
            val maxAge = user?.age ?: 0
            val mToAge = min(maxAge + 4, 100)
            // Ages 18 to 100 with no language, gender or MBTI type means no filter is set
            if (isMatched.fromAge == 18 && isMatched.toAge == 100 && (isMatched.language.isNullOrEmpty()) && isMatched.gender.isNullOrEmpty() && isMatched.mbtiType.isNullOrEmpty()) {
                binding?.k?.text = context?.getString(R.string.tv_filter_t)
                context?.getColor(R.color.color_0B1264_70)?.let { binding?.k?.setTextColor(it) }
                binding?.k?.setBackgroundResource(R.drawable.bg_0b1264_70_circle_100_null_1)
                binding?.k?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_filter_s,
                    0,
                    0,
                    0
                )
            } else {
                binding?.k?.text = context?.getString(R.string.tv_filter_yes)
                context?.getColor(R.color.color_D9D7FF)?.let { binding?.k?.setTextColor(it) }
                binding?.k?.setBackgroundResource(R.drawable.bg_0b1264_circle_100)
                binding?.k?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_filter_unselected,
                    0,
                    0,
                    0
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // registerForActivityResult is called from onViewCreated, before the fragment reaches
        // STARTED, and the launcher is released in onDestroy.
        locationLauncher = registerForActivityResult(
            a1_2(2),
            ActivityResultHandler(5, this)
        )
        (binding?.l as TextView?)?.maxWidth = ScreenUtil.getScreenWidth(context) / 3
        (binding?.j as SmartRefreshLayout?)?.W = HomeRefreshListener(this)
        (binding?.j as SmartRefreshLayout?)?.B(HomeRefreshListener(this))
        // All three click listeners share HomeClickListener and differ only by index: 0 for k, 1
        // for the city label l and 2 for button c.
        binding?.k?.setOnClickListener(HomeClickListener(this, 0))
        (binding?.l as TextView?)?.setOnClickListener(HomeClickListener(this, 1))
        (binding?.c as Button?)?.setOnClickListener(HomeClickListener(this, 2))
        // The IP location request starts before the observers are attached.
        squareViewModel?.fetchIpLocation()
        squareViewModel?.let {
            // Each observer is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed, not when the fragment is.
            it.logoutResult?.observe(
                this.viewLifecycleOwner,
                ObserverAdapter(SquareEventHandler(this, 6), 16)
            )
        }
        squareViewModel?.let {
            it.uploadResult?.observe(
                this.viewLifecycleOwner,
                ObserverAdapter(SquareEventHandler(this, 0), 16)
            )
        }
        filterViewModel?.let {
            it.squareUsers?.observe(
                this.viewLifecycleOwner,
                ObserverAdapter(SquareEventHandler(this, 1), 16)
            )
        }
        profileViewModel?.let {
            it.sendResultLive?.observe(
                this.viewLifecycleOwner,
                ObserverAdapter(SquareEventHandler(this, 2), 16)
            )
        }
        filterViewModel?.let {
            it.squareState?.observe(
                this.viewLifecycleOwner,
                ObserverAdapter(SquareEventHandler(this, 3), 16)
            )
        }
        profileViewModel?.let {
            it.greetLive?.observe(
                this.viewLifecycleOwner,
                ObserverAdapter(SquareEventHandler(this, 4), 16)
            )
        }
        // The RxBus subscription for SquareRefresh events is kept in subscription and routed to
        // SquareEventHandler index 5.
        subscription = RxBus.getDefault().toObservable(
            SquareRefresh::class.java
        ).subscribe(
            CallbackDispatcher(
                27,
                SquareEventHandler(this, 5)
            )
        )
    }

    fun showCityPicker() {
        // isUserCity is true when the profile country is null or empty.
        val isUserCity = user?.country.isNullOrEmpty()
        // Without a known IP location, fall back to the location saved in the profile
        val location = this.ipLocation ?: if (!user?.country.isNullOrEmpty()) {
            IpLocation(
                user?.city,
                null,
                user?.country,
                null,
                user?.province,
                null,
                true
            )
        } else {
            null
        }
        // A new popup is built on each call, and cityPopup stays null if the fragment has no
        // context.
        this.cityPopup = context?.let {
            CitySettingPopupWindow(
                it,
                isUserCity,
                location,
                CitySettingListener(this)
            )
        }
        // The popup is shown anchored to the city label only when it is not already showing.
        if (this.cityPopup?.isShowing == false) {
            this.cityPopup?.showPopupWindow(this.binding?.l as TextView?)
        }
    }
}
