package com.dratevex.um3.ui.home.view.activity

import androidx.activity.compose.setContent
import app.ui.callbacks.LoginNavigationAction
import app.ui.callbacks.LoginScreen
import theme.AppTheme

/*
 * LoginActivityCompose's Compose content (DESIGN §5): its setContent chain (LoginComposeContent)
 * written again as Kotlin.
 */

/** AppTheme, then the login screen: an existing user goes home, a new one to the guide (LoginNavigationAction 0, 1). */
fun LoginActivityCompose.showLoginContent() = setContent {
    AppTheme(false, false) {
        LoginScreen(
            onNavigateToHome = { LoginNavigationAction(this, 0).invoke() },
            onNavigateToCompleteInfo = { LoginNavigationAction(this, 1).invoke() },
        )
    }
}
