/*
 * Reacts to results delivered to the user profile screen, with the branch number fixed at
 * construction deciding the expected payload type. Most branches end by asking GuideViewModel to
 * bind a uuid again, taking activity.userUuid when set and otherwise a uuid from a loaded user.
 * Other outcomes post events on the default RxBus, open a chat, or close this screen through the
 * AppManager. Each call returns Unit.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dratevex.apebase.api.rxjava.BaseSubscriber;
import com.dratevex.apebase.base.AppManager;
import com.dratevex.apebase.base.User;
import com.dratevex.apebase.rxbus.RxBus;
import com.dratevex.um3.ui.chat.database.table.MessageRefresh;
import com.dratevex.um3.ui.chat.entity.FriendAccept;
import com.dratevex.um3.ui.chat.entity.FriendRequestEvent;
import com.dratevex.um3.ui.chat.view.activity.ChatActivity;
import com.dratevex.um3.ui.home.entity.PublicInfoEvent;
import com.dratevex.um3.ui.home.entity.SquareRefresh;
import com.dratevex.um3.ui.home.view.activity.UserInfoActivity;
import app.auth.GuideViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserInfoEventHandler implements Function1 {

    public final int branch;
    public final UserInfoActivity activity;

    public UserInfoEventHandler(UserInfoActivity activity, int i) {
        this.branch = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        Unit unit = Unit.INSTANCE;
        UserInfoActivity activity = this.activity;
        switch (this.branch) {
            case 0:
                PublicInfoEvent publicInfoEvent = (PublicInfoEvent) obj;
                int i = UserInfoActivity.DEFAULT_INDEX;
                // Branch 0 rebinds only when the event asks for a refresh; its fallback uuid comes
                // from user2, while branches 3, 4 and the default fall back to activity.user.
                if (publicInfoEvent.getRefresh()) {
                    GuideViewModel guideViewModel = activity.userInfoViewModel;
                    if (guideViewModel != null) {
                        String str2 = activity.userUuid;
                        if (str2 == null) {
                            User user = activity.user2;
                            str = user != null ? user.getUuid() : null;
                        } else {
                            str = str2;
                        }
                        // bindUuid may receive null when userUuid is unset and user2 has not
                        // loaded.
                        guideViewModel.bindUuid(str);
                    }
                }
                return unit;
            case 1:
                User user2 = (User) obj;
                int i2 = UserInfoActivity.DEFAULT_INDEX;
                // A null user is ignored and bindUser is not called.
                if (user2 != null) {
                    activity.bindUser(user2);
                }
                return unit;
            case 2:
                // The payload is unboxed directly, so a null Boolean throws NullPointerException;
                // true closes the screen and false does nothing.
                Boolean bool = (Boolean) obj;
                int i3 = UserInfoActivity.DEFAULT_INDEX;
                if (bool.booleanValue()) {
                    AppManager appManager = activity.appManager;
                    if (appManager != null) {
                        appManager.finishActivity(activity);
                    }
                }
                return unit;
            case 3:
                FriendAccept friendAccept = (FriendAccept) obj;
                int i4 = UserInfoActivity.DEFAULT_INDEX;
                // A null result does nothing. Otherwise a FriendRequestEvent for userUuid is
                // posted whether the request was accepted or not.
                if (friendAccept != null) {
                    RxBus.getDefault().post(new FriendRequestEvent(activity.userUuid));
                    if (friendAccept.getAccept()) {
                        // On acceptance, a square refresh is posted, any open ChatActivity is
                        // finished, the chat id is stored on the activity, the loading dialog is
                        // closed and the uuid is rebound before the new chat opens. The stored
                        // chatId and the extras therefore carry the same id.
                        RxBus.getDefault().post(new SquareRefresh(3, null));
                        AppManager appManager2 = activity.appManager;
                        if (appManager2 != null) {
                            appManager2.finishActivity(ChatActivity.class);
                        }
                        activity.chatId = friendAccept.getChat_id();
                        BaseSubscriber.closeCurrentLoadingDialog();
                        GuideViewModel guideViewModel2 = activity.userInfoViewModel;
                        if (guideViewModel2 != null) {
                            String str3 = activity.userUuid;
                            if (str3 == null) {
                                User user3 = activity.user;
                                str = user3 != null ? user3.getUuid() : null;
                            } else {
                                str = str3;
                            }
                            // With userUuid null and no activity.user, the rebind is called with
                            // null.
                            guideViewModel2.bindUuid(str);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("CHAT_ID", friendAccept.getChat_id());
                        activity.savedState = bundle;
                        Context activityContext = activity.getActivityContext();
                        Bundle bundle2 = activity.savedState;
                        Intent intent = new Intent(activityContext, (Class<?>) ChatActivity.class);
                        if (bundle2 != null) {
                            intent.putExtras(bundle2);
                        }
                        activityContext.startActivity(intent);
                    } else {
                        // A declined request closes this screen instead.
                        AppManager appManager3 = activity.appManager;
                        if (appManager3 != null) {
                            appManager3.finishActivity(activity);
                        }
                    }
                }
                return unit;
            case 4:
                Boolean bool2 = (Boolean) obj;
                int i5 = UserInfoActivity.DEFAULT_INDEX;
                // Only true posts a MessageRefresh tagged "system" with every other field null,
                // sets fromType to 51 and rebinds; false does nothing, and null throws on
                // unboxing.
                if (bool2.booleanValue()) {
                    RxBus.getDefault().post(new MessageRefresh("system", false, null, null, null, null, null, null, null, null, null, null, null));
                    activity.fromType = 51;
                    GuideViewModel guideViewModel3 = activity.userInfoViewModel;
                    if (guideViewModel3 != null) {
                        String str4 = activity.userUuid;
                        if (str4 == null) {
                            User user4 = activity.user;
                            str = user4 != null ? user4.getUuid() : null;
                        } else {
                            str = str4;
                        }
                        guideViewModel3.bindUuid(str);
                    }
                }
                return unit;
            default:
                Boolean bool3 = (Boolean) obj;
                int i6 = UserInfoActivity.DEFAULT_INDEX;
                if (bool3.booleanValue()) {
                    // A true result posts a square refresh carrying userUuid, which may be null,
                    // then rebinds; false does nothing.
                    RxBus.getDefault().post(new SquareRefresh(4, activity.userUuid));
                    GuideViewModel guideViewModel4 = activity.userInfoViewModel;
                    if (guideViewModel4 != null) {
                        String str5 = activity.userUuid;
                        if (str5 == null) {
                            User user5 = activity.user;
                            str = user5 != null ? user5.getUuid() : null;
                        } else {
                            str = str5;
                        }
                        guideViewModel4.bindUuid(str);
                    }
                }
                return unit;
        }
    }
}
