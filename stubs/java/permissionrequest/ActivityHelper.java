package permissionrequest;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.permission.PermissionResultListener;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for XXPermissions' request builder (com.hjq.permissions.XXPermissions), under the name the
 * app's code gives it. The permissions added are checked with Android's own calls; those not yet
 * granted are asked for through the activity's permission request, and the listener hears the
 * names granted and denied. From a context that is not an activity nothing can be asked: what is
 * not granted is reported denied.
 */
public final class ActivityHelper {
    private static final AtomicInteger nextKey = new AtomicInteger();
    private final Context context;
    private final List<IPermission> permissions = new ArrayList<>();

    public ActivityHelper(Context context) {
        this.context = context;
    }

    public void addPermission(IPermission permission) {
        permissions.add(permission);
    }

    public void request(PermissionResultListener listener) {
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        ArrayList<String> ask = new ArrayList<>();
        for (IPermission permission : permissions) {
            String name = permission.N();
            if (Build.VERSION.SDK_INT < permission.fromAndroidVersion()
                    || ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED) {
                granted.add(name);
            } else if (!ask.contains(name)) {
                ask.add(name);
            }
        }
        if (ask.isEmpty() || !(context instanceof ComponentActivity)) {
            denied.addAll(ask);
            listener.onResult(granted, denied);
            return;
        }
        ComponentActivity activity = (ComponentActivity) context;
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("permissions#" + nextKey.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    for (String name : ask) {
                        (Boolean.TRUE.equals(result.get(name)) ? granted : denied).add(name);
                    }
                    listener.onResult(granted, denied);
                });
        launcher[0].launch(ask.toArray(new String[0]));
    }

    /** True when the user has said not to be asked again for one of the denied permissions. */
    public static boolean isPermanentlyDenied(Activity activity, List deniedList) {
        for (Object name : deniedList) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, (String) name)) {
                return true;
            }
        }
        return false;
    }
}
