/*
 * Requests groups of Android runtime permissions through ActivityHelper and reports the outcome to
 * a PermissionListener, or in one case places a phone call. Each public check method builds a new
 * ActivityHelper from the given context, adds one or more IPermission objects, and calls request
 * with a lambda. That lambda forwards the granted and denied lists to a private result handler.
 * Several permission objects are first looked up by name in ClickActionListener.cache; when that
 * lookup yields null, the object is built and handed to cache.j under the same key.
 * lacksPermissions instead answers synchronously and never prompts.
 */
package com.dratevex.apebase.util.ted;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import permissionrequest.ActivityHelper;

import com.hjq.permissions.permission.base.IPermission;
import com.hjq.permissions.permission.dangerous.PostNotificationsPermission;
import com.hjq.permissions.permission.dangerous.StandardDangerousPermission;

import java.util.List;

import permissionlists.ClickActionListener;

public class TedPermissionUtils {

    /**
     * Requests READ_SMS and RECEIVE_SMS in one request; the listener hears success only when
     * neither ends up in the denied list.
     */
    public static void checkSMS(Context context, final PermissionListener permissionListener) {
        ActivityHelper helper = new ActivityHelper(context);
        IPermission readSMS = (IPermission) ClickActionListener.cache.f("android.permission.READ_SMS");
        // A null lookup means nothing is registered under this name yet, so a permission in
        // sms_group is built and passed to cache.j before it is added.
        if (readSMS == null) {
            readSMS = new StandardDangerousPermission(23, "android.permission.READ_SMS", "sms_group");
            ClickActionListener.cache.j("android.permission.READ_SMS", readSMS);
        }
        helper.addPermission(readSMS);
        IPermission receiveSMS = (IPermission) ClickActionListener.cache.f("android.permission.RECEIVE_SMS");
        if (receiveSMS == null) {
            receiveSMS = new StandardDangerousPermission(23, "android.permission.RECEIVE_SMS", "sms_group");
            ClickActionListener.cache.j("android.permission.RECEIVE_SMS", receiveSMS);
        }

        helper.addPermission(receiveSMS);
        // The callback runs after the request completes; context is captured here because the
        // handler needs it for the Activity cast.
        helper.request((grantedList, deniedList) -> onSmsResult(permissionListener, context, grantedList, deniedList));
    }

    /**
     * Turns the raw result into one listener call: an empty deniedList means granted, so READ_SMS
     * and RECEIVE_SMS both allowed gives onPermissionGranted, while either one denied gives
     * onPermissionDenied. grantedList plays no part in the decision.
     */
    private static void onSmsResult(PermissionListener permissionListener, Context mCtx, List grantedList, List deniedList) {
        // With no listener the result is dropped silently and nothing else happens.
        if (permissionListener == null) {
            return;
        }
        if (deniedList.isEmpty()) {
            permissionListener.onPermissionGranted();
        } else {
            // The first argument is null rather than the names in deniedList, so listeners can
            // rely only on the boolean. mCtx must be an Activity here or the cast throws
            // ClassCastException.
            permissionListener.onPermissionDenied(null, ActivityHelper.isPermanentlyDenied((Activity) mCtx, deniedList));
        }
    }

    /**
     * Fine and coarse location are both required; if only one is granted, deniedList is non-empty
     * and the listener reports denial.
     */
    public static void checkLocation(Context context, final PermissionListener permissionListener) {
        ActivityHelper helper = new ActivityHelper(context);
        helper.addPermission(ClickActionListener.getLocationFine());
        helper.addPermission(ClickActionListener.getLocationCoarse());
        helper.request((grantedList, deniedList) -> onLocationResult(permissionListener, context, grantedList, deniedList));
    }

    /**
     * A single permission, so success means exactly that phone state was granted.
     */
    public static void checkPhoneState(Context context, final PermissionListener permissionListener) {
        ActivityHelper helper = new ActivityHelper(context);
        helper.addPermission(ClickActionListener.getPhoneState());
        helper.request((grantedList, deniedList) -> onPhoneStateResult(permissionListener, context, grantedList, deniedList));
    }

