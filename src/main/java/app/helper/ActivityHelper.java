package app.helper;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/** Opens system pages for the app: openPage shows the app's notification settings. */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    public static void openPage(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        context.startActivity(intent);
    }
}
