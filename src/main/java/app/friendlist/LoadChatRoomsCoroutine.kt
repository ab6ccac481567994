package app.friendlist

import android.view.View

internal suspend fun MessageListFragment.loadChatRoomsCoroutine() {
    chatRoomDao?.getAllChatRooms()?.collect {
        chatRoomsList.clear()
        if (it != null) {
            chatRoomsList.addAll(it)
        }

        updateListWithTopFix(this.chatRoomsList)
        messagesRecyclerView.scrollToPosition(0) // 滚动到顶部
        shouldShowSystemMsgList.clear()
        binding.emptyGroupLayout.visibility = if (chatRoomsList.size > 0) View.GONE else View.VISIBLE
        updateEmptyViewVisibility(chatRoomsList.isNotEmpty())
        // remove timestamp of {shouldShowSystemMsgList}
        for (j in 0..<shouldShowSystemMsgList.size) {
            val entry: MutableMap.MutableEntry<String?, Long?> = shouldShowSystemMsgList.iterator().next()
            if (System.currentTimeMillis() - entry.value!! > 24 * 3600 * 1000) {
                shouldShowSystemMsgList.remove(entry.key)
            }
        }
        // handle {shouldShowSystemMsgList}
        updateSystemMsgListVisibility();
    }
}
