/*
 * Sends friend, chat, word-book and invite requests through the ChatApiManager registered under
 * the "friend_chat" model, then hands each one to the caller's BaseSubscriber. Every public method
 * follows the same two steps: the chatApiManager getter builds the request from the caller's map
 * (plus a separate id for two methods), and apiExecutor.toSubscribe joins that request to the
 * subscriber. The class keeps no fields of its own, so nothing here needs one call to come before
 * another. Results reach callers only through the subscriber, typed as BaseEntity of the matching
 * entity.
 */
package com.dratevex.um3.ui.chat.network

import com.dratevex.apebase.api.BaseApiManager
import com.dratevex.apebase.api.rxjava.BaseSubscriber
import com.dratevex.apebase.base.BaseEntity
import com.dratevex.um3.ui.chat.entity.AcceptFriend
import com.dratevex.um3.ui.chat.entity.ChatInfo
import com.dratevex.um3.ui.chat.entity.ChatInfoList
import com.dratevex.um3.ui.chat.entity.ChatSettingInfo
import com.dratevex.um3.ui.chat.entity.CollectInfo
import com.dratevex.um3.ui.chat.entity.CollectList
import com.dratevex.um3.ui.chat.entity.CollectionInfo
import com.dratevex.um3.ui.chat.entity.FriendList
import com.dratevex.um3.ui.chat.entity.FriendRequest
import com.dratevex.um3.ui.chat.entity.InviteInfo
import com.dratevex.um3.ui.chat.entity.InviteLink
import com.dratevex.um3.ui.chat.entity.VoiceEntity
import com.dratevex.um3.ui.chat.entity.WordBookEntity
import com.dratevex.um3.ui.chat.entity.WordInfo
import com.dratevex.um3.ui.home.entity.GreetCount

class ChatController : BaseApiManager() {

    /**
     * This getter has no backing field, so it runs on every access and looks the manager up again.
     * The as cast throws ClassCastException if the lookup returns anything other than a
     * ChatApiManager.
     */
    private val chatApiManager: ChatApiManager
        get() = getApiManagerByModel("friend_chat", ChatApiManager::class.java) as ChatApiManager

    /**
     * The map is passed on unchanged, null values included. Its keys must match what the endpoint
     * expects, because this method adds no defaults and no checks.
     */
    fun getFriendsList(
        subscription: BaseSubscriber<BaseEntity<FriendList>>, map: Map<String, Any?>
    ) {
        apiExecutor.toSubscribe(
            chatApiManager.getFriendsList(
                map
            ), subscription
        )
    }

    fun getFriendRequestList(
        subscription: BaseSubscriber<BaseEntity<FriendRequest>>, map: Map<String, Any?>
    ) {
        apiExecutor.toSubscribe(
            chatApiManager.getFriendRequestList(
                map
            ), subscription
        )
    }

    /**
     * The result is always typed AcceptFriend. This method never reads the map, so any choice the
     * map carries is left to the endpoint.
     */
    fun handleFriendRequest(
        subscription: BaseSubscriber<BaseEntity<AcceptFriend>>, map: Map<String, Any?>
    ) {
        apiExecutor.toSubscribe(
            chatApiManager.handleFriendRequest(map), subscription
        )
    }

    fun getChatSetting(
        subscription: BaseSubscriber<BaseEntity<ChatSettingInfo>>, map: Map<String, Any?>
    ) {
        apiExecutor.toSubscribe(
            chatApiManager.getChatSetting(map), subscription
        )
    }

    /**
     * BaseEntity<Any> gives the subscriber an untyped payload, so callers that only need success
     * or failure can ignore the data.
     */
    fun updateChatSetting(
        subscription: BaseSubscriber<BaseEntity<Any>>, map: Map<String, Any?>
    ) {
        apiExecutor.toSubscribe(
            chatApiManager.updateChatSetting(map), subscription
        )
    }

    fun getVoices(
        subscription: BaseSubscriber<BaseEntity<VoiceEntity>>, map: Map<String, Any?>
    ) {
        apiExecutor.toSubscribe(
            chatApiManager.getVoices(map), subscription
        )
    }

    fun getPhrasesList(
        subscription: BaseSubscriber<BaseEntity<CollectList>>, map: Map<String, Any?>
    ) {
        apiExecutor.toSubscribe(
            chatApiManager.getPhrasesList(map), subscription
        )
    }

