/*
 * Serves two unrelated two-argument lambdas chosen by type: type 0 draws AgreementDialog with two
 * stored callbacks, and type 1 copies each element it is given into a shared array. first and
 * second hold either the two callbacks or the array and its index counter, depending on the
 * constructor used.
 */
package app.ui.callbacks;

import androidx.compose.runtime.r_2;

/**
 * type=0：调用AgreementDialog的Compose内容
 * type=1：把遍历到的元素依次写入数组
 */
public final class ComposeCollectorLambda implements ei.e_2 {
    public final int type;
    
    public final Object first;
    public final Object second;
    
    /**
     * The int argument is not read; this constructor always selects type 0.
     */
    public ComposeCollectorLambda(ei.a_2 onAgreementClick, ei.a_2 onDisagreementClick, int type) {
        this.type = 0;
        this.first = onAgreementClick;
        this.second = onDisagreementClick;
    }

    public ComposeCollectorLambda(uh.j_2[] elements, fi.u_2 index) {
        this.type = 1;
        this.first = elements;
        this.second = index;
    }

    @Override
    public final Object invoke(Object compObj, Object chgValue) {
        switch (type) {
            case 0: {
                r_2 composer = (r_2) compObj;

                int changedFlag = androidx.compose.runtime.b_2.z(49);
                LoginScreenKt.AgreementDialog(
                    (ei.a_2) this.first, 
                    (ei.a_2) this.second, 
                    composer, 
                    changedFlag
                );

                return qh.q_2.a;
            }

            default: {
                // 将元素写入数组当前下标并递增下标
                qh.q_2 unit = (qh.q_2) compObj;
                uh.h element = (uh.h) chgValue;
                fi.l_2.e(unit, "<unused var>");
                fi.l_2.e(element, "element");
                // The counter in index.a is shared across calls, so successive elements fill slots
                // 0, 1, 2 in order; with index.a at 2 the element goes to slot 2 and the counter
                // becomes 3, and the array must be long enough for every call.
                fi.u_2 index = (fi.u_2) this.second;
                int i = index.a;
                index.a = i + 1;
                ((uh.j_2[]) this.first)[i] = element;
                return qh.q_2.a;
            }
        }
    }
}
