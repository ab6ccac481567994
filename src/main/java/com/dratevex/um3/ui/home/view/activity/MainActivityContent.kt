package com.dratevex.um3.ui.home.view.activity

import android.content.Intent
import android.view.View
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.compose.Screen
import theme.AppTheme

/*
 * MainActivity's Compose content (DESIGN §5): its setContent chain (MainActivityComposable) and
 * the login click (v1_2 kind 13) written again as Kotlin.
 */

/** AppTheme, then a white Surface, then the start screen; its button opens LoginActivity. */
fun MainActivity.showMainContent() = setContent {
    AppTheme(false, false) {
        Surface(Modifier.fillMaxSize(), color = Color.White) {
            val content = findViewById<View>(android.R.id.content)
            val insets = content?.let { ViewCompat.getRootWindowInsets(it) } ?: WindowInsetsCompat.CONSUMED
            Screen(
                insets.getInsets(WindowInsetsCompat.Type.statusBars()).top,
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom,
            ) {
                startActivity(Intent(this, LoginActivity::class.java))
                appManager?.finishActivity(this)
            }
        }
    }
}
