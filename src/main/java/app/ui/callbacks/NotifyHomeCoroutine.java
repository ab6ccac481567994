package app.ui.callbacks;

import com.dratevex.um3.ui.home.view.activity.HomeActivity;

import app.chat.ChatViewModel;

/**
 * Takes two arguments, scope and completion, which matches invoke. create makes a fresh instance
 * so each launch has its own state.
 */
public final class NotifyHomeCoroutine extends wh.i_2 implements ei.e_2 {
    public final HomeActivity activity;
    public final String message;

    public NotifyHomeCoroutine(HomeActivity activity, String message, uh.e_2 continuation) {
        super(2, continuation);
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final uh.e_2 create(Object obj, uh.e_2 completion) {
        return new NotifyHomeCoroutine(this.activity, this.message, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        NotifyHomeCoroutine notifyHomeCoroutine = (NotifyHomeCoroutine) create((pi.b0_2) scope, (uh.e_2) completion);
        qh.q_2 unit = qh.q_2.a;
        // invokeSuspend never suspends, so invoke always returns Unit.
        notifyHomeCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        vh.a_2 coroutineSingletons = vh.a_2.COROUTINE_SUSPENDED;
        t5.a_2.D(obj);
        ChatViewModel chatViewModel = this.activity.messageViewModel;
        // Without a messageViewModel nothing is loaded.
        if (chatViewModel != null) {
            chatViewModel.loadChatList(this.message);
        }
        return qh.q_2.a;
    }
}
