/*
 * Picks a Material 3 colour scheme and wraps the content in MaterialTheme with it. A
 * wallpaper-based dynamic scheme is used only when dynamicColor is true and the device runs API 31
 * (S) or later. Otherwise a fixed dark or light scheme is built with Purple as its primary colour,
 * following darkTheme.
 */
package theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

private val Purple = Color(0xFF7340FF)

/** The app's Material theme around its Compose screens; dynamicColor takes the wallpaper's colours (Android 12+). */
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit,
) {
    val colorScheme = when {
        // With dynamicColor true on an older device, this case is skipped and the fixed schemes
        // below apply, because the dynamic schemes need API 31.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
            if (darkTheme) dynamicDarkColorScheme(LocalContext.current) else dynamicLightColorScheme(LocalContext.current)
        darkTheme -> darkColorScheme(primary = Purple)
        else -> lightColorScheme(primary = Purple)
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}
