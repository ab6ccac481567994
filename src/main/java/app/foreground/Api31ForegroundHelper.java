/*
 * Starts a service in the foreground on API 31 and up, where the platform may refuse the start
 * with ForegroundServiceStartNotAllowedException. That refusal is logged as a warning instead of
 * being rethrown.
 */
package app.foreground;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;
import android.util.Log;

import androidx.work.impl.foreground.SystemForegroundService;

import logging.AppLogger;

public abstract class Api31ForegroundHelper {
    public static void startForegroundApi31(Service service, int id, Notification notification, int foregroundServiceType) {
        try {
            service.startForeground(id, notification, foregroundServiceType);
        } catch (ForegroundServiceStartNotAllowedException e) {
            AppLogger logger = AppLogger.getInstance();
            String tag = SystemForegroundService.f;
            // 5 is Log.WARN
            if (logger.logLevel <= 5) {
                Log.w(tag, "Unable to start foreground service", e);
            }
        }
    }
}
