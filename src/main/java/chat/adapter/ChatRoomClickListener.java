/*
 * Handles clicks on a chat room row, with which choosing the action. Choice 0 logs an analytics
 * event and starts ChatActivity with the room id under "CHAT_ID", using the adapter's context. Any
 * other value logs a different event and takes the MessageListFragment held by the adapter's
 * MultiListener callback. It then shows a confirmation ToastDialog whose delete button is bound to
 * this room and whose cancel button is bound to the fragment. The dialog is stored on the
 * fragment, so every row shares one instance while it is showing.
 */
package chat.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.analytics.Analytics;

import app.adapter.MultiTypeAdapter;
import app.callbacks.MultiListener;
import app.chat.ui.ClickHandler;
import app.friendlist.DismissClickListener;
import app.friendlist.MessageListFragment;

import com.dratevex.um3.R;
import com.dratevex.um3.ui.chat.database.table.ChatRoomInfo;
import com.dratevex.um3.ui.chat.view.activity.ChatActivity;
import com.dratevex.um3.weight.dialog.ToastDialog;

import java.io.Serializable;

public final class ChatRoomClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick: 0 opens the room, and every other value shows the delete
     * dialog.
     */
    public final int which;
    public final MultiTypeAdapter adapter;
    public final ChatRoomInfo chatRoomInfo;

    public ChatRoomClickListener(MultiTypeAdapter multiTypeAdapter, ChatRoomInfo chatRoomInfo, int which) {
        this.which = which;
        this.adapter = multiTypeAdapter;
        this.chatRoomInfo = chatRoomInfo;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0: {
                String eventId = "100032";
                Analytics.logEvent(eventId);
                Bundle bundle = new Bundle();
                // The id is kept as a Serializable so putSerializable accepts whatever boxed type
                // getId returns.
                Serializable chatId = this.chatRoomInfo.getId();
                String key = "CHAT_ID";
                bundle.putSerializable(key, chatId);
                Intent intent = new Intent(this.adapter.context, ChatActivity.class);
                intent.putExtras(bundle);
                Context context = this.adapter.context;
                // With no context the intent is built but never started, although the analytics
                // event above has already been logged.
                if (context != null)
                    context.startActivity(intent);
                break;
            }
            default: {
                String eventId = "100033";
                Analytics.logEvent(eventId);
                // Both casts assume the adapter was built with a MultiListener callback whose
                // holder is a MessageListFragment; any other setup throws ClassCastException here,
                // after the event is logged.
                MultiListener listener = (MultiListener) this.adapter.callback;
                ChatRoomInfo roomInfo = this.chatRoomInfo;
                MessageListFragment fragment = (MessageListFragment) listener.holder;
                Context context = fragment.getContext();
                // A fragment with no context gets no dialog, neither built nor shown.
                if (context != null) {
                    // The dialog is cached on the fragment and rebuilt whenever it isn't showing,
                    // so its delete handler always gets the room that was clicked.
                    if (fragment.toastDialog == null || !fragment.toastDialog.isShowing()) {
                        ToastDialog.Builder builder = new ToastDialog.Builder().setContext(fragment.getContext())
                                .setBtnStatus(274).setContainsTitle(277);
                        Context messageContext = fragment.getContext();
                        // Each button and message text is looked up only when getContext returns
                        // non-null; otherwise the builder receives null for that text.
                        ToastDialog.Builder messageBuilder = builder.setMessage(messageContext != null
                                ? messageContext.getString(R.string.tv_msg_will_be_clear) : null);
                        Context deleteContext = fragment.getContext();
                        // The secondary button is the delete action, drawn in the FF6666 color,
                        // while the main button is cancel, drawn in 333333.
                        ToastDialog.Builder colorBuilder = messageBuilder.setSecondaryBtnText(deleteContext != null
                                ? deleteContext.getString(R.string.tv_delete) : null)
                                .setSecondColor(context.getColor(R.color.color_FF6666))
                                .setMainColor(context.getColor(R.color.color_333333));
                        Context cancelContext = fragment.getContext();
                        // The delete button gets a ClickHandler bound to this fragment and
                        // roomInfo, and the cancel button gets a DismissClickListener bound to the
                        // fragment.
                        fragment.toastDialog = colorBuilder.setMainBtnText(cancelContext != null
                                ? cancelContext.getString(R.string.tv_cancel) : null)
                                .setSecondaryClickListener(new ClickHandler(1, fragment, roomInfo))
                                .setMainClickListener(new DismissClickListener(fragment, 1)).create();
                    }
                    Dialog dialog = fragment.toastDialog;
                    // Checking isShowing again keeps a second tap from calling show while the
                    // dialog is already up.
                    if (dialog != null && !dialog.isShowing()) {
                        ToastDialog toastDialog = fragment.toastDialog;
                        if (toastDialog != null) {
                            toastDialog.show();
                        }
                    }
                }
                break;
            }
        }
    }
}
