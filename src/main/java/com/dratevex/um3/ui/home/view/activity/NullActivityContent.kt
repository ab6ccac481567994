/*
 * Draws the splash screen and starts SplashNavigator once. showNullContent sets AppTheme and a
 * white Surface and passes only the status-bar top inset to NullContent. NullContent layers a
 * cropped background, a vertical gradient and a column with the logo, the title and one
 * description line. That line is the invite text when sessionToken and sessionKey are both set,
 * and the default description otherwise. Unlike the launch screen, it has no button and shows no
 * separate invite line.
 */
package com.dratevex.um3.ui.home.view.activity

import android.view.View
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.callbacks.SplashNavigator
import com.dratevex.um3.R
import com.dratevex.um3.ui.application.ApeApplication
import theme.AppTheme

/*
 * NullActivity's Compose content (DESIGN §5): its Content and setContent chain (NullActivityContent)
 * written again as Kotlin.
 */

/** AppTheme, then a white Surface, then the splash with the status-bar inset. */
fun NullActivity.showNullContent() = setContent {
    AppTheme(false, false) {
        Surface(Modifier.fillMaxSize(), color = Color.White) {
            val content = findViewById<View>(android.R.id.content)
            // A content view with no root insets yet falls back to CONSUMED, whose insets are
            // zero.
            val insets = content?.let { ViewCompat.getRootWindowInsets(it) } ?: WindowInsetsCompat.CONSUMED
            NullContent(this, insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
        }
    }
}

@Composable
fun NullContent(activity: NullActivity, topPadding: Int) {
    val context = LocalContext.current
    // The gradient runs from color_333333 at the top to color_333333_00 at the bottom.
    val gradient = Brush.verticalGradient(listOf(colorResource(R.color.color_333333), colorResource(R.color.color_333333_00)))
    Box(Modifier.fillMaxSize()) {
        Image(painterResource(R.mipmap.bg_start), "背景图", Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        // Box draws children in order, so the gradient lies over the background image and the text
        // column lies over both.
        Box(Modifier.fillMaxSize().background(gradient))
        Column(
            Modifier.fillMaxSize().padding(top = (topPadding + 97).dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(painterResource(R.drawable.ic_um3), "UM3 图标", Modifier.size(80.dp))
            Spacer(Modifier.height(16.dp))
            Text("UM3", color = Color.White, fontSize = 36.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Center)
            Spacer(Modifier.height(8.dp))
            // Only the token goes into the invite text.
            val description = if (ApeApplication.sessionToken != null && ApeApplication.sessionKey != null) {
                // String.format ignores extra arguments. If the resource has no format specifier,
                // the token does not appear and the string shows unchanged.
                String.format(stringResource(R.string.tv_friend_invite_you), ApeApplication.sessionToken)
            } else {
                stringResource(R.string.tv_um3_desc)
            }
            Text(
                description,
                Modifier.fillMaxSize().padding(horizontal = 16.dp),
                color = Color.White, fontSize = 16.sp, textAlign = TextAlign.Center, lineHeight = 40.sp,
            )
        }
    }
    // The Unit key starts the navigator once, when NullContent enters composition. Recomposition
    // does not restart it, and leaving composition cancels it.
    LaunchedEffect(Unit) { SplashNavigator(activity, context).navigate() }
}
