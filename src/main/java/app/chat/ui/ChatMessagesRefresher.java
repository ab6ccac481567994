/*
 * Runs as a coroutine body that rebuilds the chat list after a page of messages loads. It replaces
 * the activity's messageList with the loaded page, patches messages in selectedMessages according
 * to the pending messageRefresh, joins both lists, and recomputes the time headers and the word
 * popup flag before submitting the result to the adapter. A second pass over the same refresh type
 * then sends targeted item-change payloads or full refreshes. After that, messageRefresh is
 * cleared so each refresh is applied once. All state is shared with the captured ChatActivity
 * through its fields, which this body reads and writes directly.
 */
package app.chat.ui;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dratevex.um3.ui.chat.database.table.Message;
import com.dratevex.um3.ui.chat.database.table.MessageRefresh;
import com.dratevex.um3.ui.chat.view.activity.ChatActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ChatMessagesRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The freshly loaded page. It becomes messageList and forms the front of the submitted list,
     * so its size is the offset of every selectedMessages entry in that list.
     */
    public final List<Message> $messages;
    /**
     * The activity whose fields are read and changed throughout the body.
     */
    public final ChatActivity $this_apply;

    public ChatMessagesRefresher(ChatActivity chatActivity, List<Message> list, Continuation continuation) {
        // Arity 2 tells the coroutine machinery that this lambda takes a scope and a continuation.
        super(2, continuation);
        this.$this_apply = chatActivity;
        this.$messages = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance with the same captured activity and list for each launch; the
        // scope argument is not kept.
        return new ChatMessagesRefresher(this.$this_apply, this.$messages, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Entry point from the coroutine builder: it creates the instance and runs its body at
        // once with Unit as the resume value.
        return ((ChatMessagesRefresher) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure. The body has no suspension points,
        // so it runs to the end in one call.
        ResultKt.throwOnFailure(obj);
        ChatActivity this_apply = this.$this_apply;
        this_apply.messageList.clear();
        this_apply.messageList.addAll(this.$messages);
        // arrayList is the list handed to the adapter. It holds the loaded page first, and
        // selectedMessages are appended after they are patched below.
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(this.$messages);
        // First pass: change selectedMessages in place to match the refresh. A null refresh, a
        // null type or an unknown type patches nothing.
        MessageRefresh messageRefresh = this_apply.messageRefresh;
        if (messageRefresh != null) {
            String type = messageRefresh.getType();
            if (type != null) {
                switch (type) {
                    // Finds the first selected message whose id equals msgId and copies the new
                    // audio status and audio URL onto it. With no match, nothing changes.
                    case "audioStatus":
                        Message messageById = null;
                        for (Object obj2 : this_apply.selectedMessages) {
                            Long id = ((Message) obj2).getId();
                            MessageRefresh messageRefresh2 = this_apply.messageRefresh;
                            if (Intrinsics.areEqual(id, messageRefresh2 != null ? messageRefresh2.getMsgId() : null)) {
                                messageById = (Message) obj2;
                                break;
                            }
                        }
                        if (messageById == null) {
                            break;
                        }
                        MessageRefresh messageRefresh3 = this_apply.messageRefresh;
                        messageById.setAudioStatus(messageRefresh3 != null ? messageRefresh3.getStatus() : null);
                        MessageRefresh messageRefresh4 = this_apply.messageRefresh;
                        messageById.setAudio_url(messageRefresh4 != null ? messageRefresh4.getAudioUrl() : null);
                        break;
                    case "hideTransText":
                    case "hideText":
                        // A null msgId applies the change to every selected message, and for
                        // hideText it also copies showTrans when that value is present. A set
                        // msgId touches only the message with that id and leaves showTrans alone.
                        for (Message message : this_apply.selectedMessages) {
                            MessageRefresh messageRefresh5 = this_apply.messageRefresh;
                            if ((messageRefresh5 != null ? messageRefresh5.getMsgId() : null) == null) {
                                MessageRefresh messageRefresh6 = this_apply.messageRefresh;
                                if ("hideTransText".equals(messageRefresh6 != null ? messageRefresh6.getType() : null)) {
                                    MessageRefresh messageRefresh7 = this_apply.messageRefresh;
                                    message.setHideTransText(messageRefresh7 != null ? messageRefresh7.isHide() : false);
                                } else {
                                    MessageRefresh messageRefresh8 = this_apply.messageRefresh;
                                    if ("hideText".equals(messageRefresh8 != null ? messageRefresh8.getType() : null)) {
                                        MessageRefresh messageRefresh9 = this_apply.messageRefresh;
                                        message.setHideText(messageRefresh9 != null ? messageRefresh9.isHide() : false);
                                        MessageRefresh messageRefresh10 = this_apply.messageRefresh;
                                        if ((messageRefresh10 != null ? messageRefresh10.getShowTrans() : null) != null) {
                                            MessageRefresh messageRefresh11 = this_apply.messageRefresh;
                                            Boolean showTrans = messageRefresh11 != null ? messageRefresh11.getShowTrans() : null;
                                            Intrinsics.checkNotNull(showTrans);
                                            message.setShowTrans(showTrans);
                                        }
                                    }
                                }
                            } else if (Intrinsics.areEqual(message.getId(), messageRefresh5.getMsgId())) {
                                MessageRefresh messageRefresh12 = this_apply.messageRefresh;
                                if ("hideTransText".equals(messageRefresh12 != null ? messageRefresh12.getType() : null)) {
                                    MessageRefresh messageRefresh13 = this_apply.messageRefresh;
                                    message.setHideTransText(messageRefresh13 != null ? messageRefresh13.isHide() : false);
                                } else {
                                    MessageRefresh messageRefresh14 = this_apply.messageRefresh;
                                    if ("hideText".equals(messageRefresh14 != null ? messageRefresh14.getType() : null)) {
                                        MessageRefresh messageRefresh15 = this_apply.messageRefresh;
                                        message.setHideText(messageRefresh15 != null ? messageRefresh15.isHide() : false);
                                    }
                                }
                            }
                        }
                        break;
                    case "showTrans":
                        // Acts only when msgId is null, and then updates every selected message.
                        // isHide is boxed from a primitive, so hideText is always overwritten,
                        // while showTrans is copied only when it is non-null.
                        for (Message message2 : this_apply.selectedMessages) {
                            MessageRefresh messageRefresh16 = this_apply.messageRefresh;
                            if ((messageRefresh16 != null ? messageRefresh16.getMsgId() : null) == null) {
                                MessageRefresh messageRefresh17 = this_apply.messageRefresh;
                                if ((messageRefresh17 != null ? messageRefresh17.getShowTrans() : null) != null) {
                                    MessageRefresh messageRefresh18 = this_apply.messageRefresh;
                                    Boolean showTrans = messageRefresh18 != null ? messageRefresh18.getShowTrans() : null;
                                    Intrinsics.checkNotNull(showTrans);
                                    message2.setShowTrans(showTrans);
                                }
                                MessageRefresh messageRefresh19 = this_apply.messageRefresh;
                                if ((messageRefresh19 != null ? Boolean.valueOf(messageRefresh19.isHide()) : null) != null) {
                                    MessageRefresh messageRefresh20 = this_apply.messageRefresh;
                                    Boolean hide = messageRefresh20 != null ? Boolean.valueOf(messageRefresh20.isHide()) : null;
                                    Intrinsics.checkNotNull(hide);
                                    message2.setHideText(hide);
                                }
                            }
                        }
                        break;
                    case "translate":
                    case "translateStatus":
                        // A message matches when its id equals msgId or its request_id equals
                        // requestId; all other messages are skipped.
                        for (Message message3 : this_apply.selectedMessages) {
                            MessageRefresh messageRefresh33 = this_apply.messageRefresh;
                            if (!Intrinsics.areEqual(message3.getId(), messageRefresh33 != null ? messageRefresh33.getMsgId() : null)) {
                                MessageRefresh messageRefresh34 = this_apply.messageRefresh;
                                if (!Intrinsics.areEqual(message3.getRequest_id(), messageRefresh34 != null ? messageRefresh34.getRequestId() : null)) {
                                    continue;
                                }
                            }
                            // Both types copy the status. "translate" then appends the incoming
                            // text to the existing translation and stops. "translateStatus"
                            // replaces the translation and also sets the language, voice flag,
                            // transId, check-word flag and unread flag.
                            MessageRefresh messageRefresh21 = this_apply.messageRefresh;
                            message3.setTranslateStatus(messageRefresh21 != null ? messageRefresh21.getStatus() : null);
                            MessageRefresh messageRefresh35 = this_apply.messageRefresh;
                            if ("translate".equals(messageRefresh35 != null ? messageRefresh35.getType() : null)) {
                                MessageRefresh messageRefresh36 = this_apply.messageRefresh;
                                message3.setTranslation(message3.getTranslation() + (messageRefresh36 != null ? messageRefresh36.getTranslation() : null));
                                continue;
                            }
                            MessageRefresh messageRefresh37 = this_apply.messageRefresh;
                            message3.setTranslation(messageRefresh37 != null ? messageRefresh37.getTranslation() : null);
                            MessageRefresh messageRefresh38 = this_apply.messageRefresh;
                            message3.setTranslateLanguage(messageRefresh38 != null ? messageRefresh38.getLanguage() : null);
                            MessageRefresh messageRefresh22 = this_apply.messageRefresh;
                            // A null or false voiceEnable gives false here, and isUnread is
                            // treated the same way below.
                            message3.setVoice_enabled(messageRefresh22 != null && Intrinsics.areEqual(messageRefresh22.getVoiceEnable(), Boolean.TRUE));
                            MessageRefresh messageRefresh39 = this_apply.messageRefresh;
                            message3.setTransId(messageRefresh39 != null ? messageRefresh39.getTransId() : null);
                            MessageRefresh messageRefresh40 = this_apply.messageRefresh;
                            message3.setEnable_check_word(messageRefresh40 != null ? messageRefresh40.getEnableCheck() : null);
                            MessageRefresh messageRefresh23 = this_apply.messageRefresh;
                            message3.set_unread(messageRefresh23 != null && Intrinsics.areEqual(messageRefresh23.isUnread(), Boolean.TRUE));
                        }
                        break;
                }
            }
        }
        arrayList.addAll(this_apply.selectedMessages);
        // show a timestamp where neighbouring messages are more than five minutes apart
        int size = arrayList.size() - 2;
        int i = 0;
        if (0 <= size) {
            while (true) {
                if (Math.abs(((Message) arrayList.get(i)).getCreated_at() - ((Message) arrayList.get(i + 1)).getCreated_at()) > 300000) {
                    ((Message) arrayList.get(i)).setShowTime(true);
                } else {
                    ((Message) arrayList.get(i)).setShowTime(false);
                }
                if (i == size) {
                    break;
                }
                i++;
            }
        }
        // In word-check mode, the first message in the combined list whose id equals lastMessageId
        // gets the word popup flag. If no message matches, all flags stay as they were.
        if (this_apply.isWordCheck) {
            Message message6 = null;
            for (Object obj6 : arrayList) {
                Message message5 = (Message) obj6;
                if (Intrinsics.areEqual(this_apply.lastMessageId, message5.getId())) {
                    message6 = message5;
                    break;
                }
            }
            if (message6 != null) {
                message6.setShowWordPup(true);
            }
        }
        this_apply.forceScrollToBottom = true;
        // The adapter receives the new ArrayList, not messageList. With no adapter nothing is
        // submitted, but the refresh is still consumed below.
        ListAdapter w0Var = this_apply.messageAdapter;
        if (w0Var != null) {
            w0Var.submitList(arrayList);
        }
        // Second pass: with the patched list submitted, tell the adapter which rows changed. The
        // refresh type is passed as the payload, so a partial rebind can update just that part of
        // a row.
        MessageRefresh messageRefresh26 = this_apply.messageRefresh;
        if (messageRefresh26 != null) {
            String type2 = messageRefresh26.getType();
            if (type2 != null) {
                switch (type2) {
                    case "audioStatus":
                        ListAdapter w0Var2 = this_apply.messageAdapter;
                        // Positions come from the adapter's current list, and every row whose id
                        // equals msgId is notified.
                        List list = w0Var2 != null ? w0Var2.getCurrentList() : null;
                        if (list != null) {
                            int i4 = 0;
                            for (Object obj4 : list) {
                                int i5 = i4 + 1;
                                // Guards against the index wrapping negative, as Kotlin's indexed
                                // iteration does; it cannot trigger with fewer than
                                // Integer.MAX_VALUE items.
                                if (i4 < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                Long id3 = ((Message) obj4).getId();
                                MessageRefresh messageRefresh27 = this_apply.messageRefresh;
                                if (Intrinsics.areEqual(id3, messageRefresh27 != null ? messageRefresh27.getMsgId() : null)) {
                                    RecyclerView.Adapter e1Var2 = this_apply.messageAdapter;
                                    if (e1Var2 != null) {
                                        e1Var2.notifyItemChanged(i4, "audioStatus");
                                    }
                                }
                                i4 = i5;
                            }
                        }
                        break;
                    case "hideTransText":
                    case "hideText":
                        ListAdapter w0Var3 = this_apply.messageAdapter;
                        List list2 = w0Var3 != null ? w0Var3.getCurrentList() : null;
                        if (list2 != null) {
                            int i6 = 0;
                            for (Object obj5 : list2) {
                                int i7 = i6 + 1;
                                if (i6 < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                Message message8 = (Message) obj5;
                                MessageRefresh messageRefresh28 = this_apply.messageRefresh;
                                // Mirrors the first pass: a null msgId notifies every row, and a
                                // set msgId notifies only the row with that id.
                                if ((messageRefresh28 != null ? messageRefresh28.getMsgId() : null) == null) {
                                    MessageRefresh messageRefresh29 = this_apply.messageRefresh;
                                    if ("hideTransText".equals(messageRefresh29 != null ? messageRefresh29.getType() : null)) {
                                        RecyclerView.Adapter e1Var3 = this_apply.messageAdapter;
                                        if (e1Var3 != null) {
                                            e1Var3.notifyItemChanged(i6, "hideTransText");
                                        }
                                    } else {
                                        MessageRefresh messageRefresh30 = this_apply.messageRefresh;
                                        if ("hideText".equals(messageRefresh30 != null ? messageRefresh30.getType() : null)) {
                                            RecyclerView.Adapter e1Var4 = this_apply.messageAdapter;
                                            if (e1Var4 != null) {
                                                e1Var4.notifyItemChanged(i6, "hideText");
                                            }
                                        }
                                    }
                                } else if (Intrinsics.areEqual(message8.getId(), messageRefresh28.getMsgId())) {
                                    MessageRefresh messageRefresh31 = this_apply.messageRefresh;
                                    if ("hideTransText".equals(messageRefresh31 != null ? messageRefresh31.getType() : null)) {
                                        RecyclerView.Adapter e1Var5 = this_apply.messageAdapter;
                                        if (e1Var5 != null) {
                                            e1Var5.notifyItemChanged(i6, "hideTransText");
                                        }
                                    } else {
                                        MessageRefresh messageRefresh32 = this_apply.messageRefresh;
                                        if ("hideText".equals(messageRefresh32 != null ? messageRefresh32.getType() : null)) {
                                            RecyclerView.Adapter e1Var6 = this_apply.messageAdapter;
                                            if (e1Var6 != null) {
                                                e1Var6.notifyItemChanged(i6, "hideText");
                                            }
                                        }
                                    }
                                }
                                i6 = i7;
                            }
                            break;
                        }
                        break;
                    case "translate":
                    case "translateStatus":
                        // Walks selectedMessages rather than the adapter list, so a match at index
                        // i2 sits at position $messages.size() + i2 in the submitted list. For
                        // example, with 20 loaded messages a match at index 3 notifies position
                        // 23. Both translate types use the "translateStatus" payload.
                        int i2 = 0;
                        for (Object obj3 : this_apply.selectedMessages) {
                            int i3 = i2 + 1;
                            if (i2 < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            Message message7 = (Message) obj3;
                            Long id2 = message7.getId();
                            MessageRefresh messageRefresh24 = this_apply.messageRefresh;
                            if (!Intrinsics.areEqual(id2, messageRefresh24 != null ? messageRefresh24.getMsgId() : null)) {
                                String request_id = message7.getRequest_id();
                                MessageRefresh messageRefresh25 = this_apply.messageRefresh;
                                if (!Intrinsics.areEqual(request_id, messageRefresh25 != null ? messageRefresh25.getRequestId() : null)) {
                                    i2 = i3;
                                    continue;
                                }
                            }
                            RecyclerView.Adapter e1Var = this_apply.messageAdapter;
                            if (e1Var != null) {
                                e1Var.notifyItemChanged(this.$messages.size() + i2, "translateStatus");
                            }
                            i2 = i3;
                        }
                        break;
                    // System messages and showTrans changes redraw the whole list instead of
                    // single rows.
                    case "system":
                        RecyclerView.Adapter e1Var7 = this_apply.messageAdapter;
                        if (e1Var7 != null) {
                            e1Var7.notifyDataSetChanged();
                            break;
                        }
                        break;
                    case "showTrans":
                        RecyclerView.Adapter e1Var8 = this_apply.messageAdapter;
                        if (e1Var8 != null) {
                            e1Var8.notifyDataSetChanged();
                            break;
                        }
                        break;
                }
            }
            // Cleared only when a refresh was pending, so the next call starts with none and no
            // refresh is applied twice.
            this_apply.messageRefresh = null;
        }
        this_apply.isLoadMore = false;
        // True when the loaded page is full: with pageSize 20, a page of 20 messages gives true
        // and a page of 19 gives false.
        this_apply.isKeyboardHidden = this.$messages.size() >= this_apply.pageSize;
        return Unit.INSTANCE;
    }
}
