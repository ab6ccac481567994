/*
 * Reacts to a Boolean result on the delete-account screen. The action number fixed at construction
 * picks which of three screen updates runs when the value is true; a false value changes nothing,
 * and every path returns Unit. Action 0 locks the code button and starts the resend timer, and
 * action 1 swaps the input area for the delete prompt. Any other action clears local data and
 * moves the screen to its finished state. That last branch sets the activity's isDeleting flag,
 * which DeleteAccountClickListener action 1 reads to decide between simply leaving and restarting
 * at LaunchActivity.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.ImageView;

import com.dratevex.apebase.util.Utils;
import com.dratevex.apebase.util.sp.SPUtils;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.chat.network.MessageWebsocketService;
import com.dratevex.um3.ui.home.view.activity.DeleteAccountActivity;
import com.dratevex.um3.utils.NotificationClearUtils;

import app.binding2.DeleteAccountBinding;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.HashMap;
import java.util.Timer;

/**
 * Every effect lands on fields of the shared DeleteAccountActivity, so the results are visible to
 * the other callbacks and listeners that hold the same activity.
 */
public final class DeleteAccountBooleanCallback implements Function1 {
    /**
     * Selects the branch in invoke: 0 and 1 have their own cases, and any other value, for example
     * 2 or 7, runs the default branch.
     */
    public final int action;
    public final DeleteAccountActivity activity;

    public DeleteAccountBooleanCallback(DeleteAccountActivity deleteAccountActivity, int action) {
        this.action = action;
        this.activity = deleteAccountActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        DeleteAccountActivity deleteAccountActivity = this.activity;
        int action = this.action;
        // The argument is unboxed with booleanValue below, so it must be a non-null Boolean.
        Boolean bool = (Boolean) obj;
        switch (action) {
            case 0: {
                int initial = DeleteAccountActivity.initialValue;
                if (bool.booleanValue()) {
                    DeleteAccountBinding deleteAccountBinding = deleteAccountActivity.binding;
                    if (deleteAccountBinding != null) {
                        // Each binding access is null-checked on its own, so an activity whose
                        // binding is not yet set skips these view updates but still starts the
                        // timer.
                        deleteAccountBinding.tvCode.setEnabled(false);
                    }
                    DeleteAccountBinding deleteAccountBinding2 = deleteAccountActivity.binding;
                    if (deleteAccountBinding2 != null) {
                        deleteAccountBinding2.tvCode.setText("");
                    }
                    // The countdown is reset before the new Timer is created; schedule with a zero
                    // initial delay runs the first tick at once and then one every 1000 ms.
                    deleteAccountActivity.countdown = 59000;
                    // ticks once a second for the resend countdown
                    (deleteAccountActivity.timer = new Timer()).schedule(new DelayedHandlerTask(deleteAccountActivity, 0), 0L, 1000L);
                }
                return unit;
            }
            case 1: {
                int initial = DeleteAccountActivity.initialValue;
                if (bool.booleanValue()) {
                    DeleteAccountBinding deleteAccountBinding3 = deleteAccountActivity.binding;
                    if (deleteAccountBinding3 != null) {
                        View clConfirmView = deleteAccountBinding3.llMsg;
                        if (clConfirmView != null) {
                            // The message area gets the color_f5f6f7 background through the
                            // activity context, but only when both the binding and its llMsg view
                            // are present.
                            clConfirmView.setBackgroundColor(deleteAccountActivity.getActivityContext().getColor(R.color.color_f5f6f7));
                        }
                    }
                    DeleteAccountBinding deleteAccountBinding4 = deleteAccountActivity.binding;
                    if (deleteAccountBinding4 != null) {
                        // GONE, unlike INVISIBLE, also frees the layout space that clInput
                        // occupied, before tvDelete is shown.
                        deleteAccountBinding4.clInput.setVisibility(View.GONE);
                    }
                    DeleteAccountBinding deleteAccountBinding5 = deleteAccountActivity.binding;
                    if (deleteAccountBinding5 != null) {
                        deleteAccountBinding5.tvDelete.setVisibility(View.VISIBLE);
                    }
                }
                return unit;
            }
            default: {
                int initial = DeleteAccountActivity.initialValue;
                if (bool.booleanValue()) {
                    // Notifications are cleared and the message socket is disconnected before any
                    // stored data is touched; a missing messageService just skips the disconnect.
                    NotificationClearUtils.INSTANCE.clearAllNotifications(deleteAccountActivity.getActivityContext());
                    MessageWebsocketService messageWebsocketService = deleteAccountActivity.messageService;
                    if (messageWebsocketService != null) {
                        messageWebsocketService.disconnect();
                    }
                    // bool is known to be true here, so this sets isDeleting to true, and the back
                    // button in DeleteAccountClickListener then routes to LaunchActivity.
                    deleteAccountActivity.isDeleting = bool.booleanValue();
                    // Each key goes in its own map to the same user_file store with mode 0; the
                    // first is written through the activity context and the second through the
                    // application-wide Utils.context.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("user_key", null);
                    SPUtils.saveDatas(deleteAccountActivity.getActivityContext(), "user_file", 0, map);
                    HashMap<String, String> map2 = new HashMap<>();
                    map2.put("square_like", null);
                    SPUtils.saveDatas(Utils.context, "user_file", 0, map2);
                    DeleteAccountBinding deleteAccountBinding8 = deleteAccountActivity.binding;
                    if (deleteAccountBinding8 != null) {
                        // The top back icon is made INVISIBLE and also disabled, so it keeps its
                        // space but cannot be tapped; leaving the screen then goes through
                        // btnBack.
                        deleteAccountBinding8.includeTop.ivBack.setVisibility(View.INVISIBLE);
                    }
                    DeleteAccountBinding deleteAccountBinding9 = deleteAccountActivity.binding;
                    if (deleteAccountBinding9 != null) {
                        deleteAccountBinding9.includeTop.ivBack.setEnabled(false);
                    }
                    DeleteAccountBinding deleteAccountBinding10 = deleteAccountActivity.binding;
                    if (deleteAccountBinding10 != null) {
                        // The scroll content, message, delete button and prompt are all removed,
                        // so tvDeleted is the only one of these views left showing.
                        deleteAccountBinding10.svDelete.setVisibility(View.GONE);
                    }
                    DeleteAccountBinding deleteAccountBinding11 = deleteAccountActivity.binding;
                    if (deleteAccountBinding11 != null) {
                        deleteAccountBinding11.llMsg.setVisibility(View.GONE);
                    }
                    DeleteAccountBinding deleteAccountBinding12 = deleteAccountActivity.binding;
                    if (deleteAccountBinding12 != null) {
                        deleteAccountBinding12.btnDelete.setVisibility(View.GONE);
                    }
                    DeleteAccountBinding deleteAccountBinding13 = deleteAccountActivity.binding;
                    if (deleteAccountBinding13 != null) {
                        deleteAccountBinding13.tvDelete.setVisibility(View.GONE);
                    }
                    DeleteAccountBinding deleteAccountBinding14 = deleteAccountActivity.binding;
                    if (deleteAccountBinding14 != null) {
                        deleteAccountBinding14.tvDeleted.setVisibility(View.VISIBLE);
                    }
                    DeleteAccountBinding deleteAccountBinding15 = deleteAccountActivity.binding;
                    if (deleteAccountBinding15 != null) {
                        // btnBack is relabelled with tv_back_to_home to match the restart it now
                        // triggers.
                        deleteAccountBinding15.btnBack.setText(deleteAccountActivity.getString(R.string.tv_back_to_home));
                    }
                }
                return unit;
            }
        }
    }
}
