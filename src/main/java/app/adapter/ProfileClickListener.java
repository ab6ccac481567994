/*
 * Handles clicks from SquareUserAdapter with one of two behaviours chosen by mode. Mode 0 opens
 * UserInfoEditActivity from the adapter's host context. Every other mode reaches the
 * SquareFragment2 behind the adapter's callback and shows its invite-friend popup, creating it on
 * first use and reusing it afterwards.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.action.InviteShareListener;
import app.action.SquareFragment2;

import com.dratevex.um3.ui.home.view.activity.UserInfoEditActivity;
import com.dratevex.um3.weight.popupwindow.InviteFriendPopupWindow;
import com.google.android.material.search.m_2;

public final class ProfileClickListener implements View.OnClickListener {
    public final int mode;
    public final SquareUserAdapter host;

    public ProfileClickListener(SquareUserAdapter squareUserAdapter, int i) {
        this.mode = i;
        this.host = squareUserAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                SquareUserAdapter adapter = host;
                Context context = adapter.hostContext;
                Intent intent = new Intent(context, UserInfoEditActivity.class);
                // With no host context the click does nothing.
                if (context != null) {
                    context.startActivity(intent);
                    return;
                }
                return;
            default:
                // The callback's target must be a SquareFragment2, or this cast throws
                // ClassCastException.
                SquareFragment2 fragment = (SquareFragment2) host.callback.target;
                InviteFriendPopupWindow popup = fragment.invitePopup;
                // The invite popup is created on first use
                if (popup == null) {
                    fragment.invitePopup = new InviteFriendPopupWindow(fragment.getContext(), new InviteShareListener(fragment));
                }
                InviteFriendPopupWindow existingPopup = fragment.invitePopup;
                // A popup already on screen is left alone, so repeated taps don't show it again.
                if (existingPopup != null && existingPopup.isShowing()) {
                    return;
                }
                InviteFriendPopupWindow popupToShow = fragment.invitePopup;
                if (popupToShow != null) {
                    m_2 binding = fragment.binding;
                    // The popup is anchored to the fragment binding's view b, or receives null
                    // when the fragment has no binding.
                    popupToShow.showPopupWindow(binding != null ? (ConstraintLayout) binding.b : null);
                    return;
                }
                return;
        }
    }
}
