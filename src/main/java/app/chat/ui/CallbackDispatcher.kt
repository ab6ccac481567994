/*
 * Routes callbacks from several keyboard, Rx, photo-view, side-bar and date-picker listener
 * interfaces to one of many screens or view models, chosen by the integer kind fixed at
 * construction. Each override casts target to the class its kind expects, so a kind paired with
 * the wrong target throws ClassCastException on the first callback. All state touched lives in the
 * target, such as the chat screen's keyboard flags and panel heights, the profile editor's popup
 * offset, list scroll positions and the chosen birthday. The dispatcher itself holds only kind and
 * target, and call and onNext do not branch on kind at all.
 */
package app.chat.ui

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.friendlist.FriendsListFragment
import app.adapter.ImageBrowsePagerAdapter
import com.dratevex.apebase.api.rxjava.SubscriberOnNextListener
import com.dratevex.apebase.base.BaseEntity
import com.dratevex.apebase.util.LogUtils
import com.dratevex.apebase.util.date.DateTimePickerUtil
import com.dratevex.apebase.util.date.DateUtils
import com.dratevex.um3.R
import com.dratevex.um3.ui.chat.entity.Friend
import com.dratevex.um3.ui.chat.view.activity.ChatActivity
import com.dratevex.um3.ui.chat.view.activity.ChatPhotoShowActivity
import com.dratevex.um3.ui.home.entity.AreaCodeEntity
import com.dratevex.um3.ui.home.entity.CityInfo
import com.dratevex.um3.ui.home.entity.LanguageInfo
import com.dratevex.um3.ui.home.view.activity.BirthdayAndGenderActivity
import com.dratevex.um3.ui.home.view.activity.CompleteInfoActivity
import com.dratevex.um3.ui.home.view.activity.ImageDetailActivity
import com.dratevex.um3.ui.home.view.activity.LanguageSelectActivity
import com.dratevex.um3.ui.home.view.activity.SelectCountryOrCityActivity
import com.dratevex.um3.ui.home.view.activity.UserInfoEditActivity
import com.dratevex.um3.utils.DensityUtils
import com.dratevex.um3.utils.listener.KeyboardUtils
import com.dratevex.um3.weight.scrollerview.WaveSideBar
import com.luck.picture.lib.photoview.OnPhotoTapListener
import rx.functions.Action1

/**
 * Shared callback implementation; [kind] selects which behaviour applies to [target]. (The library
 * callbacks R8 merged in, media decoders and analytics, Gson's object constructors and the bottom
 * sheet's drag handle, are in CallbackDispatcherLibrary.kt, outside the build.)
 */
