package navigation;

import android.content.Context;
import android.content.Intent;

/** Opens the guide that completes a new user's profile (CompleteInfoActivity). */
public final class GuideNavigator {
    private GuideNavigator() {
    }

    public static void openGuide(Context context) {
        // By name: CompleteInfoActivity is not in the build yet.
        context.startActivity(new Intent().setClassName(context, "com.dratevex.um3.ui.home.view.activity.CompleteInfoActivity"));
    }
}
