package com.dratevex.um3.ui.chat.network

import android.content.Context
import app.chat.ChatActionViewModel
import com.dratevex.apebase.base.User
import com.dratevex.apebase.util.sp.SPUtils
import com.dratevex.um3.ui.chat.database.Um3Database
import com.dratevex.um3.ui.chat.database.dao.ChatMessageDao
import com.dratevex.um3.ui.chat.database.dao.ChatRoomDao
import com.dratevex.um3.ui.chat.database.table.ChatAudio
import com.dratevex.um3.ui.chat.database.table.ChatMessage
import com.dratevex.um3.ui.chat.database.table.ChatTranslate
import com.dratevex.um3.ui.chat.database.table.Message
import com.dratevex.um3.ui.chat.database.table.ReadChat
import com.dratevex.um3.ui.chat.database.table.UnFriend
import com.dratevex.um3.ui.chat.entity.UnreadInfo
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The chat's websocket client (one per process): connects with the user's token (header "token") to the address
 * the server's app info names (HostConfig.ws), subscribes to ChatChannel and FriendChannel, sends
 * the actions of ChatMsgConstant and writes what arrives into the user's Room database.
 */
class MessageWebsocketService private constructor(val context: Context) {
    var user: User? = null
    var msgDao: ChatMessageDao? = null
    var roomDao: ChatRoomDao? = null

    /** Messages sent and not yet acknowledged; sync spares their rows when failing stale sends. */
    val sendMessages: MutableList<SendMessage> = CopyOnWriteArrayList()

    /** Chat ids that have messages but no room yet, waiting to be handed to the screens. */
    var chatIds: String? = null

    /** The sync cursor: the last message id this user has, kept in SPUtils per user. */
    var lastSyncId: Long? = null

    private var webSocket: WebSocket? = null
    private val gson = Gson()
    private val client = OkHttpClient.Builder().pingInterval(30, TimeUnit.SECONDS).build()

