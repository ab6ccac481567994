package app.ui.callbacks

import android.content.Context
import android.content.Intent
import com.dratevex.um3.ui.home.view.activity.LaunchActivity
import com.dratevex.um3.ui.home.view.activity.NullActivity
import kotlinx.coroutines.delay

class SplashNavigator(
    private val activity: NullActivity,
    private val context: Context?
) {
    suspend fun navigate() {
        // Keeps the splash on screen for 500 ms before moving on.
        delay(500)
        if (activity.fromStart) {
            val intent = Intent(context, LaunchActivity::class.java)
            context?.startActivity(intent)
            activity.finish()
        } else {
            // This branch throws on a null context.
            context!!.startActivity(Intent().setClassName(context, "com.dratevex.um3.ui.home.view.activity.HomeActivity"))
            activity.finish()
        }
    }
}
