/*
 * Each instance takes one role, chosen by its constructor: a logger proxy, a menu-presenter
 * callback, a text-direction check, a fling wait, a resource releaser or a bottom-sheet insets
 * listener. Every method works through the shared kind, flag and target fields and casts target to
 * the type its role needs, so calling a method on an instance built for another role fails at that
 * cast. The meaning of flag changes with the role: it is a run-once guard, a re-entry guard, a
 * default answer or a switch. getInstance hands out one shared DelegateHolder with a Logger
 * target.
 */
package app.support

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.q0_2
import callbacks.MessageCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.internal.k0_2
import com.google.android.material.internal.n0_2
import com.google.android.material.internal.o0_2
import com.meizu.cloud.pushsdk.util.MzSystemUtils
import engine.Resource
import graphics.InsetValues
import insets.InsetsImpl
import insets.InsetsWrapper
import logging.Logger
import menu.ImageHolder
import menu.MenuPresenterCallback
import scroll.FlingHandler
import text.DirectionAlgorithm
import units.DurationValue

/**
 * The library bodies (Meizu push logger proxy, appcompat menu-presenter callback, core text direction,
 * Compose fling, Glide resource recycler, Material bottom-sheet insets) that the build had merged into
 * DelegateHolder, moved here unchanged; the libraries ship them, so the build leaves this file out.
 */
