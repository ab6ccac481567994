/*
 * Composable lambda that calls NullActivity.Content with the top inset given at construction. It
 * takes its first argument as the composer, ignores the second and returns qh.q_2.a.
 */
package app.ui.callbacks;

import com.dratevex.um3.ui.home.view.activity.NullActivity;

public final class NullActivityHeader implements ei.e_2 {
    public final NullActivity nullActivity;
    public final int topInset;

    /**
     * The third constructor argument is not kept.
     */
    public NullActivityHeader(NullActivity nullActivity, int i, int i2) {
        this.nullActivity = nullActivity;
        this.topInset = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) obj;
        int i = this.topInset;
        NullActivity nullActivity = this.nullActivity;
        int i2 = NullActivity.DEFAULT_FLAG;
        nullActivity.Content(i, composer, androidx.compose.runtime.b_2.z(1));
        return qh.q_2.a;
    }
}
