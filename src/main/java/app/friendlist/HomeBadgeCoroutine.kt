package app.friendlist

import com.dratevex.um3.ui.home.view.activity.HomeActivity

internal suspend fun MessageListFragment.homeBadgeCoroutine(it: Int?) {
    if (it != null && it > 0) {
        (context as HomeActivity).setHomeIconVisible(true)
    } else {
        (context as HomeActivity).setHomeIconVisible(false)
    }
}
