/*
 * Base activity that the app's screens extend, setting up locale, theme, orientation and shared
 * helpers before subclass code runs. attachBaseContext runs first and wraps the context with the
 * chosen locale and app theme. onCreate then stores the activity as context and Utils.context,
 * loads the user from SPUtils and registers with the shared AppManager. While running, it hides
 * the soft keyboard on taps outside the focused EditText and offers helpers that fit views to the
 * status and navigation bars. A system night-mode change can finish every activity through the
 * AppManager.
 */
package com.dratevex.um3.ui.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import com.dratevex.apebase.api.ApiHelper
import com.dratevex.apebase.base.AppManager
import com.dratevex.apebase.base.User
import com.dratevex.apebase.util.ToastUtils
import com.dratevex.apebase.util.Utils
import com.dratevex.apebase.util.sp.SPUtils
import com.dratevex.um3.R
import com.dratevex.um3.ui.application.ApeApplication
import com.dratevex.um3.utils.AppUniversalConstants
import com.dratevex.um3.utils.CheckUtils
import com.dratevex.um3.utils.ScreenUtil
import com.dratevex.um3.utils.language.AppLanguageUtils
import com.google.gson.Gson
import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowInsetsControllerCompat
import rx.Subscription

open class BaseActivity: AppCompatActivity() {

    /**
     * Assigned in onCreate, so getActivityContext, isDarkMode and applyBottomInset throw
     * UninitializedPropertyAccessException if called before it.
     */
    lateinit var context: BaseActivity
    @JvmField var savedState: Bundle? = null
    @JvmField var appManager: AppManager? = null

    /**
     * Only one Subscription is tracked, and onDestroy unsubscribes it, so assigning a new one
     * drops the old reference without unsubscribing it.
     */
    @JvmField var subscription: Subscription? = null
    @JvmField var toastUtils: ToastUtils? = null
    @JvmField var user: User? = null
    @JvmField var gson: Gson? = null
    /**
     * On pre-R devices, applyBottomInset sets this to the navigation bar height minus the status
     * bar height.
     */
    @JvmField var navBarOffset = 0
    @JvmField var isKeyboardHidden = false
    /**
     * When true, dispatchTouchEvent never hides the keyboard.
     */
    @JvmField var touchHideDisabled = false
    @JvmField var statusBarStyle =  STATE_NONE
    /**
     * Maps a view id to its already-adjusted bottom margin, so repeated applyBottomInset calls do
     * not stack the offset.
     */
    @JvmField val marginCache = HashMap<Int, Int>()
    @JvmField var bottomMarginBase = 0
    @JvmField val tagName = javaClass.simpleName
    /**
     * Paging starts at page 1 with 20 items; nothing in this class changes these values.
     */
    @JvmField var pageNumber = 1
    @JvmField var pageSize = 20
    @JvmField var isChineseLocale = true


    /**
     * Runs before onCreate. The locale-adjusted configuration and the app theme go into the
     * wrapper, and the ToastUtils made here is replaced in onCreate by one built from
     * applicationContext.
     */
    override fun attachBaseContext(newBase: Context) {
        val locale = AppLanguageUtils.getLocale(newBase)
        val context = AppLanguageUtils.attachBaseContext(newBase, locale)
        val configuration = context.resources.configuration
        val wrapper = ConfigOverrideContextWrapper(
            context,
            configuration,
            R.style.Theme_Dratevex_UM3,
            0
        )
        super.attachBaseContext(wrapper)
        toastUtils = ToastUtils.getInstance(wrapper)
    }

