/*
 * Calls AgreementCheckbox with the checked state, change callback and modifier captured at
 * construction. It ignores the change flags passed to invoke, passing flags from b_2.z(433)
 * instead, and the constructor's type argument is never stored.
 */
package app.ui.callbacks;

import androidx.compose.runtime.r_2;

import app.chat.job.o_2;

/**
 * 调用AgreementCheckbox的Compose包装
 */
public final class ComposeWrapper implements ei.e_2 {
    public final o_2 modifier;
    public final ei.c_2 onCheckedChange;
    public final boolean checked;

    /**
     * 构造函数
     * @param checked 勾选状态
     * @param onCheckedChange 状态变化回调
     * @param modifier Modifier参数
     */
    public ComposeWrapper(boolean checked, ei.c_2 onCheckedChange, o_2 modifier, int type) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        r_2 composerObj = (r_2) composer;

        // 调用存储的方法和参数
        int bitMask = 433;
        int changedBits = androidx.compose.runtime.b_2.z(bitMask);
        LoginScreenKt.AgreementCheckbox(checked, onCheckedChange, modifier, composerObj, changedBits);

        return qh.q_2.a;
    }
}
