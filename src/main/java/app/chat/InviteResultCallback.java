package app.chat;

import com.dratevex.apebase.api.rxjava.SubscriberOnNextListener;
import com.dratevex.apebase.base.BaseEntity;
import com.dratevex.um3.ui.chat.entity.AcceptFriend;
import com.dratevex.um3.ui.chat.entity.FriendAccept;
import com.dratevex.um3.ui.chat.entity.InviteLink;

/**
 * Two FriendViewModel listeners: (wechat, viewModel) gets the invite link and marks whether it is
 * to be shared to WeChat; (viewModel, accept) gets the answer to a friend request, with the
 * chat it opened when accepted.
 */
public final class InviteResultCallback implements SubscriberOnNextListener {
    public final FriendViewModel viewModel;
    public final boolean flag;
    public final boolean isLink;

    public InviteResultCallback(boolean wechat, FriendViewModel viewModel) {
        this.viewModel = viewModel;
        this.flag = wechat;
        this.isLink = true;
    }

    public InviteResultCallback(FriendViewModel viewModel, boolean accept) {
        this.viewModel = viewModel;
        this.flag = accept;
        this.isLink = false;
    }

    @Override
    public void onNext(Object t) {
        Object data = ((BaseEntity) t).getData();
        if (isLink) {
            InviteLink link = (InviteLink) data;
            if (link != null) {
                link.getInvite_link().setWechat(flag);
            }
            viewModel.sendResultLive.postValue(link);
        } else {
            Long chatId = data != null ? ((AcceptFriend) data).getChat_id() : null;
            viewModel.requestStateLive.postValue(new FriendAccept(flag, chatId));
        }
    }
}