    /**
     * Uses the same CollectList result type as getPhrasesList, so one subscriber type can serve
     * both words and phrases.
     */
    fun getWordList(
        subscription: BaseSubscriber<BaseEntity<CollectList>>, map: Map<String, Any?>
    ) {
        apiExecutor.toSubscribe(
            chatApiManager.getWordList(map), subscription
        )
    }

    fun getWordBookList(
        subscription: BaseSubscriber<BaseEntity<WordBookEntity>>, map: Map<String, Any?>
    ) {
        apiExecutor.toSubscribe(
            chatApiManager.getWordBookList(map), subscription
        )
    }

    /**
     * The id goes to getWordCollectionDetail as its own Long argument, separate from the map
     * entries.
     */
    fun getWordCollectionDetail(
        subscription: BaseSubscriber<BaseEntity<CollectionInfo>>, id: Long, map: Map<String, Any?>
    ) {
        apiExecutor.toSubscribe(
            chatApiManager.getWordCollectionDetail(id, map), subscription
        )
    }

    /**
     * Shares the CollectionInfo result type with getWordCollectionDetail, so one subscriber type
     * can handle both.
     */
    fun collectWordOrPhrase(
        subscription: BaseSubscriber<BaseEntity<CollectionInfo>>, map: Map<String, Any?>
    ) {
        apiExecutor.toSubscribe(
            chatApiManager.collectWordOrPhrase(
                map
            ), subscription
        )
    }

    fun checkWord(subscription: BaseSubscriber<BaseEntity<WordInfo>>, map: Map<String, Any?>) {
        apiExecutor.toSubscribe(
            chatApiManager.checkWord(map), subscription
        )
    }

    /**
     * Like getWordCollectionDetail, this takes the id separately from the map. The result is
     * untyped BaseEntity<Any>.
     */
    fun deleteWordOrPhrase(
        subscription: BaseSubscriber<BaseEntity<Any>>, id: Long, map: Map<String, Any?>
    ) {
        apiExecutor.toSubscribe(
            chatApiManager.deleteWordOrPhrase(
                id, map
            ), subscription
        )
    }

    fun checkCollection(
        subscription: BaseSubscriber<BaseEntity<CollectInfo>>, map: Map<String, Any?>
    ) {
        apiExecutor.toSubscribe(
            chatApiManager.checkCollection(
                map
            ), subscription
        )
    }

    fun getChatDetail(
        subscription: BaseSubscriber<BaseEntity<ChatInfo>>, map: Map<String, Any?>
    ) {
        apiExecutor.toSubscribe(
            chatApiManager.getChatDetail(map), subscription
        )
    }

    fun getChatList(
        subscription: BaseSubscriber<BaseEntity<ChatInfoList>>, map: Map<String, Any?>
    ) {
        apiExecutor.toSubscribe(
            chatApiManager.getChatList(map), subscription
        )
    }

    fun acceptInvite(
        subscription: BaseSubscriber<BaseEntity<InviteInfo>>, map: Map<String, Any?>
    ) {
        apiExecutor.toSubscribe(
            chatApiManager.acceptInvite(map), subscription
        )
    }

    fun getInviteLink(
        subscription: BaseSubscriber<BaseEntity<InviteLink>>, map: Map<String, Any?>
    ) {
        apiExecutor.toSubscribe(
            chatApiManager.getInviteLink(
                map
            ), subscription
        )
    }

    fun getGreetCount(
        subscription: BaseSubscriber<BaseEntity<GreetCount>>, map: Map<String, Any?>
    ) {
        apiExecutor.toSubscribe(
            chatApiManager.getGreetCount(
                map
            ), subscription
        )
    }

    /**
     * Reuses GreetCount from the home entity package as its result type, as getGreetCount does, so
     * one subscriber type fits both calls.
     */
    fun sendFriendRequest(
        subscription: BaseSubscriber<BaseEntity<GreetCount>>, map: Map<String, Any?>
    ) {
        apiExecutor.toSubscribe(
            chatApiManager.sendFriendRequest(
                map
            ), subscription
        )
    }

    /**
     * The result is untyped, as in updateChatSetting. The subscriber gets only what
     * BaseEntity<Any> carries and no typed friend data.
     */
    fun deleteFriend(
        subscription: BaseSubscriber<BaseEntity<Any>>, map: Map<String, Any?>
    ) {
        apiExecutor.toSubscribe(
            chatApiManager.deleteFriend(map), subscription
        )
    }
}