    /**
     * Requests READ_CONTACTS and WRITE_CONTACTS, each built in contacts_group when the lookup
     * yields null, and reports through onContactsResult.
     */
    public static void checkRWPhone(Context context, final PermissionListener permissionListener) {
        ActivityHelper helper = new ActivityHelper(context);
        IPermission readContacts = (IPermission) ClickActionListener.cache.f("android.permission.READ_CONTACTS");
        if (readContacts == null) {
            readContacts = new StandardDangerousPermission(23, "android.permission.READ_CONTACTS", "contacts_group");
            ClickActionListener.cache.j("android.permission.READ_CONTACTS", readContacts);
        }
        helper.addPermission(readContacts);
        IPermission writeContacts = (IPermission) ClickActionListener.cache.f("android.permission.WRITE_CONTACTS");
        if (writeContacts == null) {
            writeContacts = new StandardDangerousPermission(23, "android.permission.WRITE_CONTACTS", "contacts_group");
            ClickActionListener.cache.j("android.permission.WRITE_CONTACTS", writeContacts);
        }

        helper.addPermission(writeContacts);
        helper.request((grantedList, deniedList) -> onContactsResult(permissionListener, context, grantedList, deniedList));
    }


    /**
     * POST_NOTIFICATIONS uses the PostNotificationsPermission type, built with no arguments,
     * instead of StandardDangerousPermission.
     */
    public static void checkNotification(Context context, final PermissionListener permissionListener) {
        ActivityHelper helper = new ActivityHelper(context);
        IPermission postNotification = (IPermission) ClickActionListener.cache.f("android.permission.POST_NOTIFICATIONS");
        if (postNotification == null) {
            postNotification = new PostNotificationsPermission();
            ClickActionListener.cache.j("android.permission.POST_NOTIFICATIONS", postNotification);
        }
        helper.addPermission(postNotification);
        helper.request((grantedList, deniedList) -> onNotificationResult(permissionListener, context, grantedList, deniedList));
    }


    /**
     * RECORD_AUDIO is built with a null group, unlike the SMS, contacts and call permissions.
     */
    public static void checkRecoder(Context context, final PermissionListener permissionListener) {
        ActivityHelper helper = new ActivityHelper(context);
        IPermission recordAudio = (IPermission) ClickActionListener.cache.f("android.permission.RECORD_AUDIO");
        if (recordAudio == null) {
            recordAudio = new StandardDangerousPermission(23, "android.permission.RECORD_AUDIO", null);
            ClickActionListener.cache.j("android.permission.RECORD_AUDIO", recordAudio);
        }
        helper.addPermission(recordAudio);
        helper.request((grantedList, deniedList) -> onRecorderResult(permissionListener, context, grantedList, deniedList));
    }


    /**
     * Requests CALL_PHONE together with the permission from getCommonPermission, so both must be
     * granted for onPermissionGranted.
     */
    public static void checkCall(Context context, final PermissionListener permissionListener) {
        ActivityHelper helper = new ActivityHelper(context);
        IPermission app_call = (IPermission) ClickActionListener.cache.f("android.permission.CALL_PHONE");
        if (app_call == null) {
            StandardDangerousPermission callPermission = new StandardDangerousPermission(23, "android.permission.CALL_PHONE", "phone_group");
            app_call = callPermission;
            // The key comes from N() of the new object, not from the literal name used for the
            // lookup above.
            ClickActionListener.cache.j(callPermission.N(), app_call);
        }
        helper.addPermission(app_call);
        helper.addPermission(ClickActionListener.getCommonPermission());
        helper.request((grantedList, deniedList) -> onCallResult(permissionListener, context, grantedList, deniedList));
    }

    /**
     * Overload with no listener. When everything is granted it dials phoneNumber directly; on any
     * denial nothing happens and the caller is not told.
     */
    public static void checkCall(Context context, final String phoneNumber) {
        ActivityHelper helper = new ActivityHelper(context);
        IPermission app_call = (IPermission) ClickActionListener.cache.f("android.permission.CALL_PHONE");
        if (app_call == null) {
            StandardDangerousPermission callPermission = new StandardDangerousPermission(23, "android.permission.CALL_PHONE", "phone_group");
            app_call = callPermission;
            ClickActionListener.cache.j(callPermission.N(), app_call);
        }
        helper.addPermission(app_call);
        helper.addPermission(ClickActionListener.getCommonPermission());

        // The callback carries phoneNumber instead of a listener, so the result is acted on rather
        // than reported.
        helper.request((grantedList, deniedList) -> onDialResult(phoneNumber, context, grantedList, deniedList));
    }

