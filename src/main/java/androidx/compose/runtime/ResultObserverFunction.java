/*
 * Runs one of several one-argument callbacks, chosen by kind, against the object captured in
 * target. Kinds 6 to 16 cast the argument to the type their screen expects (Settings, GreetCount,
 * RoomRefresh, Boolean or List). They then write it into the activity's fields, rebuild a list
 * adapter, or start and close pages through the activity's AppManager. All kinds return Unit
 * except 16, which returns the provider's value. The target must be the class each kind casts it
 * to, or invoke throws ClassCastException. Boolean kinds unbox the argument, so a null there
 * throws NullPointerException.
 */
package androidx.compose.runtime;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MixedItemAdapter;
import app.adapter.QuestionAdapter;
import app.binding2.ActivityChatSettingBinding;
import app.chat.ui.ChatSettingClearTransJob;
import app.binding.ObjectHolder;
import app.ui.handler.ViewActionHandler;
import layouts.AreaCodeBinding;
import app.friendlist.MessageListFragment;
import app.chat.span.AppInfoProvider;
import app.analytics.Analytics;

import com.dratevex.apebase.base.AppManager;
import com.dratevex.apebase.base.User;
import com.dratevex.apebase.base.UserContent;
import com.dratevex.apebase.rxbus.RxBus;
import com.dratevex.apebase.util.ToastUtils;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.application.ApeApplication;
import com.dratevex.um3.ui.base.BaseActivity;
import com.dratevex.um3.ui.chat.database.table.RoomRefresh;
import com.dratevex.um3.ui.chat.entity.LanguageOption;
import com.dratevex.um3.ui.chat.entity.Settings;
import com.dratevex.um3.ui.chat.entity.Voice;
import com.dratevex.um3.ui.chat.network.MessageWebsocketService;
import com.dratevex.um3.ui.chat.view.activity.ChatSettingActivity;
import com.dratevex.um3.ui.chat.view.activity.FriendAddActivity;
import com.dratevex.um3.ui.home.entity.GreetCount;
import com.dratevex.um3.ui.home.entity.PublicInfoEvent;
import com.dratevex.um3.ui.home.entity.SquareRefresh;
import com.dratevex.um3.ui.home.view.activity.BirthdayAndGenderActivity;
import com.dratevex.um3.ui.home.view.activity.ChoiceAreaCodeActivity;
import com.dratevex.um3.ui.home.view.activity.CompleteInfoActivity;
import com.dratevex.um3.ui.home.view.activity.HomeActivity;
import com.dratevex.um3.ui.home.view.activity.LaunchActivity;
import com.dratevex.um3.ui.home.view.activity.QuestionSelectActivity;
import com.dratevex.um3.ui.home.view.activity.ReportActivity;
import com.dratevex.um3.ui.home.view.activity.SettingActivity;
import com.dratevex.um3.ui.home.view.activity.UserContentInputActivity;
import com.dratevex.um3.utils.NotificationClearUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import android.view.View;

/**
 * Merged one-argument function bodies; {@link #kind} selects the body, {@link #target} is its captured value.
 * (The library bodies R8 merged in, kinds 0 to 5, 17 to 19 and the default, are in ResultObserverFunctionLibrary.java,
 * outside the build.)
 */
public final class ResultObserverFunction implements Function1 {

    /**
     * Selects the body. Any kind without its own case here returns Unit and touches neither the
     * argument nor the target.
     */
    public final int kind;
    /**
     * The captured object, whose required type depends on kind: an activity, a fragment or an
     * AppInfoProvider.
     */
    public final Object target;

    public ResultObserverFunction(final int kind, final Object target) {

        this .kind = kind;  this.target = target;
    }

