/*
 * Routes view clicks from many screens and list adapters through one listener: each instance
 * carries an integer action code plus an owner and a data object, and onClick casts both to the
 * types that code expects before acting. Most branches either forward to a static helper on an
 * adapter, call a callback the adapter holds, or put extras into a Bundle and start an activity
 * with it. Some branches lazily build a ToastDialog or popup on the host and show it only when it
 * is not already visible. Any code with no branch of its own falls through to the final branch,
 * and a mismatched owner or data type throws ClassCastException.
 */
package app.chat.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import collection.ParamMap
import androidx.lifecycle.lifecycleScope
import com.dratevex.apebase.api.rxjava.BaseSubscriber
import com.dratevex.apebase.base.TargetLanguage
import com.dratevex.apebase.base.UserContent
import com.dratevex.apebase.util.Utils
import com.dratevex.apebase.util.ted.TedPermissionUtils
import com.dratevex.um3.R
import com.dratevex.um3.ui.chat.database.table.ChatRoomInfo
import com.dratevex.um3.ui.chat.entity.CollectDetail
import com.dratevex.um3.ui.chat.entity.Friend
import com.dratevex.um3.ui.chat.entity.FriendRequestInfo
import com.dratevex.um3.ui.chat.entity.SettingLange
import com.dratevex.um3.ui.chat.entity.Wordbook
import com.dratevex.um3.ui.chat.view.activity.FriendAddActivity
import com.dratevex.um3.ui.chat.view.activity.MyCollectActivity
import com.dratevex.um3.ui.chat.view.activity.MyWordDetailActivity
import com.dratevex.um3.ui.home.entity.AreaCodeEntity
import com.dratevex.um3.ui.home.entity.BlockedUser
import com.dratevex.um3.ui.home.entity.CityInfo
import com.dratevex.um3.ui.home.entity.IpLocation
import com.dratevex.um3.ui.home.entity.LangLevel
import com.dratevex.um3.ui.home.entity.QuesInfo
import com.dratevex.um3.ui.home.entity.SquareUser
import com.dratevex.um3.ui.home.entity.UserDescInfo
import com.dratevex.um3.ui.home.view.activity.BlackListActivity
import com.dratevex.um3.ui.home.view.activity.ChoiceAreaCodeActivity
import com.dratevex.um3.ui.home.view.activity.ImageDetailActivity
import com.dratevex.um3.ui.home.view.activity.PhotoShowActivity
import com.dratevex.um3.ui.home.view.activity.UserInfoActivity
import com.dratevex.um3.utils.ParamUtils
import com.dratevex.um3.weight.dialog.ToastDialog
import com.dratevex.um3.weight.popupwindow.LanguageLevelPopupWindow
import com.dratevex.um3.weight.popupwindow.adapter.EduSelectAdapter
import com.dratevex.um3.weight.popupwindow.adapter.MbtiInnerAdapter
import com.dratevex.um3.weight.popupwindow.adapter.OptionAdapter
import com.dratevex.um3.weight.popupwindow.entity.EduInfo
import com.dratevex.um3.weight.popupwindow.entity.MbtiTypeItem
import com.dratevex.um3.weight.popupwindow.entity.OptionEntity
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.flexbox.FlexboxLayout
import app.adapter.EditListAdapter
import app.adapter.MixedItemAdapter
import app.adapter.MultiItemAdapter
import app.adapter.MultiTypeAdapter
import app.adapter.MultiTypeAdapter2
import app.adapter.QuestionAdapter
import app.analytics.Analytics
import app.auth.UserTokenSaver
import app.friendlist.CollectRefreshListener
import app.friendlist.deleteChatRoomCoroutine
import app.friendlist.MessageListFragment
import app.ui.callbacks.CountryCityState
import app.ui.callbacks.UserInfoEditCallbacks
import app.ui.callbacks.UserInfoEditClickListener
import app.ui.handler.ViewActionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.HashMap

/**
 * The action code is fixed at construction, so an instance always runs the same branch. The
 * meaning of owner and data (host screen, adapter, entity or Context) changes per code and
 * sometimes swaps between them, so callers must pass them exactly as the matching branch casts
 * them.
 */
