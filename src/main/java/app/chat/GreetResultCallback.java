package app.chat;

import com.dratevex.apebase.api.rxjava.SubscriberOnErrorListener;
import com.dratevex.apebase.api.rxjava.SubscriberOnNextListener;
import com.dratevex.apebase.base.BaseEntity;

/**
 * The answer to a friend request sent to uuid (say hi): the greet quota goes to greetLive and the
 * outcome to greetResult; a refused request posts null and false. Either way uuid goes to
 * friendResult, so the square row that greeted stops loading.
 */
public final class GreetResultCallback implements SubscriberOnNextListener, SubscriberOnErrorListener {
    public final FriendViewModel viewModel;
    public final String uuid;

    public GreetResultCallback(FriendViewModel viewModel, String uuid) {
        this.viewModel = viewModel;
        this.uuid = uuid;
    }

    @Override
    public void onNext(Object t) {
        viewModel.greetLive.postValue(((BaseEntity) t).getData());
        viewModel.greetResult.postValue(Boolean.TRUE);
        viewModel.friendResult.postValue(uuid);
    }

    @Override
    public void onError(Object e) {
        viewModel.greetLive.postValue(null);
        viewModel.greetResult.postValue(Boolean.FALSE);
        viewModel.friendResult.postValue(uuid);
    }
}
