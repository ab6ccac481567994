/*
 * Handles clicks for MessageListFragment: code 0 opens a page through PageNavigator, and any other
 * code dismisses the fragment's toast dialog if one is held.
 */
package app.friendlist;

import android.view.View;

import app.navigation.PageNavigator;

public final class DismissClickListener implements View.OnClickListener {
    public final int action;
    public final MessageListFragment fragment;

    public DismissClickListener(MessageListFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                PageNavigator.open(fragment.getContext());
                return;
            default: {
                if (fragment.toastDialog != null) {
                    fragment.toastDialog.dismiss();
                }
                // The reference is cleared even when it was already null, so no dismissed dialog
                // stays held.
                fragment.toastDialog = null;
                return;
            }
        }
    }
}
