/*
 * Receives confirm and dismiss events from the text input popup of UserInfoEditActivity. Confirm
 * either warns about empty input or sends the field tag and the content to the activity's
 * GuideViewModel, and dismiss drops the activity's reference to the popup.
 */
package app.ui.callbacks;

import kotlin.text.StringsKt;

import android.content.Context;
import android.text.TextUtils;

import com.dratevex.apebase.util.ToastUtils;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.home.view.activity.UserInfoEditActivity;
import com.dratevex.um3.weight.popupwindow.UserContentInputPopupWindow;

import app.auth.GuideViewModel;

/**
 * 内容输入弹窗监听器实现
 * 处理用户填写文本信息后的确认提交和弹窗关闭
 */
public final class ContentInputListener implements UserContentInputPopupWindow.SureClickListener {
    public final UserInfoEditActivity target;
    
    /**
     * 构造函数
     * @param target UserInfoEditActivity实例
     */
    public ContentInputListener(UserInfoEditActivity target) {
        this.target = target;
    }
    
    /**
     * 弹窗关闭回调
     */
    @Override
    public void dismiss() {
        target.contentInputPopup = null;
    }
    
    /**
     * 弹窗确定回调
     * 
     * @param tag 要更新的资料字段标识
     * @param content 用户输入的内容，去除前后空白后判断是否为空
     */
    @Override
    public void sure(String tag, String content) {
        String trimmedContent = content != null ? StringsKt.trim((CharSequence) content).toString() : null;
        // Trimming only decides emptiness: null or whitespace-only content such as "   " shows the
        // toast, while "  abc " is submitted untrimmed, spaces included.
        boolean isEmpty = TextUtils.isEmpty(trimmedContent);
        
        if (isEmpty) {
            // 空内容检查：显示不能为空的提示
            int defaultCode = UserInfoEditActivity.DEFAULT_CODE;
            ToastUtils toastUtils = target.toastUtils;
            // With no toastUtils, empty input is dropped silently; likewise nothing is submitted
            // when viewModel is null.
            if (toastUtils != null) {
                Context activityContext = target.getActivityContext();
                String message = activityContext.getString(R.string.tv_you_can_not_submit_content_whit_null);
                toastUtils.shortToast(message);
            }
        } else {
            // 提交填写的内容
            GuideViewModel viewModel = target.viewModel;
            if (viewModel != null) {
                viewModel.fillProfileField(tag, content);
            }
        }
    }
}
