/*
 * Turns each server reply or failure into a post on one of the view model's LiveData fields. The
 * kind value picks the field and how the reply's data is unwrapped.
 */
package app.chat;

import com.dratevex.apebase.api.rxjava.SubscriberOnErrorListener;
import com.dratevex.apebase.api.rxjava.SubscriberOnNextListener;
import com.dratevex.apebase.base.BaseEntity;
import com.dratevex.um3.ui.chat.entity.ChatInfoList;
import com.dratevex.um3.ui.chat.entity.ChatSettingInfo;
import com.dratevex.um3.ui.chat.entity.VoiceEntity;

/**
 * ChatViewModel's listeners, posting where the screens read: kind 0/1 the chat's settings
 * (ChatSettingActivity reads chatListResult), 2/3 the chat list, 4 the voices (ChatSettingSelectActivity
 * reads chatSettingResult), 5/6 whether the settings update went through (voicesResult there).
 */
public final class ChatResultCallback implements SubscriberOnNextListener, SubscriberOnErrorListener {
    public final ChatViewModel viewModel;
    /**
     * Set once in the constructor, the same value picks the branch in both onNext and onError.
     */
    public final int kind;

    public ChatResultCallback(ChatViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onNext(Object t) {
        Object data = ((BaseEntity) t).getData();
        // Each case unwraps the BaseEntity data and posts null when that data is null, instead of
        // throwing. Any kind other than 0, 2 or 4 posts TRUE to voicesResult, whatever the data
        // holds.
        switch (kind) {
            case 0:
                viewModel.chatListResult.postValue(data != null ? ((ChatSettingInfo) data).getSettings() : null);
                break;
            case 2:
                viewModel.chatListResult.postValue(data != null ? ((ChatInfoList) data).getChats() : null);
                break;
            case 4:
                viewModel.chatSettingResult.postValue(data != null ? ((VoiceEntity) data).getVoices() : null);
                break;
            default:
                viewModel.voicesResult.postValue(Boolean.TRUE);
                break;
        }
    }

    @Override
    public void onError(Object e) {
        // Kind 6 posts FALSE. Kind 4 posts nothing, so voice observers see no change. Every other
        // kind clears chatListResult with null.
        if (kind == 6) {
            viewModel.voicesResult.postValue(Boolean.FALSE);
        } else if (kind != 4) {
            viewModel.chatListResult.postValue(null);
        }
    }
}
