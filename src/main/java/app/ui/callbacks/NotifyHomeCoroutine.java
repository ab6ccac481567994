/*
 * Packages a HomeActivity and a message as a coroutine body that, when invoked, asks the
 * activity's messageViewModel to load the chat list for that message.
 */
package app.ui.callbacks;

import com.dratevex.um3.ui.home.view.activity.HomeActivity;

import app.chat.ChatViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Takes two arguments, scope and completion, which matches invoke.
 */
public final class NotifyHomeCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final HomeActivity activity;
    public final String message;

    public NotifyHomeCoroutine(HomeActivity activity, String message, Continuation<?> continuation) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // It never suspends, so invoke always returns Unit.
        ChatViewModel chatViewModel = this.activity.messageViewModel;
        // When messageViewModel has not been set the message is dropped, and invoke returns Unit
        // either way.
        if (chatViewModel != null) {
            chatViewModel.loadChatList(this.message);
        }
        return Unit.INSTANCE;
    }
}
