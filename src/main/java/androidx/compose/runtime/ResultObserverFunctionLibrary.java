/*
 * Runs one of several small functions chosen by kind, applying it to the argument p with target as
 * its receiver or context; both fields are fixed at construction, so one instance always does the
 * same job. Kinds 0 to 5 and 19 forward to their target. Kind 1 moves a Recomposer into a shutdown
 * state. Kinds 17 and 18 format collection and map elements for toString. Every other kind falls
 * to the default branch, which registers p with an observer record. A kind paired with a target of
 * the wrong type fails with a ClassCastException.
 */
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
 * Library code, left out of the build: the bodies of ResultObserverFunction that R8 merged in from Compose runtime
 * (Recomposer, snapshots), Room and the Kotlin collections' toString; the libraries ship them.
 */
final class ResultObserverFunctionLibrary {
    /**
     * Selects the case in invoke; kinds 6 to 16 and any unlisted value reach the default branch.
     */
    public final int kind;
    /**
     * Cast differently for each kind: a Recomposer for 1, a Function0 for 5, a Function1 for 19,
     * and the collection or map itself for 17 and 18.
     */
    public final Object target;

    ResultObserverFunctionLibrary(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final Object invoke(final Object p) {

        switch (kind) {

            // Hands p to the target's u and returns Unit as the function result.
            case 0: {  ((z_2) target).u(p);   return  Unit.INSTANCE;   }

            case 1: {

                Recomposer compositionRecomposer = (Recomposer) target;

                Throwable cause = (Throwable) p;

                CancellationException cause2 =
                        new CancellationException("Recomposer effect job completed");
                // Chaining the job's throwable as the cause keeps the original failure reachable
                // from the cancellation that is passed on or stored below.
                cause2.initCause(cause);

                // Every state change below happens under the recomposer's lock b, so the state
                // flow t and the fields c, q and d change together.
                Object lock =  compositionRecomposer.b;

                synchronized(lock) {

                    pi.g1_2 continuation = compositionRecomposer.c;

                    // With a continuation c, the state goes to ShuttingDown, c receives cause2, q
                    // is cleared and c is given a w1_2 that carries the original cause. Without
                    // one, cause2 is kept in d and the state goes straight to ShutDown.
                    if (continuation != null) {

                        si.f0_2 stateFlow =  compositionRecomposer.t;

                        stateFlow.i(null,
                                y1_2.ShuttingDown);

                        continuation.a(cause2);

                        compositionRecomposer.q = null;

                        continuation.u(new  w1_2(1,
                                compositionRecomposer, cause));

                    }   else {

                        compositionRecomposer.d = cause2;

                        si.f0_2 stateFlow2 =  compositionRecomposer.t;

                        stateFlow2.i(null,
                                y1_2.ShutDown);
                    }

                }

                return  Unit.INSTANCE;
            }

            case 2: {

                // Only an x0.u_2 argument gets i(4) before it reaches the target's a; any other
                // argument is passed on as is.
                if (p instanceof x0.u_2) ((x0.u_2) p).i(4);
                ((s.b0_2) target).a(p);

                return  Unit.INSTANCE;
            }

            case 3: {

                k5.a_2 database = (k5.a_2) p;

                // A null db fails here, before the target's h is overwritten.
                Intrinsics.checkNotNullParameter(database, "db");

                ((androidx.room.e0_2) this.target).h = database;
                return Unit.INSTANCE;
             }

            case 4: {

                androidx.room.a_2 databaseConfiguration = (androidx.room.a_2)p;

                Intrinsics.checkNotNullParameter(databaseConfiguration, "config");

                // Returns whatever open helper the target builds for the given config, after the
                // same kind of null check.
                return ((androidx.room.p0_2 )this.target).createOpenHelper(databaseConfiguration);
            }

            case 5: {  Intrinsics.checkNotNullParameter((j5.a_2 )p, "it");

                // p is only checked for null; the result comes entirely from the wrapped
                // Function0.
                return ((Function0) this.target).invoke();
            }

            case 17:  {

                // Identity, not equals, is tested. An element that is the collection itself prints
                // as "(this Collection)" instead of recursing into its own toString, while an
                // equal but distinct collection still prints normally.
                return    p == this.target
                      ? "(this Collection)"
                      : String.valueOf(p);
            }

            case 18: {

                Map.Entry entry = (Map.Entry) p;

                // Builds "key=value" with the same self-reference guard on each side. For example,
                // key "a" with value 1 gives "a=1", the same key holding the map itself gives
                // "a=(this Map)", and a null key gives "null=1".
                Intrinsics.checkNotNullParameter(entry, "it");

                StringBuilder keyValStringBuilder =
                      (new StringBuilder());

                Object componentK = entry.getKey();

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

                // The target builds the nested snapshot from p; the result of its g() is then
                // folded into the shared x0.l_2.d.
                x0.f_2 nestedSnapshot =
                      (x0.f_2) ((Function1) target).invoke(p);

                // The read and the replacement of d both happen under lock c, so two threads
                // folding at once cannot drop each other's update.
                synchronized(x0.l_2.c) {
                    x0.l_2.d = x0.l_2.d.e(nestedSnapshot.g());
                }

                return nestedSnapshot;
            }

            // A kind with no case of its own also lands here, and it fails this cast unless the
            // target is an x0.r_2.
            default: { x0.r_2 target = (x0.r_2) this.target;

                synchronized (target.g) {

                    // Record i, its key b and its frame id d are read under lock g; a null record
                    // or key fails the checkNotNull calls.
                    x0.q_2 firstStateRecord =
                          target.i;
                    Intrinsics.checkNotNull(firstStateRecord);
                    Object objKey =
                          firstStateRecord.b;
                    Intrinsics.checkNotNull(objKey);
                    int frameID = firstStateRecord.d;

                    s.y_2 observerIds = firstStateRecord.c;

                    // Creates and registers the set for this key on first use
                    if (observerIds == null) {

                        observerIds = new s.y_2();

                        // Keeping the new set in c as well as registering it through f.j lets
                        // later calls for the same record reuse it rather than register it again.
                        firstStateRecord.c =
                              observerIds;
                        firstStateRecord.f.j
                                    (objKey, observerIds);
                    }

                    // p is recorded with a frame id, key and set that were all read in this same
                    // locked section, so none of them can change before the call.
                    firstStateRecord.c(p, frameID, objKey,
                                                      observerIds);
                }

                 return Unit.INSTANCE;

             }
         }

    }

}
