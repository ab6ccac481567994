package app.friendlist

internal suspend fun MessageListFragment.observeUnreadCountCoroutine() {
    // 监听数据库查询结果变化
    chatRoomDao?.observeTotalUnreadCount()?.collect {
        ChatConstantsBase.HOME_UNREAD_CHAT_SIZE.value = it ?: 0
    }
}
