/*
 * Decides where the launch screen goes after a 200 ms pause. Until the first_pup preference is set
 * it shows the privacy popup. After that, it sets visibleState when no user is loaded; otherwise
 * it opens the home screen or the guide and finishes the launch activity.
 */
package app.ui.callbacks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.MutableState
import com.dratevex.apebase.util.sp.SPUtils
import com.dratevex.um3.ui.home.view.activity.LaunchActivity
import com.dratevex.um3.weight.popupwindow.FirstPrivacyPopupWindow
import kotlinx.coroutines.delay
import navigation.GuideNavigator

class LaunchRouter(
    private val context: Context,
    private val activity: LaunchActivity,
    private val visibleState: MutableState<Boolean>,
) {
    suspend fun route() {
        delay(200L)
        // Set once the first privacy popup has been handled
        val firstOpen = SPUtils.getDatas(context, "other_file", 0, "first_pup")
        // A null or empty stored value means the popup has not been handled yet, so the else
        // branch shows it.
        if (!firstOpen.isNullOrEmpty()) {
            if (activity.user == null) {
                visibleState.value = true
            } else {
                // A user without guideInfo goes to HomeActivity with FROM_PAGE set to PAGE_LAUNCH,
                // and one with guideInfo goes to the guide.
                if (activity.user?.guideInfo == null) {
                    val bundle = Bundle().apply {
                        putString("FROM_PAGE", "PAGE_LAUNCH")
                    }
                    context.startActivity(
                        Intent().setClassName(context, "com.dratevex.um3.ui.home.view.activity.HomeActivity")
                            .apply { putExtras(bundle) }
                    )
                } else {
                    GuideNavigator.openGuide(context)
                }
                activity.appManager?.finishActivity(activity)
            }
        } else {
            // The popup is created once and kept on the activity, so a repeated route call while
            // it is showing does nothing.
            if (activity.privacyPopup == null) {
                activity.privacyPopup = FirstPrivacyPopupWindow(
                    context,
                    LaunchPrivacyListener(activity, context)
                )
            }
            activity.privacyPopup?.let { popup ->
                if (popup.isShowing()) return@let
                val parentView = activity.findViewById<View>(android.R.id.content)
                popup.showPopupWindow(parentView!!)
            }
        }
    }
}
