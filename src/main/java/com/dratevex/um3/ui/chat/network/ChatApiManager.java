/*
 * Declares the chat, friend, voice and word-collection HTTP endpoints as a Retrofit interface:
 * each method pairs a path from ChatURLConstants with a verb and returns an RxJava 1 Observable of
 * BaseEntity wrapping the reply type. Callers pass every parameter as one map; GET and DELETE
 * methods put it in the query string, and POST methods send it as a form-encoded body. The request
 * goes out only when the Observable is subscribed, and the two word-collection detail calls also
 * fill the {id} path segment from a long.
 */
package com.dratevex.um3.ui.chat.network;

import com.dratevex.apebase.base.BaseEntity;
import com.dratevex.um3.ui.chat.entity.AcceptFriend;
import com.dratevex.um3.ui.chat.entity.ChatInfo;
import com.dratevex.um3.ui.chat.entity.ChatInfoList;
import com.dratevex.um3.ui.chat.entity.ChatSettingInfo;
import com.dratevex.um3.ui.chat.entity.CollectInfo;
import com.dratevex.um3.ui.chat.entity.CollectList;
import com.dratevex.um3.ui.chat.entity.CollectionInfo;
import com.dratevex.um3.ui.chat.entity.FriendList;
import com.dratevex.um3.ui.chat.entity.FriendRequest;
import com.dratevex.um3.ui.chat.entity.InviteInfo;
import com.dratevex.um3.ui.chat.entity.InviteLink;
import com.dratevex.um3.ui.chat.entity.VoiceEntity;
import com.dratevex.um3.ui.chat.entity.WordBookEntity;
import com.dratevex.um3.ui.chat.entity.WordInfo;
import com.dratevex.um3.ui.home.entity.GreetCount;

import java.util.Map;

import rx.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ChatApiManager {

    /**
     * Each map entry becomes a query parameter named by its key, with the value's toString() as
     * text; Retrofit rejects a map that holds a null value.
     */
    @GET(ChatURLConstants.GET_CHAT_LIST)
    Observable<BaseEntity<ChatInfoList>> getChatList(
            @QueryMap Map<String, Object> map
    );

    @GET(ChatURLConstants.GET_CHAT_DETAIL)
    Observable<BaseEntity<ChatInfo>> getChatDetail(
            @QueryMap Map<String, Object> map
    );

    @GET(ChatURLConstants.CHAT_SETTING)
    Observable<BaseEntity<ChatSettingInfo>> getChatSetting(
            @QueryMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST(ChatURLConstants.UPDATE_CHAT_SETTING)
    Observable<BaseEntity<Object>> updateChatSetting(
            @FieldMap Map<String, Object> map
    );

    @GET(ChatURLConstants.REQUEST_LIST)
    Observable<BaseEntity<FriendRequest>> getFriendRequestList(
            @QueryMap Map<String, Object> map
    );

    @GET(ChatURLConstants.FRIENDS_LIST)
    Observable<BaseEntity<FriendList>> getFriendsList(
            @QueryMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST(ChatURLConstants.HANDLE_REQUEST)
    Observable<BaseEntity<AcceptFriend>> handleFriendRequest(
            @FieldMap Map<String, Object> map
    );

    @GET(ChatURLConstants.GREET_COUNT)
    Observable<BaseEntity<GreetCount>> getGreetCount(
            @QueryMap Map<String, Object> map
    );

    /**
     * Parses its reply into the same GreetCount type that getGreetCount uses, although it is a
     * POST with a form body.
     */
    @FormUrlEncoded
    @POST(ChatURLConstants.REQUEST_FRIEND)
    Observable<BaseEntity<GreetCount>> sendFriendRequest(
            @FieldMap Map<String, Object> map
    );

    /**
     * A POST, so its parameters travel in the form body rather than the URL even though the call
     * returns a link.
     */
    @FormUrlEncoded
    @POST(ChatURLConstants.INVITE_LINK)
    Observable<BaseEntity<InviteLink>> getInviteLink(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST(ChatURLConstants.ACCEPT_INVITE)
    Observable<BaseEntity<InviteInfo>> acceptInvite(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST(ChatURLConstants.DELETE_FRIEND)
    Observable<BaseEntity<Object>> deleteFriend(
            @FieldMap Map<String, Object> map
    );

    @GET(ChatURLConstants.GET_VOICES)
    Observable<BaseEntity<VoiceEntity>> getVoices(
            @QueryMap Map<String, Object> map
    );

    @GET(ChatURLConstants.WORD_CHECK)
    Observable<BaseEntity<WordInfo>> checkWord(
            @QueryMap Map<String, Object> map
    );

    @GET(ChatURLConstants.CHECK_COLLECTION)
    Observable<BaseEntity<CollectInfo>> checkCollection(
            @QueryMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST(ChatURLConstants.WORD_COLLECTION)
    Observable<BaseEntity<CollectionInfo>> collectWordOrPhrase(
            @FieldMap Map<String, Object> map
    );

    /**
     * The id replaces {id} in WORD_COLLECTION_DETAIL, so id 57 gives v1/word_collections/57;
     * getWordCollectionDetail reads that same path with GET.
     */
    @DELETE(ChatURLConstants.WORD_COLLECTION_DETAIL)
    Observable<BaseEntity<Object>> deleteWordOrPhrase(
            @Path("id") long id,
            @QueryMap Map<String, Object> map
    );

    /**
     * getPhrasesList and getWordList share the CollectList payload and differ only in their path.
     */
    @GET(ChatURLConstants.PHRASES_LIST)
    Observable<BaseEntity<CollectList>> getPhrasesList(
            @QueryMap Map<String, Object> map
    );

    @GET(ChatURLConstants.WORD_LIST)
    Observable<BaseEntity<CollectList>> getWordList(
            @QueryMap Map<String, Object> map
    );

    @GET(ChatURLConstants.WORD_BOOK_LIST)
    Observable<BaseEntity<WordBookEntity>> getWordBookList(
            @QueryMap Map<String, Object> map
    );

    @GET(ChatURLConstants.WORD_COLLECTION_DETAIL)
    Observable<BaseEntity<CollectionInfo>> getWordCollectionDetail(
            @Path("id") long id,
            @QueryMap Map<String, Object> map
    );
}
