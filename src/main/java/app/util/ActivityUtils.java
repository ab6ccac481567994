package app.util;

import android.app.Activity;

import navigation.GuideNavigator;

/** Steps that run before a screen finishes. */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /**
     * The Compose login's onNavigateToCompleteInfo (LoginNavigationAction 1): a new user leaves the
     * login page for the guide that completes the profile.
     */
    public static void prepareFinish(Activity activity) {
        GuideNavigator.openGuide(activity);
    }
}
