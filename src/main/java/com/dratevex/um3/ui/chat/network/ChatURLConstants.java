/*
 * Supplies the relative endpoint paths that ChatApiManager places in its Retrofit annotations,
 * which is why each must be a compile-time constant. None starts with a slash, so Retrofit
 * resolves each one under the base URL's path instead of at the host root.
 */
package com.dratevex.um3.ui.chat.network;

public final class ChatURLConstants {
    private ChatURLConstants() {
    }

    public static final ChatURLConstants INSTANCE = new ChatURLConstants();

    public static final String GET_CHAT_LIST = "v1/chats/list";
    public static final String GET_CHAT_DETAIL = "v1/chats/detail";

    public static final String CHAT_SETTING = "v1/chats/settings";
    public static final String UPDATE_CHAT_SETTING = "v1/chats/update_settings";
    public static final String REQUEST_LIST = "v1/friends/requests_list";
    public static final String HANDLE_REQUEST = "v1/friends/requests_handle";
    public static final String GREET_COUNT = "v1/friends/square_greet_remaining";
    public static final String REQUEST_FRIEND = "v1/friends/requests";
    public static final String INVITE_LINK = "v1/friends/invite_link";
    public static final String ACCEPT_INVITE = "v1/friends/accept_invite";
    public static final String FRIENDS_LIST = "v1/friends/list";
    public static final String DELETE_FRIEND = "v1/friends/delete";
    public static final String GET_VOICES = "v1/lookup/voices";
    public static final String WORD_CHECK = "v1/words/query";
    public static final String CHECK_COLLECTION = "v1/word_collections/collected";
    public static final String WORD_COLLECTION = "v1/word_collections";
    public static final String WORD_COLLECTION_DETAIL = "v1/word_collections/{id}";
    public static final String PHRASES_LIST = "v1/word_collections/phrases";
    public static final String WORD_LIST = "v1/word_collections/words";
    public static final String WORD_BOOK_LIST = "v1/word_collections/wordbooks";


}