class ClickHandler(val action: Int, val owner: Any?, val data: Any?) : View.OnClickListener {

    /**
     * Needed for the unchecked cast of data to ArrayList<LangLevel> in the language level branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (action) {
            // FriendAddActivity: add user click
            0 -> {
                val activity = owner as FriendAddActivity
                val message = activity.requestMessage

                // When no message was typed, the format resource gets the target's nickname and
                // the result is stored back on the activity, so the request below always carries
                // text; a null user formats as the text null.
                if (message.isNullOrEmpty()) {
                    // For this code data is a Context used only to read the string resource, not
                    // an entity.
                    val template = (data as Context).getString(R.string.tv_request_add_you)
                    val name = activity.user?.nickname
                    activity.requestMessage = String.format(template, name)
                }

                // userUuid and requestMessage are force-unwrapped, so a null uuid throws
                // NullPointerException; a null viewModel skips the request silently.
                activity.viewModel?.sendFriendRequest(
                    activity.userUuid!!,
                    activity.requestMessage!!,
                    "search"
                )
            }

            // MessageListFragment: delete chat room
            1 -> {
                val fragment = owner as MessageListFragment

                // Deletion runs in the fragment's lifecycle scope, so it is cancelled if the
                // fragment is destroyed; the dialog below is dismissed right after launching,
                // without waiting for the deletion to finish.
                fragment.lifecycleScope.launch {
                    fragment.deleteChatRoomCoroutine(data as ChatRoomInfo)
                }

                fragment.toastDialog?.dismiss()
                // Nulling the field drops the fragment's reference to the dismissed dialog.
                fragment.toastDialog = null
            }

            // Adapter item clicks
            2 -> EduSelectAdapter.onItemClick(owner as EduInfo, data as EduSelectAdapter, view)
            // The static handlers do not share an argument order: codes 2 and 3 pass the item
            // first and the adapter second, while code 4 passes the adapter first and the item
            // second.
            3 -> MbtiInnerAdapter.onItemClick(owner as MbtiTypeItem, data as MbtiInnerAdapter, view)
            4 -> OptionAdapter.onItemClick(owner as OptionAdapter, data as OptionEntity, view)

            // Area code: analytics + return selection
            5 -> {
                // The adapter's listener is expected to be a ViewActionHandler whose target is the
                // ChoiceAreaCodeActivity that shows the list.
                val fn = (owner as MixedItemAdapter).listener as ViewActionHandler
                val item = data as AreaCodeEntity

                val map = HashMap<String, Any?>()
                map["code"] = item.calling_code
                // Logs the selected calling code under a fixed event id before the selection is
                // returned.
                Analytics.onEvent("100007", map)

                val host = fn.target as ChoiceAreaCodeActivity
                // The whole AreaCodeEntity goes back under AREA_SELECTED; if appManager is null
                // the result is set but the activity is not finished here.
                host.setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("AREA_SELECTED", item)
                })

                host.appManager?.finishActivity(host)
            }

            // Cancel-blocked flow
            6 -> {
                val fn = (owner as MultiTypeAdapter).callback as ViewActionHandler
                val item = data as BlockedUser
                // isCancel decides the branch: true opens the blocked user's profile, false sends
                // a request to cancel the block.
                val isCancel = item.isCancel

                val host = fn.target as BlackListActivity

                if (isCancel) {
                    val userUuid = item.uuid
                    // savedState is replaced with a fresh Bundle holding USER_UUID and then read
                    // back as the extras for UserInfoActivity.
                    host.savedState = Bundle().also {
                        it.putString("USER_UUID", userUuid)
                    }

                    val context2 = host.getActivityContext()
                    val extras = host.savedState
                    context2.startActivity(
                        Intent(context2, UserInfoActivity::class.java).also {
                            if (extras != null) {
                                it.putExtras(extras)
                            }
                        }
                    )
                } else {
                    // Without a view model the click does nothing.
                    val h = host.blackListViewModel
                    if (h != null) {
                        val userUuid = item.uuid
                        // The uuid is sent as user_uuid after ParamUtils.convertParam, and the
                        // result goes to a BaseSubscriber wrapping UserTokenSaver built from the
                        // view model and the same uuid.
                        val params = ParamMap<String, Any?>(0)
                        params["user_uuid"] = userUuid
                        h.api.cancelBlock(
                            BaseSubscriber(
                                Utils.context,
                                UserTokenSaver(
                                    h,
                                    userUuid
                                )
                            ), ParamUtils.convertParam(params)
                        )
                    }
                }
            }

            7 -> {
                // Forwards the clicked UserContent to the edit callbacks held by the adapter.
                val fn = (owner as EditListAdapter).listener as UserInfoEditCallbacks
                fn.onUserContentClick(data as UserContent)
            }

            // City selection (3 levels) + hometown submit/return
            8 -> {
                val fn = (owner as MixedItemAdapter).listener as CountryCityState
                val city = data as CityInfo

                // fn.type picks the level of the three-step picker: 0 is the country list, 1 the
                // province list, and any other value the city list.
                when (fn.type) {
                    0 -> {
                        val a = fn.activity
                        // The first visible row is saved before moving on, falling back to 0 when
                        // the layout manager is null.
                        a.countryScrollPosition = a.layoutManager?.findFirstVisibleItemPosition() ?: 0
                        a.selectedCountry = city
                        a.countryFirst = true
                        // Choosing a country loads its provinces by the country's iso_code.
                        a.locationViewModel?.loadProvinces(city.iso_code)
                    }

                    1 -> {
                        // A province entry whose iso_code is OTHER_COUNTRY sends the user back to
                        // the country list instead of saving a region.
                        val isOther = "OTHER_COUNTRY" == city.iso_code
                        val a = fn.activity

                        if (isOther) {
                            a.locationViewModel?.loadCountries()
                        } else {
                            a.provinceScrollPosition = a.layoutManager?.findFirstVisibleItemPosition() ?: 0
                            a.selectedProvince = city
                            // Saves the region from the stored country and province codes; either
                            // may be null if it was never selected.
                            a.locationViewModel?.saveRegion(
                                a.selectedCountry?.iso_code,
                                a.selectedProvince?.iso_code
                            )
                        }
                    }

                    else -> {
                        val a = fn.activity
                        a.cityScrollPosition = a.layoutManager?.findFirstVisibleItemPosition() ?: 0
                        a.selectedCity = city

                        // selectType 0 submits the three hometown codes through the city view
                        // model; any other value returns the pick to the caller as an activity
                        // result.
                        if (a.selectType == 0) {
                            val map = ParamMap<String, Any?>(0)
                            map["hometown_country"] = a.selectedCountry?.iso_code
                            map["hometown_province"] = a.selectedProvince?.iso_code
                            map["hometown_city"] = a.selectedCity?.iso_code
                            a.cityViewModel?.submitOtherFill(map)
                        } else {
                            val intent = Intent().also {
                                it.putExtra(
                                    "SELECT_LOCATION",
                                    IpLocation(
                                        a.selectedCity?.name,
                                        a.selectedCity?.iso_code,
                                        a.selectedCountry?.name,
                                        a.selectedCountry?.iso_code,
                                        a.selectedProvince?.name,
                                        a.selectedProvince?.iso_code
                                    )
                                )
                            }
                            a.setResult(Activity.RESULT_OK, intent)
                            // Finishing goes through appManager; if it is null the result is set
                            // but the activity stays open.
                            a.appManager?.finishActivity(a)
                        }
                    }
                }
            }

            // Image click -> page source analytics + open image detail
            9 -> {
                // Only a UserInfoActivity context is handled; from any other context the click is
                // ignored.
                val a = (owner as MultiItemAdapter).context
                if (a is UserInfoActivity) {
                    val url = (data as UserDescInfo).photo?.url

                    val map = HashMap<String, Any?>()
                    val fromType = a.fromType
                    // The second label is used only when fromType equals 51; a null fromType or
                    // any other value gets the first label.
                    map["page_source"] =
                        if (fromType == null || 51 != fromType) "\u5e7f\u573a" else "\u641c\u7d22"
                    Analytics.onEvent("100054", map)

                    val bundle = Bundle()
                    val list = a.imageUrls
                    bundle.putSerializable("IMAGE_LIST", list)
                    // The start index is indexOf(url), so a null url or one missing from imageUrls
                    // gives -1.
                    bundle.putInt("IMAGE_POSITION", list.indexOf(url))
                    a.savedState = bundle

                    val context = a.getActivityContext()
                    val extras = a.savedState
                    val intent = Intent(context, ImageDetailActivity::class.java)
                    if (extras != null) {
                        intent.putExtras(extras)
                    }
                    context.startActivity(intent)
                }
            }

            10 -> {
                val fn = (owner as MixedItemAdapter).listener as UserInfoEditCallbacks
                // Passes the chosen TargetLanguage to the edit callbacks.
                fn.onLanguageChosen(data as TargetLanguage)
            }

            // Open photo picker (after permission check) or photo detail
            11 -> {
                val a = ((owner as MixedItemAdapter).listener as UserInfoEditCallbacks).activity

                // Null data opens the picker flow, while a non-null UserContent opens that photo
                // in PhotoShowActivity.
                val photo = data as UserContent?
                if (photo == null) {
                    // From API 33 the check is for camera and READ_MEDIA_IMAGES; below it, camera
                    // plus external storage read and write. When none is missing the picker opens
                    // and onClick returns; otherwise control falls through to the permission
                    // dialog.
                    if (Build.VERSION.SDK_INT >= 33) {
                        if (!TedPermissionUtils.lacksPermissions(
                                a.getActivityContext(),
                                "android.permission.CAMERA",
                                "android.permission.READ_MEDIA_IMAGES"
                            )
                        ) {
                            a.openPhotoPicker()
                            return
                        }
                    } else if (!TedPermissionUtils.lacksPermissions(
                            a.getActivityContext(),
                            "android.permission.CAMERA",
                            "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE"
                        )
                    ) {
                        a.openPhotoPicker()
                        return
                    }

                    // The dialog is built once and kept on the activity; its two buttons route
                    // back to UserInfoEditClickListener with codes 18 and 19.
                    if (a.toastDialog == null) {
                        a.toastDialog = ToastDialog.Builder()
                            .setContext(a.getActivityContext())
                            .setBtnStatus(274)
                            .setContainsTitle(277)
                            .setMessage(a.getActivityContext().getString(R.string.tv_permission_msg))
                            .setMainBtnText(a.getActivityContext().getString(R.string.tv_allow))
                            .setSecondaryBtnText(a.getActivityContext().getString(R.string.tv_deny))
                            .setSecondaryClickListener(
                                UserInfoEditClickListener(
                                    a,
                                    18
                                )
                            )
                            .setMainClickListener(
                                UserInfoEditClickListener(
                                    a,
                                    19
                                )
                            ).create()
                    }
                    // Showing only when not already visible stops repeated taps from stacking
                    // dialogs.
                    a.toastDialog?.takeIf { !it.isShowing }?.show()
                } else {
                    val b = Bundle()
                    b.putString("PHOTO_TYPE", "photos")
                    // A missing profile_item_id is sent as -1.
                    b.putInt("ITEM_ID", photo.profile_item_id ?: -1)
                    a.savedState = b
                    val context = a.getActivityContext()
                    val extras = a.savedState
                    context.startActivity(Intent(context, PhotoShowActivity::class.java).also {
                        if (extras != null) {
                            it.putExtras(extras)
                        }
                    })
                }
            }

            // Question item click
            12 -> {
                val info = data as QuesInfo
                // Opening the question input is left to the adapter's static helper.
                QuestionAdapter.openQuestionInput(owner as QuestionAdapter, info)
            }

            // Open user detail from square card
            13 -> {
                val user = data as SquareUser
                // The adapter's static helper opens the profile of the tapped square user.
                MultiTypeAdapter2.openUserInfo(owner as MultiTypeAdapter2, user)
            }

            // UserInfo language level popup
            16 -> {
                val controller = owner as UserInfoActivity

                // The popup is created on first click from this click's data list and then reused,
                // so later clicks with a different list still show the first one.
                if (controller.languageLevelPopup == null) {
                    controller.languageLevelPopup = LanguageLevelPopupWindow(
                        controller.getActivityContext(),
                        data as ArrayList<LangLevel>
                    )
                }

                val popup = controller.languageLevelPopup

                // A null binding passes a null anchor to showPopupWindow.
                if (popup != null && !popup.isShowing()) {
                    controller.languageLevelPopup?.showPopupWindow(
                        controller.binding?.fglLang
                    )
                }
            }

            // Select setting language -> update
            18 -> {
                // Only fn.action 0 does anything; every other action ignores the click.
                val fn = (owner as MultiTypeAdapter2).callback as ChatSettingSelectArgs
                val item = data as SettingLange

                val code = item.code
                val name = item.name
                val display = item.display_code

                when (fn.action) {
                    0 -> {
                        val a2 = fn.activity
                        a2.lifecycleScope.launch(Dispatchers.IO) {
                            // Runs on the IO dispatcher; null code, name or display code are
                            // passed as empty strings.
                            UpdateTransLanguageCoroutine(a2, code.orEmpty(), name.orEmpty(), display.orEmpty())
                        }
                    }
                    else -> {}
                }
            }

            // Collect item: confirm delete
            19 -> {
                val fn = (owner as MultiTypeAdapter2).callback as CollectRefreshListener
                val id = (data as CollectDetail).id

                // The confirm dialog lives on the fragment and is built only when that field is
                // null.
                val p = fn.fragment

                if (p.toastDialog == null) {
                    p.toastDialog = ToastDialog.Builder()
                        .setContext(p.context)
                        .setBtnStatus(274)
                        .setContainsTitle(277)
                        .setMessage(p.context?.getString(R.string.tv_sure_delete))
                        .setMainBtnText(p.context?.getString(R.string.tv_cancel))
                        .setMainColor(Utils.context.getColor(R.color.color_333333))
                        .setSecondColor(Utils.context.getColor(R.color.color_FF6666))
                        .setSecondaryBtnText(p.context?.getString(R.string.tv_delete))
                        .setSecondaryClickListener(CollectDeleteClickListener(1, id, p))
                        .setMainClickListener(
                            ActionClickListener(
                                4,
                                p
                            )
                        )
                        .create()
                }

                // Shown only when not already visible.
                p.toastDialog?.takeIf { !it.isShowing }?.show()
            }

            20 -> {
                val bundle = Bundle()
                // Here owner is the CollectDetail and data the adapter, the reverse of most
                // branches.
                bundle.putSerializable("COLLECT_ID", (owner as CollectDetail).id)

                val context = (data as MultiItemAdapter).context
                val intent = Intent(
                    context,
                    MyWordDetailActivity::class.java
                )

                intent.putExtras(bundle)
                // A null adapter context means no activity starts.
                context?.startActivity(intent)
            }

            21 -> {
                val request = owner as FriendRequestInfo
                // Owner is the request entity and data the adapter, and both go to the adapter's
                // static helper.
                MultiTypeAdapter2.openFriendRequestUser(request, data as MultiTypeAdapter2)
            }

            22 -> {
                val bundle = Bundle().apply {
                    putString(
                        "USER_UUID",
                        (data as Friend).user_uuid
                    )
                }
                // The profile opens from the adapter's context with USER_UUID taken from the
                // tapped Friend.
                val context = (owner as MultiTypeAdapter).context
                val intent = Intent(
                    context,
                    UserInfoActivity::class.java
                )
                intent.putExtras(bundle)
                context?.startActivity(intent)
            }

            else -> {
                // Every code without its own branch lands here, including 14, 15, 17 and any value
                // above 22, so data must be a Wordbook; its language is passed as
                // COLLECT_LANGUAGE.
                val bundle = Bundle().apply {
                    putString(
                        "COLLECT_LANGUAGE",
                        (data as Wordbook).language
                    )
                }
                val context = (owner as MultiItemAdapter).context
                val intent = Intent(
                    context,
                    MyCollectActivity::class.java
                )
                intent.putExtras(bundle)
                // As in the other branches, a null adapter context means nothing starts.
                context?.startActivity(intent)
            }
        }
    }
}
