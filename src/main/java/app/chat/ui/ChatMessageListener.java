/*
 * Routes chat-screen callbacks into ChatActivity state: message actions (play audio, resend,
 * fetch, translate), OSS upload results, ExoPlayer events and media picker results. The handlers
 * work on fields of the ChatActivity passed to the constructor. Voice playback is coordinated
 * through that activity's currentPlayingMessage, isPreparing and pendingAudio fields, which both
 * playAudioMessage and onPlaybackStateChanged write. Upload callbacks map an uploaded file path
 * back to its message by the file's base name and hand the work to coroutines in the activity's
 * lifecycle scope. The type given at construction only changes which analytics event onResult
 * records.
 */
package app.chat.ui;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.dratevex.um3.ui.chat.database.table.ChatMessageKt;
import com.dratevex.um3.ui.chat.database.table.Message;
import com.dratevex.um3.ui.chat.network.MessageWebsocketService;
import com.dratevex.um3.ui.chat.view.activity.ChatActivity;
import com.dratevex.um3.utils.AppMarketUtils;
import com.dratevex.um3.utils.alyoss.listener.AliyunListener2;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

import app.analytics.Analytics;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Implements three listener interfaces, so one instance can serve as OSS upload listener,
 * picture-selector result callback and player listener.
 */
public final class ChatMessageListener implements AliyunListener2, OnResultCallbackListener<LocalMedia>, Player.Listener {

    /**
     * Selects the analytics event in onResult: 1 records one event id and any other value records
     * another, while the send path is identical.
     */
    public final int type;
    public final ChatActivity activity;

    public ChatMessageListener(ChatActivity chatActivity, int i) {
        this.type = i;
        this.activity = chatActivity;
    }