    /**
     * Storage and the getCommonPermission permission are requested together; denial of either one
     * reports failure.
     */
    public static void checkSDCardRW(Context context, final PermissionListener permissionListener) {

        ActivityHelper helper = new ActivityHelper(context);
        helper.addPermission(ClickActionListener.getStorage());
        helper.addPermission(ClickActionListener.getCommonPermission());
        helper.request((grantedList, deniedList) -> onSdCardResult(permissionListener, context, grantedList, deniedList));
    }


    /**
     * Chooses the permission set by platform version. On API level 33 or higher it asks for camera
     * plus the media-images permission and reports through onCameraResult; below that it asks for
     * camera alone and reports through onAlbumsResult.
     */
    public static void checkAlbums(Context context, final PermissionListener permissionListener) {
        if (Build.VERSION.SDK_INT >= 33) {
            ActivityHelper helper = new ActivityHelper(context);
            IPermission camera = (IPermission) ClickActionListener.cache.f("android.permission.CAMERA");
            if (camera == null) {
                StandardDangerousPermission cameraPermission = new StandardDangerousPermission(23, "android.permission.CAMERA", null);
                camera = cameraPermission;
                ClickActionListener.cache.j(cameraPermission.N(), camera);
            }
            helper.addPermission(camera);
            helper.addPermission(ClickActionListener.getMediaImages());
            helper.request((grantedList, deniedList) -> onCameraResult(permissionListener, context, grantedList, deniedList));

        } else {
            // Below API level 33 no media permission is added, so success means only that CAMERA
            // was granted.
            ActivityHelper helper = new ActivityHelper(context);
            IPermission camera = (IPermission) ClickActionListener.cache.f("android.permission.CAMERA");
            if (camera == null) {
                StandardDangerousPermission cameraPermission = new StandardDangerousPermission(23, "android.permission.CAMERA", null);
                camera = cameraPermission;
                ClickActionListener.cache.j(cameraPermission.N(), camera);
            }
            helper.addPermission(camera);
            helper.request((grantedList, deniedList) -> onAlbumsResult(permissionListener, context, grantedList, deniedList));
        }
    }

    /**
     * Handles the API level 33 and higher branch of checkAlbums, where an empty deniedList means
     * both camera and media images were granted.
     */
    private static void onCameraResult(PermissionListener permissionListener, Context mCtx, List grantedList, List deniedList) {
        if (permissionListener == null) {
            return;
        }
        if (deniedList.isEmpty()) {
            permissionListener.onPermissionGranted();
        } else {
            permissionListener.onPermissionDenied(null, ActivityHelper.isPermanentlyDenied((Activity) mCtx, deniedList));
        }
    }