    // One message at a time, in the order they arrive, so a sync batch or translation chunks
    // are written in order: the lock (first come, first served) holds across the database calls,
    // where a handler suspends and the next one could otherwise start.
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))
    private val inOrder = Mutex()

    /**
     * Opens the socket for the user kept in SPUtils; a socket already open for that user stays.
     */
    @Synchronized
    fun connect() {
        val current = SPUtils.getUserInfo(context) ?: return
        if (webSocket != null && current.uuid == user?.uuid) return
        webSocket?.close(1000, null)
        user = current
        sendMessages.clear()
        lastSyncId = MessageWebsocketServiceKt.getLastAckId(context, current.uuid)
        val database = Um3Database.getDatabase(context, current.uuid)
        msgDao = database.messageDao()
        roomDao = database.chatRoomDao()
        val url = socketUrl() ?: return
        // The user's token goes with the upgrade request.
        webSocket = client.newWebSocket(Request.Builder().url(url).header("token", current.token).build(), Listener(current.uuid))
    }

    /** Closes the socket (log out, account deleted); the next getInstance opens a new one. */
    @Synchronized
    fun disconnect() {
        webSocket?.close(1000, null)
        webSocket = null
        synchronized(Companion) {
            if (INSTANCE === this) INSTANCE = null
        }
    }

    /**
     * Sends a message of the chat; its row (inserted as "sending" with this request id) becomes
     * "sent" when the server acknowledges it, or "failed" at once when the socket is closed.
     */
    fun sendMsg(chatId: Long, mType: String, content: String, requestId: String?) {
        val id = requestId ?: com.dratevex.um3.ui.chat.database.table.ChatMessageKt.getRequestId()
        sendMessages.removeIf { it.requestId == id }
        sendMessages.add(SendMessage(chatId, content, id, mType, System.currentTimeMillis()))
        val data = JsonObject()
        data.addProperty("chat_id", chatId)
        data.addProperty("m_type", mType)
        data.addProperty("content", content)
        data.addProperty("local_unique_id", id)
        if (!send(ChatMsgConstant.URL_CHAT, data)) {
            sendMessages.removeIf { it.requestId == id }
            scope.launch { msgDao?.updateMessageStatusByRequestId(id, "failed") }
        }
    }

    /** Asks for the translation of a message; it comes back in chunks, then whole. */
    fun translate(chatId: Long, msgId: Long, requestId: String?) {
        val data = JsonObject()
        data.addProperty("chat_id", chatId)
        data.addProperty("message_id", msgId)
        data.addProperty("local_unique_id", requestId)
        send(ChatMsgConstant.URL_TRANSLATE, data)
    }

    /** Asks for the voice of a message; the audio address comes back for updateAudio. */
    fun createAudio(chatId: Long, msgId: Long) {
        val data = JsonObject()
        data.addProperty("chat_id", chatId)
        data.addProperty("message_id", msgId)
        send(ChatMsgConstant.URL_AUDIO, data)
    }

    /** Asks for the unread count of every chat. */
    fun getUnreadCount() {
        send(ChatMsgConstant.URL_UNREAD_COUNT, JsonObject())
    }

    /** Marks chats as read (ids joined by ","); the answer clears their unread counts. */
    fun readChat(chatId: String) {
        val data = JsonObject()
        data.addProperty("chat_ids", chatId)
        send(ChatMsgConstant.URL_READ_CHAT, data)
    }

    /**
     * Asks for the messages after the cursor, acknowledging the ids received after it.
     */
    fun getPullMsg(lastSyncId: Long?, ids: String?) {
        val data = JsonObject()
        data.addProperty("last_sync_id", lastSyncId ?: 0L)
        data.addProperty("message_ids", ids)
        send(ChatMsgConstant.URL_SYNC, data)
    }

    /** One action on ChatChannel, as ActionCable's "message" command. */
    private fun send(action: String, data: JsonObject): Boolean {
        val socket = webSocket ?: return false
        data.addProperty("action", action)
        val param = ParamEntity(Command.MESSAGE, gson.toJson(IdentifierInfo(Identifier.CHAT_CHANNEL)), gson.toJson(data))
        return socket.send(gson.toJson(param))
    }

    private fun socketUrl(): String? {
        val host = wsHost ?: return null
        // A host on this machine (the stub server) is reached without TLS (ws://), any other over
        // TLS (wss://); OkHttp takes them as http:// and https://.
        val local = host.startsWith("127.0.0.1") || host.startsWith("localhost")
        val url = if (host.contains("://")) host.replace("wss://", "https://").replace("ws://", "http://")
            else (if (local) "http://" else "https://") + host
        return url.toHttpUrlOrNull()?.toString()
    }

    /** The server's acknowledgement of a message this user sent. */
    private suspend fun ackMessage(message: Message) {
        val requestId = message.request_id ?: return
        // A picture's ack carries its links in object storage: the row keeps them (its page opens
        // from url) before the status change redraws it.
        message.append?.url?.let { url ->
            msgDao?.getMessageByRequestId(requestId)?.let { row ->
                msgDao?.updateMessage(row.apply { this.url = url; thumb_url = message.append?.thumb_url; medium_url = message.append?.medium_url })
            }
        }
        msgDao?.updateMessageByRequestId(requestId, message.id, message.status ?: com.dratevex.um3.ui.chat.database.table.MessageStatus.SENT, message.created_at)
        sendMessages.removeIf(MessageFilter(MessageMapper(message, 0), 0))
        roomDao?.updateLastMessage(message.chat_id, message.content, message.m_type, message.created_at)
    }

    /** A message from the other side of a chat. */
    private suspend fun receiveMessage(message: Message) {
        val room = roomDao?.getChatRoomById(message.chat_id)
        applyMessageState(message, room)
        msgDao?.insertMessages(listOf(message))
        if (room == null) {
            ChatActionViewModel.INSTANCE.refreshChat(message.chat_id.toString())
        } else {
            roomDao?.updateLastMessage(message.chat_id, message.translation ?: message.content, message.m_type, message.created_at)
            roomDao?.incrementUnreadCount(message.chat_id)
        }
        val id = message.id ?: return
        if (id > (lastSyncId ?: 0L)) {
            lastSyncId = id
            MessageWebsocketServiceKt.saveLastAckId(context, id, user?.uuid)
        }
    }

    private suspend fun syncMessage(chatMsg: ChatMessage) {
        syncMessageBody(chatMsg)
    }

    private suspend fun onAction(base: JsonObject) {
        val action = base.get("action")?.takeIf { it.isJsonPrimitive }?.asString
        if (action == ChatMsgConstant.RUL_GET_NOTIFICATION) {
            ChatActionViewModel.INSTANCE.setNotification(true)
            return
        }
        // An answer without data (a request the server refused) changes nothing here.
        val data: JsonElement = base.get("data")?.takeIf { !it.isJsonNull } ?: return
        val code = base.get("code")?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
        when (action) {
            ChatMsgConstant.URL_SYNC -> syncMessage(gson.fromJson(data, ChatMessage::class.java))
            ChatMsgConstant.URL_ACK ->
                if (code == 0) ackMessage(gson.fromJson(data, Message::class.java))
                else handleUnFriend(gson.fromJson(data, UnFriend::class.java))
            ChatMsgConstant.URL_CHAT -> receiveMessage(gson.fromJson(data, Message::class.java))
            ChatMsgConstant.URL_TRANSLATING -> appendTranslation(gson.fromJson(data, ChatTranslate::class.java))
            ChatMsgConstant.URL_TRANSLATED -> translateMessage(gson.fromJson(data, ChatTranslate::class.java))
            ChatMsgConstant.URL_AUDIO, ChatMsgConstant.RUL_VOICE_GENERATED ->
                updateAudio(gson.fromJson(data, ChatAudio::class.java))
            ChatMsgConstant.URL_READ_CHAT -> markReadChats(gson.fromJson(data, ReadChat::class.java))
            ChatMsgConstant.URL_UNREAD_COUNT -> roomDao?.updateUnreadCountsBatch(
                gson.fromJson(data, object : TypeToken<List<UnreadInfo>>() {}.type))
        }
    }

    private inner class Listener(private val uuid: String?) : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            for (channel in listOf(Identifier.CHAT_CHANNEL, Identifier.FRIEND_CHANNEL)) {
                webSocket.send(gson.toJson(ParamEntity(Command.SUBSCRIBE, gson.toJson(IdentifierInfo(channel)), null)))
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val respond = gson.fromJson(text, WsRespondBase::class.java)
            if (respond.type == "confirm_subscription") {
                // Once ChatChannel is subscribed, catch up from the cursor kept for this user.
                if (respond.identifier?.contains(Identifier.CHAT_CHANNEL) == true) {
                    getPullMsg(lastSyncId, null)
                    getUnreadCount()
                }
                return
            }
            val message = JsonParser.parseString(text).asJsonObject.get("message")
            if (respond.type != null || message == null || !message.isJsonObject) return
            scope.launch { inOrder.withLock { if (isCurrent(uuid)) onAction(message.asJsonObject) } }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            dropSocket(webSocket)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            dropSocket(webSocket)
        }
    }

    @Synchronized
    private fun isCurrent(uuid: String?): Boolean = user?.uuid == uuid

    @Synchronized
    private fun dropSocket(socket: WebSocket) {
        if (webSocket === socket) webSocket = null
    }

    companion object {
        @Volatile
        private var INSTANCE: MessageWebsocketService? = null

        /** The socket's address (host:port/path) from the server's app info (HostConfig.ws). */
        @JvmStatic
        var wsHost: String? = null

        /** The service, connected for the user kept in SPUtils. */
        @JvmStatic
        fun getInstance(context: Context): MessageWebsocketService {
            val service = synchronized(this) {
                INSTANCE ?: MessageWebsocketService(context.applicationContext).also { INSTANCE = it }
            }
            service.connect()
            return service
        }

        @JvmStatic
        fun matchesMessage(message: Message, sendMessage: SendMessage): Boolean =
            sendMessage.requestId == message.request_id
    }
}
