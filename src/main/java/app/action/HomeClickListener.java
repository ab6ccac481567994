/*
 * Runs one of three tap behaviours on the SquareFragment2 it holds, chosen by the integer code
 * given at construction. Code 0 opens the page launcher. Code 1 shows the city picker or requests
 * the IP location. Any other code sends a user who has a city to profile editing and otherwise
 * makes the same location-or-picker choice. A location request sets the fragment's pendingRefresh
 * flag and then calls fetchIpLocation on the fragment's view model.
 */
package app.action;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.auth.GuideViewModel;
import app.launcher.PageLauncher;

import com.dratevex.apebase.base.User;
import com.dratevex.um3.ui.home.view.activity.UserInfoEditActivity;

public final class HomeClickListener implements View.OnClickListener {
    public final int action;
    public final SquareFragment2 fragment;

    public HomeClickListener(SquareFragment2 fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 and 1 have their own branches; every other value, for example 2, goes to the
        // default branch.
        switch (this.action) {
            case 0:
                // Passes the fragment's current context, which is null while the fragment is
                // detached.
                PageLauncher.launch(this.fragment.getContext());
                return;
            case 1: {
                SquareFragment2 squareFragment2 = this.fragment;
                if (squareFragment2.cityPopup == null) {
                    // pendingRefresh is set before fetchIpLocation() is called, in both this branch and the
                    // default branch.
                    squareFragment2.pendingRefresh = true;
                    GuideViewModel guideViewModel = squareFragment2.squareViewModel;
                    // Without a view model, pendingRefresh stays set but no request is sent.
                    if (guideViewModel != null) {
                        guideViewModel.fetchIpLocation();
                    }
                } else {
                    squareFragment2.showCityPicker();
                }
                return;
            }
            default: {
                SquareFragment2 squareFragment2 = this.fragment;
                User user = squareFragment2.user;
                String city;
                // A null user takes the same path as a user with no city.
                if (user != null) {
                    city = user.getCity();
                } else {
                    city = null;
                }
                // A user with a city goes to profile editing; otherwise the location is resolved first
                if (city != null && city.length() != 0) {
                    Context context = squareFragment2.getContext();
                    Intent intent = new Intent(context, UserInfoEditActivity.class);
                    // The Intent is built first but only started when a context exists, so on a
                    // detached fragment the tap does nothing.
                    if (context != null) {
                        context.startActivity(intent);
                    }
                } else if (squareFragment2.ipLocation == null) {
                    squareFragment2.pendingRefresh = true;
                    GuideViewModel guideViewModel = squareFragment2.squareViewModel;
                    if (guideViewModel != null) {
                        guideViewModel.fetchIpLocation();
                    }
                } else {
                    squareFragment2.showCityPicker();
                }
                return;
            }
        }
    }
}
