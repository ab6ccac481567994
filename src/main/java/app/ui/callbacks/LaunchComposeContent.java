/*
 * Builds the launch screen's Compose content as three nested lambdas, chosen by kind. Kind 2 wraps
 * the tree in AppTheme and passes it a kind 1 instance. Kind 1 calls k0.x0_2.a with a kind 0
 * instance as its content. Kind 0 reads the content view's insets and calls the activity's
 * renderContent. Each level passes the next instance to u0.i_2.d with its own fixed number, and
 * every kind returns qh.q_2.a.
 */
package app.ui.callbacks;

import android.view.View;

import com.dratevex.um3.ui.home.view.activity.LaunchActivity;

import theme.ThemeKt;

import java.util.WeakHashMap;

public final class LaunchComposeContent implements ei.e_2 {
    /**
     * Nesting level: 2 is the outermost and 0 the innermost.
     */
    public final int kind;
    public final LaunchActivity activity;

    public LaunchComposeContent(LaunchActivity launchActivity, int kind) {
        this.kind = kind;
        this.activity = launchActivity;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        v3.x1_2 insets;
        LaunchActivity launchActivity = this.activity;
        qh.q_2 unit = qh.q_2.a;
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) composerObject;
                // The body runs unless the low two bits of changed equal 2 and composer.z() is
                // true. In that case composer.Q() is called instead. The same test guards every
                // kind.
                if ((((Number) changed).intValue() & 3) != 2 || !composer.z()) {
                    int defaultFlag = LaunchActivity.DEFAULT_FLAG;
                    // Root window insets of the content view, or CONSUMED when unavailable
                    View contentView = launchActivity.findViewById(android.R.id.content);
                    if (contentView == null) {
                        insets = v3.x1_2.b;
                        fi.l_2.d(insets, "CONSUMED");
                    } else {
                        WeakHashMap viewMap = v3.u0_2.a;
                        v3.x1_2 rootInsets = v3.m0_2.a(contentView);
                        if (rootInsets == null) {
                            rootInsets = v3.x1_2.b;
                            fi.l_2.d(rootInsets, "CONSUMED");
                        }
                        insets = rootInsets;
                    }
                    // topInset comes from the first lookup. The content view is then looked up
                    // again, and the second result supplies the value passed as renderContent's
                    // second argument.
                    int topInset = insets.a.f(1).b;
                    View secondContentView = launchActivity.findViewById(android.R.id.content);
                    if (secondContentView == null) {
                        insets = v3.x1_2.b;
                        fi.l_2.d(insets, "CONSUMED");
                    } else {
                        WeakHashMap secondViewMap = v3.u0_2.a;
                        v3.x1_2 secondRootInsets = v3.m0_2.a(secondContentView);
                        if (secondRootInsets == null) {
                            secondRootInsets = v3.x1_2.b;
                            fi.l_2.d(secondRootInsets, "CONSUMED");
                        }
                        insets = secondRootInsets;
                    }
                    // renderContent gets the two values read above, the composer and 0.
                    launchActivity.renderContent(topInset, insets.a.f(2).d, composer, 0);
                } else {
                    composer.Q();
                }
                return unit;
            case 1:
                androidx.compose.runtime.r_2 surfaceComposer = (androidx.compose.runtime.r_2) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !surfaceComposer.z()) {
                    // A new kind 0 instance, bound to the same activity, is created on each run of
                    // this body.
                    k0.x0_2.a(androidx.compose.foundation.layout.b_2.b, null, g1.t_2.d, 0.0f, u0.i_2.d(909683556, new LaunchComposeContent(launchActivity, 0), surfaceComposer), surfaceComposer, 12583302, 122);
                } else {
                    surfaceComposer.Q();
                }
                return unit;
            default:
                androidx.compose.runtime.r_2 rootComposer = (androidx.compose.runtime.r_2) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !rootComposer.z()) {
                    // Entry point of the chain: the kind 1 instance built here in turn builds kind
                    // 0.
                    ThemeKt.AppTheme(false, false, u0.i_2.d(-866027745, new LaunchComposeContent(launchActivity, 1), rootComposer), rootComposer, 384);
                } else {
                    rootComposer.Q();
                }
                return unit;
        }
    }
}
