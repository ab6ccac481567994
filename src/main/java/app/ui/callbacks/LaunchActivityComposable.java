/*
 * Adapts two composable calls to the two-argument ei.e_2 shape, chosen by a classId that the
 * constructor fixes. Id 0 forwards the stored insets to LaunchActivity.renderContent, and id 1
 * passes them together with a stored ei.a_2 to MapCapacity.Screen. The first argument is taken as
 * the composer and the second is ignored; both paths return qh.q_2.a.
 */
package app.ui.callbacks;

import com.dratevex.um3.ui.home.view.activity.LaunchActivity;

import app.ui.compose.MapCapacity;

public final class LaunchActivityComposable implements ei.e_2 {
    public final int classId;
    public final int topInset;
    public final int bottomInset;
    /**
     * Holds the LaunchActivity for classId 0 or the ei.a_2 callback for classId 1. invoke casts it
     * to match, so the constructor used and the value stored must stay paired.
     */
    public final Object target;

    public LaunchActivityComposable(int i, int i2, ei.a_2 onClick, int i3) {
        // The constructor alone fixes classId: this one always yields 1, the other always 0, and
        // neither keeps the last argument.
        this.classId = 1;
        this.topInset = i;
        this.bottomInset = i2;
        this.target = onClick;
    }

    public LaunchActivityComposable(LaunchActivity launchActivity, int i, int i2, int i3) {
        this.classId = 0;
        this.target = launchActivity;
        this.topInset = i;
        this.bottomInset = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i3 = this.topInset;
        Object target = this.target;
        int i4 = this.bottomInset;
        qh.q_2 unit = qh.q_2.a;
        switch (this.classId) {
            case 0:
                androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) obj;
                int i5 = LaunchActivity.DEFAULT_FLAG;
                ((LaunchActivity) target).renderContent(i3, i4, composer, androidx.compose.runtime.b_2.z(1));
                break;
            default:
                androidx.compose.runtime.r_2 composer2 = (androidx.compose.runtime.r_2) obj;
                int changed = androidx.compose.runtime.b_2.z(1);
                MapCapacity.Screen(i3, i4, (ei.a_2) target, composer2, changed);
                break;
        }
        return unit;
    }
}
