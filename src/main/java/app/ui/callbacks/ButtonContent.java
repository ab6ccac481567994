/*
 * Supplies the text content of several Compose buttons as one three-argument lambda class, with
 * the int type picking which label is drawn. Five shared instances cover the start-chat, login,
 * agree, disagree and fallback labels, and ComposeConstants wraps START_CHAT_BUTTON in a u0.d_2.
 * Each branch casts p1, p2 and p3 to the types of $this$Button, $composer and $changed, then
 * either calls only $composer.Q() or emits one text through k0.n1_2.b, and returns qh.q_2.a.
 */
package app.ui.callbacks;

import androidx.compose.runtime.r_2;

import com.dratevex.um3.R;
import com.dratevex.um3.ui.application.ApeApplication;

import app.canvas.q0_2;
import ei.f_2;

/**
 * 按钮内容的Compose lambda
 */
public final class ButtonContent implements f_2 {
    /**
     * Fixed at construction; values 0 to 3 select their own branch, and every other value,
     * including the 4 of FALLBACK_BUTTON, takes the default branch.
     */
    public final int type;
    
    public static final ButtonContent START_CHAT_BUTTON = new ButtonContent(0);
    public static final ButtonContent LOGIN_BUTTON = new ButtonContent(1);
    public static final ButtonContent AGREE_TEXT_BUTTON = new ButtonContent(2);
    public static final ButtonContent DISAGREE_TEXT_BUTTON = new ButtonContent(3);
    public static final ButtonContent FALLBACK_BUTTON = new ButtonContent(4);
    
    public ButtonContent(int type) {
        this.type = type;
    }
    
    @Override
    public Object b(Object p1, Object p2, Object p3) {
        switch (type) {
            case 0: {
                // 会话信息存在时显示“开始聊天”，否则显示“登录/注册”
                q0_2 $this$Button = (q0_2) p1;
                r_2 $composer = (r_2) p2;
                int $changed = ((Number) p3).intValue();
                
                fi.l_2.e($this$Button, "$this$Button");
                
                // The text is skipped only when $changed masked with 17 gives exactly 16 and
                // $composer.z() is true; for example $changed 16 may skip, while 17 or 0 always
                // draws.
                if (($changed & 17) == 16 && $composer.z()) {
                    $composer.Q();
                } else {
                    // Both sessionToken and sessionKey must be non-null for the start-chat label;
                    // if either is null the login label is drawn, with the same text, color and
                    // weight as the default branch.
                    boolean newVisitor = ApeApplication.sessionToken != null && ApeApplication.sessionKey != null;
                    int buttonTextResId = newVisitor ? R.string.tv_start_to_chat : R.string.tv_login_and_register;
                    String buttonText = rh.y_2.N(buttonTextResId, $composer);
                    long fontSize = n6.a_2.p(18);
                    l2.l_2 fontWeight = l2.l_2.e;
                    long buttonTextColor = wf.b_2.h(R.color.color_7340FF, $composer);
                    int buttonTextMask = 199680;
                    int fontSizeMask = 131026;
                    k0.n1_2.b(buttonText, null, buttonTextColor, fontSize, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, $composer, buttonTextMask, 0, fontSizeMask);
                }
                return qh.q_2.a;
            }
            
            case 1: {
                // 登录/注册按钮文字
                q0_2 $this$Button = (q0_2) p1;
                r_2 $composer = (r_2) p2;
                int $changed = ((Number) p3).intValue();
                
                fi.l_2.e($this$Button, "$this$Button");
                
                if (($changed & 17) == 16 && $composer.z()) {
                    $composer.Q();
                } else {
                    int buttonTextResId = R.string.tv_login_and_register;
                    String buttonText = rh.y_2.N(buttonTextResId, $composer);
                    long fontSize = n6.a_2.p(18);
                    // Unlike case 0 and the default branch, this label uses the fixed color
                    // g1.t_2.d and passes no font weight.
                    long buttonTextColor = g1.t_2.d;
                    k0.n1_2.b(buttonText, null, buttonTextColor, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 3456, 0, 131058);
                }
                return qh.q_2.a;
            }
            
            case 2: {
                // “同意并继续”文字按钮
                q0_2 $this$TextButton = (q0_2) p1;
                r_2 $composer = (r_2) p2;
                int $changed = ((Number) p3).intValue();
                
                fi.l_2.e($this$TextButton, "$this$TextButton");
                
                if (($changed & 17) == 16 && $composer.z()) {
                    $composer.Q();
                } else {
                    // The agree and disagree labels are literal strings, not string resources, so
                    // they stay the same whatever the device language.
                    String buttonText = "同意并继续";
                    k0.n1_2.b(buttonText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                }
                return qh.q_2.a;
            }
            
            case 3: {
                // “不同意”文字按钮
                q0_2 $this$TextButton = (q0_2) p1;
                r_2 $composer = (r_2) p2;
                int $changed = ((Number) p3).intValue();
                
                fi.l_2.e($this$TextButton, "$this$TextButton");
                
                if (($changed & 17) == 16 && $composer.z()) {
                    $composer.Q();
                } else {
                    String buttonText = "不同意";
                    k0.n1_2.b(buttonText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                }
                return qh.q_2.a;
            }
            
            default: {
                // 登录/注册按钮文字（主题色）
                q0_2 $this$Button = (q0_2) p1;
                r_2 $composer = (r_2) p2;
                int $changed = ((Number) p3).intValue();
                
                fi.l_2.e($this$Button, "$this$Button");
                
                if (($changed & 17) == 16 && $composer.z()) {
                    $composer.Q();
                } else {
                    // Same resource, color, weight and size as the no-session path of case 0.
                    String buttonText = rh.y_2.N(R.string.tv_login_and_register, $composer);
                    long fontSize = n6.a_2.p(18);
                    long buttonTextColor = wf.b_2.h(R.color.color_7340FF, $composer);
                    l2.l_2 fontWeight = l2.l_2.e;
                    k0.n1_2.b(buttonText, null, buttonTextColor, fontSize, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, $composer, 199680, 0, 131026);
                }
                return qh.q_2.a;
            }
        }
    }
}
