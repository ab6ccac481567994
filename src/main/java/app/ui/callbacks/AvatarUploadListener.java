/*
 * Links an avatar picked from the gallery to CompleteInfoActivity and reacts to the outcome of the
 * OSS upload. onResult checks the first picked file, shows it in the round head view and records
 * its path in activity.headImage, then asks the activity to update its next button. The upload
 * callbacks log a failure, drop activity.ossUtils and reload app info when OSS cannot start, and
 * hand a successful remote path to CompleteInfoSuspendAction in the activity's lifecycle scope.
 * Every member reads or writes fields of the single activity passed in.
 */
package app.ui.callbacks;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.dratevex.apebase.util.FileUtils;
import com.dratevex.apebase.util.ImageManager;
import com.dratevex.apebase.util.ToastUtils;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.home.view.activity.CompleteInfoActivity;
import com.dratevex.um3.utils.DensityUtils;
import com.dratevex.um3.utils.alyoss.listener.AliyunListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

import java.util.ArrayList;

import androidx.lifecycle.LifecycleOwnerKt;

import app.auth.ServerSettingViewModel;
import app.coroutines.ScopeLauncher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.binding2.CompleteInfoActivityBinding;
import android.view.View;

/**
 * 头像上传监听器实现
 * 处理阿里云上传回调和相册选择回调
 */
public final class AvatarUploadListener implements AliyunListener, OnResultCallbackListener {
    public final CompleteInfoActivity activity;
    
    /**
     * 构造函数
     * @param activity CompleteInfoActivity实例
     */
    public AvatarUploadListener(CompleteInfoActivity activity) {
        this.activity = activity;
    }
    
    // ==================== AliyunListener 实现 ====================
    
    /**
     * 上传失败回调
     */
    @Override
    public void failed(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        int tag = CompleteInfoActivity.INITIAL_VALUE;
        // Only the client exception's message is logged and the service exception is ignored, so a
        // null client exception logs "failed: null".
        String message = clientException != null ? clientException.getMessage() : null;
        Log.e(activity.tagName, "failed: " + message);
    }
    
    /**
     * 获取上传进度
     */
    @Override
    public void getProcess(long progress, long total) {
    }
    
    /**
     * OSS初始化失败回调
     */
    @Override
    public void initFailed() {
        // ossUtils is cleared even when stepViewModel is null; the app info reload runs only when
        // a view model is present.
        activity.ossUtils = null;
        ServerSettingViewModel stepViewModel = activity.stepViewModel;
        if (stepViewModel != null) {
            stepViewModel.loadAppInfo();
        }
    }
    
    /**
     * 上传成功回调
     * @param ossHeadImage 上传后的图片路径
     */
    @Override
    public void success(String ossHeadImage) {
        Intrinsics.checkNotNullParameter(ossHeadImage, "path");
        // 在生命周期作用域中启动协程处理上传结果
        ScopeLauncher.launch(
            LifecycleOwnerKt.getLifecycleScope(activity),
            null,
            new CompleteInfoSuspendAction(activity, ossHeadImage, null),
            3
        );
    }
    
    // ==================== OnResultCallbackListener 实现 ====================
    
    /**
     * 取消选择回调
     */
    @Override
    public void onCancel() {
    }
    
    /**
     * 选择成功回调
     * @param selectedMedias 用户选择的图片列表
     */
    @Override
    public void onResult(ArrayList selectedMedias) {
        try {
            // A null or empty selection is ignored, and when several files come back only the
            // first one is used.
            if (selectedMedias == null || selectedMedias.isEmpty()) {
                return;
            }
            
            LocalMedia selectedMedia = (LocalMedia) selectedMedias.get(0);
            String avatarPath = selectedMedia.getAvailablePath();
            Intrinsics.checkNotNull(avatarPath);
            
            // 检查是否为content://URI，需要转换为沙盒路径
            double fileSize;
            boolean isContentUri = StringsKt.startsWith(avatarPath, "content://", false);
            if (isContentUri) {
                int tag = CompleteInfoActivity.INITIAL_VALUE;
                String sandboxPath = SandboxTransformUtils.copyPathToSandbox(
                    activity.getActivityContext(),
                    selectedMedia.getAvailablePath(),
                    selectedMedia.getMimeType()
                );
                fileSize = FileUtils.getFileOrFilesSize(sandboxPath, 3);
            } else {
                fileSize = FileUtils.getFileOrFilesSize(avatarPath, 3);
            }
            
            // 检查文件大小是否超过10MB
            if (fileSize > 10.0) {
                // When the file is too large the method returns after the optional toast, so
                // headImage and the preview keep their previous values; with no toastUtils it
                // returns silently.
                int tag = CompleteInfoActivity.INITIAL_VALUE;
                ToastUtils toastUtils = activity.toastUtils;
                if (toastUtils != null) {
                    Context context = activity.getActivityContext();
                    String message = context.getString(R.string.tv_headimg_need_less_than_10m);
                    toastUtils.shortToast(message);
                }
                return;
            }
            
            // 显示相机图标
            CompleteInfoActivityBinding binding = activity.binding;
            // The camera icon is made visible before the finishing check, so it changes even when
            // the image load below is skipped.
            if (binding != null) {
                binding.ivCamera.setVisibility(View.VISIBLE);
            }
            
            // 加载选中的头像图片
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            
            Context context = activity.getActivityContext();
            CompleteInfoActivityBinding currentBinding = activity.binding;
            ImageView imageView = currentBinding != null ? currentBinding.ivHead : null;
            int dpRadius = DensityUtils.dp2px(activity.getActivityContext(), 24.0F);
            int errorImageResId = R.drawable.ic_error_image;
            ImageManager.loadRoundUrl(
                context,
                avatarPath,
                imageView,
                dpRadius,
                errorImageResId
            );
            
            // headImage is assigned only after both the size check and the finishing check pass,
            // and updateNextButton runs after the assignment.
            activity.headImage = avatarPath;
            activity.updateNextButton();
            
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }
    
    /**
     * 重新抛出异常的辅助方法
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable e) throws T {
        // The cast to the type variable T is erased at runtime, so e is thrown unchanged and
        // unwrapped while the compiler treats it as unchecked; the RuntimeException return type
        // only lets callers such as onResult write throw before the call.
        throw (T) e;
    }
}
