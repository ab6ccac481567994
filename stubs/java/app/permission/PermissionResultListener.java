package app.permission;

import java.util.ArrayList;

/**
 * Stand-in for XXPermissions' result callback, under the name the app's code gives it: the names
 * granted and the names denied by one request.
 */
public interface PermissionResultListener {
    void onResult(ArrayList<String> grantedList, ArrayList<String> deniedList);
}
