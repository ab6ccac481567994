/*
 * Base activity that applies the saved app locale and theme before any resource loads, turns on
 * edge-to-edge drawing with light-appearance system bars, locks phones to portrait and registers
 * each instance with the application's AppManager. attachBaseContext runs first and wraps the
 * context. onCreate then sets up the window, the shared Utils.context, the cached user and the
 * AppManager entry, and onResume refreshes the context and the user. The back key and system
 * dark-mode changes go through AppManager to finish this activity or all registered ones. Touches
 * outside a focused EditText dismiss the keyboard.
 */
package com.dratevex.um3.ui.base

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatDelegate

import com.dratevex.apebase.api.ApiHelper
import com.dratevex.apebase.base.AppManager
import com.dratevex.apebase.base.User
import com.dratevex.apebase.util.ToastUtils
import com.dratevex.apebase.util.Utils
import com.dratevex.apebase.util.sp.SPUtils
import com.dratevex.um3.R
import com.dratevex.um3.ui.application.ApeApplication
import com.dratevex.um3.ui.home.view.activity.LaunchActivity
import com.dratevex.um3.utils.CheckUtils
import com.dratevex.um3.utils.language.AppLanguageUtils
import com.google.gson.Gson

import androidx.core.view.WindowInsetsControllerCompat

/**
 * Base Activity for Edge-to-Edge support
 */
open class EdgeToEdgeBaseActivity : ComponentActivity() {

    /**
     * Its only use here is the status-bar icon appearance in onCreate, where true asks for dark
     * icons on a light bar. Edge-to-edge drawing itself is enabled for every subclass,
     * LaunchActivity included.
     */
    open fun isEdgeToEdgeEnabled(): Boolean = this !is LaunchActivity

    @JvmField var activityInstance: EdgeToEdgeBaseActivity? = null
    @JvmField var appManager: AppManager? = null
    @JvmField var user: User? = null

    /**
     * Final, so every subclass gets the same context. The stored locale is applied first, then the
     * themed wrapper is built from the localized configuration, so strings and styles resolve in
     * the chosen language from the first lookup.
     */
    final override fun attachBaseContext(newBase: Context) {
        val locale = AppLanguageUtils.getLocale(newBase)
        val context = AppLanguageUtils.attachBaseContext(newBase, locale)
        val config = context.resources.configuration

        val wrappedContext = ConfigOverrideContextWrapper(context, config, R.style.Theme_Dratevex_UM3, 1)
        super.attachBaseContext(wrappedContext)
        ToastUtils.getInstance(wrappedContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        // 初始化窗口适配器（按系统版本选择实现）
        val window = window
        val decorView = window.decorView
        val controller = decorView

        // Every branch builds the same WindowInsetsControllerCompat, so bar appearance is set the
        // same way on all API levels.
        val windowInsetsHelper = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> {
                // API 35+ (Android 15+)
                WindowInsetsControllerCompat(window, controller)
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                // API 30-34 (Android 11-14)
                WindowInsetsControllerCompat(window, controller)
            }
            else -> {
                // API < 30
                WindowInsetsControllerCompat(window, controller)
            }
        }

        windowInsetsHelper.isAppearanceLightStatusBars = isEdgeToEdgeEnabled()
        windowInsetsHelper.isAppearanceLightNavigationBars = true

        activityInstance = this
        Utils.context = this
        // Disable automatic rotation on phones
        if (!CheckUtils.isTablet(this)) {
            // Setting the orientation can throw IllegalStateException on some platform versions.
            // The exception is logged and the activity keeps running without the lock, while
            // tablets follow all sensor orientations.
            try {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } catch (ex: IllegalStateException) {
                ex.printStackTrace()
            }
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        }

        val lang = AppLanguageUtils.getLocale(Utils.context).let {
            when (it) {
                "en" -> "en"
                "zh-CN" -> {"zhhk"}
                else -> "en"
            }
        }
        val baseUrl = ApiHelper.baseUrl
        val gson = Gson()

        // Registering with appManager lets onKeyDown and onConfigurationChanged finish activities
        // through it later. Those calls are skipped while appManager is null.
        user = SPUtils.getUserInfo(this)
        appManager = ApeApplication.appManager
        appManager?.let { appManager ->
            appManager.addActivity(this)
        }

        ToastUtils.getInstance(this.applicationContext)
        // A launch that only brought an existing task to the front finishes this new instance at
        // once. By this point it is already registered with appManager and set as Utils.context.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * On finger-up, hides the keyboard when an EditText has focus and the touch falls outside its
     * window rectangle. The bounds are strict, so a touch exactly on an edge counts as outside.
     * Example: for a field at (100, 200) sized 300x50, a touch at (150, 220) keeps the keyboard
     * and one at (50, 220) hides it. IllegalArgumentException from normal dispatch is logged and
     * the touch is reported as unhandled.
     */
    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_UP) {
            val v = currentFocus
            val isShouldHideInput = if (v is EditText) {
                val location = intArrayOf(0, 0)
                v.getLocationInWindow(location)
                val left = location[0]
                val top = location[1]
                val bottom = top + v.height
                val right = left + v.width
                !(ev.x > left && ev.x < right && ev.y > top && ev.y < bottom)
            } else false
            if (isShouldHideInput) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
        return try {
            super.dispatchTouchEvent(ev)
        } catch (ex: IllegalArgumentException) {
            ex.printStackTrace()
            false
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            /**
             * 执行自定义的后退操作
             */
            appManager?.finishActivity(this)
            // The back key only asks appManager to finish this activity and returns false, so the
            // key is reported as not consumed.
            return false
        }
        /**
         * 不处理的事件交给父类处理
         */
        return super.onKeyDown(keyCode, event)
    }

    final override fun onResume() {
        super.onResume()
        Utils.context = this
        user = SPUtils.getUserInfo(this)
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val mode = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val nightMode: Int = AppCompatDelegate.getDefaultNightMode()
        if (mode == Configuration.UI_MODE_NIGHT_YES || mode == Configuration.UI_MODE_NIGHT_NO) {
            // Acts only on API 28+, only when the app's default night mode is follow-system (-1)
            // or unspecified, and only when the system night bit differs from
            // ApeApplication.nightMode. An undefined night bit is ignored. Example: with NIGHT_NO
            // stored, turning on system dark mode stores NIGHT_YES and finishes every activity
            // registered with appManager.
            if (Build.VERSION.SDK_INT >= 28) {
                // Recreate the activities when the system dark mode changes and the app follows it
                if (ApeApplication.nightMode != mode && (-1 == nightMode || AppCompatDelegate.MODE_NIGHT_UNSPECIFIED == nightMode)) {
                    ApeApplication.nightMode = mode
                    appManager?.finishAllActivity()
                }
            }
        }
    }
}
