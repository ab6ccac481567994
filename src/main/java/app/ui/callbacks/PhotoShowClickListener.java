/*
 * Handles the buttons and dialog actions of the photo screen, chosen by kind and acting on the
 * shared activity. Kind 3 builds a delete confirmation dialog whose buttons are new instances of
 * kind 5 (delete) and kind 6 (cancel). Kind 4 opens the photo picker when the permissions are
 * already held. Otherwise it shows a permission dialog whose buttons are kind 7 (deny) and kind 8
 * (allow). The delete removes the current photo from the user's list, renumbers the positions and
 * sends the whole list back through the view model.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

import com.dratevex.apebase.base.AppManager;
import com.dratevex.apebase.base.User;
import com.dratevex.apebase.base.UserContent;
import com.dratevex.apebase.util.ted.TedPermissionUtils;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.home.view.activity.PhotoShowActivity;
import com.dratevex.um3.weight.dialog.ToastDialog;
import com.google.gson.Gson;

import com.dratevex.um3.utils.PermissionSettingUtil;
import app.auth.GuideViewModel;

import java.util.ArrayList;

public final class PhotoShowClickListener implements View.OnClickListener {
    /**
     * Kinds 0 and 1 act on the tip dialog, 2 closes the screen, and 3 and 4 open dialogs. Kinds 5
     * to 8 are the dialog buttons; any value above 7 behaves as 8.
     */
    public final int kind;
    public final PhotoShowActivity activity;

    public PhotoShowClickListener(PhotoShowActivity photoShowActivity, int kind) {
        this.kind = kind;
        this.activity = photoShowActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PhotoShowActivity photoShowActivity = this.activity;
        // Decides which set of permissions kind 4 checks.
        boolean isApi33OrHigher = Build.VERSION.SDK_INT >= 33;
        Dialog dialog = null;
        switch (this.kind) {
            case 0:
                Dialog tipDialog = photoShowActivity.tipDialog;
                if (tipDialog != null) {
                    tipDialog.dismiss();
                }
                return;
            case 1:
                Dialog currentTipDialog = photoShowActivity.tipDialog;
                if (currentTipDialog != null) {
                    currentTipDialog.dismiss();
                }
                PermissionSettingUtil.INSTANCE.jumpToPermissionSettings(photoShowActivity.getActivityContext());
                return;
            case 2:
                int defaultValue = PhotoShowActivity.DEFAULT_VALUE;
                AppManager appManager = photoShowActivity.appManager;
                if (appManager != null) {
                    appManager.finishActivity(photoShowActivity);
                    return;
                }
                return;
            case 3:
                // Built only when absent. Kinds 5 and 6 set it back to null, so each delete prompt
                // gets a fresh dialog.
                if (photoShowActivity.progressDialog == null) {
                    photoShowActivity.progressDialog = new ToastDialog.Builder().setContext(photoShowActivity.getActivityContext()).setBtnStatus(274).setContainsTitle(277).setMessage(photoShowActivity.getActivityContext().getString(R.string.tv_sure_delete_photo)).setMainBtnText(photoShowActivity.getActivityContext().getString(R.string.tv_cancel)).setMainColor(photoShowActivity.getActivityContext().getColor(R.color.color_333333)).setSecondColor(photoShowActivity.getActivityContext().getColor(R.color.color_FF6666)).setSecondaryBtnText(photoShowActivity.getActivityContext().getString(R.string.tv_delete)).setSecondaryClickListener(new PhotoShowClickListener(photoShowActivity, 5)).setMainClickListener(new PhotoShowClickListener(photoShowActivity, 6)).create();
                }
                Dialog deleteDialog = photoShowActivity.progressDialog;
                // Shown only if it isn't already showing, so repeated taps don't call show again
                // while it is up.
                if ((deleteDialog == null || !deleteDialog.isShowing()) && (dialog = photoShowActivity.progressDialog) != null) {
                    dialog.show();
                    return;
                }
                return;
            case 4:
                // Cleared here because PhotoShowCallback kind 0 finishes the screen only when
                // uploading is true.
                photoShowActivity.uploading = false;
                if (isApi33OrHigher) {
                    // From API 33 the check covers CAMERA and READ_MEDIA_IMAGES; below that,
                    // CAMERA plus reading and writing external storage. If none are missing, the
                    // picker opens at once.
                    if (!TedPermissionUtils.lacksPermissions(photoShowActivity.getActivityContext(), "android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES")) {
                        photoShowActivity.openPhotoPicker();
                        return;
                    }
                } else if (!TedPermissionUtils.lacksPermissions(photoShowActivity.getActivityContext(), "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    photoShowActivity.openPhotoPicker();
                    return;
                }
                // Reached only when a permission is missing. Unlike the delete dialog, this one is
                // never reset to null here, so it is built once and reused.
                if (photoShowActivity.confirmDialog == null) {
                    photoShowActivity.confirmDialog = new ToastDialog.Builder().setContext(photoShowActivity.getActivityContext()).setBtnStatus(274).setContainsTitle(277).setMessage(photoShowActivity.getActivityContext().getString(R.string.tv_permission_msg)).setMainBtnText(photoShowActivity.getActivityContext().getString(R.string.tv_allow)).setSecondaryBtnText(photoShowActivity.getActivityContext().getString(R.string.tv_deny)).setSecondaryClickListener(new PhotoShowClickListener(photoShowActivity, 7)).setMainClickListener(new PhotoShowClickListener(photoShowActivity, 8)).create();
                }
                Dialog permissionDialog = photoShowActivity.confirmDialog;
                if ((permissionDialog == null || !permissionDialog.isShowing()) && (dialog = photoShowActivity.confirmDialog) != null) {
                    dialog.show();
                    return;
                }
                return;
            case 5:
                // Marks a delete in progress; PhotoShowCallback kind 0 checks this flag.
                photoShowActivity.uploading = true;
                User user = photoShowActivity.user;
                if (user != null) {
                    ArrayList<UserContent> photos = user.getPhotos();
                    if (photos != null) {
                        // Removes each photo whose profile_item_id equals the activity's itemId,
                        // using PhotoShowCallback kind 1 wrapped as a predicate.
                        photos.removeIf(new PhotoFilterPredicate(0, new PhotoShowCallback(photoShowActivity, 1)));
                    }
                }
                User updatedUser = photoShowActivity.user;
                if (updatedUser != null) {
                    ArrayList<UserContent> updatedPhotos = updatedUser.getPhotos();
                    if (updatedPhotos != null) {
                        // Positions follow list order after the removal. Null entries are skipped
                        // but still use up an index. For example, ids [10, 20, 30] with itemId 20
                        // leave [10, 30] at positions 0 and 1.
                        int position = 0;
                        for (UserContent userContent : updatedPhotos) {
                            if (userContent != null) {
                                userContent.setPosition(position);
                            }
                            position++;
                        }
                    }
                }
                GuideViewModel guideViewModel = photoShowActivity.viewModel;
                if (guideViewModel != null) {
                    Gson gson = photoShowActivity.gson;
                    String photosJson;
                    if (gson != null) {
                        User currentUser = photoShowActivity.user;
                        // The whole remaining list is serialized. With no Gson the field is sent
                        // as null; with no view model nothing is sent.
                        photosJson = gson.toJson(currentUser != null ? currentUser.getPhotos() : null);
                    } else {
                        photosJson = null;
                    }
                    guideViewModel.fillProfileField("photos", photosJson);
                }
                Dialog confirmDeleteDialog = photoShowActivity.progressDialog;
                if (confirmDeleteDialog != null) {
                    confirmDeleteDialog.dismiss();
                }
                // Set to null so the next kind 3 tap builds a new dialog.
                photoShowActivity.progressDialog = null;
                return;
            case 6:
                Dialog cancelDeleteDialog = photoShowActivity.progressDialog;
                if (cancelDeleteDialog != null) {
                    cancelDeleteDialog.dismiss();
                }
                photoShowActivity.progressDialog = null;
                return;
            case 7:
                Dialog denyDialog = photoShowActivity.confirmDialog;
                // Deny only closes the dialog; the dialog object is kept for reuse.
                if (denyDialog != null) {
                    denyDialog.dismiss();
                    return;
                }
                return;
            default:
                Dialog allowDialog = photoShowActivity.confirmDialog;
                if (allowDialog != null) {
                    allowDialog.dismiss();
                }
                // Allow closes the dialog and starts the album permission check, with a
                // PhotoPickCallback that holds the activity.
                TedPermissionUtils.checkAlbums(photoShowActivity.getActivityContext(), new PhotoPickCallback(photoShowActivity));
                return;
        }
    }
}
