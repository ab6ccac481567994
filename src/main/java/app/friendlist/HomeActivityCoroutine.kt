package app.friendlist

import com.dratevex.um3.ui.home.view.activity.HomeActivity

internal suspend fun MessageListFragment.homeActivityCoroutine() {
    (context as HomeActivity).setChatLayerVisible(homeTabSelected)
}
