/*
 * Single touch listener whose behaviour is picked by kind, with target supplying the object it
 * acts on. Only kind 0 does work. On a finger-up in the chat screen it sets epvContent, vEmoji and
 * clPhoto to GONE, finishes the message adapter's action mode if one is open, and hides the soft
 * keyboard for etInput. Every kind returns false, so the touch is never consumed.
 */
package app.chat.ui;

import android.view.ActionMode;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.binding2.ChatAcBinding;
import chat.adapter.ChatMessageAdapter;
import com.dratevex.um3.ui.chat.view.activity.ChatActivity;
import com.dratevex.um3.utils.listener.KeyboardUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Routes touch events to the handler selected by {@code kind}.
 * (Kinds 1 to 16 called the popups' own touch interceptors, which stand in the popups; kind 17 and
 * the rest are Material internals R8 merged in. They are in TouchListenerDispatcherLibrary.java,
 * outside the build.)
 */
public final class TouchListenerDispatcher implements View.OnTouchListener {
    public final int kind;
    /**
     * Its type depends on kind. Kind 0 expects a ChatActivity and casts it only on a finger-up, so
     * a target of the wrong type fails there rather than at construction.
     */
    public final Object target;

    public TouchListenerDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                {
                    // Only ACTION_UP is handled. Down, move and cancel events, and a null event,
                    // pass through untouched.
                    if (motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        ChatActivity activity = (ChatActivity) obj;
                        ChatAcBinding binding = activity.binding;
                        // Each binding read is checked on its own, so with no binding the panels
                        // are skipped but the action-mode step still runs.
                        if (binding != null) {
                            binding.epvContent.setVisibility(View.GONE);
                        }
                        ChatAcBinding binding1 = activity.binding;
                        if (binding1 != null) {
                            binding1.vEmoji.setVisibility(View.GONE);
                        }
                        ChatAcBinding binding2 = activity.binding;
                        if (binding2 != null) {
                            binding2.clPhoto.setVisibility(View.GONE);
                        }
                        ChatMessageAdapter adapter = activity.messageAdapter;
                        if (adapter != null) {
                            ActionMode actionMode = adapter.getActionMode();
                            if (actionMode != null) {
                                actionMode.finish();
                            }
                        }
                        ChatAcBinding binding3 = activity.binding;
                        EditText messageInput;
                        if (binding3 != null) {
                            messageInput = binding3.etInput;
                        } else {
                            messageInput = null;
                        }
                        // The keyboard step is not optional. With a null binding, checkNotNull
                        // throws NullPointerException here, after the earlier steps have already
                        // run.
                        Intrinsics.checkNotNull(messageInput);
                        KeyboardUtils.hideSoftInput(messageInput);
                    }
                    // Returning false leaves the event unconsumed, so the view's own touch
                    // handling still receives it.
                    return false;
                }
            default:
                // Any other kind ignores both the event and the target.
                return false;
        }
    }
}
