/*
 * Receives confirm and dismiss events from the height picker popup of UserInfoEditActivity,
 * submitting a chosen height as the profile field "height" through the activity's GuideViewModel.
 */
package app.ui.callbacks;

import com.dratevex.um3.ui.home.view.activity.UserInfoEditActivity;
import com.dratevex.um3.weight.popupwindow.UserHeightSelectPopupWindow;

import app.auth.GuideViewModel;

/**
 * 身高选择弹窗监听器实现
 * 处理用户选择身高后的确认提交和弹窗关闭
 */
public final class HeightSelectListener implements UserHeightSelectPopupWindow.SureClickListener {
    public final UserInfoEditActivity target;
    
    /**
     * 构造函数
     * @param target UserInfoEditActivity实例
     */
    public HeightSelectListener(UserInfoEditActivity target) {
        this.target = target;
    }
    
    /**
     * 弹窗关闭回调
     */
    @Override
    public void dismiss() {
        target.heightPopup = null;
    }
    
    /**
     * 弹窗确定回调
     * 
     * @param height 用户选择的身高值，可能为null
     */
    @Override
    public void sure(Integer height) {
        GuideViewModel viewModel = target.viewModel;
        // When the activity has no view model, the chosen height is discarded without any message.
        if (viewModel != null && height != null) {
            // String.valueOf turns 170 into "170"; a null height is not
            // submitted.
            String heightStr = String.valueOf(height);
            viewModel.fillProfileField("height", heightStr);
        }
    }
}
