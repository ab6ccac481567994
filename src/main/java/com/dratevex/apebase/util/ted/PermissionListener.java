/*
 * Callback contract for the outcome of a runtime permission request.
 */
package com.dratevex.apebase.util.ted;

import java.util.ArrayList;

public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(ArrayList<String> deniedPermissions, boolean isneverAsk);
}
