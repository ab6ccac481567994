/*
 * Runnable that starts a SystemForegroundService in the foreground with the stored id,
 * notification and type, using the call the running API level supports. API 31 and up goes through
 * the helper that catches a refused start, API 29 and 30 pass the type directly, and older
 * versions drop the type because that overload does not exist there.
 */
package app.foreground;

import android.app.Notification;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundStartTask implements Runnable {
    public final Notification notification;
    public final int serviceId;
    public final int serviceType;
    public final SystemForegroundService service;

    public ForegroundStartTask(SystemForegroundService systemForegroundService, int serviceId, Notification notification, int serviceType) {
        this.service = systemForegroundService;
        this.serviceId = serviceId;
        this.notification = notification;
        this.serviceType = serviceType;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (Build.VERSION.SDK_INT >= 31) {
            Api31ForegroundHelper.startForegroundApi31(this.service, this.serviceId, this.notification, this.serviceType);
        } else if (Build.VERSION.SDK_INT >= 29) {
            Api29ForegroundHelper.startForegroundApi29(this.service, this.serviceId, this.notification, this.serviceType);
        } else {
            this.service.startForeground(this.serviceId, this.notification);
        }
    }
}