class DelegateHolderLibrary : LogHandler,
    MenuPresenterCallback,
    n0_2 {

    var kind: Int = 0
    /**
     * initPushSdk sets this for good. onMenuClosed and postOrRun keep it true only while they
     * work. isRtlText returns it when no character decides, and waitForDuration and n use it as a
     * switch.
     */
    var flag: Boolean = false
    var target: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * In the releaser role, target is a main-looper Handler whose messages go to
     * MessageCallback(1). Resources that postOrRun posts are therefore handled on the main thread.
     */
    constructor() {
        kind = 7
        target = Handler(Looper.getMainLooper(), MessageCallback(1))
    }

    /**
     * In the direction role, flag is the answer isRtlText gives when the algorithm is null or when
     * no character in range decides.
     */
    constructor(algorithm: DirectionAlgorithm?, flag: Boolean) {
        kind = 9
        target = algorithm
        this.flag = flag
    }

    override fun logInfo(value: String) = (target as Logger).logInfo(value)

    override fun logWarn(tag: String, message: String) = (target as Logger).logWarn(tag, message)

    /**
     * This runs once per instance, because flag is set before any logging and a second call
     * returns at once. Logging is turned on only for a debuggable app, and then the path is
     * logged. Without logPath, the path is the documents path followed by /pushSdk/ and the
     * package name.
     */
    fun initPushSdk(context: Context, logPath: String?) {
        if (flag) {
            return
        }
        flag = true
        // 2 is ApplicationInfo.FLAG_DEBUGGABLE
        setLogEnabled((context.applicationInfo.flags and 2) != 0)
        logInfo(logPath ?: "${MzSystemUtils.getDocumentsPath(context)}/pushSdk/${context.packageName}")
    }

    override fun logError(tag: String, message: String) = (target as Logger).logError(tag, message)

    override fun setLogDisabled(enabled: Boolean) = (target as Logger).setLogDisabled(enabled)

    override fun logException(tag: String, message: String, throwable: Throwable) =
        (target as Logger).logException(tag, message, throwable)

    override fun setLogEnabled(enabled: Boolean) = (target as Logger).setLogEnabled(enabled)

    override fun logVerbose(tag: String, message: String) = (target as Logger).logVerbose(tag, message)

    override fun onMenuClosed(menu: ImageHolder, allMenusAreClosing: Boolean) {
        // flag is true only inside this method, so a nested call made while a close is running
        // returns at once.
        if (flag) {
            return
        }
        flag = true
        val host = target as q0_2
        val menuView = host.a.a.a
        if (menuView != null) {
            val presenter = menuView.t
            if (presenter != null) {
                presenter.d()
                val popup = presenter.u
                if (popup != null && popup.isShowing()) {
                    popup.window.dismiss()
                }
            }
        }
        host.b.onPanelClosed(108, menu)
        flag = false
    }

    override fun logDebug(tag: String, message: String) = (target as Logger).logDebug(tag, message)

    fun isEnabled() = flag

    /**
     * The open is forwarded, and the method always returns true.
     */
    override fun onMenuOpened(menu: ImageHolder): Boolean {
        (target as q0_2).b.onMenuOpened(108, menu)
        return true
    }

    /**
     * A null sequence, a negative count or a count larger than the length throws
     * IllegalArgumentException. For example, "abc" with count 5 gives 3 - 5 < 0. Only the first
     * count characters are scanned.
     */
    fun isRtlText(sequence: CharSequence?, count: Int): Boolean {
        if (sequence != null) {
            if (count < 0 || sequence.length - count < 0) {
                throw IllegalArgumentException()
            }
            if (target as DirectionAlgorithm? == null) {
                return isEnabled()
            }
            // The first strong directional character decides; 2 means still undecided
            var result = 2
            var index = 0
            while (index < count && result == 2) {
                val directionality = Character.getDirectionality(sequence[index])
                // Character.getDirectionality gives the codes used here. 0 (LEFT_TO_RIGHT) and 14
                // or 15 (LRE, LRO) give 1, which means not RTL. 1 or 2 (RIGHT_TO_LEFT,
                // RIGHT_TO_LEFT_ARABIC) and 16 or 17 (RLE, RLO) give 0, which means RTL. Other
                // codes, such as digits, leave 2, so for "1א" the digit is skipped and the Hebrew
                // letter answers true.
                if (directionality.toInt() != 0) {
                    if (directionality.toInt() != 1 && directionality.toInt() != 2) {
                        if (directionality.toInt() != 14 && directionality.toInt() != 15) {
                            if (directionality.toInt() == 16 || directionality.toInt() == 17) {
                                result = 0
                            }
                        } else {
                            result = 1
                        }
                    } else {
                        result = 0
                    }
                } else {
                    result = 1
                }
                index++
            }
            // With count 0, or with only weak characters, the result stays 2 and flag becomes the
            // answer.
            return when (result) {
                0 -> true
                1 -> false
                else -> isEnabled()
            }
        }
        throw IllegalArgumentException()
    }

    // Asks the fling handler only when enabled; otherwise the result is zero
    suspend fun waitForDuration(consumed: Long, available: Long): DurationValue {
        val remaining = if (flag) DurationValue.subtract(
            available,
            (target as FlingHandler).performFling(available).value
        ) else 0L
        return DurationValue(remaining)
    }

    // Releases the resource right away unless a release is already running or posting is forced
    @Synchronized
    fun postOrRun(resource: Resource, forcePost: Boolean) {
        // The test reduces to flag || forcePost. Because of @Synchronized, the check and the
        // setting of flag happen as one step per instance. A release started from inside
        // resource.release() finds flag true and is posted as message 1 instead of running nested.
        if (!(!flag && !forcePost)) {
            (target as Handler).obtainMessage(1, resource)
                .sendToTarget()
        } else {
            flag = true
            resource.release()
            flag = false
        }
    }

    /**
     * The system top inset is stored into the behavior. The view's padding and margins are then
     * rebuilt from the system insets and relativePadding, with each change gated by one of the
     * behavior's boolean fields. Top padding is kept, and the same insets object is returned.
     */
    override fun n(view: View, insets: InsetsWrapper, relativePadding: o0_2): InsetsWrapper {
        val impl: InsetsImpl
        val systemInsets: InsetValues
        impl = insets.impl
        systemInsets = impl.getInsets(519)
        val gestureInsets = impl.getInsets(32)
        var paddingBottom = view.paddingBottom
        val behavior = target as BottomSheetBehavior<*>
        behavior.w = systemInsets.top
        val isRtl = k0_2.i(view)
        val paddingLeft0 = view.paddingLeft
        val paddingRight0 = view.paddingRight
        var paddingLeft = paddingLeft0
        var paddingRight = paddingRight0
        if (behavior.o) {
            // The view's current bottom padding is replaced by the bottom inset plus
            // relativePadding.d.
            behavior.v = insets.bottomInset()
            paddingBottom = behavior.v + relativePadding.d
        }
        if (behavior.p) {
            // When isRtl is true, the sides of relativePadding swap. With a = 8, c = 16 and a left
            // inset of 24, left padding is 16 + 24 = 40 under RTL and 8 + 24 = 32 otherwise.
            paddingLeft = (if (isRtl) relativePadding.c else relativePadding.a) + systemInsets.left
        }
        if (behavior.q) {
            paddingRight = (if (isRtl) relativePadding.a else relativePadding.c) + systemInsets.right
        }
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        var sideMarginsChanged = 0
        var marginsChanged = 1
        if (behavior.s && layoutParams.leftMargin != systemInsets.left) {
            layoutParams.leftMargin = systemInsets.left
            sideMarginsChanged = 1
        }
        if (behavior.t && layoutParams.rightMargin != systemInsets.right) {
            layoutParams.rightMargin = systemInsets.right
            sideMarginsChanged = 1
        }
        // marginsChanged ends at 1 when the top margin was rewritten; otherwise it copies whether
        // a side margin changed.
        if (behavior.u) {
            if (layoutParams.topMargin != systemInsets.top) {
                layoutParams.topMargin = systemInsets.top
            } else {
                marginsChanged = sideMarginsChanged
            }
        } else {
            marginsChanged = sideMarginsChanged
        }
        // The layout params are set back only after a change, because setting them requests a new
        // layout.
        if (marginsChanged != 0) {
            view.layoutParams = layoutParams
        }
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
        if (flag) {
            behavior.m = gestureInsets.bottom
        }
        if (behavior.o || flag) {
            behavior.z()
        }
        return insets
    }

    /**
     * The shared DelegateHolder is created on first use under a lock on its class. The second
     * check inside the lock means two racing threads build only one. It starts with kind 0, a new
     * Logger target and flag false.
     */
    companion object {

        var instance: DelegateHolder? = null

        fun getInstance(): DelegateHolder {
            if (null == instance) {
                synchronized(DelegateHolder::class.java) {
                    if (null == instance) {
                        instance = DelegateHolder(0).apply {
                            target = Logger()
                            flag = false
                        }
                    }
                }
            }
            return instance!!
        }

    }
}
