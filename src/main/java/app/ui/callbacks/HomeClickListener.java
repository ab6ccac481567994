/*
 * Handles clicks on a HomeActivity, with the action number fixed at construction choosing the
 * behaviour. Action 0 selects the home_ground item of the binding's navView, 1 closes
 * blockToastDialog, 2 closes toastDialog, and any other value closes toastDialog and then opens
 * the main screen through AppRouter. The dialog cases read the dialog from the activity and write
 * null back, so those activity fields are the only state they share.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import com.dratevex.um3.R;
import com.dratevex.um3.ui.home.view.activity.HomeActivity;

import app.binding2.HomeActivityBinding;
import router.AppRouter;

public final class HomeClickListener implements View.OnClickListener {
    // Selects which click action this listener performs
    public final int action;
    public final HomeActivity activity;

    public HomeClickListener(HomeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity activity = this.activity;
        switch (this.action) {
            case 0:
                int defaultTab = HomeActivity.DEFAULT_TAB;
                HomeActivityBinding binding = activity.binding;
                // Before the binding exists the click does nothing.
                if (binding != null) {
                    binding.navView.setSelectedItemId(R.id.home_ground);
                    return;
                }
                return;
            case 1:
                Dialog dialog = activity.blockToastDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The field is cleared even when it was already null, so after this click the
                // activity holds no dialog reference.
                activity.blockToastDialog = null;
                return;
            case 2:
                Dialog dialog2 = activity.toastDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                activity.toastDialog = null;
                return;
            default:
                Dialog dialog3 = activity.toastDialog;
                if (dialog3 != null) {
                    dialog3.dismiss();
                }
                activity.toastDialog = null;
                AppRouter.openMain(activity.getActivityContext());
                return;
        }
    }
}
