/*
 * A one-argument function whose case number a chooses among five uses of the captured b and c.
 * Case 0 passes each modified value to the composition and to an optional record. Case 1 completes
 * a recomposer's shutdown with its cause and any later error. Case 2 writes a message list through
 * a database connection, and case 3 scrolls the emoji picker to a tapped position. Any other case
 * opens the agreement or policy link found at a tapped text offset.
 */
package androidx.compose.runtime;

import android.content.Context;

import androidx.emoji2.emojipicker.EmojiPickerView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dratevex.um3.ui.chat.database.dao.ChatMessageDao_Impl;
import com.dratevex.um3.utils.WebUtils;

import java.util.List;
import java.util.concurrent.CancellationException;

public final class w1_2 implements ei.c_2 {
    public final int a;
    public final Object b;
    public final Object c;

    @Override
    public final Object invoke(Object modified) {
        switch (a) {
            case 0: {
                z_2 composition = (z_2) b;
                composition.v(modified);
                s.b0_2 recorded = (s.b0_2) c;
                // When no record was captured, only the composition sees the value.
                if (recorded != null) {
                    recorded.a(modified);
                }
                return qh.q_2.a;
            }
            case 1: {
                e2_2 recomposer = (e2_2) b;
                Throwable cause = (Throwable) c;
                Throwable error = (Throwable) modified;
                synchronized (recomposer.b) {
                    // The later error is passed with the cause to pe.a_2.c only when both are
                    // present and the error is not a CancellationException.
                    if (cause != null && error != null) {
                        if (error instanceof CancellationException) {
                            error = null;
                        }
                        if (error != null) {
                            pe.a_2.c(cause, error);
                        }
                    }
                    // The cause, which may be null, is stored and the state is changed inside the
                    // same lock, so code holding recomposer.b sees both together.
                    recomposer.d = cause;
                    si.f0_2 state = recomposer.t;
                    y1_2 shutDown = y1_2.ShutDown;
                    state.i(null, shutDown);
                }
                return qh.q_2.a;
            }
            case 2: {
                j5.a_2 connection = (j5.a_2) modified;
                return ChatMessageDao_Impl.writeMessages((ChatMessageDao_Impl) b, (List) c, connection);
            }
            case 3: {
                int position = (Integer) modified;
                EmojiPickerView emojiPickerView = (EmojiPickerView) b;
                g4.l_2 items = emojiPickerView.i;
                // The picker items and the recent group must be set before a tap arrives; each
                // null check passes the missing property's name to fi.l_2.k.
                if (items == null) {
                    fi.l_2.k("emojiPickerItems");
                    throw null;
                } else {
                    // index serves both for the comparison with the recent group and as the scroll
                    // target.
                    int index = items.a(position);
                    g4.l_2 currentItems = emojiPickerView.i;
                    if (currentItems == null) {
                        fi.l_2.k("emojiPickerItems");
                        throw null;
                    } else {
                        g4.i0_2 recentGroup = emojiPickerView.h;
                        if (recentGroup == null) {
                            fi.l_2.k("recentItemGroup");
                            throw null;
                        } else {
                            // Only when the tap lands on the recent group is g4.d0_2 launched on
                            // the picker's scope d, and that happens before the scroll.
                            if (index == currentItems.c(recentGroup).a) {
                                g4.d0_2 block = new g4.d0_2(emojiPickerView, null);
                                pi.d0_2.s(emojiPickerView.d, null, block, 3);
                            }
                            ((GridLayoutManager) c).scrollToPositionWithOffset(index, 0);
                        }
                    }
                    // The redraw runs whether or not the recent group matched.
                    emojiPickerView.invalidate();
                    return qh.q_2.a;
                }
            }
            default: {
                int offset = (Integer) modified;
                g2.f_2 text = (g2.f_2) b;
                // The query range is zero-width at the tapped offset; if both tags are found
                // there, both links open, agreement first.
                g2.d_2 agreement = (g2.d_2) rh.l_2.g0(text.c(offset, offset, "AGREEMENT"));
                Context context = (Context) c;
                if (agreement != null) {
                    String agreementUrl = (String) agreement.a;
                    WebUtils.openSystemWeb(context, agreementUrl);
                }
                g2.d_2 policy = (g2.d_2) rh.l_2.g0(text.c(offset, offset, "POLICY"));
                if (policy != null) {
                    String policyUrl = (String) policy.a;
                    WebUtils.openSystemWeb(context, policyUrl);
                }
                return qh.q_2.a;
            }
        }
    }

    public w1_2(int a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
