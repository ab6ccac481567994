/*
 * Sends friend-related requests through one ChatController that is created lazily on first use.
 * Each method builds a ParamMap, converts it with ParamUtils and passes it with a BaseSubscriber
 * whose listeners (FriendResultCallback, InviteResultCallback, GreetResultCallback or
 * SimpleNextListener) receive the response. Those callbacks are given this view model, and the
 * public MutableLiveData fields are what observers watch; the request methods return nothing and
 * write none of the LiveData themselves.
 */
package app.chat;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dratevex.apebase.api.rxjava.BaseSubscriber;
import com.dratevex.apebase.util.Utils;
import com.dratevex.um3.ui.chat.network.ChatController;
import com.dratevex.um3.utils.ParamUtils;

import app.chat.span.AppInfoProvider;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import collection.ParamMap;

import listeners.SimpleNextListener;

/**
 * 好友相关业务 ViewModel
 */
public final class FriendViewModel extends ViewModel {

    /**
     * Lazy delegate, so the controller is built on the first getController call and reused by
     * every request after it.
     */
    public final Lazy controllerLazy = LazyKt.lazy(new AppInfoProvider(8));
    public final ChatController getController() {
        return (ChatController) this.controllerLazy.getValue();
    }

    // ====================================================================
    //  LiveData
    // ====================================================================
    public final MutableLiveData friendRequestsLive = new MutableLiveData();
    public final MutableLiveData friendRequestPageLive = new MutableLiveData();
    public final MutableLiveData friendsLive = new MutableLiveData();

    public final MutableLiveData inviteLinkLive = new MutableLiveData();
    public final MutableLiveData acceptResultLive = new MutableLiveData();
    public final MutableLiveData sendResultLive = new MutableLiveData();
    public final MutableLiveData greetLive = new MutableLiveData();
    public final MutableLiveData requestStateLive = new MutableLiveData();
    public final MutableLiveData errorLive = new MutableLiveData();
    public final MutableLiveData greetResult = new MutableLiveData();
    public final MutableLiveData friendResult = new MutableLiveData();
    public final MutableLiveData deleteResult = new MutableLiveData();

    public final void acceptInvite(String inviteToken) {
        // A null token returns at once: no request is sent and no LiveData changes, so observers
        // get no signal either way.
        if (inviteToken == null) return;

        ParamMap<String, Object> p = new ParamMap<>(0);
        p.put("invite_token", inviteToken);

        ChatController controller = getController();
        BaseSubscriber subscriber = new BaseSubscriber(
                Utils.context,
                new FriendResultCallback(this, 0),
                new SimpleNextListener(20)
        );
        controller.acceptInvite(subscriber, ParamUtils.convertParam(p));
    }

    /**
     * Static, taking the view model explicitly. page_size is fixed at 50 whatever the caller
     * needs, and page is sent as given with no range check.
     */
    public static void loadFriendRequests(FriendViewModel viewModel, int page) {
        ParamMap<String, Object> p = new ParamMap<>(0);
        p.put("page", page);
        p.put("page_size", 50);

        ChatController controller = viewModel.getController();
        controller.getFriendRequestList(
                new BaseSubscriber(
                        Utils.context,
                        new FriendResultCallback(viewModel, 2)
                ),
                ParamUtils.convertParam(p)
        );
    }

    public final void loadFriends() {
        // Any loading dialog already on screen is closed before the list request starts.
        BaseSubscriber.closeCurrentLoadingDialog();

        ChatController controller = getController();
        controller.getFriendsList(
                new BaseSubscriber(
                        Utils.context,
                        new FriendResultCallback(this, 3),
                        new FriendResultCallback(this, 4)
                ),
                ParamUtils.convertParam(null)
        );
    }

    /**
     * The map stays empty, so refresh is never sent to the server; it goes only to
     * InviteResultCallback, together with this view model.
     */
    public final void loadInviteLink(boolean refresh) {
        ParamMap<String, Object> p = new ParamMap<>(0);

        ChatController controller = getController();
        controller.getInviteLink(
                new BaseSubscriber(
                        Utils.context,
                        new InviteResultCallback(refresh, this)
                ),
                ParamUtils.convertParam(p)
        );
    }

    public final void handleFriendRequest(int id, boolean accept) {
        ParamMap<String, Object> p = new ParamMap<>(0);
        p.put("friend_request_id", id);
        // accept picks the status text, true sending added and false sending ignored, and the same
        // flag is handed to InviteResultCallback.
        p.put("status", accept ? "added" : "ignored");

        ChatController controller = getController();
        controller.handleFriendRequest(
                new BaseSubscriber(
                        Utils.context,
                        new InviteResultCallback(this, accept)
                ),
                ParamUtils.convertParam(p)
        );
    }

    /**
     * uuid and content are checked for null, but source is not and goes into the map as passed,
     * null included. Two GreetResultCallback instances with identical arguments fill both listener
     * slots, each knowing the target uuid.
     */
    public final void sendFriendRequest(String uuid, String content, String source) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(content, "content");

        ParamMap<String, Object> p = new ParamMap<>(0);
        p.put("friend_uuid", uuid);
        p.put("content", content);
        p.put("source", source);

        ChatController controller = getController();
        controller.sendFriendRequest(
                new BaseSubscriber(
                        Utils.context,
                        new GreetResultCallback(this, uuid),
                        new GreetResultCallback(this, uuid)
                ),
                ParamUtils.convertParam(p)
        );
    }

    /**
     * Removes a friend; on success deleteResult gets true.
     */
    public final void deleteFriend(String uuid) {
        // uuid is not checked for null here, unlike in sendFriendRequest.
        ParamMap<String, Object> p = new ParamMap<>(0);
        p.put("friend_uuid", uuid);
        getController().deleteFriend(new BaseSubscriber(Utils.context, new FriendResultCallback(this, 5)), ParamUtils.convertParam(p));
    }
}
