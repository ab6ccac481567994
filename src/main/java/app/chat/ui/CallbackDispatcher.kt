package app.chat.ui

import accessibility.ViewCommand
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.friends.FriendListFragment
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
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.luck.picture.lib.photoview.OnPhotoTapListener
import java.lang.reflect.Constructor
import media.analytics.AnalyticsCollector
import media.analytics.AnalyticsEvents
import media.decoder.BufferedDecoder
import media.decoder.OutputBuffer
import media.player.PlaybackController
import media.player.PlaybackEvents
import media.player.PlaybackListener
import media.text.TextDecoder
import media.text.TextOutputBuffer
import media.util.Checks
import media.util.EventFlags
import media.util.IterationCallback
import reactive.Action

/**
 * Shared callback implementation; [kind] selects which behaviour applies to [target].
 */
class CallbackDispatcher(@JvmField val kind: Int, @JvmField val target: Any) :
    KeyboardUtils.OnSoftInputChangedListener,
    Action,
    OnPhotoTapListener,
    WaveSideBar.OnSelectIndexItemListener,
    IterationCallback,
    com.google.android.material.internal.d0_2,
    ObjectConstructor<Any?>,
    ViewCommand,
    DateTimePickerUtil.OnClickLinster,
    com.google.android.material.navigation.o_2,
    SubscriberOnNextListener {

    /**
     * Only valid when target is a BottomSheetDragHandleView; any other target throws
     * ClassCastException here.
     */
    override fun perform(view: View?): Boolean {
        return (target as BottomSheetDragHandleView).b()
    }

    /**
     * The player argument is not kept: this always builds kind 14 with the collector as target.
     */
    constructor(collector: AnalyticsCollector, player: PlaybackController) : this(14, collector)

    override fun dispatchEvents(listener: PlaybackListener?, eventFlags: EventFlags) {
        when (kind) {
            // Kind 8 needs a PlaybackController target, PlaybackEvents flags and a non-null
            // listener, or it throws.
            8 -> {
                val events = eventFlags as PlaybackEvents
                listener!!.onEvents(target as PlaybackController, events)
            }
            else -> {
                if (listener != null) throw ClassCastException()
                val events = eventFlags as AnalyticsEvents
                val eventTimes = (target as AnalyticsCollector).eventTimes
                val times = events.eventTimes
                // Cleared first so the result holds only the times for the flags set now, not
                // earlier ones.
                times.clear()
                // Keys are taken in index order, and each index is checked against the size before
                // keyAt reads it.
                for (key in events.flags.let { flagArray ->
                    (0 until flagArray.size()).map {
                        Checks.checkArgument(it >= 0 && it < flagArray.size())
                        flagArray.keyAt(it)
                    }
                }) {
                    val eventTime = eventTimes[key]
                    // Every flagged key must already have a recorded time; a missing one throws
                    // instead of appending null.
                    eventTime ?: throw NullPointerException()
                    times.append(key, eventTime)
                }
                // no listener is available to receive the collected events
                throw NullPointerException()
            }
        }
    }

    override fun onSoftInputChanged(height: Int) {
        when (kind) {
            0 -> {
                val target = target as ChatActivity
                // A positive height means the keyboard is showing at that pixel height; zero or
                // less means it closed.
                if (height > 0) {
                    target.keyboardShown = true
                    target.binding?.bottomLayout?.visibility = View.VISIBLE

                    if (target.showInputPanel) {
                        target.binding?.inputPanel?.visibility = View.VISIBLE
                        target.binding?.extraPanel?.visibility = View.GONE
                    } else {
                        target.binding?.extraPanel?.visibility = View.VISIBLE
                        target.binding?.inputPanel?.visibility = View.GONE
                    }
                    target.layoutManager?.scrollToPositionWithOffset(0, 10000)

                    // Both panels are set to the keyboard height, so the visible one fills the
                    // space the keyboard took.
                    var layoutParams = target.binding?.inputPanel?.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.height = height
                    target.binding?.inputPanel?.layoutParams = layoutParams
                    layoutParams = target.binding?.extraPanel?.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.height = height
                    target.binding?.extraPanel?.layoutParams = layoutParams

                } else {
                    target.keyboardShown = false
                    // The first close after the flag is cleared only resets both panels to 300dp
                    // and sets the flag; the bottom layout is hidden only on a close with the flag
                    // already set.
                    if (target.panelHeightReset) {
                        target.binding?.bottomLayout?.visibility = View.GONE//设置底部消失
                        target.binding?.extraPanel?.visibility = View.GONE
                        target.binding?.inputPanel?.visibility = View.GONE
                    } else {
                        val layoutParams = target.binding?.inputPanel?.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.height = DensityUtils.dp2px(target.getContext(), 300f)
                        target.binding?.inputPanel?.layoutParams = layoutParams
                        val layoutParams1 = target.binding?.extraPanel?.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams1.height = DensityUtils.dp2px(target.getContext(), 300f)
                        target.binding?.extraPanel?.layoutParams = layoutParams1
                        target.panelHeightReset = true
                    }
                }
            }
            else -> {
                val target = target as UserInfoEditActivity
                if (height > 0) {
                    // On show both popups move by popupOffset; on hide the nickname popup returns
                    // to 0 and the content popup moves by -popupOffset.
                    target.nickNamePopupWindow?.updatePosition(target.popupOffset)
                    target.contentInputPopupWindow?.updatePosition(target.popupOffset)
                } else {
                    target.nickNamePopupWindow?.updatePosition(0)
                    target.contentInputPopupWindow?.updatePosition(-target.popupOffset)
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

    override fun onPhotoTap(view: ImageView?, x: Float, y: Float) {
        when (kind) {
            // Kind 2 closes the photo screen; any other kind needs the adapter's context to be an
            // ImageDetailActivity.
            2 -> (target as ChatPhotoShowActivity).appManager?.finishActivity(target)
            else -> {
                val cxt = (target as ImageBrowsePagerAdapter).context
                (cxt as ImageDetailActivity).finish()
            }
        }
    }

    override fun onSelectIndexItem(letter: String?) {
        // Scrolls to the first item whose initial equals the letter, placing it at the top; no
        // match or a null list leaves the list where it is.
        when (kind) {
            6 -> {
                val target = target as FriendListFragment
                val index = target.friendAdapter
                    ?.a_5
                    ?.f
                    ?.indexOfFirst { (it as Friend).friend_initial == letter }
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

    fun releaseOutputBuffer(buffer: OutputBuffer) {
        // The buffer is cleared before it goes back to the pool, so its next user starts with no
        // flags and no data.
        when (kind) {
            25 -> {
                val target = target as BufferedDecoder
                synchronized(target.lock) {
                    buffer.flags = 0
                    buffer.data = null
                    // Stores at the current count, then increments: count 2 fills slot 2 and
                    // becomes 3. The array must have a free slot or this throws.
                    target.availableOutputBuffers[target.availableOutputBufferCount++] = buffer
                    // Wakes a waiting thread only when queued input and a free output buffer both
                    // exist.
                    if (!target.queuedInputBuffers.isEmpty() && target.availableOutputBufferCount > 0)
                        (target.lock as java.lang.Object).notify()
                }
            }
            else -> {
                // This path takes no lock and needs a TextOutputBuffer.
                val target = target as TextDecoder
                val textBuffer = buffer as TextOutputBuffer
                textBuffer.flags = 0
                textBuffer.data = null
                target.availableOutputBuffers.add(textBuffer)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onNext(value: Any?) {
        (target as app.auth.ProfileViewModel).result.postValue((value as BaseEntity<List<AreaCodeEntity>>).data)
    }

    override fun construct(): Any? {
        // Kind 12 needs a Constructor as target; every other kind needs a Class.
        return when (kind) {
            12 -> ConstructorConstructor.s(target as Constructor<*>)
            else -> ConstructorConstructor.e(target as Class<*>)
        }
    }

    /**
     * Null or empty dates are ignored. The accepted age range is 18 to 100 inclusive: 17 and 101
     * are refused, 18 and 100 are accepted.
     */
    override fun onClick(date: String?) {// 日历选择
        when (kind) {
            17 -> {
                if (!TextUtils.isEmpty(date)) {
                    var age = 0
                    try {
                        // " 00:00:00" is appended so the date parses as midnight of that day.
                        age = DateUtils.getAge(DateUtils.parse("$date 00:00:00"))
                    } catch (e: IllegalArgumentException) {
                        LogUtils.e("$e 日期选中大于今天")
                    }

                    target as BirthdayAndGenderActivity

                    if (age > 100) {
                        target.toastUtils?.shortToast(target.getContext().getString(R.string.tv_you_can_not_register_um3_if_you_are_100_old))
                    } else if (age < 18) {
                        target.toastUtils?.shortToast(target.getContext().getString(R.string.tv_you_can_not_register_um3_if_you_are_14_old))
                    } else {
                        val formatted = DateUtils.timeStampToDateStr(
                            DateUtils.dateStrToTimestamp("$date 00:00:00"), DateUtils.FORMAT_SHORT
                        )
                        target.birthday = formatted
                        target.binding?.tvBirthday?.setText(formatted)
                        // Called only after the birthday is stored and shown.
                        target.checkComplete()
                    }
                }
            }
            else -> {
                // Same rules as kind 17, applied to CompleteInfoActivity.
                if (!TextUtils.isEmpty(date)) {
                    var age = 0
                    try {
                        age = DateUtils.getAge(DateUtils.parse("$date 00:00:00"))
                    } catch (e: IllegalArgumentException) {
                        LogUtils.e("$e 日期选中大于今天")
                    }

                    target as CompleteInfoActivity
                    if (age > 100) {
                        target.toastUtils?.shortToast(target.getContext().getString(R.string.tv_you_can_not_register_um3_if_you_are_100_old))
                    } else if (age < 18) {
                        target.toastUtils?.shortToast(target.getContext().getString(R.string.tv_you_can_not_register_um3_if_you_are_14_old))
                    } else {
                        val formatted = DateUtils.timeStampToDateStr(
                            DateUtils.dateStrToTimestamp("$date 00:00:00"), DateUtils.FORMAT_SHORT
                        )
                        target.birthday = formatted
                        target.binding?.tvBirthday?.setText(formatted)
                        target.checkComplete()
                    }
                }
            }
        }
    }
}