    @Override
    public final Object invoke(final Object p) {

        // Each case reads the fields of its own target only, so one instance works for a single
        // screen.
        switch (kind) {

            case 6: {

                // Any non-null argument that is not a Settings throws here.
                Settings settings = (Settings) p;

                // A null Settings is ignored, and the page keeps whatever it showed before.
                if (settings != null) {

                    ChatSettingActivity chatSettingActivity3 = (ChatSettingActivity) this.target;

                    // The field is assigned first because the cache write and the UI update below
                    // both read it back from the activity.
                    chatSettingActivity3.settings = settings;

                    Long specific = chatSettingActivity3.chatId;

                    // The settings are cached only for a chat id greater than zero, so a missing
                    // or non-positive id never creates a cache entry.
                    if (specific != null && specific > 0L) {

                        // The application-wide map is keyed by chat id, so a later result for the
                        // same chat replaces the Settings stored earlier.
                        Map concurrentHashMap =  ApeApplication.cacheMap;
                        Long overlayId3 = chatSettingActivity3.chatId;
                        Intrinsics.checkNotNull(overlayId3);
                        Settings valueList = chatSettingActivity3.settings;
                        Intrinsics.checkNotNull( valueList);
                        concurrentHashMap.put(overlayId3, valueList);
                    }

                    Settings ut = chatSettingActivity3.settings;

                    if (ut != null) {

                        // getFeatures is called on getTrans_language's result without a check, so
                        // the Settings must carry a translation language or this throws.
                        LanguageOption languageOption = ut.getTrans_language().getFeatures();

                        // When the audio feature is off, auto-translate is switched off and
                        // disabled, and the clear job is launched on the activity's lifecycle
                        // scope. Both voice rows are then hidden with View.GONE (8). A null
                        // language option takes the other branch, which re-enables the switch.
                        if (languageOption != null
                              && !languageOption.getAudio()) {

                            // The binding is read again and null-checked before each view change,
                            // so a null binding skips the view writes while the field and cache
                            // updates still happen.
                            ActivityChatSettingBinding activityChatSettingBinding2 =
                                  chatSettingActivity3.binding;
                            if (activityChatSettingBinding2 != null) {
                                activityChatSettingBinding2.autoTranslateSwitch
                                      .setChecked(false);
                            }
                            activityChatSettingBinding2 =
                                  chatSettingActivity3.binding;
                            if (activityChatSettingBinding2 != null) {
                                activityChatSettingBinding2.autoTranslateSwitch
                                      .setEnabled(false);
                            }

                            // The job runs on the IO dispatcher within the activity's lifecycle
                            // scope, so it is cancelled when that lifecycle is destroyed.
                            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(chatSettingActivity3), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT
                                    , new ChatSettingClearTransJob( chatSettingActivity3
                                  , null));

                            ActivityChatSettingBinding activityChatSettingBinding3
                                  = chatSettingActivity3.binding;
                            if (activityChatSettingBinding3 != null) {
                                activityChatSettingBinding3.myVoiceRow.setVisibility(View.GONE);
                            }
                            activityChatSettingBinding3 = chatSettingActivity3.binding;
                            if (activityChatSettingBinding3 != null) {
                                activityChatSettingBinding3.friendVoiceRow.setVisibility(View.GONE);
                            }

                        }  else   {

                            // This branch sets the switch to enabled but leaves it checked or
                            // unchecked as it was. The voice rows are shown again with
                            // View.VISIBLE (0).
                            ActivityChatSettingBinding activityChatSettingBinding4 =
                                  chatSettingActivity3.binding;
                            if (activityChatSettingBinding4 != null) {
                                activityChatSettingBinding4
                                      .autoTranslateSwitch.setEnabled(true);
                            }
                            activityChatSettingBinding4 = chatSettingActivity3.binding;
                            if (activityChatSettingBinding4 != null) {
                                activityChatSettingBinding4.myVoiceRow.setVisibility(View.VISIBLE);
                            }
                            activityChatSettingBinding4 = chatSettingActivity3.binding;
                            if (activityChatSettingBinding4 != null) {
                                activityChatSettingBinding4.friendVoiceRow.setVisibility(View.VISIBLE);
                            }
                            activityChatSettingBinding4 = chatSettingActivity3.binding;
                            if (activityChatSettingBinding4 != null) {
                                // The labels are set only on this branch, so turning audio off
                                // leaves the old labels in the hidden rows.
                                Voice myVoice = ut.getMy_voice();
                                // A missing voice sets the label to null, which clears its text.
                                activityChatSettingBinding4.myVoiceLabel
                                      .setText(myVoice != null ? myVoice.getLabel() : null);
                            }
                            activityChatSettingBinding4 = chatSettingActivity3.binding;
                            if (activityChatSettingBinding4 != null) {
                                Voice friendVoice = ut.getFriend_voice();
                                activityChatSettingBinding4.friendVoiceLabel
                                      .setText(friendVoice != null ? friendVoice.getLabel() : null);
                            }
                       }
                    }

                } else {   int stable = ChatSettingActivity.$stable;
                }

                return Unit.INSTANCE;
            }

            case 7: {

                // The count decides whether this page stays open; a null count does nothing at
                // all.
                GreetCount count = (GreetCount) p;
                int stable = FriendAddActivity.DEFAULT_VALUE;

                if (count != null) {

                    // The event id is passed as a fixed string, and the tracking call comes before
                    // any dialog or close.
                    Analytics.track("100055");
                    // Subscribers to PublicInfoEvent on the RxBus are notified with true for every
                    // non-null count, whatever its status.
                    RxBus.getDefault().post(new PublicInfoEvent(true));

                    // Only "blocked_by_me" and "blocked_by_other" keep the page open to show a
                    // tip. Any other status, including null, closes the page. The tracking event
                    // and the refresh post always happen first for a non-null count.
                    String status = count.getStatus();
                    boolean blockedByMe = Intrinsics.areEqual(status, "blocked_by_me");
                    FriendAddActivity friendAddActivity = (FriendAddActivity) this.target;

                    // The dialog flag is false for "blocked_by_me" and true for
                    // "blocked_by_other".
                    if (blockedByMe) {
                        friendAddActivity.showBlockDialog(false);
                    } else if (Intrinsics.areEqual(status, "blocked_by_other")) {
                        friendAddActivity.showBlockDialog(true);
                    } else {
                        // Closing goes through the activity's AppManager, so a null manager leaves
                        // the page open.
                        AppManager appManager = friendAddActivity.appManager;
                        if (appManager != null) {
                            appManager.finishActivity(friendAddActivity);
                        }
                    }
                }

                return Unit.INSTANCE;
            }

            case 8: {

                // The value is stored even when null, which clears any earlier RoomRefresh on the
                // fragment.
                RoomRefresh roomDatabase = (RoomRefresh) p;

                ((MessageListFragment) this.target).roomRefresh = roomDatabase;

                return Unit.INSTANCE;
           }

            case 9: {

                Boolean flag = (Boolean) p;
                int stable = BirthdayAndGenderActivity.$stable;

                // True closes the birthday and gender page; false leaves it open.
                if (flag) {
                    BaseActivity activity = (BirthdayAndGenderActivity) this.target;
                    AppManager appManager = activity.appManager;
                    if (appManager != null) {
                        appManager.finishActivity(activity);
                    }
                }

                return Unit.INSTANCE;
            }

            case 10: {

                List list = (List) p;
                int stable = ChoiceAreaCodeActivity.$stable;

                // A null or empty list leaves the current adapter in place, and no new adapter is
                // built.
                if (list != null && !list.isEmpty()) {

                    ChoiceAreaCodeActivity choiceAreaCodeActivity = (ChoiceAreaCodeActivity) this.target;
                    Context context = choiceAreaCodeActivity.getActivityContext();
                    ViewActionHandler callback = new ViewActionHandler(11, choiceAreaCodeActivity);
                    // A new adapter is built for each non-empty list, replacing the previous one
                    // rather than updating it.
                    MixedItemAdapter adapter = new MixedItemAdapter(context, list, callback, 0);
                    AreaCodeBinding binding = choiceAreaCodeActivity.binding;
                    // With a null binding the adapter is still built but never attached.
                    if (binding != null) {
                        ((RecyclerView) binding.areaCodeList).setAdapter(adapter);
                    }
                }

                return Unit.INSTANCE;
            }

            case 11: {

                Boolean flag = (Boolean) p;
                int stable = CompleteInfoActivity.$stable;

                // Only true moves on to the home page; false leaves the page as it is.
                if (flag) {

                    Analytics.track("100015");

                    // The extras are stored on the activity and then read back when building the
                    // intent. That means HomeActivity receives exactly these two entries.
                    Bundle bundle = new Bundle();
                    // SELECT_GROUND is stored as a Serializable Boolean, not with putBoolean, so
                    // the receiver must read it back the same way.
                    bundle.putSerializable("SELECT_GROUND", Boolean.TRUE);
                    bundle.putString("FROM_PAGE", "PAGE_GUIDE");

                    BaseActivity activity = (CompleteInfoActivity) this.target;
                    // The bundle overwrites any earlier savedState on the activity.
                    activity.savedState = bundle;

                    // Opens the home page with the stored extras, then closes this page
                    Context context = activity.getActivityContext();
                    Bundle extras = activity.savedState;
                    Intent intent = new Intent(context, HomeActivity.class);
                    if (extras != null) {
                        intent.putExtras(extras);
                    }
                    // The home page is started before this page is finished.
                    context.startActivity(intent);

                    // Without an AppManager the home page still starts, but this page stays open.
                    AppManager appManager = activity.appManager;
                    if (appManager != null) {
                        appManager.finishActivity(activity);
                    }
                }

                return Unit.INSTANCE;
            }

            case 12: {

                    List list = (List) p;
                    int stable = QuestionSelectActivity.$stable;

                    // A null or empty list leaves the list unchanged. Otherwise the layout manager
                    // is set before the adapter, and the adapter is also kept on the activity for
                    // later use.
                    if  (list != null && !list.isEmpty()) {

                        QuestionSelectActivity clientQuestionListener =  (QuestionSelectActivity) target;
                        ObjectHolder binding = clientQuestionListener.binding;
                        // With a null binding neither the layout manager nor the adapter is
                        // attached, but the adapter is still kept on the activity.
                        if (binding != null) {
                            ((RecyclerView) binding
                                  .tertiary)
                                  .setLayoutManager(
                                        new LinearLayoutManager(clientQuestionListener.getActivityContext()));
                        }
                        Context context = clientQuestionListener.getActivityContext();
                        QuestionAdapter binding2 = new QuestionAdapter(
                              context, list
                                    , false);
                        // The field keeps the newest adapter, replacing any earlier one.
                        clientQuestionListener.questionListHolder = binding2;
                        ObjectHolder binding3 = clientQuestionListener.binding;
                        if (binding3 != null) {
                            ((RecyclerView) binding3.tertiary).setAdapter(binding2);
                        }
                    }
                    return Unit.INSTANCE;
            }

            case 13: {

                Boolean boolean1 = (Boolean) p;
                int stable = ReportActivity.$stable;

                // Only true shows the toast and closes the page; false does nothing.
                if (boolean1) {

                    BaseActivity reportActivity = (ReportActivity) target;
                    ToastUtils toastUtils  = reportActivity.toastUtils;
                    // A null ToastUtils skips only the message; the page is still closed below.
                    if (toastUtils != null) {
                        Context context = reportActivity.getActivityContext();
                        String systemString = context
                              .getString(R.string.tv_report_success);
                        toastUtils.shortToast(systemString);
                    }
                    AppManager appManager =
                          reportActivity.appManager;
                    if ( appManager != null ) {
                        appManager.finishActivity(reportActivity);
                    }
                }

                return Unit.INSTANCE;
            }

            case 14: {

                Boolean flag = (Boolean) p;
                int stable = SettingActivity.FLAG_NONE;

                // False does nothing, so the page and its connection stay as they are.
                if (flag) {

                    // Notifications are cleared and the socket is disconnected before the launch
                    // page starts. Both this page and any HomeActivity are finished afterwards.
                    NotificationClearUtils notificationClearUtils =
                          NotificationClearUtils.INSTANCE;

                    SettingActivity settingActivity =
                          (SettingActivity) target;

                    Context context = settingActivity
                          .getActivityContext();

                    notificationClearUtils
                          .clearAllNotifications(context);

                    MessageWebsocketService messageWebsocketService = settingActivity.messageService;
                    // A null service skips the disconnect, and the rest still runs.
                    if (messageWebsocketService != null) {
                        messageWebsocketService.disconnect();
                    }

                    Context activityContext = settingActivity.getActivityContext();

                    Intent intent = new Intent(activityContext,
                          LaunchActivity.class);

                    // The launch page is started from the activity context with no extra flags.
                    activityContext.startActivity(intent);

                    AppManager appManager = settingActivity.appManager;

                    if (appManager != null) {
                        appManager
                              .finishActivity(settingActivity);
                    }

                    // HomeActivity is closed by class rather than by instance, since this page
                    // holds no reference to it.
                    appManager = settingActivity.appManager;
                    if (appManager != null) {
                        appManager.finishActivity(HomeActivity.class);
                    }
                }

                return Unit.INSTANCE;
            }

            case 15: {

                Boolean boolean1 = (Boolean) p;
                int stable = UserContentInputActivity.$stable;

                if (boolean1) {

                    // On success, the square refresh is posted before the question-select and
                    // input pages close.
                    Object ob2 = new SquareRefresh(3, null);
                    RxBus.getDefault()
                          .post(ob2);
                    AppManager appManager = ((UserContentInputActivity) target).appManager;
                    if (appManager != null) {
                        // The question-select page is closed before the input page itself.
                        appManager.finishActivity(QuestionSelectActivity.class);
                    }
                    appManager = ((UserContentInputActivity) target).appManager;
                    if (appManager != null) {
                        appManager
                              .finishActivity((UserContentInputActivity) target);
                    }

                } else {

                    // pageType is dereferenced without a check, so a null page type throws here.
                    String pageType = ((UserContentInputActivity) target).pageType;

                    // On failure, the edited entry is removed from the user's list that matches
                    // the page type. Any other page type changes nothing, and so does a null user
                    // or a null list.
                    if (pageType.equals("wishes")) {
                        User user = ((UserContentInputActivity) target).user;
                        ArrayList<UserContent> userWishes;
                        if (user != null) {
                            userWishes = user.getWishes();
                            if (userWishes != null) {
                                // ArrayList.remove(Object) drops only the first element equal to
                                // userContent. A null userContent removes the first null element,
                                // if there is one.
                                userWishes.remove(((UserContentInputActivity) target).userContent);
                            }
                        }

                    } else if (pageType.equals("qa_questions")) {
                        User user = ((UserContentInputActivity) target).user;
                        ArrayList<UserContent> qAQuestion;
                        if (user != null) {
                            qAQuestion = user.getQa_questions();
                            if (qAQuestion != null) {
                                qAQuestion.remove(
                                      ((UserContentInputActivity) target)
                                            .userContent);
                            }

                        }

                    } else if (pageType.equals("daily_life")) {
                        User user = ((UserContentInputActivity) target).user;
                        ArrayList<UserContent> dailyUsers;
                        if (user != null) {
                            dailyUsers = user.getDaily_life();
                            if (dailyUsers != null) {
                                dailyUsers.remove(((UserContentInputActivity) target)
                                        .userContent);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            // The argument is only checked as non-null, and its value is not used. The result
            // comes solely from the target.
            case 16:  {   Intrinsics.checkNotNullParameter( p, "it");

                // The provider's own result is returned here, so only this kind hands back a value
                // other than Unit.
                return ((AppInfoProvider )this.target).invoke();
            }

            // Kinds 0 to 5, 17 to 19 and any other value land here and return Unit without using
            // the argument.
            default:
                return Unit.INSTANCE;
         }

    }

}
