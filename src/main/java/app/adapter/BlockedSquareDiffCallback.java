package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.dratevex.apebase.base.Avatar;
import com.dratevex.um3.ui.chat.database.table.ChatRoomInfo;
import com.dratevex.um3.ui.chat.database.table.Message;
import com.dratevex.um3.ui.chat.entity.Friend;
import com.dratevex.um3.ui.home.entity.BlockedUser;
import com.dratevex.um3.ui.home.entity.SquareCom;
import com.dratevex.um3.ui.home.entity.SquareUser;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Compares list items of one type chosen by kind: 0 BlockedUser, 1 SquareUser or SquareCom, 2
 * Friend, 3 Message, anything else ChatRoomInfo. Items of another type throw ClassCastException.
 */
public final class BlockedSquareDiffCallback extends DiffUtil.ItemCallback {
    public final int kind;

    public BlockedSquareDiffCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Compares the shown fields of two items; keep each field list in step with getChangePayload, which reports
     * the same fields.
     */
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Only isCancel is compared for blocked users.
                return ((BlockedUser) obj).isCancel() == ((BlockedUser) obj2).isCancel();
            case 1:
                // Kind 1 mixes two types; a SquareUser and a SquareCom never match here.
                if ((obj instanceof SquareUser) && (obj2 instanceof SquareUser)) {
                    return Intrinsics.areEqual(((SquareUser) obj).getSayHi(), ((SquareUser) obj2).getSayHi());
                }
                if ((obj instanceof SquareCom) && (obj2 instanceof SquareCom)) {
                    return ((SquareCom) obj).getInfoRate() == ((SquareCom) obj2).getInfoRate();
                }
                return false;
            case 2:
                Friend friend = (Friend) obj;
                Friend friend2 = (Friend) obj2;
                // The avatar is compared only once index, divider and nickname all agree.
                if (Intrinsics.areEqual(friend.getShowIndex(), friend2.getShowIndex()) && Intrinsics.areEqual(friend.getShowDivider(), friend2.getShowDivider()) && Intrinsics.areEqual(friend.getNickname(), friend2.getNickname())) {
                    Avatar avatar = friend.getAvatar();
                    String newAvatarThumb = null;
                    String avatarUrl;
                    // Only the part before "?" is compared, so "a.jpg?t=1" and "a.jpg?t=2" count
                    // as the same avatar. A missing avatar or URL gives null.
                    String oldAvatarThumb = (avatar == null || (avatarUrl = avatar.getThumb_url()) == null) ? null : StringsKt.substringBefore(avatarUrl, "?", avatarUrl);
                    Avatar avatar2 = friend2.getAvatar();
                    String avatarUrl2;
                    if (avatar2 != null && (avatarUrl2 = avatar2.getThumb_url()) != null) {
                        newAvatarThumb = StringsKt.substringBefore(avatarUrl2, "?", avatarUrl2);
                    }
                    if (Intrinsics.areEqual(oldAvatarThumb, newAvatarThumb)) {
                        return friend.getUnReadCount() == friend2.getUnReadCount() && friend.getNewMsg() == friend2.getNewMsg();
                    }
                }
                return false;
            case 3:
                Message message = (Message) obj;
                Message message2 = (Message) obj2;
                // Any difference in status, progress, translation, audio or display flags fails
                // the match.
                return Intrinsics.areEqual(message.getStatus(), message2.getStatus()) && message.getImgProgress() == message2.getImgProgress() && Intrinsics.areEqual(message.getTranslation(), message2.getTranslation()) && Intrinsics.areEqual(message.getTranslateStatus(), message2.getTranslateStatus()) && message.getVoice_enabled() == message2.getVoice_enabled() && message.getHideText() == message2.getHideText() && message.getShowTrans() == message2.getShowTrans() && message.getHideTransText() == message2.getHideTransText() && Intrinsics.areEqual(message.getAudio_url(), message2.getAudio_url()) && Intrinsics.areEqual(message.getAudioStatus(), message2.getAudioStatus()) && message.isPlaying() == message2.isPlaying() && message.getShowWordPup() == message2.getShowWordPup();
            default:
                ChatRoomInfo chatRoomInfo = (ChatRoomInfo) obj;
                ChatRoomInfo chatRoomInfo2 = (ChatRoomInfo) obj2;
                // The room thumbnail is compared last, also without its query part.
                if (Intrinsics.areEqual(chatRoomInfo.getLastMessage(), chatRoomInfo2.getLastMessage()) && chatRoomInfo.getUpdateTime() == chatRoomInfo2.getUpdateTime() && chatRoomInfo.getUnreadCount() == chatRoomInfo2.getUnreadCount() && Intrinsics.areEqual(chatRoomInfo.getMy_trans_language(), chatRoomInfo2.getMy_trans_language()) && Intrinsics.areEqual(chatRoomInfo.getNickname(), chatRoomInfo2.getNickname())) {
                    String thumb_url = chatRoomInfo.getThumb_url();
                    String newRoomThumb = null;
                    String oldRoomThumb = thumb_url != null ? StringsKt.substringBefore(thumb_url, "?", thumb_url) : null;
                    String thumb_url2 = chatRoomInfo2.getThumb_url();
                    if (thumb_url2 != null) {
                        newRoomThumb = StringsKt.substringBefore(thumb_url2, "?", thumb_url2);
                    }
                    return Intrinsics.areEqual(oldRoomThumb, newRoomThumb);
                }
                return false;
        }
    }

    /**
     * Decides whether two items are the same entry, whatever their other fields.
     */
    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return Intrinsics.areEqual(((BlockedUser) obj).getUuid(), ((BlockedUser) obj2).getUuid());
            case 1:
                if ((obj instanceof SquareUser) && (obj2 instanceof SquareUser)) {
                    return Intrinsics.areEqual(((SquareUser) obj).getUuid(), ((SquareUser) obj2).getUuid());
                }
                // Any two SquareCom entries match each other, regardless of their fields.
                return (obj instanceof SquareCom) && (obj2 instanceof SquareCom);
            case 2:
                return Intrinsics.areEqual(((Friend) obj).getUser_uuid(), ((Friend) obj2).getUser_uuid());
            case 3:
                Message message = (Message) obj;
                Message message2 = (Message) obj2;
                // Only one of id or request_id needs to agree for two messages to match.
                return Intrinsics.areEqual(message.getId(), message2.getId()) || Intrinsics.areEqual(message.getRequest_id(), message2.getRequest_id());
            default:
                return ((ChatRoomInfo) obj).getId() == ((ChatRoomInfo) obj2).getId();
        }
    }

    /**
     * Builds a map of the fields that differ, with values taken from the new item; returns null
     * when nothing differs.
     */
    @Override
    public final LinkedHashMap getChangePayload(Object obj, Object obj2) {
        // Shared by kind 2 and the default case; stays null when the new item has no thumbnail.
        String newThumb = null;
        switch (this.kind) {
            case 0:
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                if (((BlockedUser) obj).isCancel() != ((BlockedUser) obj2).isCancel()) {
                    linkedHashMap.put("isCancel", ((BlockedUser) obj2).isCancel());
                }
                // An empty map is turned into null so callers see "no change" as null.
                if (linkedHashMap.isEmpty()) {
                    return null;
                }
                return linkedHashMap;
            case 1:
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                // For a SquareUser paired with a SquareCom neither check fires, so the result is
                // null.
                if ((obj instanceof SquareUser) && (obj2 instanceof SquareUser) && !Intrinsics.areEqual(((SquareUser) obj).getSayHi(), ((SquareUser) obj2).getSayHi())) {
                    linkedHashMap2.put("sayHi", ((SquareUser) obj2).getSayHi());
                }
                if ((obj instanceof SquareCom) && (obj2 instanceof SquareCom) && ((SquareCom) obj).getInfoRate() != ((SquareCom) obj2).getInfoRate()) {
                    linkedHashMap2.put("infoRate", Integer.valueOf(((SquareCom) obj2).getInfoRate()));
                }
                if (linkedHashMap2.isEmpty()) {
                    return null;
                }
                return linkedHashMap2;
            case 2:
                Friend friend = (Friend) obj;
                Friend friend2 = (Friend) obj2;
                LinkedHashMap linkedHashMap3 = new LinkedHashMap();
                if (!Intrinsics.areEqual(friend.getShowIndex(), friend2.getShowIndex())) {
                    linkedHashMap3.put("index", friend2.getShowIndex());
                }
                if (!Intrinsics.areEqual(friend.getShowDivider(), friend2.getShowDivider())) {
                    linkedHashMap3.put("divider", friend2.getShowDivider());
                }
                if (!Intrinsics.areEqual(friend.getNickname(), friend2.getNickname())) {
                    linkedHashMap3.put("nickname", friend2.getNickname());
                }
                Avatar avatar = friend.getAvatar();
                String avatarUrl;
                String oldAvatarThumb = (avatar == null || (avatarUrl = avatar.getThumb_url()) == null) ? null : StringsKt.substringBefore(avatarUrl, "?", avatarUrl);
                Avatar avatar2 = friend2.getAvatar();
                String avatarUrl2;
                if (avatar2 != null && (avatarUrl2 = avatar2.getThumb_url()) != null) {
                    newThumb = StringsKt.substringBefore(avatarUrl2, "?", avatarUrl2);
                }
                // The check ignores the query part, but the stored value is the new full URL,
                // query included.
                if (!Intrinsics.areEqual(oldAvatarThumb, newThumb)) {
                    Avatar avatar3 = friend2.getAvatar();
                    // Null when the new friend has no avatar, so a removed avatar is still
                    // reported.
                    linkedHashMap3.put("avatar", avatar3 != null ? avatar3.getThumb_url() : null);
                }
                if (friend.getUnReadCount() != friend2.getUnReadCount()) {
                    linkedHashMap3.put("unReadCount", Integer.valueOf(friend2.getUnReadCount()));
                }
                if (friend.getNewMsg() != friend2.getNewMsg()) {
                    linkedHashMap3.put("newMsg", Boolean.valueOf(friend2.getNewMsg()));
                }
                if (linkedHashMap3.isEmpty()) {
                    return null;
                }
                return linkedHashMap3;
            case 3:
                Message message = (Message) obj;
                Message message2 = (Message) obj2;
                LinkedHashMap linkedHashMap4 = new LinkedHashMap();
                if (!Intrinsics.areEqual(message.getStatus(), message2.getStatus())) {
                    linkedHashMap4.put("status", message2.getStatus());
                }
                if (message.getImgProgress() != message2.getImgProgress()) {
                    linkedHashMap4.put("imgProgress", Integer.valueOf(message2.getImgProgress()));
                }
                if (!Intrinsics.areEqual(message.getTranslation(), message2.getTranslation())) {
                    linkedHashMap4.put("translate", message2.getTranslation());
                }
                if (!Intrinsics.areEqual(message.getTranslateStatus(), message2.getTranslateStatus())) {
                    linkedHashMap4.put("translateStatus", message2.getTranslateStatus());
                }
                if (message.getVoice_enabled() != message2.getVoice_enabled()) {
                    linkedHashMap4.put("voiceEnable", Boolean.valueOf(message2.getVoice_enabled()));
                }
                if (message.getHideText() != message2.getHideText()) {
                    linkedHashMap4.put("hideText", Boolean.valueOf(message2.getHideText()));
                }
                if (message.getShowTrans() != message2.getShowTrans()) {
                    linkedHashMap4.put("showTrans", Boolean.valueOf(message2.getShowTrans()));
                }
                if (message.getHideTransText() != message2.getHideTransText()) {
                    linkedHashMap4.put("hideTransText", Boolean.valueOf(message2.getHideTransText()));
                }
                if (!Intrinsics.areEqual(message.getAudio_url(), message2.getAudio_url())) {
                    linkedHashMap4.put("audioUrl", message2.getAudio_url());
                }
                if (!Intrinsics.areEqual(message.getAudioStatus(), message2.getAudioStatus())) {
                    linkedHashMap4.put("audioStatus", message2.getAudioStatus());
                }
                if (message.isPlaying() != message2.isPlaying()) {
                    linkedHashMap4.put("isPlaying", Boolean.valueOf(message2.isPlaying()));
                }
                if (message.getShowWordPup() != message2.getShowWordPup()) {
                    linkedHashMap4.put("showWordPup", Boolean.valueOf(message2.getShowWordPup()));
                }
                if (linkedHashMap4.isEmpty()) {
                    return null;
                }
                return linkedHashMap4;
            default:
                ChatRoomInfo chatRoomInfo = (ChatRoomInfo) obj;
                ChatRoomInfo chatRoomInfo2 = (ChatRoomInfo) obj2;
                LinkedHashMap linkedHashMap5 = new LinkedHashMap();
                if (!Intrinsics.areEqual(chatRoomInfo.getLastMessage(), chatRoomInfo2.getLastMessage())) {
                    linkedHashMap5.put("lastMessage", chatRoomInfo2.getLastMessage());
                }
                if (chatRoomInfo.getUpdateTime() != chatRoomInfo2.getUpdateTime()) {
                    linkedHashMap5.put("updateTime", Long.valueOf(chatRoomInfo2.getUpdateTime()));
                }
                if (chatRoomInfo.getUnreadCount() != chatRoomInfo2.getUnreadCount()) {
                    linkedHashMap5.put("unreadCount", Integer.valueOf(chatRoomInfo2.getUnreadCount()));
                }
                if (!Intrinsics.areEqual(chatRoomInfo.getMy_trans_language(), chatRoomInfo2.getMy_trans_language())) {
                    linkedHashMap5.put("my_trans_language", chatRoomInfo2.getMy_trans_language());
                }
                if (!Intrinsics.areEqual(chatRoomInfo.getNickname(), chatRoomInfo2.getNickname())) {
                    linkedHashMap5.put("nickname", chatRoomInfo2.getNickname());
                }
                String thumb_url = chatRoomInfo.getThumb_url();
                String oldRoomThumb = thumb_url != null ? StringsKt.substringBefore(thumb_url, "?", thumb_url) : null;
                String thumb_url2 = chatRoomInfo2.getThumb_url();
                if (thumb_url2 != null) {
                    newThumb = StringsKt.substringBefore(thumb_url2, "?", thumb_url2);
                }
                if (!Intrinsics.areEqual(oldRoomThumb, newThumb)) {
                    linkedHashMap5.put("thumb_url", chatRoomInfo2.getThumb_url());
                }
                if (linkedHashMap5.isEmpty()) {
                    return null;
                }
                return linkedHashMap5;
        }
    }
}
