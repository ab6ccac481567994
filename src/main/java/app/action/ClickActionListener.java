/*
 * Maps a click onto one of five actions on a SquareFragment, chosen by type: 0 opens the filter
 * screen, 1 and 2 start the city prompt, 3 dismisses the toast dialog, and any other value also
 * auto-refreshes the list. Both city prompts share one path. When the data needed for the popup is
 * missing, they set the fragment's pendingLocationPrompt flag and ask the view model for the IP
 * location; otherwise they call showCityPopup directly.
 */
package app.action;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dratevex.um3.ui.home.view.activity.UserInfoEditActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.analytics.Analytics;
import app.auth.GuideViewModel;
import app.binding2.SquareFragmentBinding;
import com.dratevex.um3.ui.home.view.activity.SquareFilterActivity;

public final class ClickActionListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int type;
    public final SquareFragment fragment;

    public ClickActionListener(SquareFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                SquareFragment squareFragment = this.fragment;
                Context filterContext = squareFragment.getContext();
                // Expects the fragment to be attached, since its context is used here without a
                // null check.
                filterContext.startActivity(new Intent(filterContext, SquareFilterActivity.class));
                break;
            }
            case 1: {
                SquareFragment squareFragment = this.fragment;
                Analytics.onEvent("100038");
                // Case 1 checks whether a popup already exists, while case 2 checks whether
                // ipLocation is known; a null popup means it was dismissed or never built.
                if (squareFragment.cityPopup == null) {
                    squareFragment.pendingLocationPrompt = true;
                    GuideViewModel target = squareFragment.squareViewModel;
                    if (target != null) {
                        target.fetchIpLocation();
                    }
                } else {
                    squareFragment.showCityPopup();
                }
                break;
            }
            case 2: {
                SquareFragment squareFragment = this.fragment;
                String city = squareFragment.user != null ? squareFragment.user.getCity() : null;
                // A user with a non-empty city is sent to profile editing instead; a missing user
                // or a city of "" counts as no city and takes the prompt path.
                if (city == null || city.length() == 0) {
                    if (squareFragment.ipLocation == null) {
                        squareFragment.pendingLocationPrompt = true;
                        GuideViewModel target = squareFragment.squareViewModel;
                        if (target != null) {
                            target.fetchIpLocation();
                        }
                    } else {
                        squareFragment.showCityPopup();
                    }
                } else {
                    Analytics.onEvent("100040");
                    Context context = squareFragment.getContext();
                    Intent intent = new Intent(context, UserInfoEditActivity.class);
                    if (context != null) {
                        context.startActivity(intent);
                    }
                }
                break;
            }
            case 3: {
                SquareFragment squareFragment = this.fragment;
                Dialog dialog = squareFragment.toastDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The field is cleared even when the dialog was already null, so later clicks see
                // no dialog.
                squareFragment.toastDialog = null;
                break;
            }
            default: {
                SquareFragment squareFragment = this.fragment;
                SquareFragmentBinding binding = squareFragment.binding;
                if (binding != null) {
                    // The default case refreshes before dismissing, so any type outside 0 to 3,
                    // such as 4, triggers autoRefresh as well as closing the dialog.
                    binding.refreshLayout.autoRefresh();
                }
                Dialog dialog = squareFragment.toastDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                squareFragment.toastDialog = null;
                break;
            }
        }
    }
}
