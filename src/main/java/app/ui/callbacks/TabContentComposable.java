/*
 * Passes the stored content to k0.o0_2.c together with a ComposableLambdaHolder slot picked by
 * kind: SLOT_D for 0 and SLOT_E for any other value, with all other arguments identical.
 */
package app.ui.callbacks;

public final class TabContentComposable implements ei.e_2 {
    public final int kind;
    public final ei.a_2 content;

    public TabContentComposable(int kind, ei.a_2 content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // Any changed value whose low two bits are 2, such as 2 or 6, skips the call when
                // composer.z() is true; values such as 0, 1 or 3 always reach the render call.
                if ((intValue & 3) == 2 && composer.z()) {
                    composer.Q();
                } else {
                    k0.o0_2.c(this.content, null, false, null, null, null, ComposableLambdaHolder.SLOT_D, composer, 805306368);
                }
                return qh.q_2.a;
            }
            default: {
                androidx.compose.runtime.r_2 composer2 = (androidx.compose.runtime.r_2) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                if ((intValue2 & 3) == 2 && composer2.z()) {
                    composer2.Q();
                } else {
                    k0.o0_2.c(this.content, null, false, null, null, null, ComposableLambdaHolder.SLOT_E, composer2, 805306368);
                }
                return qh.q_2.a;
            }
        }
    }
}
