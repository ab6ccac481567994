/*
 * Performs the two exits of the login page on a LoginActivityCompose: type 0 opens HomeActivity,
 * and any other type closes the page without opening another. Both paths finish the activity and
 * return Unit.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.Intent;

import com.dratevex.um3.ui.home.view.activity.HomeActivity;
import com.dratevex.um3.ui.home.view.activity.LoginActivityCompose;

import app.util.ActivityUtils;

/**
 * 登录页动作回调
 * type：0=跳转到Home页面并关闭登录页，其他=关闭登录页
 */
public final class LoginNavigationAction implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final LoginActivityCompose target;
    
    public LoginNavigationAction(LoginActivityCompose context, int type) {
        this.type = type;
        this.target = context;
    }
    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                // 跳转到Home页面
                LoginActivityCompose ctx = this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "context");
                // HomeActivity is started before finish(), so the login page closes only after
                // Home has been requested.
                Intent intent = new Intent(ctx, HomeActivity.class);
                ctx.startActivity(intent);
                ctx.finish();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // 关闭Activity动作
                Activity activity = this.target;
                // prepareFinish (the guide for a new user) runs before finish() only on this path;
                // the Home path never calls it.
                ActivityUtils.prepareFinish(activity);
                activity.finish();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