    /**
     * On finger-up, the keyboard is hidden only if an EditText has focus and the touch falls
     * outside its window rectangle. Example: a field at (100,200) sized 300x80 counts as hit only
     * for 100<x<400 and 200<y<280, so a tap at (50,250) hides it. The edges count as outside
     * because the comparisons are strict.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_UP && !touchHideDisabled) {
            var isCanHide = false
            val view = currentFocus
            if (view != null && view is EditText) {
                val location = intArrayOf(0, 0)
                view.getLocationInWindow(location)
                val left = location[0]
                val top = location[1]
                val bottom = top + view.height
                val right = left + view.width
                isCanHide = !(ev.x > left && ev.x < right && ev.y > top && ev.y < bottom)
            }
            if (isCanHide) {
                val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }

        // An IllegalArgumentException from normal dispatch is swallowed and the event is reported
        // as not handled.
        return try {
            super.dispatchTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
    }

    fun getActivityContext(): Context {
        return context
    }

    /**
     * Masks the night bits of uiMode; if resources or configuration is null, the comparison is
     * with null and the result is false.
     */
    fun isDarkMode(): Boolean {
        val uiMode = getActivityContext().resources?.configuration?.uiMode
        return uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * On API 30 and above, WindowInsetsHandler (mode 1) handles the view. Older versions set the
     * bottom margin directly from the measured bar heights.
     */
    fun applyBottomInset(view: View?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            view?.apply {
                setOnApplyWindowInsetsListener(WindowInsetsHandler(this@BaseActivity, this, 1))
            }
        } else {
            view?.apply {
                navBarOffset = ScreenUtil.getNavigationBarHeightNew(getActivityContext()) - ScreenUtil.getStatusBarHeight(getActivityContext())
                AppUniversalConstants.setNavigationBarHeight(navBarOffset)
                // Every branch yields a MarginLayoutParams subtype; a view whose layoutParams is
                // not a MarginLayoutParams fails the cast.
                val params = when (this.layoutParams) {
                    is ConstraintLayout.LayoutParams -> layoutParams as ConstraintLayout.LayoutParams
                    is LinearLayout.LayoutParams -> layoutParams as LinearLayout.LayoutParams
                    is RelativeLayout.LayoutParams -> layoutParams as RelativeLayout.LayoutParams
                    else -> layoutParams as ViewGroup.MarginLayoutParams // 通用处理方式
                }
                // 存原始 bottomMargin（只在第一次），同时检查缓存
                bottomMarginBase = 0
                // Example: with an original margin of 16 and an offset of 48, the first call
                // caches 64 and later calls reapply 64 instead of 112. A cached 0 is treated as
                // absent and recomputed.
                val cachedMargin = marginCache[id]
                if (cachedMargin != null) {
                    bottomMarginBase = cachedMargin
                }
                if (bottomMarginBase == 0) {
                    bottomMarginBase = params.bottomMargin + navBarOffset
                    marginCache[id] = bottomMarginBase
                }

                params.bottomMargin = bottomMarginBase

                this.layoutParams = params
            }
        }
    }


    /**
     * Status bar icons turn dark only when the app is not in dark mode and the caller passes true,
     * so dark mode always yields light icons. The container then receives a WindowInsetsHandler in
     * mode 0.
     */
    fun applyLightSystemBars(statusBarContainer: View?, isStatusBarDarkMode: Boolean) {
        // 控制浅色状态栏样式
        val controller = window.decorView
        // 动态调整状态栏图标与文字颜色（true = 深色图标）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowInsetsControllerCompat(window, controller).isAppearanceLightStatusBars = !isDarkMode() && isStatusBarDarkMode
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsControllerCompat(window, controller).isAppearanceLightStatusBars = !isDarkMode() && isStatusBarDarkMode
        } else {
            WindowInsetsControllerCompat(window, controller).isAppearanceLightStatusBars = !isDarkMode() && isStatusBarDarkMode
        }

        // 设置Insets监听
        statusBarContainer?.apply {
            setOnApplyWindowInsetsListener(WindowInsetsHandler(this@BaseActivity, this, 0))
        }
    }

    /**
     * Acts only on API 28 and above, when the night bits differ from ApeApplication.nightMode and
     * the delegate follows the system or is unspecified. It records the new mode and finishes all
     * activities, and an explicit app night mode blocks this.
     */
    @SuppressLint("SwitchIntDef")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val mode = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val local_nightMode = AppCompatDelegate.getDefaultNightMode()
        when (mode) {
            Configuration.UI_MODE_NIGHT_YES, Configuration.UI_MODE_NIGHT_NO -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // 仅在需要同步且允许时才应用
                    if (ApeApplication.nightMode != mode  && (AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM == local_nightMode ||
                                AppCompatDelegate.MODE_NIGHT_UNSPECIFIED == local_nightMode)) {
                            ApeApplication.nightMode = mode
                            appManager?.finishAllActivity()
                    }
                }
            }
        }
    }

    /**
     * Tablets may rotate freely, while phones are locked to portrait, with an
     * IllegalStateException from that request caught and logged.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Must be set before the getActivityContext call in the tablet check below.
        context = this
        Utils.context = this

        if (CheckUtils.isTablet(getActivityContext())){
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER
        } else {
            try {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
        // True only when getLocale's result equals the string "zh-CN".
        isChineseLocale = "zh-CN" == AppLanguageUtils.getLocale(Utils.context)
        val baseUrl =  ApiHelper.baseUrl

        gson = Gson()
        user = SPUtils.getUserInfo(this)
        appManager = ApeApplication.appManager
        // Registration lets the finishActivity and finishAllActivity calls elsewhere in this class
        // reach this instance.
        appManager?.addActivity(this)
        toastUtils = ToastUtils.getInstance(applicationContext)
        // 被带到前台的实例直接退出
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            // finish() does not return from onCreate, so the registration and setup above have
            // already run.
            finish()
        }
    }



    override fun onDestroy() {
        if (subscription != null) {
            subscription?.unsubscribe()
        }
        super.onDestroy()
    }

    /**
     * Back is routed to appManager.finishActivity instead of the default handling, and every other
     * key goes to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            appManager?.finishActivity(this)
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Reloads the user and Utils.context so data saved while another activity was in front is
     * picked up.
     */
    override fun onResume() {
        super.onResume()
        Utils.context = this
        user = SPUtils.getUserInfo(this)
    }



    companion object {
        /**
         * The initial value of statusBarStyle.
         */
        const val STATE_NONE =  0
    }
}