class CallbackDispatcher(@JvmField val kind: Int, @JvmField val target: Any) :
    KeyboardUtils.OnSoftInputChangedListener,
    Action1<Any?>,
    OnPhotoTapListener,
    WaveSideBar.OnSelectIndexItemListener,
    DateTimePickerUtil.OnClickLinster,
    SubscriberOnNextListener {

    /**
     * A positive height means the keyboard is open. On the chat screen both bottom panels are then
     * sized to exactly that height. On the profile editor (any kind other than 0) the popups are
     * shifted by it.
     */
    override fun onSoftInputChanged(height: Int) {
        when (kind) {
            0 -> {
                val target = target as ChatActivity
                if (height > 0) {
                    target.isKeyboardVisible = true
                    target.binding?.vEmoji?.visibility = View.VISIBLE

                    // showInputPanel picks which of the two panels stays visible; the other is set
                    // to GONE so only one fills the space.
                    if (target.showInputPanel) {
                        target.binding?.epvContent?.visibility = View.VISIBLE
                        target.binding?.clPhoto?.visibility = View.GONE
                    } else {
                        target.binding?.clPhoto?.visibility = View.VISIBLE
                        target.binding?.epvContent?.visibility = View.GONE
                    }
                    // Re-anchors the message list on position 0 with a 10000 px offset once the
                    // visible area has changed.
                    target.layoutManager?.scrollToPositionWithOffset(0, 10000)

                    // These casts require the binding and both panels to be present and laid out
                    // in a ConstraintLayout; a null binding makes the cast fail.
                    var layoutParams = target.binding?.epvContent?.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.height = height
                    target.binding?.epvContent?.layoutParams = layoutParams
                    layoutParams = target.binding?.clPhoto?.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.height = height
                    target.binding?.clPhoto?.layoutParams = layoutParams

                } else {
                    target.isKeyboardVisible = false
                    // panelHeightReset decides what a close does. When true, the whole bottom area
                    // is hidden. When false, the panels stay and are restored to 300 dp, and the
                    // flag is then set so the next close hides them.
                    if (target.panelHeightReset) {
                        target.binding?.vEmoji?.visibility = View.GONE//设置底部消失
                        target.binding?.clPhoto?.visibility = View.GONE
                        target.binding?.epvContent?.visibility = View.GONE
                    } else {
                        val layoutParams = target.binding?.epvContent?.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.height = DensityUtils.dp2px(target.context, 300f)
                        target.binding?.epvContent?.layoutParams = layoutParams
                        val layoutParams1 = target.binding?.clPhoto?.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams1.height = DensityUtils.dp2px(target.context, 300f)
                        target.binding?.clPhoto?.layoutParams = layoutParams1
                        target.panelHeightReset = true
                    }
                }
            }
            else -> {
                val target = target as UserInfoEditActivity
                if (height > 0) {
                    target.popupOffset = height
                    target.nickNamePopup?.updatePosition(target.popupOffset)
                    target.contentInputPopup?.updatePosition(target.popupOffset)
                } else {
                    target.nickNamePopup?.updatePosition(0)
                    target.contentInputPopup?.updatePosition(-target.popupOffset)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun call(value: Any?) {
        when (kind) {
            1 -> (target as (Any?) -> Any?).invoke(value)
            3 -> (target as (Any?) -> Any?).invoke(value)
            4 -> (target as (Any?) -> Any?).invoke(value)
            5 -> (target as (Any?) -> Any?).invoke(value)
            7 -> (target as (Any?) -> Any?).invoke(value)
            22 -> (target as (Any?) -> Any?).invoke(value)
            24 -> (target as (Any?) -> Any?).invoke(value)
            26 -> (target as (Any?) -> Any?).invoke(value)
            else -> (target as (Any?) -> Any?).invoke(value)
        }
    }

    /**
     * The tap coordinates are ignored. Kind 2 closes the chat photo viewer through its app
     * manager. Any other kind expects an image pager adapter whose context is the image detail
     * screen, and finishes that screen.
     */
    override fun onPhotoTap(view: ImageView?, x: Float, y: Float) {
        when (kind) {
            2 -> (target as ChatPhotoShowActivity).appManager?.finishActivity(target)
            else -> {
                val cxt = (target as ImageBrowsePagerAdapter).context
                (cxt as ImageDetailActivity).finish()
            }
        }
    }

    /**
     * Scrolls the first entry whose initial equals the tapped letter to the top. Kind 6 searches
     * the friends fragment, 20 the language list, and any other kind the country or city list.
     */
    override fun onSelectIndexItem(letter: String?) {
        when (kind) {
            6 -> {
                val target = target as FriendsListFragment
                val index = target.adapter
                    ?.currentList
                    ?.indexOfFirst { (it as Friend).friend_initial == letter }
                // A null adapter or no match (indexOfFirst gives -1) leaves the list where it is.
                // For example, if the first "C" entry sits at index 12, tapping "C" scrolls to 12
                // with offset 0.
                if (index != null && index != -1) target.layoutManager?.scrollToPositionWithOffset(index, 0)
            }
            20 -> {
                val target = target as LanguageSelectActivity
                val index = target.adapter
                    ?.list
                    ?.indexOfFirst { (it as LanguageInfo).initial == letter }
                if (index != null && index != -1) target.layoutManager?.scrollToPositionWithOffset(index, 0)
            }
            else -> {
                val target = target as SelectCountryOrCityActivity
                val index = target.adapter
                    ?.list
                    ?.indexOfFirst { (it as CityInfo).initial == letter }
                if (index != null && index != -1) target.layoutManager?.scrollToPositionWithOffset(index, 0)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onNext(value: Any?) {
        (target as app.auth.ProfileViewModel).result.postValue((value as BaseEntity<List<AreaCodeEntity>>).data)
    }

    /**
     * Accepts a picked date only when the age it gives is between 18 and 100 inclusive. The age
     * comes from the date string with " 00:00:00" appended. A null or empty date does nothing.
     */
    override fun onClick(date: String?) {// 日历选择
        when (kind) {
            17 -> {
                if (!TextUtils.isEmpty(date)) {
                    // If parsing throws IllegalArgumentException, age stays 0, so the under-18
                    // toast is shown instead of the exception escaping.
                    var age = 0
                    try {
                        age = DateUtils.getAge(DateUtils.parse("$date 00:00:00"))
                    } catch (e: IllegalArgumentException) {
                        LogUtils.e("$e 日期选中大于今天")
                    }

                    // From here on, target is smart-cast to BirthdayAndGenderActivity; a different
                    // target type throws at this line.
                    target as BirthdayAndGenderActivity

                    if (age > 100) {
                        target.toastUtils?.shortToast(target.getActivityContext().getString(R.string.tv_you_can_not_register_um3_if_you_are_100_old))
                    } else if (age < 18) {
                        target.toastUtils?.shortToast(target.getActivityContext().getString(R.string.tv_you_can_not_register_um3_if_you_are_14_old))
                    } else {
                        // The accepted date is turned into a timestamp and reformatted with
                        // FORMAT_SHORT. That string is stored, shown and then used to refresh the
                        // confirm button.
                        val formatted = DateUtils.timeStampToDateStr(
                            DateUtils.dateStrToTimestamp("$date 00:00:00"), DateUtils.FORMAT_SHORT
                        )
                        target.selectedBirthday = formatted
                        target.binding?.tvBirthday?.setText(formatted)
                        target.updateConfirmButton()
                    }
                }
            }
            else -> {
                if (!TextUtils.isEmpty(date)) {
                    var age = 0
                    try {
                        age = DateUtils.getAge(DateUtils.parse("$date 00:00:00"))
                    } catch (e: IllegalArgumentException) {
                        LogUtils.e("$e 日期选中大于今天")
                    }

                    // Same age rules as kind 17, but the result goes into birthday and refreshes
                    // the next button instead.
                    target as CompleteInfoActivity
                    if (age > 100) {
                        target.toastUtils?.shortToast(target.getActivityContext().getString(R.string.tv_you_can_not_register_um3_if_you_are_100_old))
                    } else if (age < 18) {
                        target.toastUtils?.shortToast(target.getActivityContext().getString(R.string.tv_you_can_not_register_um3_if_you_are_14_old))
                    } else {
                        val formatted = DateUtils.timeStampToDateStr(
                            DateUtils.dateStrToTimestamp("$date 00:00:00"), DateUtils.FORMAT_SHORT
                        )
                        target.birthday = formatted
                        target.binding?.tvBirthday?.setText(formatted)
                        target.updateNextButton()
                    }
                }
            }
        }
    }
}
