/*
 * Room entity for the chat_rooms table, with one row per chat room. Each row holds the peer's
 * identity and avatar links, the translation language settings, the latest message summary, an
 * unread count and per-room display switches. Room builds rows through the all-argument
 * constructor, matching each parameter to its field by name. It reads and writes columns through
 * the getters and setters, and genertId is the only field without a setter.
 */
package com.dratevex.um3.ui.chat.database.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

/**
 * @Describe 聊天室
 */

@Entity(tableName = "chat_rooms", indices = {@Index({"id", "uuid"})})
public final class ChatRoomInfo {
    // Row key generated by Room, separate from the room id below. With autoGenerate a value of 0
    // counts as unset, so passing 0 on insert lets SQLite assign the next key.
    @PrimaryKey(autoGenerate = true)
    private final long genertId;

    // Indexed on its own and also the leading column of the composite (id, uuid) index declared on
    // the entity. Lookups by id alone, or by id and uuid together, can both use an index.
    @ColumnInfo(index = true)
    private long id = 0;// 聊天室id

    private String nickname = "";
    private String uuid = "";
    // url, medium_url and thumb_url are nullable columns, and unlike nickname their getters carry
    // no @NotNull.
    private String url = null;// 用户头像
    private String medium_url = null;// 用户头像
    private String thumb_url = null;// 用户头像

    //以下为翻译语言参数
    private String trans_language = "";// 翻译语言
    private String display_trans_language = "";// 翻译语言
    private String native_language = "";// 母语
    private String display_native_language = "";// 母语
    //以上为翻译语言参数
    //我的翻译信息  ---------------------start--------------------------
    private String my_trans_language = "";
    private String my_trans_language_name = "";
    private String my_trans_language_display = "";

    //我的翻译信息  ---------------------end--------------------------
    private long updateTime = System.currentTimeMillis();// 最后一条消息时间
    // lastMessage carries its own column index, so queries that filter or sort on the message text
    // can use it.
    @ColumnInfo(index = true)
    private String lastMessage = null;// 本地消息内容
    private int unreadCount = 0;// 未读消息个数

    private String msgType = null; //消息类型(文本、图文、语音、好友邀请)
    // The three display switches are stored per room, and Room writes each boolean as an integer
    // column of 0 or 1.
    private boolean showTranslate = true;//文本消息是否自动翻译开关

    private boolean hideTransText= false;//文本消息是否隐藏翻译消息(默认显示翻译)
    private boolean hideText= false;//文本消息是否隐藏原消息(默认显示)

    // Every field is assigned here, so the initializer values above, such as the empty strings,
    // showTranslate = true and the current time, never reach an object built through this
    // constructor. Whatever the caller passes wins, including null Strings and 0. Room pairs
    // parameters with columns by name, so renaming a parameter stops rows from being read back.
    public ChatRoomInfo(long genertId,long id, String nickname, String uuid, String url,
                        String medium_url, String thumb_url, String trans_language, String display_trans_language,
                        String native_language, String display_native_language, String my_trans_language,
                        String my_trans_language_name, String my_trans_language_display,
                        long updateTime, String lastMessage, int unreadCount,
                        String msgType, boolean showTranslate,boolean hideTransText,boolean hideText) {
        this.genertId = genertId;
        this.id = id;
        this.nickname = nickname;
        this.uuid = uuid;
        this.url = url;
        this.medium_url = medium_url;
        this.thumb_url = thumb_url;
        this.trans_language = trans_language;
        this.display_trans_language = display_trans_language;
        this.native_language = native_language;
        this.display_native_language = display_native_language;
        this.my_trans_language = my_trans_language;
        this.my_trans_language_name = my_trans_language_name;
        this.my_trans_language_display = my_trans_language_display;
        this.updateTime = updateTime;
        this.lastMessage = lastMessage;
        this.unreadCount = unreadCount;
        this.msgType = msgType;
        this.showTranslate = showTranslate;
        this.hideTransText = hideTransText;
        this.hideText = hideText;
    }

    // The field is final, so this returns the constructor value. A key assigned by an insert only
    // shows up on an object that is read back from the table.
    public final long getGenertId() {
        return genertId;
    }

    public final long getId() {
        return id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    @NotNull
    public final String getNickname() {
        return nickname;
    }

    public final void setNickname(@NotNull String nickname) {
        this.nickname = nickname;
    }

    public final String getUuid() {
        return uuid;
    }

    // uuid is the second column of the composite index, so changing it on a stored row also
    // changes that index entry when the row is updated.
    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getMedium_url() {
        return medium_url;
    }

    public final void setMedium_url(String medium_url) {
        this.medium_url = medium_url;
    }

    public final String getThumb_url() {
        return thumb_url;
    }

    public final void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public final String getTrans_language() {
        return trans_language;
    }

    public final void setTrans_language(String trans_language) {
        this.trans_language = trans_language;
    }

    public final String getDisplay_trans_language() {
        return display_trans_language;
    }

    public final void setDisplay_trans_language(String display_trans_language) {
        this.display_trans_language = display_trans_language;
    }

    public final String getNative_language() {
        return native_language;
    }

    public final void setNative_language(String native_language) {
        this.native_language = native_language;
    }

    public final String getDisplay_native_language() {
        return display_native_language;
    }

    public final void setDisplay_native_language(String display_native_language) {
        this.display_native_language = display_native_language;
    }

    public final String getMy_trans_language() {
        return my_trans_language;
    }

    public final void setMy_trans_language(String my_trans_language) {
        this.my_trans_language = my_trans_language;
    }

    public final String getMy_trans_language_name() {
        return my_trans_language_name;
    }

    public final void setMy_trans_language_name(String my_trans_language_name) {
        this.my_trans_language_name = my_trans_language_name;
    }

    public final String getMy_trans_language_display() {
        return my_trans_language_display;
    }

    public final void setMy_trans_language_display(String my_trans_language_display) {
        this.my_trans_language_display = my_trans_language_display;
    }

    public final long getUpdateTime() {
        return updateTime;
    }

    // Stored in milliseconds, like the System.currentTimeMillis() initializer. Ordering rooms by
    // this value only works if every writer uses the same unit.
    public final void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public final String getLastMessage() {
        return lastMessage;
    }

    public final void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public final int getUnreadCount() {
        return unreadCount;
    }

    // The value is stored as given, with no range check.
    public final void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public final String getMsgType() {
        return msgType;
    }

    public final void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public final boolean getShowTranslate() {
        return showTranslate;
    }

    public final void setShowTranslate(boolean showTranslate) {
        this.showTranslate = showTranslate;
    }

    public final boolean getHideTransText() {
        return hideTransText;
    }

    public final void setHideTransText(boolean hideTransText) {
        this.hideTransText = hideTransText;
    }

    public final boolean getHideText() {
        return hideText;
    }

    public final void setHideText(boolean hideText) {
        this.hideText = hideText;
    }

}
