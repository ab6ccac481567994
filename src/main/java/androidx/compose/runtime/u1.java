package androidx.compose.runtime;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.AreaCodeAdapter;
import app.adapter.QuestionAdapter;
import app.binding2.ActivityChatSettingBinding;
import app.chat.ui.ChatSettingClearTransJob;
import holders.Binding;
import lambdas.CallbackGroup;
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

/**
 * Merged one-argument function bodies; {@link #kind} selects the body, {@link #target} is its captured value.
 */
public final class u1 implements Function1 {

    public final int kind;
    public final Object target;

    public u1(final int kind, final Object target) {

        this .kind = kind;  this.target = target;
    }

    /**
     * Any kind outside 0 to 19 falls through to the default branch, which casts the target to
     * x0.r_2.
     */
    @Override
    public final Object invoke(final Object p) {

        switch (kind) {

            case 0: {  ((z_2) target).u(p);   return  Unit.INSTANCE;   }

            case 1: {

                Recomposer compositionRecomposer = (Recomposer) target;

                Throwable cause = (Throwable) p;

                // The cause is wrapped rather than rethrown, so the original throwable stays
                // reachable through getCause, and the cancellation carries a fixed message.
                CancellationException cause2 =
                        new CancellationException("Recomposer effect job completed");
                cause2.initCause(cause);

                Object lock =  compositionRecomposer.b;

                // Both branches run under the recomposer's lock, so the state written to t and the
                // fields cleared or set here change together.
                synchronized(lock) {

                    pi.g1_2 continuation = compositionRecomposer.c;

                    if (continuation != null) {

                        si.f0_2 stateFlow =  compositionRecomposer.t;

                        stateFlow.i(null,
                                y1_2.ShuttingDown);

                        continuation.a(cause2);

                        compositionRecomposer.q = null;

                        // This runs after a.(cause2) and after q has been cleared, and it receives
                        // the unwrapped cause rather than the wrapper.
                        continuation.u(new  w1_2(1,
                                compositionRecomposer, cause));

                    }   else {

                        // When no continuation is waiting, the wrapped exception is kept in d and
                        // the state goes straight to ShutDown instead of ShuttingDown.
                        compositionRecomposer.d = cause2;

                        si.f0_2 stateFlow2 =  compositionRecomposer.t;

                        stateFlow2.i(null,
                                y1_2.ShutDown);
                    }

                }

                return  Unit.INSTANCE;
            }

            case 2: {

                // Only arguments of type x0.u_2 get i(4), and that call always comes before the
                // hand-off to the target.
                if (p instanceof x0.u_2) ((x0.u_2) p).i(4);
                ((s.b0_2) target).a(p);

                return  Unit.INSTANCE;
            }

            case 3: {

                k5.a_2 database = (k5.a_2) p;

                // A null database fails here before it can be stored in the target's h field.
                Intrinsics.checkNotNullParameter(database, "db");

                ((androidx.room.e0_2) this.target).h = database;
                return Unit.INSTANCE;
             }

            case 4: {

                androidx.room.a_2 databaseConfiguration = (androidx.room.a_2)p;

                // The configuration must be non-null, and the result is whatever open helper the
                // target builds from it.
                Intrinsics.checkNotNullParameter(databaseConfiguration, "config");

                return ((androidx.room.p0_2 )this.target).createOpenHelper(databaseConfiguration);
            }

            // The argument is checked as non-null and then ignored. The result comes from the
            // wrapped Function0.
            case 5: {  Intrinsics.checkNotNullParameter((j5.a_2 )p, "it");

                return ((Function0) this.target).invoke();
            }

            case 6: {

                Settings settings = (Settings) p;

                // A null Settings is ignored, and the page keeps whatever it showed before.
                if (settings != null) {

                    ChatSettingActivity chatSettingActivity3 = (ChatSettingActivity) this.target;

                    chatSettingActivity3.settings = settings;

                    Long specific = chatSettingActivity3.chatId;

                    // The settings are cached only for a chat id greater than zero, so a missing
                    // or non-positive id never creates a cache entry.
                    if (specific != null && specific > 0L) {

                        Map concurrentHashMap =  ApeApplication.cacheMap;
                        Long overlayId3 = chatSettingActivity3.chatId;
                        Intrinsics.checkNotNull(overlayId3);
                        Settings valueList = chatSettingActivity3.settings;
                        Intrinsics.checkNotNull( valueList);
                        concurrentHashMap.put(overlayId3, valueList);
                    }

                    Settings ut = chatSettingActivity3.settings;

                    if (ut != null) {

                        LanguageOption languageOption = ut.getTrans_language().getFeatures();

                        // When the audio feature is off, auto-translate is switched off and
                        // disabled, and the clear job is launched on the activity's lifecycle
                        // scope. Both voice rows are then hidden with View.GONE (8). A null
                        // language option takes the other branch, which re-enables the switch.
                        if (languageOption != null
                              && !languageOption.getAudio()) {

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

                            pi.d0_2.s(androidx.lifecycle.r0_2.g(chatSettingActivity3), pi.m0_2.b
                                    , new ChatSettingClearTransJob( chatSettingActivity3
                                  , null), 2);

                            ActivityChatSettingBinding activityChatSettingBinding3
                                  = chatSettingActivity3.binding;
                            if (activityChatSettingBinding3 != null) {
                                activityChatSettingBinding3.myVoiceRow.setVisibility(8);
                            }
                            activityChatSettingBinding3 = chatSettingActivity3.binding;
                            if (activityChatSettingBinding3 != null) {
                                activityChatSettingBinding3.friendVoiceRow.setVisibility(8);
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
                                activityChatSettingBinding4.myVoiceRow.setVisibility(0);
                            }
                            activityChatSettingBinding4 = chatSettingActivity3.binding;
                            if (activityChatSettingBinding4 != null) {
                                activityChatSettingBinding4.friendVoiceRow.setVisibility(0);
                            }
                            activityChatSettingBinding4 = chatSettingActivity3.binding;
                            if (activityChatSettingBinding4 != null) {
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

                GreetCount count = (GreetCount) p;
                int stable = FriendAddActivity.$stable;

                if (count != null) {

                    Analytics.track("100055");
                    RxBus.getDefault().post(new PublicInfoEvent(true));

                    // Only "blocked_by_me" and "blocked_by_other" keep the page open to show a
                    // tip. Any other status, including null, closes the page. The tracking event
                    // and the refresh post always happen first for a non-null count.
                    String status = count.getStatus();
                    boolean blockedByMe = Intrinsics.areEqual(status, "blocked_by_me");
                    FriendAddActivity friendAddActivity = (FriendAddActivity) this.target;

                    if (blockedByMe) {
                        friendAddActivity.showBlockedTip(false);
                    } else if (Intrinsics.areEqual(status, "blocked_by_other")) {
                        friendAddActivity.showBlockedTip(true);
                    } else {
                        AppManager appManager = friendAddActivity.appManager;
                        if (appManager != null) {
                            appManager.finishActivity(friendAddActivity);
                        }
                    }
                }

                return Unit.INSTANCE;
            }

            case 8: {

                RoomRefresh roomDatabase = (RoomRefresh) p;

                ((MessageListFragment) this.target).roomRefresh = roomDatabase;

                return Unit.INSTANCE;
           }

            case 9: {

                Boolean flag = (Boolean) p;
                int stable = BirthdayAndGenderActivity.$stable;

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
                    CallbackGroup callback = new CallbackGroup(11, choiceAreaCodeActivity);
                    AreaCodeAdapter adapter = new AreaCodeAdapter(context, list, callback, 0);
                    AreaCodeBinding binding = choiceAreaCodeActivity.binding;
                    if (binding != null) {
                        ((RecyclerView) binding.areaCodeList).setAdapter(adapter);
                    }
                }

                return Unit.INSTANCE;
            }

            case 11: {

                Boolean flag = (Boolean) p;
                int stable = CompleteInfoActivity.$stable;

                if (flag) {

                    Analytics.track("100015");

                    // The extras are stored on the activity and then read back when building the
                    // intent. That means HomeActivity receives exactly these two entries.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("SELECT_GROUND", Boolean.TRUE);
                    bundle.putString("FROM_PAGE", "PAGE_GUIDE");

                    BaseActivity activity = (CompleteInfoActivity) this.target;
                    activity.extras = bundle;

                    // Opens the home page with the stored extras, then closes this page
                    Context context = activity.getActivityContext();
                    Bundle extras = activity.extras;
                    Intent intent = new Intent(context, HomeActivity.class);
                    if (extras != null) {
                        intent.putExtras(extras);
                    }
                    // The home page is started before this page is finished.
                    context.startActivity(intent);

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
                        Binding binding = clientQuestionListener.binding;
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
                        clientQuestionListener.adapter = binding2;
                        Binding binding3 = clientQuestionListener.binding;
                        if (binding3 != null) {
                            ((RecyclerView) binding3.tertiary).setAdapter(binding2);
                        }
                    }
                    return Unit.INSTANCE;
            }

            case 13: {

                Boolean boolean1 = (Boolean) p;
                int stable = ReportActivity.$stable;

                if (boolean1) {

                    BaseActivity reportActivity = (ReportActivity) target;
                    ToastUtils toastUtils  = reportActivity.toastUtils;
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
                int stable = SettingActivity.$stable;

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
                    if (messageWebsocketService != null) {
                        messageWebsocketService.disconnect();
                    }

                    Context activityContext = settingActivity.getActivityContext();

                    Intent intent = new Intent(activityContext,
                          LaunchActivity.class);

                    activityContext.startActivity(intent);

                    AppManager appManager = settingActivity.appManager;

                    if (appManager != null) {
                        appManager
                              .finishActivity(settingActivity);
                    }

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
                    Object ob2 = new SquareRefresh(3, null, 2, null);
                    RxBus.getDefault()
                          .post(ob2);
                    AppManager appManager = ((UserContentInputActivity) target).appManager;
                    if (appManager != null) {
                        appManager.finishActivity(QuestionSelectActivity.class);
                    }
                    appManager = ((UserContentInputActivity) target).appManager;
                    if (appManager != null) {
                        appManager
                              .finishActivity((UserContentInputActivity) target);
                    }

                } else {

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

                return ((AppInfoProvider )this.target).invoke();
            }

            case 17:  {

                // The collection itself prints as "(this Collection)" instead of through
                // String.valueOf. Printing a collection that contains itself would otherwise call
                // its own toString again and recurse until the stack overflows. For example, a
                // list holding 1 and itself reads as "1, (this Collection)" once the items are
                // joined.
                return    p == this.target
                      ? "(this Collection)"
                      : String.valueOf(p);
            }

            case 18: {

                // The entry is checked as non-null before use, so a null entry fails fast instead
                // of being printed as "null=null".
                Map.Entry entry = (Map.Entry) p;

                Intrinsics.checkNotNullParameter(entry, "it");

                StringBuilder keyValStringBuilder =
                      (new StringBuilder());

                Object componentK = entry.getKey();

                // A key or value that is the map itself is written as "(this Map)" so that
                // toString does not recurse into the same map. For example, an entry with the map
                // as key and 1 as value gives "(this Map)=1".
                if (componentK == this.target) {
                    keyValStringBuilder.append("(this Map)");
                }  else   {
                    keyValStringBuilder.append(String.valueOf(componentK));
                }

                keyValStringBuilder.append('=');

                Object componentV = entry.getValue();

                if (componentV != this.target ) {
                    String stringVal = String.valueOf(componentV);
                    keyValStringBuilder.append(stringVal);
                } else   {
                    keyValStringBuilder.append("(this Map)");
                }

                String keyValueString = keyValStringBuilder.toString();

                return keyValueString;
             }

            case 19: {

                // The wrapped function creates the value, and it is recorded under the lock on
                // x0.l_2.c before it is returned. That keeps the read and rewrite of x0.l_2.d from
                // interleaving with other code that holds the same lock.
                x0.f_2 nestedSnapshot =
                      (x0.f_2) ((Function1) target).invoke(p);

                synchronized(x0.l_2.c) {
                    x0.l_2.d = x0.l_2.d.e(nestedSnapshot.g());
                }

                return nestedSnapshot;
            }

            default: { x0.r_2 target = (x0.r_2) this.target;

                // The whole lookup-or-create and the call that follows hold target.g, so two
                // callers cannot both see a null set and register two different sets for one key.
                synchronized (target.g) {

                    x0.q_2 firstStateRecord =
                          target.i;
                    // The record and its key must already be set when this runs; a null in either
                    // throws instead of registering an entry under a null key.
                    Intrinsics.checkNotNull(firstStateRecord);
                    Object objKey =
                          firstStateRecord.b;
                    Intrinsics.checkNotNull(objKey);
                    int frameID = firstStateRecord.d;

                    s.y_2 observerIds = firstStateRecord.c;

                    // Creates and registers the set for this key on first use
                    if (observerIds == null) {

                        // The new set is stored on the record and passed to f.j before the call
                        // below. A later call for the same key then reuses this set rather than
                        // making another one.
                        observerIds = new s.y_2();

                        firstStateRecord.c =
                              observerIds;
                        firstStateRecord.f.j
                                    (objKey, observerIds);
                    }

                    firstStateRecord.c(p, frameID, objKey,
                                                      observerIds);
                }

                 return Unit.INSTANCE;

             }
         }

    }

}
