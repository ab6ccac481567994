/*
 * Coroutine body that passes an image message to the chat activity's websocket service: sendMsg
 * gets the chat id, the literal "image", the tag and the url this instance was built with. It has
 * no suspension point. invoke builds a fresh copy through create and runs invokeSuspend straight
 * through, so the send happens within the invoke call.
 */
package app.chat.ui;

import com.dratevex.um3.ui.chat.network.MessageWebsocketService;
import com.dratevex.um3.ui.chat.view.activity.ChatActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ImageMessageSender extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ChatActivity activity;
    public final String tag;
    public final String url;

    public ImageMessageSender(ChatActivity chatActivity, String str, String str2, Continuation dVar) {
        super(2, dVar);
        this.activity = chatActivity;
        this.tag = str;
        this.url = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> dVar) {
        return new ImageMessageSender(this.activity, this.tag, this.url, dVar);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> dVar) {
        ImageMessageSender sender = (ImageMessageSender) create(coroutineScope, dVar);
        Unit unit = Unit.INSTANCE;
        sender.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in by the coroutine machinery is rethrown before any work is
        // done.
        ResultKt.throwOnFailure(obj);
        ChatActivity chatActivity = this.activity;
        String str = this.tag;
        String str2 = this.url;
        Long l = chatActivity.chatId;
        // A message is sent only when the chat id is set and greater than zero and the service is
        // non-null. Otherwise the body returns Unit without sending or reporting anything.
        if (l != null) {
            Intrinsics.checkNotNull(l);
            if (l.longValue() > 0) {
                MessageWebsocketService messageWebsocketService = chatActivity.webSocketService;
                if (messageWebsocketService != null) {
                    Long l2 = chatActivity.chatId;
                    Intrinsics.checkNotNull(l2);
                    messageWebsocketService.sendMsg(l2, "image", str, str2);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
