/*
 * Shows centered toasts from text or string resource ids through one shared instance obtained from
 * getInstance. All four show methods share the toast field, cancelling the previous toast before
 * showing a new one, so at most one toast from this class is on screen.
 */
package com.dratevex.apebase.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Singleton: the application context of the first non-null context passed in is kept for the life
 * of the process, and later
 * contexts are ignored.
 */
public class ToastUtils {
    /**
     * The last toast shown, replaced by every show call.
     */
    private Toast toast;
    private Context context;
    private static ToastUtils utils;

    public void longToast(String msg) {
        // Cancelling first makes quick successive messages replace each other instead of queuing
        // up.
        if (toast != null)
            toast.cancel();
        toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void shortToast(String msg) {
        if (toast != null)
            toast.cancel();
        toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * resid must be a string resource; makeText throws Resources.NotFoundException if it is
     * missing.
     */
    public void longToast(int resid) {
        if (toast != null)
            toast.cancel();
        toast = Toast.makeText(context, resid, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void shortToast(int resid) {
        if (toast != null)
            toast.cancel();
        toast = Toast.makeText(context, resid, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private ToastUtils(Context context) {
        this.context = context;
    }

    public static ToastUtils getInstance(Context context) {
        // A null context returns null, so callers must check the result before calling a show
        // method.
        if(context==null){
            return null;
        }
        if (utils == null) {
            utils = new ToastUtils(context.getApplicationContext());
        }
        return utils;
    }

}
