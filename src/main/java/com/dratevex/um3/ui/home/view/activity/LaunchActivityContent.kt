/*
 * Draws the launch screen and hands the choice of the next step to LaunchRouter. showLaunchContent
 * sets AppTheme and a white Surface. It reads the status-bar top inset and the navigation-bar
 * bottom inset from the root view and passes both to LaunchContent. LaunchContent stacks a cropped
 * background, the logo, the title and either invite text or the default description. The login
 * button stays hidden until showButton becomes true. showButton is handed to LaunchRouter, which
 * starts once in a LaunchedEffect; nothing else in this file sets it. Pressing the button opens
 * LoginActivity and asks appManager to finish this activity.
 */
package com.dratevex.um3.ui.home.view.activity

import android.content.Intent
import android.view.View
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import app.ui.callbacks.LaunchRouter
import com.dratevex.um3.R
import com.dratevex.um3.ui.application.ApeApplication
import theme.AppTheme

/*
 * LaunchActivity's Compose content (DESIGN §5): renderContent, its setContent chain
 * (LaunchComposeContent) and its button label (ButtonContent 0) written again as Kotlin.
 */

/** AppTheme, then a white Surface, then the launch content with the status- and navigation-bar insets. */
fun LaunchActivity.showLaunchContent() = setContent {
    AppTheme(false, false) {
        Surface(Modifier.fillMaxSize(), color = Color.White) {
            val content = findViewById<View>(android.R.id.content)
            // Before the content view is attached it has no root insets, so CONSUMED is used. Its
            // insets are all zero, which leaves only the fixed offsets below as padding.
            val insets = content?.let { ViewCompat.getRootWindowInsets(it) } ?: WindowInsetsCompat.CONSUMED
            LaunchContent(
                this,
                insets.getInsets(WindowInsetsCompat.Type.statusBars()).top,
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom,
            )
        }
    }
}

@Composable
fun LaunchContent(activity: LaunchActivity, topPadding: Int, bottomPadding: Int) {
    // remember keeps this flag across recompositions. Because it starts false, the first frames
    // never show the button.
    val showButton = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // The invite lines show only when both session values are set.
    val invited = ApeApplication.sessionToken != null && ApeApplication.sessionKey != null
    Box(Modifier.fillMaxSize()) {
        // Crop scales the background to cover the whole Box and cuts off whatever overflows. Later
        // Box children draw on top of it.
        Image(painterResource(R.mipmap.bg_start), "背景图", Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        // The text block starts 97 below the status-bar inset. For example, a top inset of 24
        // gives a top padding of 121, and a zero inset gives 97.
        Column(
            Modifier.fillMaxSize().padding(top = (topPadding + 97).dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(painterResource(R.mipmap.app_logo), "UM3 图标", Modifier.size(80.dp))
            Spacer(Modifier.height(16.dp))
            Text("UM3", color = Color.White, fontSize = 36.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Center)
            // When invited, an extra line appears between the title and the description. It is the
            // sessionToken value formatted into tv_friend_invite_you_f.
            if (invited) {
                Spacer(Modifier.height(16.dp))
                Text(
                    stringResource(R.string.tv_friend_invite_you_f, ApeApplication.sessionToken!!),
                    Modifier.padding(horizontal = 16.dp),
                    color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center, lineHeight = 36.sp,
                )
            }
            Spacer(Modifier.height(8.dp))
            Text(
                stringResource(if (invited) R.string.tv_friend_invite_you else R.string.tv_um3_desc),
                Modifier.fillMaxSize().padding(horizontal = 16.dp),
                color = Color.White, fontSize = 16.sp, textAlign = TextAlign.Center, lineHeight = 40.sp,
            )
        }
        // This Column is the last Box child, so it draws over the text block. Bottom arrangement
        // keeps the button 92 above the navigation-bar inset. Changing showButton recomposes only
        // from this read.
        if (showButton.value) {
            Column(
                Modifier.fillMaxSize().padding(bottom = (bottomPadding + 92).dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The new activity starts first and the launch activity is finished after it. If
                // appManager is null, the launch activity stays in the back stack.
                Button(
                    onClick = {
                        context.startActivity(Intent(context, LoginActivity::class.java))
                        activity.appManager?.finishActivity(activity)
                    },
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.White),
                    contentPadding = PaddingValues(72.dp, 16.dp),
                ) {
                    // The label follows the invite state: start-to-chat for an invited user,
                    // login-and-register otherwise.
                    Text(
                        stringResource(if (invited) R.string.tv_start_to_chat else R.string.tv_login_and_register),
                        color = colorResource(R.color.color_7340FF), fontSize = 18.sp, fontWeight = FontWeight.Medium,
                    )
                }
            }
        }
    }
    // The Unit key makes the route run once, when LaunchContent enters composition. Recompositions
    // caused by showButton do not restart it, and leaving composition cancels it.
    LaunchedEffect(Unit) { LaunchRouter(context, activity, showButton).route() }
}
