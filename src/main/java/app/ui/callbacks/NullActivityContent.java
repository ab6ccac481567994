/*
 * Builds the null screen from three nested composable lambdas in one class, chosen by classId. Any
 * id other than 0 or 1 wraps an id 1 instance in ThemeKt.AppTheme, id 1 hosts an id 0 instance
 * through k0.x0_2.a, and id 0 passes the content view's top inset to NullActivity.Content. Each
 * level calls composer.Q() instead when the low two bits of the flags equal 2 and composer.z() is
 * true. Every path returns qh.q_2.a.
 */
package app.ui.callbacks;

import android.view.View;

import com.dratevex.um3.ui.home.view.activity.NullActivity;

import java.util.WeakHashMap;

import app.ui.theme.ThemeKt;

public final class NullActivityContent implements ei.e_2 {
    public final int classId;
    public final NullActivity nullActivity;

    public NullActivityContent(NullActivity nullActivity, int i) {
        this.classId = i;
        this.nullActivity = nullActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NullActivity nullActivity = this.nullActivity;
        qh.q_2 unit = qh.q_2.a;
        switch (this.classId) {
            case 0:
                androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) obj;
                int flags = ((Number) obj2).intValue();
                if ((flags & 3) != 2 || !composer.z()) {
                    int flag = NullActivity.DEFAULT_FLAG;
                    // insets of the content view, CONSUMED when it has none
                    View view = nullActivity.findViewById(android.R.id.content);
                    v3.x1_2 insets;
                    if (view == null) {
                        insets = v3.x1_2.b;
                    } else {
                        WeakHashMap map = v3.u0_2.a;
                        insets = v3.m0_2.a(view);
                        if (insets == null) {
                            insets = v3.x1_2.b;
                        }
                    }
                    // Only the top value, insets.a.f(1).b, is read here; no bottom inset is taken
                    // for this screen.
                    nullActivity.Content(insets.a.f(1).b, composer, 0);
                } else {
                    composer.Q();
                }
                return unit;
            case 1:
                androidx.compose.runtime.r_2 composer2 = (androidx.compose.runtime.r_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.z()) {
                    // A fresh id 0 instance is wrapped as the inner content on each pass.
                    k0.x0_2.a(androidx.compose.foundation.layout.b_2.b, null, g1.t_2.d, 0.0f, u0.i_2.d(-1524090460, new NullActivityContent(nullActivity, 0), composer2), composer2, 12583302, 122);
                } else {
                    composer2.Q();
                }
                return unit;
            default:
                androidx.compose.runtime.r_2 composer3 = (androidx.compose.runtime.r_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.z()) {
                    // AppTheme gets false and false, with a fresh id 1 instance as its content.
                    ThemeKt.AppTheme(false, false, u0.i_2.d(501881567, new NullActivityContent(nullActivity, 1), composer3), composer3, 384);
                } else {
                    composer3.Q();
                }
                return unit;
        }
    }
}
