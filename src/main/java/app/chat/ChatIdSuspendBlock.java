package app.chat;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The block refreshChat launches: hands the ids of chats that have messages but no room yet
 * ("1,2") to the screens through chatSettingFlow, so they load those chats from the server.
 */
public final class ChatIdSuspendBlock implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    private final String chatId;

    public ChatIdSuspendBlock(String chatId, Continuation<?> completion) {
        this.chatId = chatId;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        return ChatActionViewModel.chatSettingFlow.emit(chatId, continuation);
    }
}
