package app.chat;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The block setNotification launches: hands the notification switch (false once a sync has
 * caught up) to the screens through chatSettingFlow.
 */
public final class BooleanSuspendBlock implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    private final Boolean enabled;

    public BooleanSuspendBlock(Boolean enabled, Continuation<?> completion) {
        this.enabled = enabled;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        return ChatActionViewModel.chatSettingFlow.emit(enabled, continuation);
    }
}
