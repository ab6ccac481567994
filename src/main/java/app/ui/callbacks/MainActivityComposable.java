/*
 * Builds the main screen from three nested composable lambdas in one class, chosen by classId. Any
 * id other than 0 or 1 wraps an id 1 instance in ThemeKt.AppTheme. Id 1 hosts an id 0 instance
 * through k0.x0_2.a. Id 0 reads the top and bottom insets of the activity's content view and calls
 * MapCapacity.Screen with them and a remembered callback. At each level, composer.Q() is called
 * instead of the content when the low two bits of the flags equal 2 and composer.z() returns true.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.view.View;

import com.dratevex.um3.ui.home.view.activity.MainActivity;

import java.util.WeakHashMap;

import app.ui.compose.MapCapacity;
import app.ui.theme.ThemeKt;

public final class MainActivityComposable implements ei.e_2 {
    /**
     * 0 is the innermost screen, 1 the middle wrapper, and any other value the outer theme
     * wrapper.
     */
    public final int classId;
    public final MainActivity mainActivity;

    public MainActivityComposable(MainActivity mainActivity, int i) {
        this.classId = i;
        this.mainActivity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        qh.q_2 unit = qh.q_2.a;
        MainActivity mainActivity = this.mainActivity;
        switch (this.classId) {
            case 0:
                Activity activity = mainActivity;
                androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) obj;
                int flags = ((Number) obj2).intValue();
                if ((flags & 3) == 2 && composer.z()) {
                    composer.Q();
                } else {
                    int flag = MainActivity.DEFAULT_FLAG;
                    // insets of the content view, CONSUMED when it has none
                    View view = activity.findViewById(android.R.id.content);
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
                    // The top value is read as insets.a.f(1).b; the content view is then looked up
                    // again for the bottom value, which has the same fallback.
                    int topInset = insets.a.f(1).b;
                    View view2 = activity.findViewById(android.R.id.content);
                    v3.x1_2 insets2;
                    if (view2 == null) {
                        insets2 = v3.x1_2.b;
                    } else {
                        WeakHashMap map2 = v3.u0_2.a;
                        insets2 = v3.m0_2.a(view2);
                        if (insets2 == null) {
                            insets2 = v3.x1_2.b;
                        }
                    }
                    // The bottom value is read from a separate lookup as insets2.a.f(2).d, so the
                    // two values may come from different fallbacks if the view changes between
                    // calls.
                    int bottomInset = insets2.a.f(2).d;
                    // composer.V and composer.q(false) bracket the callback. The value from
                    // composer.K() is reused unless composer.f(activity) reports a change or the
                    // value is androidx.compose.runtime.l_2.a. In either of those cases a new v1_2
                    // bound to the activity is made and stored with composer.e0.
                    composer.V(1207144587);
                    boolean changed = composer.f(activity);
                    Object remembered = composer.K();
                    if (changed || remembered == androidx.compose.runtime.l_2.a) {
                        remembered = new androidx.compose.runtime.v1_2(13, activity);
                        composer.e0(remembered);
                    }
                    ei.a_2 onClick = (ei.a_2) remembered;
                    composer.q(false);
                    MapCapacity.Screen(topInset, bottomInset, onClick, composer, 0);
                }
                return unit;
            case 1:
                androidx.compose.runtime.r_2 composer2 = (androidx.compose.runtime.r_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.z()) {
                    // A fresh id 0 instance is wrapped for the inner content on each pass through
                    // this level.
                    k0.x0_2.a(androidx.compose.foundation.layout.b_2.b, null, g1.t_2.d, 0.0f, u0.i_2.d(-2115270428, new MainActivityComposable(mainActivity, 0), composer2), composer2, 12583302, 122);
                } else {
                    composer2.Q();
                }
                return unit;
            default:
                androidx.compose.runtime.r_2 composer3 = (androidx.compose.runtime.r_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.z()) {
                    // Passes false and false to AppTheme, with a fresh id 1 instance as its
                    // content.
                    ThemeKt.AppTheme(false, false, u0.i_2.d(-89298401, new MainActivityComposable(mainActivity, 1), composer3), composer3, 384);
                } else {
                    composer3.Q();
                }
                return unit;
        }
    }
}
