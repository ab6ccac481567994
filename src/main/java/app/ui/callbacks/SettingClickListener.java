/*
 * One click listener class for the buttons of SettingActivity, with the int type fixed at
 * construction picking the action. Most branches open another screen or web page from the activity
 * context. The logout branch reads the saved registration_id, builds request parameters and calls
 * the view model's logout API with two UserActionListener callbacks. Actions that depend on
 * activity.appManager, viewModel or toastUtils are skipped when that field is null.
 */
package app.ui.callbacks;

import android.content.Context;
import android.view.View;

import com.dratevex.apebase.api.rxjava.BaseSubscriber;
import com.dratevex.apebase.base.AppManager;
import com.dratevex.apebase.util.ToastUtils;
import com.dratevex.apebase.util.Utils;
import com.dratevex.apebase.util.sp.SPUtils;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.home.view.activity.BlackListActivity;
import com.dratevex.um3.ui.home.view.activity.DeleteAccountActivity;
import com.dratevex.um3.ui.home.view.activity.SettingActivity;
import com.dratevex.um3.utils.ParamUtils;
import com.dratevex.um3.utils.TextViewUtils;
import com.dratevex.um3.utils.WebUtils;

import app.analytics.Analytics;
import app.auth.PhoneLoginViewModel;
import app.auth.UserActionListener;
import app.helper.ActivityHelper;

/**
 * 设置页面通用点击监听器
 * 
 * <p>功能说明：
 * <ul>
 *   <li>type=0: 返回按钮 - 关闭当前Activity</li>
 *   <li>type=1: 上报埋点并退出登录（带上registration_id）</li>
 *   <li>type=2: 跳转注销账户页面</li>
 *   <li>type=3: 复制UUID到剪贴板并提示</li>
 *   <li>type=4: 打开修改手机号帮助文档</li>
 *   <li>type=5: 跳转黑名单页面</li>
 *   <li>其他: 交给ActivityHelper打开页面</li>
 * </ul>
 */
public final class SettingClickListener implements View.OnClickListener {
    public final int type;
    public final SettingActivity target;
    
    /**
     * 构造函数
     * @param target SettingActivity实例
     * @param type int 点击类型
     */
    public SettingClickListener(SettingActivity target, int type) {
        this.type = type;
        this.target = target;
    }
    
    @Override
    public void onClick(View v) {
        SettingActivity activity = this.target;
        
        switch (type) {
            case 0: {
                // 返回按钮点击：关闭Activity
                int navReturn = SettingActivity.FLAG_NONE;
                // Without an AppManager the click does nothing and the page stays open.
                AppManager appManager = activity.appManager;
                if (appManager != null) {
                    appManager.finishActivity(activity);
                }
                break;
            }
            
            case 1: {
                // 上报埋点并调用API
                int logout = SettingActivity.FLAG_NONE;
                // The analytics event is sent before the null check, so it is reported even when
                // no logout request follows.
                Analytics.report("100070");
                
                PhoneLoginViewModel viewModel = activity.viewModel;
                if (viewModel != null) {
                    Context ctx = Utils.context;
                    // The registration_id is read from the "other_file" preferences through the
                    // application-wide Utils.context rather than the activity context.
                    String regisTrationId = SPUtils.getDatas(ctx, "other_file", 0, "registration_id");
                    collection.ParamMap params = new collection.ParamMap(0);
                    // A null or empty registration_id is left out, and the request then goes with
                    // an empty parameter map.
                    if (regisTrationId != null && regisTrationId.length() != 0) {
                        params.put("registration_id", regisTrationId);
                    }
                    // Both BaseSubscriber callbacks are UserActionListener instances built on the
                    // same view model, differing only in their type values.
                    viewModel.getApi().logout(
                        new BaseSubscriber(
                            ctx,
                            new UserActionListener(viewModel, 5),
                            new UserActionListener(viewModel, 6)
                        ),
                        ParamUtils.convertParam(params)
                    );
                }
                break;
            }
            
            case 2: {
                // 跳转注销账户页面
                int deleteAccount = SettingActivity.FLAG_NONE;
                Context ctx = activity.getActivityContext();
                android.content.Intent intent = new android.content.Intent(ctx, DeleteAccountActivity.class);
                ctx.startActivity(intent);
                break;
            }
            
            case 3: {
                // 复制UUID到剪贴板
                int copyUuid = SettingActivity.FLAG_NONE;
                // A missing user passes a null UUID to TextViewUtils.copy; the toast appears only
                // when copy returns true and toastUtils is present.
                boolean copySuccess = TextViewUtils.copy(activity.getActivityContext(), activity.user != null ? activity.user.getUuid() : null);
                if (copySuccess) {
                    ToastUtils toastUtils = activity.toastUtils;
                    if (toastUtils != null) {
                        Context ctx = activity.getActivityContext();
                        String msg = ctx.getString(R.string.tv_uuid_have_copied);
                        toastUtils.shortToast(msg);
                    }
                }
                break;
            }
            
            case 4: {
                // 打开修改手机号帮助文档
                int changePhone = SettingActivity.FLAG_NONE;
                // isChineseLocale picks the cn help page for a Chinese locale and the en page
                // otherwise, and the page is then opened through WebUtils.openSystemWeb.
                String url = activity.isChineseLocale ? "https://app.example/blogs/change_phone_number_cn" : "https://app.example/blogs/change_phone_number_en";
                WebUtils.openSystemWeb(activity.getActivityContext(), url);
                break;
            }
            
            case 5: {
                // 跳转黑名单页面
                int openBlacklist = SettingActivity.FLAG_NONE;
                android.content.Context blackCtx = activity.getActivityContext();
                android.content.Intent blackIntent = new android.content.Intent(blackCtx, BlackListActivity.class);
                blackCtx.startActivity(blackIntent);
                break;
            }

            default: {
                int openPage = SettingActivity.FLAG_NONE;
                // Every type above 5, and any negative type, ends up here.
                ActivityHelper.openPage(activity.getActivityContext());
                break;
            }
        }
    }
}
