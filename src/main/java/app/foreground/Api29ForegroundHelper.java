/*
 * Calls the three-argument Service.startForeground, which takes a foreground service type and
 * exists only from Android API 29.
 */
package app.foreground;

import android.app.Notification;
import android.app.Service;

public abstract class Api29ForegroundHelper {
    public static void startForegroundApi29(Service service, int id, Notification notification, int foregroundServiceType) {
        service.startForeground(id, notification, foregroundServiceType);
    }
}
