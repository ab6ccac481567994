package com.dratevex.um3.stubserver

import com.dratevex.apebase.util.Utils
import com.dratevex.apebase.util.sp.SPUtils
import com.dratevex.um3.ui.chat.database.Um3Database
import com.dratevex.um3.ui.chat.database.table.ChatMessageKt
import com.dratevex.um3.ui.chat.database.table.ChatRoomInfo
import com.dratevex.um3.ui.chat.database.table.Message
import com.dratevex.um3.ui.chat.network.MessageWebsocketService
import com.dratevex.um3.ui.chat.network.MessageWebsocketServiceKt
import com.google.gson.JsonObject
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Two users on the stub server, the app's MessageWebsocketService for one of them at a time (the
 * app keeps one user's database open).
 */
@RunWith(RobolectricTestRunner::class)
class ChatWebsocketTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer
    private lateinit var alice: JsonObject
    private lateinit var bob: JsonObject
    private var chatId = 0L

    @Before
    fun setUp() {
        Utils.context = context
        server = StubServer.start(0)
        alice = server.store.login("1" + System.nanoTime() % 100000000)
        bob = server.store.login("2" + System.nanoTime() % 100000000)
        chatId = server.store.befriend(uuid(alice), uuid(bob)).id
        // What the app takes from the app info's host_config.ws.
        MessageWebsocketService.wsHost = server.root().removePrefix("http://") + "ws"
    }

    @After
    fun tearDown() {
        MessageWebsocketService.getInstance(context).disconnect()
        server.close()
        closeDatabase()
    }

    private fun uuid(user: JsonObject) = user.get("uuid").asString

    /** The app's login keeps the user in SPUtils; the service connects for that user. */
    private fun connectAs(user: JsonObject): MessageWebsocketService {
        MessageWebsocketService.getInstance(context).disconnect()
        SPUtils.saveUserInfo(context, user.toString())
        return MessageWebsocketService.getInstance(context)
    }

    private fun <T> waitFor(what: String, read: suspend () -> T?): T = runBlocking {
        // Up to 30 s: the first Room and SQLite calls of a run can be slow on a loaded machine.
        repeat(600) {
            read()?.let { return@runBlocking it }
            delay(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Sends as the chat screen does: the row goes in as "sending", then sendMsg. */
    private fun send(service: MessageWebsocketService, text: String): String {
        val requestId = ChatMessageKt.getRequestId()
        runBlocking {
            service.msgDao!!.insertOrUpdate(Message(chat_id = chatId, content = text, created_at = System.currentTimeMillis(),
                m_type = "text", receiver_uuid = uuid(bob), request_id = requestId, sender_uuid = uuid(alice), status = "sending"))
        }
        service.sendMsg(chatId, "text", text, requestId)
        return requestId
    }

    @Test
    fun sentMessageGoesFromSendingToSent() {
        val service = connectAs(alice)
        val requestId = send(service, "good morning")

        val row = waitFor("the ack") { service.msgDao!!.getMessageByRequestId(requestId)?.takeIf { it.status == "sent" } }
        assertNotNull(row.id)
    }

    /** Bob was away while Alice wrote: connecting syncs from his cursor and writes it into his database. */
    @Test
    fun syncAfterReconnectingBringsWhatWasMissed() {
        val requestId = send(connectAs(alice), "see you at noon")
        waitFor("the ack") { MessageWebsocketService.getInstance(context).msgDao!!.getMessageByRequestId(requestId)?.takeIf { it.status == "sent" } }

        val bobs = connectAs(bob)
        val row = waitFor("the sync") { bobs.msgDao!!.getMessageByRequestId(requestId) }
        assertEquals("see you at noon", row.content)
        assertEquals(uuid(alice), row.sender_uuid)
        assertEquals("[en] noon at you see", row.translation)
        assertEquals("translated", row.translateStatus)
        // The cursor kept for Bob now stands at that message.
        assertEquals(row.id, waitFor("the cursor") { MessageWebsocketServiceKt.getLastAckId(context, uuid(bob)) })
    }

    /** A message sent while Bob is online reaches his database at once; his room counts it; reading clears it. */
    @Test
    fun receivedMessageCountsAsUnreadUntilRead() {
        val bobs = connectAs(bob)
        runBlocking {
            bobs.roomDao!!.insertOrUpdate(ChatRoomInfo(0, chatId, "Alice", uuid(alice), null, null, null, null, null, null,
                null, null, null, null, 1L, null, 0, null, true, false, false))
        }
        waitFor("the subscription") { server.hub.socketsOf(bob.get("token").asString).takeIf { it.isNotEmpty() } }

        val alices = rawSocket(alice)
        alices.send(Peer.frame("message", """{"action":"chat","chat_id":$chatId,"m_type":"text","content":"hi bob","local_unique_id":"r-1"}"""))

        val room = waitFor("the message") { bobs.roomDao!!.getChatRoomById(chatId)?.takeIf { it.unreadCount > 0 && it.lastMessage != null } }
        assertEquals("[en] bob hi", room.lastMessage)
        assertEquals("hi bob", runBlocking { bobs.msgDao!!.getMessageByRequestId("r-1") }!!.content)

        bobs.readChat(chatId.toString())
        waitFor("the read receipt") { bobs.roomDao!!.getChatRoomById(chatId)?.takeIf { it.unreadCount == 0 } }
        alices.close(1000, null)
    }

    /**
     * Alice reads in French: translating her own message (which carries Bob's English) streams the
     * chunks into the row and ends with the whole French text, "translated".
     */
    @Test
    fun translateFillsTheTranslation() {
        val french = JsonObject()
        french.addProperty("code", "fr")
        alice.add("native_language", french)
        val service = connectAs(alice)
        val requestId = send(service, "one two three")
        val sent = waitFor("the ack") { service.msgDao!!.getMessageByRequestId(requestId)?.takeIf { it.status == "sent" } }

        service.translate(chatId, sent.id!!, requestId)
        val row = waitFor("the translation") { service.msgDao!!.getMessageByRequestId(requestId)?.takeIf { it.translateStatus == "translated" && it.translation!!.startsWith("[fr]") && it.translateLanguage == "fr" } }
        assertEquals("[fr] three two one", row.translation)
        assertEquals("fr", row.translateLanguage)
    }

    /** The voice of a message: the server makes the audio, the row gets its address, which serves a WAV. */
    @Test
    fun createAudioGivesThePlayableAddress() {
        val service = connectAs(alice)
        val requestId = send(service, "read me")
        val sent = waitFor("the ack") { service.msgDao!!.getMessageByRequestId(requestId)?.takeIf { it.status == "sent" } }

        service.createAudio(chatId, sent.id!!)
        val row = waitFor("the audio") { service.msgDao!!.getMessageByRequestId(requestId)?.takeIf { it.audio_url != null } }
        assertEquals("audion_loaded", row.audioStatus)
        val wav = OkHttpClient().newCall(Request.Builder().url(row.audio_url!!).build()).execute().use { it.body!!.bytes() }
        assertEquals("RIFF", String(wav, 0, 4))
        assertTrue(wav.size > 44)
    }

    /** Writing to someone who is no longer a friend fails the row and adds the notice. */
    @Test
    fun unfriendedNoticeFailsTheMessage() {
        server.store.unfriend(uuid(alice), uuid(bob))
        val service = connectAs(alice)
        val requestId = send(service, "still there?")

        val rows = waitFor("the notice") { service.msgDao!!.getMessagesByChatId(chatId, 10, 0).takeIf { it.size == 2 } }
        // Newest first: the notice, stamped after the failed message.
        assertEquals(listOf("tip_failed", "text"), rows.map { it.m_type })
        assertEquals("failed_only", rows[1].status)
    }

    private fun rawSocket(user: JsonObject): WebSocket {
        val request = Request.Builder().url(server.root() + "ws").header("token", user.get("token").asString).build()
        return OkHttpClient().newWebSocket(request, object : WebSocketListener() {})
    }

}

/**
 * Closes the user's database (Um3Database.Companion.closeDatabase, which Kotlin can't name past the
 * nested class), so none stays open into the next test's application.
 */
fun closeDatabase() {
    val companion = Um3Database::class.java.getField("Companion").get(null)
    companion.javaClass.getMethod("closeDatabase").invoke(companion)
}