    /**
     * Public, unlike the other handlers. With an empty deniedList it starts an ACTION_CALL intent
     * from mCtx whose data is tel: followed by phoneNumber, so 5550100 becomes tel:5550100. A null
     * phoneNumber becomes the text tel:null through string concatenation.
     */
    public static void onDialResult(String phoneNumber, Context mCtx, List grantedList, List deniedList) {
        if (deniedList.isEmpty()) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            mCtx.startActivity(intent);
        }
    }

    /**
     * Result of the listener overload of checkCall; CALL_PHONE and the common permission must both
     * be absent from deniedList for success.
     */
    private static void onCallResult(PermissionListener permissionListener, Context mCtx, List grantedList, List deniedList) {

        if (permissionListener == null) {
            return;
        }
        if (deniedList.isEmpty()) {
            permissionListener.onPermissionGranted();
        } else {
            permissionListener.onPermissionDenied(null, ActivityHelper.isPermanentlyDenied((Activity) mCtx, deniedList));
        }
    }

    /**
     * Result of checkRecoder, where deniedList can hold at most RECORD_AUDIO.
     */
    private static void onRecorderResult(PermissionListener permissionListener, Context mCtx, List grantedList, List deniedList) {

        if (permissionListener == null) {
            return;
        }
        if (deniedList.isEmpty()) {
            permissionListener.onPermissionGranted();
        } else {
            permissionListener.onPermissionDenied(null, ActivityHelper.isPermanentlyDenied((Activity) mCtx, deniedList));
        }
    }

    /**
     * Result of checkLocation; a partial grant of only coarse or only fine location still takes
     * the denied branch.
     */
    private static void onLocationResult(PermissionListener permissionListener, Context mCtx, List grantedList, List deniedList) {

        if (permissionListener == null) {
            return;
        }
        if (deniedList.isEmpty()) {
            permissionListener.onPermissionGranted();
        } else {
            permissionListener.onPermissionDenied(null, ActivityHelper.isPermanentlyDenied((Activity) mCtx, deniedList));
        }
    }

    /**
     * Result of checkPhoneState, with the same null-listener and Activity-cast rules as the SMS
     * handler.
     */
    private static void onPhoneStateResult(PermissionListener permissionListener, Context mCtx, List grantedList, List deniedList) {

        if (permissionListener == null) {
            return;
        }
        if (deniedList.isEmpty()) {
            permissionListener.onPermissionGranted();
        } else {
            permissionListener.onPermissionDenied(null, ActivityHelper.isPermanentlyDenied((Activity) mCtx, deniedList));
        }
    }

    /**
     * Result of checkRWPhone; denial of either contacts permission reports failure.
     */
    private static void onContactsResult(PermissionListener permissionListener, Context mCtx, List grantedList, List deniedList) {

        if (permissionListener == null) {
            return;
        }
        if (deniedList.isEmpty()) {
            permissionListener.onPermissionGranted();
        } else {
            permissionListener.onPermissionDenied(null, ActivityHelper.isPermanentlyDenied((Activity) mCtx, deniedList));
        }
    }

    /**
     * Result of checkNotification for the single POST_NOTIFICATIONS permission.
     */
    private static void onNotificationResult(PermissionListener permissionListener, Context mCtx, List grantedList, List deniedList) {

        if (permissionListener == null) {
            return;
        }
        if (deniedList.isEmpty()) {
            permissionListener.onPermissionGranted();
        } else {
            permissionListener.onPermissionDenied(null, ActivityHelper.isPermanentlyDenied((Activity) mCtx, deniedList));
        }
    }

    /**
     * Result of checkSDCardRW; the denied branch reports whether the storage or common permission
     * was refused permanently.
     */
    private static void onSdCardResult(PermissionListener permissionListener, Context mCtx, List grantedList, List deniedList) {

        if (permissionListener == null) {
            return;
        }
        if (deniedList.isEmpty()) {
            permissionListener.onPermissionGranted();
        } else {
            permissionListener.onPermissionDenied(null, ActivityHelper.isPermanentlyDenied((Activity) mCtx, deniedList));
        }
    }

    /**
     * Result of the checkAlbums branch below API level 33, where only CAMERA was requested.
     */
    private static void onAlbumsResult(PermissionListener permissionListener, Context mCtx, List grantedList, List deniedList) {

        if (permissionListener == null) {
            return;
        }
        if (deniedList.isEmpty()) {
            permissionListener.onPermissionGranted();
        } else {
            permissionListener.onPermissionDenied(null, ActivityHelper.isPermanentlyDenied((Activity) mCtx, deniedList));
        }
    }

    /**
     * Checks one permission through PermissionCompat.checkSelf without showing any prompt.
     */
    private static boolean lacksPermission(Context context, String permission) {
        // -1 means the permission is denied
        return compat.PermissionCompat.checkSelf(context, permission) == -1;
    }

    /**
     * Checks the permissions in argument order and returns true at the first one lacking. With
     * READ_SMS granted and CAMERA denied, the call (READ_SMS, CAMERA) returns true on the second
     * check. No arguments gives false.
     */
    public static boolean lacksPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (lacksPermission(context, permission)) {
                return true;
            }
        }
        return false;
    }
}
