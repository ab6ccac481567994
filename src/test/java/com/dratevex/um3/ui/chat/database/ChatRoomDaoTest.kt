package com.dratevex.um3.ui.chat.database

import com.dratevex.um3.ui.chat.database.table.ChatRoomInfo
import com.dratevex.um3.ui.chat.entity.UnreadInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.dratevex.um3.stubserver.closeDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChatRoomDaoTest {
    // Um3Database keeps one open database per user id, so each test takes its own user.
    private val rooms = Um3Database.getDatabase(RuntimeEnvironment.getApplication(), "user-" + System.nanoTime()).chatRoomDao()

    @After
    fun tearDown() = closeDatabase()

    private fun room(chatId: Long, unread: Int) = ChatRoomInfo(0, chatId, "nick$chatId", "u$chatId", null, null, null,
        null, null, null, null, null, null, null, 1L, null, unread, null, true, false, false)

    /** The message list's badge and the chat screen's "other chats" badge come from these sums. */
    @Test
    fun unreadCountsAreKeptPerChat() = runBlocking {
        rooms.insertOrUpdate(room(1, 3))
        rooms.insertOrUpdate(room(2, 4))
        assertEquals(7, rooms.observeTotalUnreadCount().first())
        assertEquals(4, rooms.observeTotalUnreadCountExcludeChatId(1).first())

        rooms.updateUnreadCountsBatch(listOf(UnreadInfo(2, 0)))
        assertEquals(3, rooms.getTotalUnreadCount())
        rooms.incrementUnreadCount(2)
        assertEquals(1, rooms.getChatRoomById(2)!!.unreadCount)
    }

    /** Replacing a room by chat_id keeps one row; the last message goes to that row only. */
    @Test
    fun lastMessageIsWrittenToItsRoom() = runBlocking {
        rooms.insertOrUpdate(room(5, 0))
        rooms.insertOrUpdate(room(5, 2))
        rooms.insertOrUpdate(room(6, 0))
        rooms.updateLastMessage(5, "hello", "text", 99L)

        val all = rooms.getAllChatRooms().first()
        assertEquals(listOf(5L, 6L), all.map { it.id })
        val five = rooms.observeChatRoomById(5).first()!!
        assertEquals("hello", five.lastMessage)
        assertEquals("text", five.msgType)
        assertEquals(99L, five.updateTime)
        assertEquals(2, five.unreadCount)
        assertEquals(null, rooms.getChatRoomById(6)!!.lastMessage)
    }
}
