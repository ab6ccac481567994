/*
 * Runs one coroutine step that sends the chosen setting value for the activity's chat to its view
 * model. invoke makes a fresh copy through create and runs the body at once. The body never
 * suspends and always finishes with Unit.
 */
package app.chat.ui;

import com.dratevex.um3.ui.chat.view.activity.ChatSettingSelectActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import app.chat.ChatViewModel;

/**
 * Sends the chosen setting value for the current chat.
 */
public final class SettingUpdateRunner extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatSettingSelectActivity activity;
    public final String value;

    public SettingUpdateRunner(ChatSettingSelectActivity activity, String value, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final Continuation create(Object input, Continuation completion) {
        // Copies activity and value into the new instance; the input object is ignored.
        return new SettingUpdateRunner(activity, value, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SettingUpdateRunner runner = (SettingUpdateRunner) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        runner.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption before the update is sent.
        ResultKt.throwOnFailure(result);
        ChatSettingSelectActivity activity = this.activity;
        ChatViewModel viewModel = activity.viewModel;
        if (viewModel != null) {
            Long chatId = activity.chatId;
            // Throws NullPointerException if chatId is unset while a view model exists; with no
            // view model nothing is sent and chatId is not checked.
            Intrinsics.checkNotNull(chatId);
            // The two nulls and 12 are passed unchanged to updateChatSetting together with the
            // chat id and value.
            ChatViewModel.updateChatSetting(viewModel, chatId, value, null, null, 12);
        }
        return Unit.INSTANCE;
    }
}
