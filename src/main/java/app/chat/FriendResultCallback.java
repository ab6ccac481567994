/*
 * Routes each friend-related server reply into one of FriendViewModel's LiveData fields, chosen by
 * kind. The raw data unwrapped from BaseEntity is posted as it is.
 */
package app.chat;

import com.dratevex.apebase.api.rxjava.SubscriberOnErrorListener;
import com.dratevex.apebase.api.rxjava.SubscriberOnNextListener;
import com.dratevex.apebase.base.BaseEntity;

/**
 * FriendViewModel's listeners: kind 0 the accepted invite (InviteInfo), 2 a page of friend
 * requests, 3 the friends list (4 its failure, posted as null), 5 a deleted friend.
 */
public final class FriendResultCallback implements SubscriberOnNextListener, SubscriberOnErrorListener {
    public final FriendViewModel viewModel;
    public final int kind;

    public FriendResultCallback(FriendViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onNext(Object t) {
        Object data = ((BaseEntity) t).getData();
        // Kinds other than 0, 2 and 5 fall through to friendRequestsLive, so kinds 3 and 4 share
        // that field.
        switch (kind) {
            case 0:
                viewModel.acceptResultLive.postValue(data);
                break;
            case 2:
                viewModel.friendRequestPageLive.postValue(data);
                break;
            case 5:
                // The reply's data is ignored here; only success is signalled.
                viewModel.deleteResult.postValue(Boolean.TRUE);
                break;
            default:
                viewModel.friendRequestsLive.postValue(data);
                break;
        }
    }

    @Override
    public void onError(Object e) {
        // Every kind, including 0, 2 and 5, reports a failure as null on friendRequestsLive.
        viewModel.friendRequestsLive.postValue(null);
    }
}
