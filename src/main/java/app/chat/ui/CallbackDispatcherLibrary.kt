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
 * Library code, left out of the build: the callbacks of CallbackDispatcher that R8 merged in from
 * libraries (media decoders and analytics events, Gson's object constructors, Material's bottom
 * sheet drag handle); the libraries ship them.
 */
class CallbackDispatcherLibrary(@JvmField val kind: Int, @JvmField val target: Any) :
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

    override fun construct(): Any? {
        // Kind 12 needs a Constructor as target; every other kind needs a Class.
        return when (kind) {
            12 -> ConstructorConstructor.s(target as Constructor<*>)
            else -> ConstructorConstructor.e(target as Class<*>)
        }
    }
}
