/*
 * Builds the Compose content of LoginActivityCompose: type 1 wraps a type 0 instance in AppTheme,
 * and type 0 draws LoginScreen with two navigation callbacks. These callbacks are
 * LoginNavigationAction objects, type 0 going to Home and type 1 closing the page. Each is kept in
 * the composer and rebuilt only when composerObj.f(target) is true or composerObj.K() returns the
 * l_2.a value.
 */
package app.ui.callbacks;

import androidx.compose.runtime.r_2;

import com.dratevex.um3.ui.home.view.activity.LoginActivityCompose;

import app.ui.theme.ThemeKt;

/**
 * 登录页相关的Compose内容
 */
public final class LoginComposeContent implements ei.e_2 {
    public final int type;
    public final Object target;
    
    /**
     * 构造函数
     * @param type 类型标识：0=登录页内容，1=包装在主题中的登录页内容
     * @param target 目标对象（LoginActivityCompose）
     */
    public LoginComposeContent(int type, Object target) {
        this.type = type;
        this.target = target;
    }
    
    @Override
    public final Object invoke(Object composer, Object changed) {
        r_2 composerObj = (r_2) composer;
        int changedValue = ((Number) changed).intValue();
        
        switch (type) {
            case 0: {
                // 构建LoginScreen并缓存导航动作
                if ((changedValue & 3) == 2 && composerObj.z()) {
                    composerObj.Q();
                } else {
                    int hashCode = 686579598;
                    composerObj.V(hashCode);
                    
                    LoginActivityCompose target = (LoginActivityCompose) this.target;
                    boolean loginTargetChanged = composerObj.f(target);
                    Object loginTarget = composerObj.K();
                    
                    androidx.compose.runtime.a1_2 emptyValue = androidx.compose.runtime.l_2.a;
                    // When neither condition holds, the object returned by K() is passed on to
                    // LoginScreen unchanged instead of a new action.
                    if (loginTargetChanged || loginTarget == emptyValue) {
                        int targetHashCode = 0;
                        loginTarget = new LoginNavigationAction(target, targetHashCode);
                        composerObj.e0(loginTarget);
                    }
                    
                    ei.a_2 onLoginSuccess = (ei.a_2) loginTarget;
                    composerObj.q(false);
                    
                    int finishHashCode = 686585462;
                    composerObj.V(finishHashCode);
                    
                    boolean finishTargetChanged = composerObj.f(target);
                    Object finishTarget = composerObj.K();
                    
                    if (finishTargetChanged || finishTarget == emptyValue) {
                        // The same check is repeated for the close action under its own V key,
                        // built with type 1 so that it closes the page instead of going Home.
                        int finishTargetHashCode = 1;
                        finishTarget = new LoginNavigationAction(target, finishTargetHashCode);
                        composerObj.e0(finishTarget);
                    }
                    
                    ei.a_2 onClose = (ei.a_2) finishTarget;
                    composerObj.q(false);
                    
                    LoginScreenKt.LoginScreen(null, onLoginSuccess, onClose, composerObj, 0);
                }
                return qh.q_2.a;
            }
            
            case 1: {
                // 在主题中包装登录页内容
                if ((changedValue & 3) == 2 && composerObj.z()) {
                    composerObj.Q();
                } else {
                    int hostHashCode = -1830282145;
                    LoginActivityCompose host = (LoginActivityCompose) this.target;
                    // A fresh type 0 instance for the same host is created on each pass and handed
                    // to u0.i_2.d together with the constant -1830282145.
                    LoginComposeContent hostContent = new LoginComposeContent(0, host);
                    
                    int optionsValue = 0;
                    int optionsMask = 384;
                    ThemeKt.AppTheme(false, false, u0.i_2.d(hostHashCode, hostContent, composerObj), composerObj,
                            optionsValue | optionsMask);
                }
                return qh.q_2.a;
            }
            
            default: {
                boolean pushed = composerObj.N(changedValue & 1, (changedValue & 3) != 2);
                
                if (pushed) {
                    throw null;
                }
                composerObj.Q();
                return qh.q_2.a;
            }
        }
    }
}
