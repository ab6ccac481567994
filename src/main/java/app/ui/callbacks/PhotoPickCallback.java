/*
 * Drives photo replacement on the photo screen by acting as permission, picker-result and upload
 * listener at once. A granted permission opens the picker and a denied one shows a reusable
 * dialog. The first picked file is size-checked, shown in the preview and uploaded under a key
 * built from the user's id; a successful upload launches a coroutine on the activity's lifecycle
 * scope that stores the resulting path. The uploader lives on the activity, is created on first
 * use, and is cleared when it fails to start so the next pick builds a new one.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.dratevex.apebase.api.ApiHelper;
import com.dratevex.apebase.base.User;
import com.dratevex.apebase.util.FileUtils;
import com.dratevex.apebase.util.ImageManager;
import com.dratevex.apebase.util.ToastUtils;
import com.dratevex.apebase.util.ted.PermissionListener;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.home.view.activity.PhotoShowActivity;
import com.dratevex.um3.utils.alyoss.AlyOssUtils;
import com.dratevex.um3.utils.alyoss.listener.AliyunListener;
import com.dratevex.um3.weight.dialog.ToastDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.utils.SandboxTransformUtils;

import app.layout.LayoutBinding;
import androidx.lifecycle.LifecycleOwnerKt;
import app.coroutines.ScopeLauncher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class PhotoPickCallback implements AliyunListener, PermissionListener, OnResultCallbackListener {
    public final PhotoShowActivity activity;

    public PhotoPickCallback(PhotoShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void failed(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
        String message;
        PhotoShowActivity photoShowActivity = activity;
        // Only the client exception's message is logged; a failure carrying just a service
        // exception logs a null message.
        if (clientException != null) {
            message = clientException.getMessage();
        } else {
            message = null;
        }
        Log.e(photoShowActivity.tagName, "failed: "+message);
    }

    @Override
    public void getProcess(long l, long l2) {
    }

    @Override
    public void initFailed() {
        // Clearing the field makes the next onResult create a fresh uploader instead of reusing
        // one that failed to start.
        activity.ossUtils = null;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onPermissionDenied(ArrayList arrayList, boolean z) {
        // The dialog is built once and kept on the activity; listener 0 goes to the secondary
        // button and listener 1 to the main one.
        if (activity.tipDialog == null) {
            PhotoShowActivity photoShowActivity = activity;
            photoShowActivity.tipDialog = new ToastDialog.Builder()
                    .setContext(photoShowActivity.getActivityContext())
                    .setBtnStatus(274)
                    .setContainsTitle(277)
                    .setMessage(photoShowActivity.getActivityContext().getString(R.string.tv_you_have_close_photo_permission))
                    .setMainBtnText(photoShowActivity.getActivityContext().getString(R.string.tv_go_open))
                    .setSecondaryBtnText(photoShowActivity.getActivityContext().getString(R.string.tv_cancel_null))
                    .setSecondaryClickListener(new PhotoShowClickListener(photoShowActivity, 0))
                    .setMainClickListener(new PhotoShowClickListener(photoShowActivity, 1))
                    .create();
        }
        Dialog dialog = activity.tipDialog;
        // Skipping show while the dialog is visible keeps repeated denials from showing it twice.
        if (dialog != null && !dialog.isShowing()) {
            ToastDialog toastDialog = activity.tipDialog;
            if (toastDialog != null) {
                toastDialog.show();
            }
        }
    }

    @Override
    public void onPermissionGranted() {
        activity.openPhotoPicker();
    }

    @Override
    public void onResult(ArrayList arrayList) {
        try {
            double fileOrFilesSize;
            // A null or empty list does nothing; when several items come back, only the first is
            // used.
            if (arrayList != null && !arrayList.isEmpty()) {
                Object obj = arrayList.get(0);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                LocalMedia localMedia = (LocalMedia) obj;
                String availablePath = localMedia.getAvailablePath();
                Intrinsics.checkNotNull(availablePath);
                // A content URI has no plain file path, so the media is copied into the app
                // sandbox to measure its size, while the upload further down still uses the
                // original URI.
                if (StringsKt.startsWith(availablePath, "content://", false)) {
                    fileOrFilesSize = FileUtils.getFileOrFilesSize(SandboxTransformUtils.copyPathToSandbox(activity.getActivityContext(), localMedia.getAvailablePath(), localMedia.getMimeType()), 3);
                } else {
                    fileOrFilesSize = FileUtils.getFileOrFilesSize(availablePath, 3);
                }
                // A size above 10 in the unit returned by the helper is rejected with a toast and
                // neither previewed nor uploaded; exactly 10 passes.
                if (fileOrFilesSize > 10.0d) {
                    ToastUtils toastUtils = activity.toastUtils;
                    if (toastUtils != null) {
                        toastUtils.shortToast(activity.getActivityContext().getString(R.string.tv_headimg_need_less_than_10m));
                        return;
                    }
                    return;
                }
                // A finishing or destroyed activity gets no preview and no upload.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                Context activityContext = activity.getActivityContext();
                String str = availablePath;
                LayoutBinding binding = activity.binding;
                ImageManager.loadImageDetail(activityContext, str, binding != null ? (PhotoView) binding.fourthView : null, R.drawable.ic_error_image);
                PhotoShowActivity photoShowActivity = activity;
                User user = photoShowActivity.user;
                // A missing user passes a null id to the key builder.
                String imagePath = ApiHelper.buildImageKey(user != null ? user.getUuid() : null);
                Intrinsics.checkNotNullExpressionValue(imagePath, "creatHead(...)");
                // Built with the activity's result callback on first use, so later picks reuse the
                // same instance unless initFailed cleared it.
                if (photoShowActivity.ossUtils == null) {
                    photoShowActivity.ossUtils = new AlyOssUtils(photoShowActivity.getActivityContext(), 0, photoShowActivity.resultCallback, null, false);
                }
                AlyOssUtils alyOssUtils = photoShowActivity.ossUtils;
                if (alyOssUtils != null) {
                    // The same content-URI test as above chooses the URI upload; plain paths go
                    // through the file upload.
                    if (StringsKt.startsWith(availablePath, "content://", false)) {
                        alyOssUtils.upLoadUri(availablePath, imagePath);
                        return;
                    } else {
                        alyOssUtils.upLoadFile(availablePath, imagePath);
                        return;
                    }
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves unchanged instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void success(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        // The save runs in the activity's lifecycle scope, with the uploaded path handed to the
        // coroutine.
        ScopeLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, new SavePhotoCoroutine(activity, path, null), 3);
    }

    // Rethrows any throwable without having to declare checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
