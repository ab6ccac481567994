/*
 * Click handler for views of MultiTypeAdapter2, with behaviour chosen by kind. Kind 0 records an
 * analytics event and opens UserInfoEditActivity from the adapter's context. Any other kind shows
 * the invite-friend popup of the fragment held by the adapter's callback.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dratevex.um3.ui.home.view.activity.UserInfoEditActivity;

import app.analytics.Analytics;
import app.action.ClickTarget;
import app.action.SquareFragment;

public final class UserInfoClickListener implements View.OnClickListener {
    public final int kind;
    public final MultiTypeAdapter2 adapter;

    public UserInfoClickListener(MultiTypeAdapter2 multiTypeAdapter2, int kind) {
        this.kind = kind;
        this.adapter = multiTypeAdapter2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The event is logged before the null check, so it is recorded even when no
                // activity can be started.
                Analytics.trackEvent("100041");
                Context context = this.adapter.context;
                Intent intent = new Intent(context, UserInfoEditActivity.class);
                if (context != null) {
                    context.startActivity(intent);
                    return;
                }
                return;
            default:
                // The adapter's callback must be a ClickTarget, or this cast throws; both
                // ClickTarget types lead to the same popup.
                ClickTarget clickTarget = (ClickTarget) this.adapter.callback;
                switch (clickTarget.type) {
                    case 0:
                        SquareFragment.showInviteFriendPopup(clickTarget.fragment);
                        return;
                    default:
                        SquareFragment.showInviteFriendPopup(clickTarget.fragment);
                        return;
                }
        }
    }
}
