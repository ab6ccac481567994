/*
 * One click listener type serves many views on the user profile screen, and the branch number
 * fixed at construction picks the action. Every branch reads the activity's fields at click time:
 * user2 supplies the relation, uuid, locale and friend request id, while activity.user supplies
 * the nickname put into greetings. Actions include copying the uuid, closing dialogs or the
 * screen, showing an options popup, accepting or declining a friend request, sending a greeting
 * request or opening a chat, and opening the image viewer. Screens are opened by storing a Bundle
 * in the activity's savedState and copying it into the Intent extras.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dratevex.apebase.base.AppManager;
import com.dratevex.apebase.base.RelationDetail;
import com.dratevex.apebase.base.User;
import com.dratevex.apebase.util.ToastUtils;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.chat.view.activity.ChatActivity;
import com.dratevex.um3.ui.chat.view.activity.FriendAddActivity;
import com.dratevex.um3.ui.home.view.activity.ImageDetailActivity;
import com.dratevex.um3.ui.home.view.activity.UserInfoActivity;
import com.dratevex.um3.utils.LanguageUtils;
import com.dratevex.um3.utils.TextViewUtils;
import com.dratevex.um3.weight.popupwindow.MutableOptionPopupWindow;
import com.dratevex.um3.weight.popupwindow.entity.OptionEntity;
import app.analytics.Analytics;
import app.chat.FriendViewModel;
import app.binding2.ActivityUserInfoBinding;
import app.ui.handler.ViewActionHandler;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class UserInfoClickListener implements View.OnClickListener {

    public final int branch;
    public final UserInfoActivity activity;

    public UserInfoClickListener(UserInfoActivity activity, int i) {
        this.branch = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Context localeContext2;
        String str2;
        Context localeContext;
        UserInfoActivity activity = this.activity;
        switch (this.branch) {
            case 0:
                int i = UserInfoActivity.DEFAULT_INDEX;
                Context activityContext = activity.getActivityContext();
                // With no user2 the copy call gets null; the toast appears only when copy reports
                // success and the activity has a ToastUtils.
                User user = activity.user2;
                str2 = user != null ? user.getUuid() : null;
                if (TextViewUtils.copy(activityContext, str2)) {
                    ToastUtils toastUtils = activity.toastUtils;
                    if (toastUtils != null) {
                        toastUtils.shortToast(activity.getActivityContext().getString(R.string.tv_uuid_have_copied));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // The dialog reference is cleared even if it was already null, so a later check of
                // blockOrDeleteDialog finds nothing to dismiss.
                Dialog dialog = activity.blockOrDeleteDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                activity.blockOrDeleteDialog = null;
                return;
            case 2:
                // After the blocked dialog closes, the screen itself is closed through the
                // AppManager; with no AppManager the dialog is closed but the screen stays.
                Dialog dialog2 = activity.blockedDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                activity.blockedDialog = null;
                AppManager appManager = activity.appManager;
                if (appManager != null) {
                    appManager.finishActivity(activity);
                    return;
                }
                return;
            case 3:
                int i2 = UserInfoActivity.DEFAULT_INDEX;
                // Branch 3 closes the screen the same way without touching any dialog.
                AppManager appManager2 = activity.appManager;
                if (appManager2 != null) {
                    appManager2.finishActivity(activity);
                    return;
                }
                return;
            case 4:
                // A tap while the options popup is visible is ignored, so popups never stack.
                if (activity.optionPopup != null && activity.optionPopup.isShowing()) {
                    return;
                }
                User user2 = activity.user2;
                // Report and block are always offered; delete is added only when user2's relation
                // is exactly "friend", so a null user2 gets two options.
                boolean isFriend = "friend".equals(user2 != null ? user2.getRelation() : null);
                ArrayList arrayList = new ArrayList();
                // Each option pairs a localized label with a fixed key.
                arrayList.add(new OptionEntity(activity.getActivityContext().getString(R.string.tv_option_report), "REPORT", null));
                arrayList.add(new OptionEntity(activity.getActivityContext().getString(R.string.tv_option_block), "BLOCK", null));
                if (isFriend) {
                    arrayList.add(new OptionEntity(activity.getActivityContext().getString(R.string.tv_option_delete_firend), "DELETE", null));
                }
                // The popup is rebuilt on every tap while none is showing.
                MutableOptionPopupWindow mutableOptionPopupWindow = new MutableOptionPopupWindow(activity.getActivityContext(), arrayList, new ViewActionHandler(14, activity), null);
                // The new popup replaces any earlier, now hidden, instance on the activity before
                // it is shown.
                activity.optionPopup = mutableOptionPopupWindow;
                if (mutableOptionPopupWindow.isShowing()) {
                    return;
                }
                MutableOptionPopupWindow mutableOptionPopupWindow2 = activity.optionPopup;
                if (mutableOptionPopupWindow2 != null) {
                    ActivityUserInfoBinding activityUserInfoBinding = activity.binding;
                    // With no binding, the popup is shown with a null anchor.
                    mutableOptionPopupWindow2.showPopupWindow(activityUserInfoBinding != null ? activityUserInfoBinding.tvOption : null);
                    return;
                }
                return;
            case 5:
                User user3 = activity.user2;
                // For a received pending request the accept path runs: an analytics event is
                // logged, then the request is accepted.
                if ("pending_received".equals(user3 != null ? user3.getRelation() : null)) {
                    HashMap hashMap = new HashMap();
                    User user4 = activity.user2;
                    RelationDetail relation_detail;
                    // source is null when user2 or its relation detail is missing, which selects
                    // the non-"square" type label.
                    String source = (user4 == null || (relation_detail = user4.getRelation_detail()) == null) ? null : relation_detail.getSource();
                    hashMap.put("type", "square".equals(source) ? "打招呼" : "id 搜索");
                    Analytics.logEventWithParams("100049", hashMap);
                    User user5 = activity.user2;
                    // Without user2 or a friend request id nothing is sent, although the event has
                    // already been logged.
                    if (user5 == null || user5.getFriend_request_id() == null) {
                        return;
                    }
                    FriendViewModel friendViewModel = activity.publicInfoViewModel;
                    if (friendViewModel != null) {
                        User user6 = activity.user2;
                        // These checks repeat the null tests just above and throw
                        // NullPointerException only if user2 changed in between.
                        Intrinsics.checkNotNull(user6);
                        Integer friend_request_id = user6.getFriend_request_id();
                        Intrinsics.checkNotNull(friend_request_id);
                        friendViewModel.handleFriendRequest(friend_request_id, true);
                        return;
                    }
                    return;
                }
                User user7 = activity.user2;
                // For a stranger, the add-friend screen opens with the extras built below; any
                // other relation does nothing.
                if ("stranger".equals(user7 != null ? user7.getRelation() : null)) {
                    Analytics.logEvent("100047");
                    Bundle bundle = new Bundle();
                    // The uuid comes from activity.userUuid rather than user2, while the locale
                    // comes from user2 and is null without it.
                    bundle.putString("USER_UUID", activity.userUuid);
                    User user8 = activity.user2;
                    bundle.putString("USER_LOCALE", user8 != null ? user8.getLocale() : null);
                    activity.savedState = bundle;
                    Context activityContext2 = activity.getActivityContext();
                    Bundle bundle2 = activity.savedState;
                    Intent intent = new Intent(activityContext2, (Class<?>) FriendAddActivity.class);
                    if (bundle2 != null) {
                        intent.putExtras(bundle2);
                    }
                    activityContext2.startActivity(intent);
                    return;
                }
                return;
            case 6:
                int i3 = UserInfoActivity.DEFAULT_INDEX;
                // Decline counterpart of branch 5: the event is logged first, then the request id
                // is passed with false, and nothing is sent without user2 or a request id.
                Analytics.logEvent("100050");
                User user9 = activity.user2;
                if (user9 == null || user9.getFriend_request_id() == null) {
                    return;
                }
                FriendViewModel friendViewModel2 = activity.publicInfoViewModel;
                if (friendViewModel2 != null) {
                    User user10 = activity.user2;
                    Intrinsics.checkNotNull(user10);
                    Integer friend_request_id2 = user10.getFriend_request_id();
                    Intrinsics.checkNotNull(friend_request_id2);
                    friendViewModel2.handleFriendRequest(friend_request_id2, false);
                    return;
                }
                return;
            case 7:
                User user11 = activity.user2;
                // For a friend, any open ChatActivity is finished first, then a new one is started
                // with user2's chat id, which is null if user2 is.
                if ("friend".equals(user11 != null ? user11.getRelation() : null)) {
                    AppManager appManager3 = activity.appManager;
                    if (appManager3 != null) {
                        // finishActivity is given the ChatActivity class here rather than this
                        // activity.
                        appManager3.finishActivity(ChatActivity.class);
                    }
                    Bundle bundle3 = new Bundle();
                    User user12 = activity.user2;
                    bundle3.putSerializable("CHAT_ID", user12 != null ? user12.getChat_id() : null);
                    activity.savedState = bundle3;
                    Context activityContext3 = activity.getActivityContext();
                    Bundle bundle4 = activity.savedState;
                    Intent intent2 = new Intent(activityContext3, (Class<?>) ChatActivity.class);
                    if (bundle4 != null) {
                        intent2.putExtras(bundle4);
                    }
                    activityContext3.startActivity(intent2);
                    return;
                }
                User user13 = activity.user2;
                // For a stranger, the greeting is read from an English context when user2's locale
                // is "en" and from a Chinese context for any other or null locale, then filled
                // with activity.user's nickname.
                if ("stranger".equals(user13 != null ? user13.getRelation() : null)) {
                    Analytics.logEvent("100048");
                    User user14 = activity.user2;
                    localeContext = "en".equals(user14 != null ? user14.getLocale() : null) ? LanguageUtils.INSTANCE.getEnglishContext(activity.getActivityContext()) : LanguageUtils.INSTANCE.getChineseContext(activity.getActivityContext());
                    String string = localeContext.getString(R.string.tv_say_hi_to_you);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    User user15 = activity.user;
                    // Arrays.copyOf only wraps the nickname in a one-element argument array for
                    // String.format.
                    String format = String.format(string, Arrays.copyOf(new Object[]{user15 != null ? user15.getNickname() : null}, 1));
                    String str4 = activity.userUuid;
                    if (str4 != null) {
                        FriendViewModel friendViewModel3 = activity.publicInfoViewModel;
                        if (friendViewModel3 != null) {
                            // The request is sent only when userUuid is set and a view model
                            // exists, carrying the target uuid, the formatted greeting and the
                            // source tag "square".
                            friendViewModel3.sendFriendRequest(str4, format, "square");
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 8:
                // Same actions as branch 7, for a second view.
                User user16 = activity.user2;
                if ("friend".equals(user16 != null ? user16.getRelation() : null)) {
                    AppManager appManager4 = activity.appManager;
                    if (appManager4 != null) {
                        appManager4.finishActivity(ChatActivity.class);
                    }
                    Bundle bundle5 = new Bundle();
                    User user17 = activity.user2;
                    bundle5.putSerializable("CHAT_ID", user17 != null ? user17.getChat_id() : null);
                    activity.savedState = bundle5;
                    Context activityContext4 = activity.getActivityContext();
                    Bundle bundle6 = activity.savedState;
                    Intent intent3 = new Intent(activityContext4, (Class<?>) ChatActivity.class);
                    if (bundle6 != null) {
                        intent3.putExtras(bundle6);
                    }
                    activityContext4.startActivity(intent3);
                    return;
                }
                User user18 = activity.user2;
                if ("stranger".equals(user18 != null ? user18.getRelation() : null)) {
                    Analytics.logEvent("100048");
                    User user19 = activity.user2;
                    localeContext2 = "en".equals(user19 != null ? user19.getLocale() : null) ? LanguageUtils.INSTANCE.getEnglishContext(activity.getActivityContext()) : LanguageUtils.INSTANCE.getChineseContext(activity.getActivityContext());
                    String string2 = localeContext2.getString(R.string.tv_say_hi_to_you);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    User user20 = activity.user;
                    String format2 = String.format(string2, Arrays.copyOf(new Object[]{user20 != null ? user20.getNickname() : null}, 1));
                    String str5 = activity.userUuid;
                    if (str5 != null) {
                        FriendViewModel friendViewModel4 = activity.publicInfoViewModel;
                        if (friendViewModel4 != null) {
                            friendViewModel4.sendFriendRequest(str5, format2, "square");
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 9:
                // The greeting is sent only when userUuid is set and user2's uuid differs from
                // activity.user's; Intrinsics.areEqual treats two nulls as equal. For example,
                // with userUuid set and both uuids holding the same value, the request is skipped
                // and the screen is closed instead.
                if (activity.userUuid != null) {
                    User user21 = activity.user2;
                    String uuid = user21 != null ? user21.getUuid() : null;
                    User user22 = activity.user;
                    if (!Intrinsics.areEqual(uuid, user22 != null ? user22.getUuid() : null)) {
                        Analytics.logEvent("100048");
                        User user23 = activity.user2;
                        if ("en".equals(user23 != null ? user23.getLocale() : null)) {
                            // The locale choice matches branches 7 and 8.
                            localeContext = LanguageUtils.INSTANCE.getEnglishContext(activity.getActivityContext());
                        } else {
                            localeContext = LanguageUtils.INSTANCE.getChineseContext(activity.getActivityContext());
                        }
                        String string3 = localeContext.getString(R.string.tv_say_hi_to_you);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                        User user24 = activity.user;
                        String format3 = String.format(string3, Arrays.copyOf(new Object[]{user24 != null ? user24.getNickname() : null}, 1));
                        // Once the uuids differ, a missing view model ends the click without
                        // closing the screen.
                        FriendViewModel friendViewModel5 = activity.publicInfoViewModel;
                        if (friendViewModel5 != null) {
                            String str6 = activity.userUuid;
                            Intrinsics.checkNotNull(str6);
                            friendViewModel5.sendFriendRequest(str6, format3, "square");
                            return;
                        }
                        return;
                    }
                }
                // Reached when userUuid is null or the two uuids match; without an AppManager
                // nothing happens.
                AppManager appManager5 = activity.appManager;
                if (appManager5 != null) {
                    appManager5.finishActivity(activity);
                    return;
                }
                return;
            default:
                int i4 = UserInfoActivity.DEFAULT_INDEX;
                // The image viewer opens at position 0 with the activity's imageUrls as a
                // serializable list.
                Bundle bundle7 = new Bundle();
                bundle7.putSerializable("IMAGE_LIST", activity.imageUrls);
                bundle7.putInt("IMAGE_POSITION", 0);
                activity.savedState = bundle7;
                Context activityContext5 = activity.getActivityContext();
                Bundle bundle8 = activity.savedState;
                Intent intent4 = new Intent(activityContext5, (Class<?>) ImageDetailActivity.class);
                if (bundle8 != null) {
                    intent4.putExtras(bundle8);
                }
                activityContext5.startActivity(intent4);
                return;
        }
    }
}
