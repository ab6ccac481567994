package app.ui.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import com.dratevex.um3.R;
import com.dratevex.um3.ui.chat.entity.Chat;
import com.dratevex.um3.ui.chat.entity.InviteInfo;
import com.dratevex.um3.ui.chat.network.MessageWebsocketService;
import com.dratevex.um3.ui.chat.view.activity.ChatActivity;
import com.dratevex.um3.ui.home.view.activity.HomeActivity;
import com.dratevex.um3.ui.home.view.activity.UserInfoActivity;
import com.dratevex.um3.weight.dialog.ToastDialog;
import app.coroutines.AppDispatchers;
import app.coroutines.ScopeLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Branch 0 expects an InviteInfo and any other value a List of Chat.
 */
public final class HomeEventHandler implements Function1 {

    public final int branch;
    public final HomeActivity activity;

    public HomeEventHandler(HomeActivity homeActivity, int i) {
        this.branch = i;
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        HomeActivity activity = this.activity;
        switch (this.branch) {
            case 0:
                InviteInfo inviteInfo = (InviteInfo) obj;
                int i = HomeActivity.DEFAULT_TAB;
                if (inviteInfo != null) {
                    // Switching on a null status throws. Statuses not listed here do nothing.
                    switch (inviteInfo.getStatus()) {
                        case "blocked_by_me":
                            activity.showBlockedDialog(false);
                            break;
                        case "blocked_by_other":
                            activity.showBlockedDialog(true);
                            break;
                        case "expired":
                            // The expired-link dialog is built once and reused. Later events only
                            // show it again when it is not already showing.
                            if (activity.toastDialog == null) {
                                activity.toastDialog = new ToastDialog.Builder().setContext(activity.getActivityContext()).setBtnStatus(274).setContainsTitle(275).setTitle(activity.getActivityContext().getString(R.string.tv_the_link_has_used)).setMessage(activity.getActivityContext().getString(R.string.tv_you_can_add_friend_by_search)).setMainBtnText(activity.getActivityContext().getString(R.string.tv_search_to_add)).setSecondaryBtnText(activity.getActivityContext().getString(R.string.tv_close_null)).setSecondaryClickListener(new HomeClickListener(activity, 2)).setMainClickListener(new HomeClickListener(activity, 3)).create();
                            }
                            Dialog dialog = activity.toastDialog;
                            if (dialog != null && !dialog.isShowing()) {
                                ToastDialog toastDialog = activity.toastDialog;
                                if (toastDialog != null) {
                                    toastDialog.show();
                                    break;
                                }
                            }
                            break;
                        case "friend":
                            Bundle bundle = new Bundle();
                            // The chat is opened with the invite's chat id, which is passed even
                            // when null.
                            bundle.putSerializable("CHAT_ID", inviteInfo.getChat_id());
                            activity.savedState = bundle;
                            Context activityContext2 = activity.getActivityContext();
                            Bundle bundle2 = activity.savedState;
                            Intent intent = new Intent(activityContext2, (Class<?>) ChatActivity.class);
                            if (bundle2 != null) {
                                intent.putExtras(bundle2);
                            }
                            activityContext2.startActivity(intent);
                            break;
                        case "used":
                            Bundle bundle3 = new Bundle();
                            bundle3.putString("USER_UUID", inviteInfo.getUuid());
                            bundle3.putInt("FROM_TYPE", 51);
                            // The extras go into savedState before the Intent is built, because
                            // the Intent copies them from that field.
                            activity.savedState = bundle3;
                            Context activityContext3 = activity.getActivityContext();
                            Bundle bundle4 = activity.savedState;
                            Intent intent2 = new Intent(activityContext3, (Class<?>) UserInfoActivity.class);
                            if (bundle4 != null) {
                                intent2.putExtras(bundle4);
                            }
                            activityContext3.startActivity(intent2);
                            break;
                    }
                }
                return unit;
            default:
                List list = (List) obj;
                int i3 = HomeActivity.DEFAULT_TAB;
                Collection collection = (Collection) list;
                // A null or empty list does nothing, and no unread count is requested.
                if (collection != null && !collection.isEmpty()) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        // Each chat is saved in its own background coroutine tied to the activity
                        // lifecycle; each asks for the unread counts again once saved.
                        ScopeLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), AppDispatchers.background, new ChatRoomSaver(activity, (Chat) it.next(), null), 2);
                    }
                    MessageWebsocketService messageWebsocketService = activity.messageWebsocketService;
                    if (messageWebsocketService != null) {
                        messageWebsocketService.getUnreadCount();
                    }
                }
                return unit;
        }
    }
}