    /**
     * Toggles, resumes or starts playback of a voice message. If the tapped message is the one
     * already tracked, it pauses it when playing, or resumes it once the player has reported
     * ready. Otherwise the previously tracked row is switched off and the method falls through to
     * a fresh start. That start plays audio_url directly, or, when the message has no audio yet,
     * shows a loading state and asks the server over the websocket to create it.
     */
    public void playAudioMessage(Message message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Analytics.trackEvent("100019");
        ChatActivity chatActivity = this.activity;
        if (chatActivity.currentPlayingMessage != null) {
            Long messageId = message.getId();
            Message current = chatActivity.currentPlayingMessage;
            // The same message was tapped again: look for its row so the toggle and the UI refresh
            // target the right adapter position.
            if (Intrinsics.areEqual(messageId, current != null ? current.getId() : null)) {
                ListAdapter adapter = chatActivity.messageAdapter;
                if (adapter != null) {
                    List list = adapter.getCurrentList();
                    if (list != null) {
                        int i = 0;
                        for (Object next : list) {
                            int i2 = i + 1;
                            // Guard for the indexed loop: i only goes negative if the count
                            // overflows Integer.MAX_VALUE, and then an exception is thrown instead
                            // of using a wrong position.
                            if (i < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            Message message2 = (Message) next;
                            if (Intrinsics.areEqual(message.getId(), message2 != null ? message2.getId() : null)) {
                                // Tapped while playing: clear the flag, refresh only that row with
                                // the isPlaying payload so the adapter can do a partial bind, then
                                // pause without releasing the player.
                                if (message.isPlaying()) {
                                    message2.setPlaying(false);
                                    RecyclerView.Adapter itemAdapter = chatActivity.messageAdapter;
                                    if (itemAdapter != null) {
                                        itemAdapter.notifyItemChanged(i, "isPlaying");
                                    }
                                    SimpleExoPlayer player = chatActivity.player;
                                    if (player != null) {
                                        player.setPlayWhenReady(false);
                                        return;
                                    }
                                    return;
                                }
                                // isPreparing is set when the player reported ready, so the loaded
                                // media can be resumed instead of reloaded. If neither branch
                                // applies, the loop keeps scanning and the method falls through to
                                // a fresh start.
                                if (chatActivity.isPreparing) {
                                    message2.setPlaying(true);
                                    RecyclerView.Adapter itemAdapter2 = chatActivity.messageAdapter;
                                    if (itemAdapter2 != null) {
                                        itemAdapter2.notifyItemChanged(i, "isPlaying");
                                    }
                                    // pendingAudio is set by playback state 4. In that case the
                                    // player is sent player.i(player.z(), 0L) rather than
                                    // player.setPlayWhenReady(true).
                                    if (chatActivity.pendingAudio) {
                                        SimpleExoPlayer player2 = chatActivity.player;
                                        if (player2 != null) {
                                            player2.seekTo(player2.getCurrentWindowIndex(), 0L);
                                            return;
                                        }
                                        return;
                                    }
                                    SimpleExoPlayer player3 = chatActivity.player;
                                    if (player3 != null) {
                                        player3.setPlayWhenReady(true);
                                        return;
                                    }
                                    return;
                                }
                            }
                            i = i2;
                        }
                    }
                }
            } else {
                // A different message was tapped: switch off whichever row holds the previously
                // tracked id and pause, so only one voice row shows as playing.
                ListAdapter adapter2 = chatActivity.messageAdapter;
                if (adapter2 != null) {
                    List list2 = adapter2.getCurrentList();
                    if (list2 != null) {
                        int i3 = 0;
                        for (Object next : list2) {
                            int i4 = i3 + 1;
                            if (i3 < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            Message message3 = (Message) next;
                            Long id3 = message3.getId();
                            Message playing = chatActivity.currentPlayingMessage;
                            if (Intrinsics.areEqual(id3, playing != null ? playing.getId() : null)) {
                                message3.setPlaying(false);
                                RecyclerView.Adapter itemAdapter3 = chatActivity.messageAdapter;
                                if (itemAdapter3 != null) {
                                    itemAdapter3.notifyItemChanged(i3, "isPlaying");
                                }
                                SimpleExoPlayer player4 = chatActivity.player;
                                if (player4 != null) {
                                    player4.setPlayWhenReady(false);
                                }
                            }
                            i3 = i4;
                        }
                    }
                }
            }
        }
        // Both flags are reset before switching messages, so a ready or ended state left from the
        // old media cannot make a later tap resume or seek the new one.
        chatActivity.isPreparing = false;
        chatActivity.pendingAudio = false;
        chatActivity.currentPlayingMessage = message;
        String audioUrl = message.getAudio_url();
        // A null or empty URL means there is no audio file to play yet, so the request path below
        // is taken instead.
        if (audioUrl != null && audioUrl.length() != 0) {
            ChatActivity.playAudio(chatActivity, message.getAudio_url());
            return;
        }
        // Without a server id the message cannot be named in createAudio, so nothing is requested
        // and only currentPlayingMessage changes.
        if (message.getId() != null) {
            ChatMessageJobs.audioLoading(chatActivity, message);
            MessageWebsocketService messageWebsocketService = chatActivity.webSocketService;
            if (messageWebsocketService != null) {
                long chat_id = message.getChat_id();
                Long id = message.getId();
                Intrinsics.checkNotNull(id);
                messageWebsocketService.createAudio(chat_id, id);
            }
        }
    }

    /**
     * Resends a failed message according to its type and status. For status failed, the original
     * request_id is reused, so the reply can match the existing row. For failed_only, a new
     * request id is generated and a new local row is inserted first, then the message is sent
     * under that id. Types other than text and image, and any other status, do nothing.
     */
    public void resendMessage(Message message) {
        String m_type = message.getM_type();
        if (Intrinsics.areEqual(m_type, "text")) {
            if (Intrinsics.areEqual(message.getStatus(), "failed")) {
                MessageWebsocketService messageWebsocketService = this.activity.webSocketService;
                if (messageWebsocketService != null) {
                    long chat_id = message.getChat_id();
                    String m_type2 = message.getM_type();
                    String content = message.getContent();
                    // Null content is sent as an empty string.
                    messageWebsocketService.sendMsg(chat_id, m_type2, content == null ? "" : content, message.getRequest_id());
                    return;
                }
                return;
            } else if (Intrinsics.areEqual(message.getStatus(), "failed_only")) {
                // The fresh id keeps the inserted copy tracked separately from the failed row it
                // came from.
                String requestId = ChatMessageKt.getRequestId();
                String content2 = message.getContent();
                if (content2 == null) {
                    content2 = "";
                }
                ChatActivity chatActivity = this.activity;
                int i2 = ChatActivity.DEFAULT_FLAG;
                ChatMessageJobs.insertText(chatActivity, content2, requestId);
                MessageWebsocketService messageWebsocketService2 = this.activity.webSocketService;
                if (messageWebsocketService2 != null) {
                    long chat_id2 = message.getChat_id();
                    String m_type3 = message.getM_type();
                    String content3 = message.getContent();
                    messageWebsocketService2.sendMsg(chat_id2, m_type3, content3 == null ? "" : content3, requestId);
                    return;
                }
                return;
            } else {
                return;
            }
        } else if (Intrinsics.areEqual(m_type, "image")) {
            String temp_url = message.getTemp_url();
            if (temp_url != null && true == StringsKt.contains(temp_url, "https://", false)) {
                if (Intrinsics.areEqual(message.getStatus(), "failed")) {
                    MessageWebsocketService messageWebsocketService3 = this.activity.webSocketService;
                    if (messageWebsocketService3 != null) {
                        long chat_id3 = message.getChat_id();
                        String m_type4 = message.getM_type();
                        String temp_url2 = message.getTemp_url();
                        Intrinsics.checkNotNull(temp_url2);
                        messageWebsocketService3.sendMsg(chat_id3, m_type4, temp_url2, message.getRequest_id());
                        return;
                    }
                    return;
                } else if (Intrinsics.areEqual(message.getStatus(), "failed_only")) {
                    String requestId2 = ChatMessageKt.getRequestId();
                    String temp_url3 = message.getTemp_url();
                    Intrinsics.checkNotNull(temp_url3);
                    ChatActivity chatActivity2 = this.activity;
                    int i3 = ChatActivity.DEFAULT_FLAG;
                    ChatMessageJobs.insertImage(chatActivity2, requestId2, temp_url3);
                    MessageWebsocketService messageWebsocketService4 = this.activity.webSocketService;
                    if (messageWebsocketService4 != null) {
                        long chat_id4 = message.getChat_id();
                        String m_type5 = message.getM_type();
                        String temp_url4 = message.getTemp_url();
                        Intrinsics.checkNotNull(temp_url4);
                        messageWebsocketService4.sendMsg(chat_id4, m_type5, temp_url4, requestId2);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            } else {
                ChatActivity.sendMediaMessage(this.activity, null, message, false);
                return;
            }
        } else {
            return;
        }
    }

    /**
     * Loads the message's file off the main thread: FileLoadingCoroutine runs on the IO dispatcher
     * in the activity's lifecycle scope, so it is cancelled if the activity is destroyed first.
     */
    public void fetchMessage(Message message) {
        ChatActivity chatActivity = this.activity;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(chatActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FileLoadingCoroutine(message, chatActivity, null));
    }

    /**
     * Delegates to ChatMessageJobs.hideText for this message on the activity.
     */
    public void loadMessageFile(Message message) {
        Intrinsics.checkNotNullParameter(message, "message");
        ChatActivity chatActivity = this.activity;
        ChatMessageJobs.hideText(chatActivity, message);
    }

    /**
     * Requests a translation. A translateStatus of translate_vip opens the app market page instead
     * of translating. Otherwise the row is put into the translating state and a request carrying
     * the chat id, message id and request id is sent over the websocket.
     */
    public void translateMessage(Message message) {
        Intrinsics.checkNotNullParameter(message, "message");
        ChatActivity chatActivity = this.activity;
        if ("translate_vip".equals(message.getTranslateStatus())) {
            AppMarketUtils appMarketUtils = AppMarketUtils.INSTANCE;
            int i2 = ChatActivity.DEFAULT_FLAG;
            appMarketUtils.gotoMarket(chatActivity.getActivityContext());
            return;
        } else if (message.getId() != null && message.getRequest_id() != null) {
            ChatMessageJobs.translating(chatActivity, message);
            MessageWebsocketService messageWebsocketService2 = chatActivity.webSocketService;
            if (messageWebsocketService2 != null) {
                long chat_id2 = message.getChat_id();
                Long id2 = message.getId();
                Intrinsics.checkNotNull(id2);
                messageWebsocketService2.translate(chat_id2, id2, message.getRequest_id());
                return;
            }
            return;
        } else {
            return;
        }
    }

    /**
     * Called when an upload completes: derives the message key from the uploaded path and launches
     * ImageMessageSender on the main dispatcher.
     */
    @Override
    public void success(String str) {
        Intrinsics.checkNotNullParameter(str, "path");
        // The key is the file name without its extension; for example, /cache/img/abc123.jpg gives
        // abc123, which ties the upload back to its message row.
        String substring = str.substring(str.lastIndexOf("/") + 1, str.lastIndexOf("."));
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        ChatActivity chatActivity2 = this.activity;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(chatActivity2), Dispatchers.getMain(), CoroutineStart.DEFAULT, new ImageMessageSender(chatActivity2, str, substring, null));
    }

    /**
     * Upload progress: str is the uploaded path, and the two longs are passed to
     * ImageProgressUpdater unchanged.
     */
    @Override
    public void getProcess(String str, long j, long j2) {
        String str2;
        if (str == null) {
            str2 = null;
        } else {
            str2 = str.substring(str.lastIndexOf("/") + 1, str.lastIndexOf("."));
            Intrinsics.checkNotNullExpressionValue(str2, "substring(...)");
        }
        // Updates that cannot be matched to a message are skipped: a null path, or a path whose
        // base name is empty, such as /dir/.jpg.
        if (!(str2 == null || str2.length() == 0)) {
            ChatActivity chatActivity = this.activity;
            // Progress updates run on the main thread, while the send and failure tasks run on IO.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(chatActivity), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    new ImageProgressUpdater(chatActivity, str2, j, j2, null));
        }
    }

    /**
     * Upload failure: marks the message with the derived key as failed. The exceptions are not
     * inspected, and markFailed runs on the calling thread.
     */
    @Override
    public void failed(String str, ClientException clientException, ServiceException serviceException) {
        String str2;
        if (str == null) {
            str2 = null;
        } else {
            str2 = str.substring(str.lastIndexOf("/") + 1, str.lastIndexOf("."));
            Intrinsics.checkNotNullExpressionValue(str2, "substring(...)");
        }
        if (!(str2 == null || str2.length() == 0)) {
            ChatActivity chatActivity2 = this.activity;
            ChatMessageJobs.markFailed(chatActivity2, str2);
        }
    }

    /**
     * The OSS client could not be set up, so ossUtils is cleared on the activity and later reads
     * of it see null.
     */
    @Override
    public void initFailed() {
        this.activity.ossUtils = null;
    }

    @Override
    public void onCancel() {
        int i = this.type;
    }

    @Override
    public void onIsPlayingChanged(boolean z) {
    }

    /**
     * Maps player states onto the current voice row. State 3 (ExoPlayer ready) sets isPreparing,
     * clears pendingAudio, starts playback and marks the row playing. State 4 (ended) sets
     * pendingAudio and marks the row stopped, which lets the next tap on the same message restart
     * from the beginning. Other states change nothing.
     */
    @Override
    public void onPlaybackStateChanged(int i) {
        int i2 = 0;
        ChatActivity chatActivity = this.activity;
        if (i != 3) {
            if (i == 4) {
                chatActivity.pendingAudio = true;
                if (chatActivity.currentPlayingMessage != null) {
                    ListAdapter adapter = chatActivity.messageAdapter;
                    if (adapter != null) {
                        List list2 = adapter.getCurrentList();
                        if (list2 != null) {
                            int i3 = 0;
                            for (Object next2 : list2) {
                                int i5 = i3 + 1;
                                if (i3 < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                Message message3 = (Message) next2;
                                Long id2 = message3.getId();
                                Message message4 = chatActivity.currentPlayingMessage;
                                if (Intrinsics.areEqual(id2, message4 != null ? message4.getId() : null)) {
                                    message3.setPlaying(false);
                                    RecyclerView.Adapter itemAdapter = chatActivity.messageAdapter;
                                    if (itemAdapter != null) {
                                        itemAdapter.notifyItemChanged(i3, "isPlaying");
                                    }
                                }
                                i3 = i5;
                            }
                        }
                    }
                }
            }
        } else {
            chatActivity.isPreparing = true;
            chatActivity.pendingAudio = false;
            SimpleExoPlayer player = chatActivity.player;
            if (player != null) {
                player.setPlayWhenReady(true);
            }
            if (chatActivity.currentPlayingMessage != null) {
                ListAdapter adapter2 = chatActivity.messageAdapter;
                if (adapter2 != null) {
                    List list = adapter2.getCurrentList();
                    if (list != null) {
                        for (Object next : list) {
                            int i4 = i2 + 1;
                            if (i2 < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            Message message = (Message) next;
                            Long id = message.getId();
                            Message message2 = chatActivity.currentPlayingMessage;
                            if (Intrinsics.areEqual(id, message2 != null ? message2.getId() : null)) {
                                message.setPlaying(true);
                                RecyclerView.Adapter itemAdapter2 = chatActivity.messageAdapter;
                                if (itemAdapter2 != null) {
                                    itemAdapter2.notifyItemChanged(i2, "isPlaying");
                                }
                            }
                            i2 = i4;
                        }
                    }
                }
            }
        }
    }

    /**
     * Retries preparation after a playback error and counts attempts in playbackPosition. With the
     * counter starting at 0, errors one to three each call prepare and raise it to 3; later errors
     * are not handled here.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        ChatActivity chatActivity = this.activity;
        if (chatActivity.playbackPosition < 3) {
            SimpleExoPlayer player = chatActivity.player;
            if (player != null) {
                player.prepare();
            }
            chatActivity.playbackPosition++;
        }
    }

    @Override
    public void onPositionDiscontinuity(int i) {
        // Only discontinuity reason 1 calls player.setPlayWhenReady(true). Other reasons are ignored.
        if (1 == i) {
            // Reason 1 is ExoPlayer's seek reason. This is what restarts playback after the
            // seekTo(window, 0) in playAudioMessage, which does not set playWhenReady itself.
            SimpleExoPlayer player = this.activity.player;
            if (player != null) {
                player.setPlayWhenReady(true);
            }
        }
    }

    /**
     * Media picker result: a null or empty selection is ignored. Otherwise the selection is sent
     * through sendMediaMessage, and type 1 and other types differ only in the recorded event id.
     */
    @Override
    public void onResult(ArrayList<LocalMedia> arrayList) {
        switch (this.type) {
            case 1:
                if (arrayList != null && !arrayList.isEmpty()) {
                    Analytics.trackEvent("100017");
                    ChatActivity.sendMediaMessage(this.activity, arrayList, null, false);
                    return;
                }
                return;
            default:
                if (arrayList != null && !arrayList.isEmpty()) {
                    Analytics.trackEvent("100018");
                    ChatActivity.sendMediaMessage(this.activity, arrayList, null, false);
                    return;
                }
                return;
        }
    }
}
