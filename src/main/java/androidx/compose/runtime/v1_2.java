/*
 * Builds a zero-argument function whose case number a picks the behaviour and whose one captured
 * object b gives that case its receiver. Cases 5, 6 and 14 load the loading animation from the
 * context of a chat screen, a message list or a square fragment. Case 12 sets a captured
 * MutableState to false. Case 13 opens the login screen and then finishes MainActivity, and any
 * other number reads user info through the adapter's context. Any throwable raised by a case is
 * thrown again unchanged through rethrow.
 */
package androidx.compose.runtime;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.action.SquareFragment;
import app.friendlist.MessageListFragment;
import chat.adapter.ChatMessageAdapter;

import com.dratevex.apebase.base.AppManager;
import com.dratevex.apebase.util.sp.SPUtils;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.chat.view.activity.ChatActivity;
import com.dratevex.um3.ui.home.view.activity.LoginActivity;
import com.dratevex.um3.ui.home.view.activity.MainActivity;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

/**
 * Each case number in a picks what invoke does and what b must be cast to. A mismatched pair fails
 * with a ClassCastException.
 * (The library bodies R8 merged in, cases 0 to 4, 7 to 11 and 15 to 19, are in v1_2Library.java,
 * outside the build.)
 */
public final class v1_2 implements kotlin.jvm.functions.Function0 {
    /**
     * Picks the branch taken in invoke, and is fixed at construction.
     */
    public final int a;
    /**
     * Cast inside invoke to the type that the case in a needs, so each number must be paired with
     * a matching object.
     */
    public final Object b;

    @Override
    public final Object invoke() {
        try {
            switch (a) {
                case 5: {
                    ChatActivity chatActivity = (ChatActivity) b;
                    Animation animation = AnimationUtils.loadAnimation(chatActivity.getContext(), R.anim.loading_anim);
                    return animation;
                }
                case 6: {
                    MessageListFragment view = (MessageListFragment) b;
                    Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.loading_anim);
                    return animation;
                }
                case 12: {
                    MutableState state = (MutableState) b;
                    state.setValue(false);
                    return kotlin.Unit.INSTANCE;
                }
                case 13: {
                    MainActivity mainActivity = (MainActivity) b;
                    Context context = mainActivity;
                    // context is the activity itself, so this branch is taken only when b is null,
                    // and it throws before the appManager field is read.
                    if (context == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    } else {
                        // The login screen is started before the activity is finished, so a new
                        // screen is queued before the current one closes.
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                    AppManager appManager = mainActivity.appManager;
                    // With no appManager the login screen still opens, but MainActivity stays in
                    // place.
                    if (appManager != null) {
                        appManager.finishActivity(mainActivity);
                    }
                    return kotlin.Unit.INSTANCE;
                }
                case 14: {
                    SquareFragment view = (SquareFragment) b;
                    Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.loading_anim);
                    return animation;
                }
                // Any number not listed above, negatives included, lands here and needs b to be a
                // ChatMessageAdapter.
                default:
                    return SPUtils.getUserInfo(((ChatMessageAdapter) b).context);
            }
        } catch (Throwable thrown) {
            // Lets checked exceptions leave invoke without declaring them; rethrow always throws,
            // so the outer throw is never reached.
            throw rethrow(thrown);
        }
    }

    public v1_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    /**
     * The cast to T is erased at runtime, so the same throwable object is thrown; the
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
