/*
 * Handles two clicks on a SquareUser row of SquareUserAdapter, with the mode set by constructor
 * argument order: (user, adapter) gives 0 and (adapter, user) gives 1. Mode 0 sends a greeting
 * friend request through the SquareFragment2 behind the adapter's callback, unless the user was
 * already greeted or ApeApplication.launchCount is used up; in those cases it shows a toast
 * instead. Mode 1 opens UserInfoActivity for the user's uuid.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dratevex.apebase.base.User;
import com.dratevex.apebase.util.ToastUtils;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.application.ApeApplication;
import com.dratevex.um3.ui.home.entity.SquareUser;
import com.dratevex.um3.ui.home.view.activity.UserInfoActivity;

import java.util.Arrays;

import app.action.SquareFragment2;
import app.chat.FriendViewModel;
import app.ui.handler.ViewActionHandler;

public final class SayHiClickListener implements View.OnClickListener {
    public final int mode;
    public final SquareUser user;
    public final SquareUserAdapter host;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // getSayHi() may return null; Boolean.TRUE.equals treats null as not yet greeted.
                if (Boolean.TRUE.equals(this.user.getSayHi())) {
                    SquareUserAdapter squareUserAdapter = this.host;
                    ToastUtils instance = ToastUtils.getInstance(squareUserAdapter.hostContext);
                    Context context = squareUserAdapter.hostContext;
                    // Without a host context the toast is given null text.
                    instance.shortToast(context != null ? context.getString(R.string.tv_you_have_sent_invite) : null);
                    return;
                } else if (ApeApplication.launchCount <= 0) {
                    SquareUserAdapter squareUserAdapter = this.host;
                    ToastUtils instance = ToastUtils.getInstance(squareUserAdapter.hostContext);
                    Context context = squareUserAdapter.hostContext;
                    instance.shortToast(context != null ? context.getString(R.string.tv_greet_count_has_finish_today) : null);
                    return;
                } else {
                    SquareUserAdapter squareUserAdapter = this.host;
                    ViewActionHandler viewActionHandler = squareUserAdapter.callback;
                    SquareUser squareUser = this.user;
                    String uuid = squareUser.getUuid();
                    // The callback's target must be a SquareFragment2, or this cast throws.
                    SquareFragment2 fragment = (SquareFragment2) viewActionHandler.target;
                    String string = fragment.getString(R.string.tv_say_hi_to_you);
                    User user = fragment.currentUser;
                    // The greeting template is filled with the current user's nickname, or with
                    // null when no user is loaded; the one-element array is only the varargs
                    // argument.
                    String message = String.format(string, Arrays.copyOf(new Object[]{user != null ? user.getNickname() : null}, 1));
                    FriendViewModel viewModel = fragment.profileViewModel;
                    // Without a view model the request is skipped, yet the user is still marked as
                    // greeted below.
                    if (viewModel != null) {
                        viewModel.sendFriendRequest(uuid, message, "square");
                    }
                    // Marking the user makes a second tap show the already-sent toast instead of
                    // sending another request.
                    squareUser.setSayHi(Boolean.TRUE);
                    return;
                }
            default:
                Bundle bundle = new Bundle();
                SquareUser squareUser = this.user;
                // UserInfoActivity reads the uuid under the key USER_UUID; with no host context
                // nothing is started.
                bundle.putString("USER_UUID", squareUser.getUuid());
                SquareUserAdapter squareUserAdapter = this.host;
                Context context = squareUserAdapter.hostContext;
                Intent intent = new Intent(context, UserInfoActivity.class);
                intent.putExtras(bundle);
                if (context != null) {
                    context.startActivity(intent);
                    return;
                }
                return;
        }
    }

    public SayHiClickListener(SquareUser squareUser, SquareUserAdapter squareUserAdapter) {
        this.mode = 0;
        this.user = squareUser;
        this.host = squareUserAdapter;
    }

    public SayHiClickListener(SquareUserAdapter squareUserAdapter, SquareUser squareUser) {
        this.mode = 1;
        this.host = squareUserAdapter;
        this.user = squareUser;
    }
}
