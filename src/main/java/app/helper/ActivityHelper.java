package app.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.dratevex.um3.R;

/** Opens system pages for the app: openPage shows the app's notification settings. */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    public static void openPage(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        context.startActivity(intent);
    }

    /** Opens this app's page in the system settings, where a denied permission can be turned on. */
    public static void openSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    /** Tells the user that the screen needs the camera and photos permission that was refused. */
    public static void showPermissionDenied(Context context) {
        Toast.makeText(context, R.string.tv_permission_msg, Toast.LENGTH_SHORT).show();
    }
}
