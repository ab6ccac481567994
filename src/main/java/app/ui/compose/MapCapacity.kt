/*
 * Draws the full-screen start page: a cropped background image, a column pinned to the top with
 * logo, name and description, and a column pinned to the bottom with the login button that calls
 * onClick. Each inset is added to a fixed offset, 97 at the top and 92 at the bottom, and the sum
 * is used as dp, so a topInset of 24 puts the logo 121 dp from the top.
 */
@file:JvmName("MapCapacity")

package app.ui.compose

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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratevex.um3.R

/**
 * The start screen of MainActivity: the launch screen's background, logo, name and description,
 * with its login button always shown; onClick runs when it is tapped.
 */
@Composable
fun Screen(topInset: Int, bottomInset: Int, onClick: () -> Unit) {
    // Children are stacked in order, so both columns draw over the background image.
    Box(Modifier.fillMaxSize()) {
        // Crop fills the whole screen at the image's aspect ratio and cuts off whatever overflows.
        Image(painterResource(R.mipmap.bg_start), "背景图", Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        Column(
            Modifier.fillMaxSize().padding(top = (topInset + 97).dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(painterResource(R.mipmap.app_logo), "UM3 图标", Modifier.size(80.dp))
            Spacer(Modifier.height(16.dp))
            Text("UM3", color = Color.White, fontSize = 36.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Center)
            Spacer(Modifier.height(8.dp))
            // A 40 sp line height at a 16 sp font leaves wide gaps between the lines of a wrapped
            // description.
            Text(
                stringResource(R.string.tv_um3_desc),
                Modifier.padding(horizontal = 16.dp),
                color = Color.White, fontSize = 16.sp, textAlign = TextAlign.Center, lineHeight = 40.sp,
            )
        }
        // Fills the screen like the top column but arranges from the bottom, so the button sits
        // bottomInset + 92 dp above the lower edge.
        Column(
            Modifier.fillMaxSize().padding(bottom = (bottomInset + 92).dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // contentPadding gives 72 dp left and right and 16 dp top and bottom around the label,
            // which sets the button's size.
            Button(
                onClick = onClick,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.White),
                contentPadding = PaddingValues(72.dp, 16.dp),
            ) {
                Text(
                    stringResource(R.string.tv_login_and_register),
                    color = colorResource(R.color.color_7340FF), fontSize = 18.sp, fontWeight = FontWeight.Medium,
                )
            }
        }
    }
}
