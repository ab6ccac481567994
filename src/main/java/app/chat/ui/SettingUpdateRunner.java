package app.chat.ui;

import com.dratevex.um3.ui.chat.view.activity.ChatSettingSelectActivity;

import app.chat.ChatViewModel;

/**
 * Sends the chosen setting value for the current chat.
 */
public final class SettingUpdateRunner extends wh.i_2 implements ei.e_2 {
    public final ChatSettingSelectActivity activity;
    public final String value;

    public SettingUpdateRunner(ChatSettingSelectActivity activity, String value, uh.e_2 continuation) {
        super(2, continuation);
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final uh.e_2 create(Object input, uh.e_2 completion) {
        return new SettingUpdateRunner(activity, value, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SettingUpdateRunner runner = (SettingUpdateRunner) create((pi.b0_2) scope, (uh.e_2) continuation);
        qh.q_2 unit = qh.q_2.a;
        runner.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        vh.a_2 suspended = vh.a_2.COROUTINE_SUSPENDED;
        t5.a_2.D(result);
        ChatSettingSelectActivity activity = this.activity;
        ChatViewModel viewModel = activity.viewModel;
        // With no view model, nothing is sent.
        if (viewModel != null) {
            Long chatId = activity.chatId;
            fi.l_2.b(chatId);
            // The mask 12 (binary 1100) selects default values for the third and fourth
            // parameters, so the two nulls passed here are placeholders.
            ChatViewModel.updateChatSetting(viewModel, chatId, value, null, null, 12);
        }
        return qh.q_2.a;
    }
}
