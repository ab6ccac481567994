package permissionlists;

import com.hjq.permissions.permission.base.IPermission;
import com.hjq.permissions.permission.dangerous.StandardDangerousPermission;

import java.util.HashMap;

/**
 * Stand-in for XXPermissions' PermissionLists, under the name the app's code gives it: the
 * permission objects, each made once and kept in cache by name (f reads, j stores, as the app's
 * code calls them).
 */
public final class ClickActionListener {
    public static final Cache cache = new Cache();

    public static final class Cache {
        private final HashMap<String, IPermission> map = new HashMap<>();

        public synchronized Object f(String name) {
            return map.get(name);
        }

        public synchronized void j(String name, IPermission permission) {
            map.put(name, permission);
        }
    }

    private static IPermission get(int fromAndroidVersion, String name, String group) {
        IPermission permission = (IPermission) cache.f(name);
        if (permission == null) {
            permission = new StandardDangerousPermission(fromAndroidVersion, name, group);
            cache.j(name, permission);
        }
        return permission;
    }

    public static IPermission getLocationFine() {
        return get(23, "android.permission.ACCESS_FINE_LOCATION", null);
    }

    public static IPermission getLocationCoarse() {
        return get(23, "android.permission.ACCESS_COARSE_LOCATION", null);
    }

    public static IPermission getPhoneState() {
        return get(23, "android.permission.READ_PHONE_STATE", "phone_group");
    }

    public static IPermission getStorage() {
        return get(23, "android.permission.READ_EXTERNAL_STORAGE", null);
    }

    /** Which permission the app shares between the call and storage requests is a guess: storage writing. */
    public static IPermission getCommonPermission() {
        return get(23, "android.permission.WRITE_EXTERNAL_STORAGE", null);
    }

    public static IPermission getMediaImages() {
        return get(33, "android.permission.READ_MEDIA_IMAGES", null);
    }
}
