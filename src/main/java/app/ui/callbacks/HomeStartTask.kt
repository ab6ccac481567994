/*
 * Suspends until HomeActivity.waitForConfig returns for the given activity.
 */
package app.ui.callbacks

import com.dratevex.um3.ui.home.view.activity.HomeActivity

class HomeStartTask(private val activity: HomeActivity) {
    suspend fun start() {
        HomeActivity.waitForConfig(activity)
    }
}
