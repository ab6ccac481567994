/*
 * Handles the two buttons of the permission dialog on the profile-completion screen, chosen by
 * mode, and both first dismiss the activity's dialog. Mode 0 only changes which avatar views are
 * shown. The head image shows when enabled is true or the activity's pending flag is set;
 * otherwise the camera placeholder shows. The permission prompt is hidden in every case. Any other
 * mode checks album access through the permission helper and passes the activity and the enabled
 * flag to a callback holder.
 */
package app.ui.callbacks;

import android.view.View;

import com.dratevex.apebase.util.ted.TedPermissionUtils;
import com.dratevex.um3.ui.home.view.activity.CompleteInfoActivity;

import app.binding2.CompleteInfoActivityBinding;
import app.support.DelegateHolder;

/**
 * complete info permission dialog click listener
 * 完善资料权限弹窗点击监听
 */
public final class CompleteInfoDialogClickListener implements View.OnClickListener {

    public final int mode;
    public final CompleteInfoActivity activity;
    /**
     * In mode 0 this picks between the head image and the camera placeholder; in other modes it is
     * passed along with the album check.
     */
    public final boolean enabled;
    public CompleteInfoDialogClickListener(CompleteInfoActivity activity, boolean enabled, int mode) {
        this.mode = mode;

        this.activity = activity;
        this.enabled = enabled;
    }
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                CompleteInfoActivity activity = this.activity;
                // A null dialog is skipped, so the click still works after the dialog reference
                // has been cleared.
                if (activity.permissionDialog != null) {
                    activity.permissionDialog.dismiss();
                }
                // enabled true and pendingFlag true give the same layout: head shown, camera
                // hidden. Only enabled false with pendingFlag false shows the camera instead.
                if (enabled) {
                    CompleteInfoActivityBinding binding = activity.binding;
                    // Each view change checks the binding on its own, so a missing binding leaves
                    // every view untouched without failing.
                    if (binding != null) {
                        binding.ivHead.setVisibility(View.VISIBLE);
                    }
                    CompleteInfoActivityBinding binding2 = activity.binding;
                    if (binding2 != null) {
                        binding2.ivCamera.setVisibility(View.GONE);
                    }
                    CompleteInfoActivityBinding binding3 = activity.binding;
                    if (binding3 != null) {
                        binding3.clPermission.setVisibility(View.GONE);
                    }
                } else if (!activity.pendingFlag) {
                    CompleteInfoActivityBinding binding = activity.binding;
                    if (binding != null) {
                        binding.ivHead.setVisibility(View.GONE);
                    }
                    CompleteInfoActivityBinding binding2 = activity.binding;
                    if (binding2 != null) {
                        binding2.ivCamera.setVisibility(View.VISIBLE);
                    }
                    CompleteInfoActivityBinding binding3 = activity.binding;
                    if (binding3 != null) {
                        binding3.clPermission.setVisibility(View.GONE);
                    }
                } else {
                    CompleteInfoActivityBinding binding = activity.binding;
                    if (binding != null) {
                        binding.ivHead.setVisibility(View.VISIBLE);
                    }
                    CompleteInfoActivityBinding binding2 = activity.binding;
                    if (binding2 != null) {
                        binding2.ivCamera.setVisibility(View.GONE);
                    }
                    CompleteInfoActivityBinding binding3 = activity.binding;
                    if (binding3 != null) {
                        binding3.clPermission.setVisibility(View.GONE);
                    }
                }
                break;
            }
            default: {
                CompleteInfoActivity activity = this.activity;
                if (activity.permissionDialog != null) {
                    activity.permissionDialog.dismiss();
                }
                TedPermissionUtils.checkAlbums(activity.getActivityContext(), new DelegateHolder(5, activity, enabled));
            }
        }
    }
}
