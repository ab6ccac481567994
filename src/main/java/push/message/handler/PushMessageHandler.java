/*
 * Recognizes pushed message intents and turns them into MessageV3 objects, with handlerType
 * choosing among three behaviors. Type 0 accepts "notification_show" messages built from a
 * serialized MPushMessage. Type 1 accepts "bright_notification_message" and type 2 accepts
 * "schedule_notification", both read from parcelable extras. Each override switches on
 * handlerType, and most of them send unlisted values down the type 2 branch. getRepeatLimit,
 * handleMessage and dispatchMessage are the exceptions, sending such values to the superclass
 * instead.
 */
package push.message.handler;

import android.content.Context;
import android.content.Intent;

import com.bumptech.glide.d_2;
import com.meizu.cloud.pushinternal.DebugLogger;
import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.MPushMessage;

import callback.PushCallback;
import listener.PushResultListener;

// handlerType: 0 = MessageV2, 1 = bright notification, 2 = schedule notification
public final class PushMessageHandler extends AbstractMessageHandler {

    /**
     * Fixed at construction and read by every override; the superclass always receives 0 as its
     * third argument, whatever the type.
     */
    public final int handlerType;

    public PushMessageHandler(Context context, PushCallback pushCallback, int handlerType) {
        super(context, pushCallback, 0);
        this.handlerType = handlerType;
    }

    @Override
    public final int getMessageFlags() {
        switch (handlerType) {
            case 0:
                return 2;
            case 1:
                return 524288;
            case 2:
            default:
                return 8192;
        }
    }

    @Override
    public final boolean matches(Intent intent) {
        switch (handlerType) {
            case 0:
                DebugLogger.i("AbstractMessageHandler", "start MessageV2Handler match");
                // passFilter is evaluated first, so it runs even for intents whose action or
                // method would not match; only type 0 applies this filter.
                return passFilter(0, getUploadDataPackage(intent)) &&
                        "com.meizu.flyme.push.intent.MESSAGE".equals(intent.getAction()) &&
                        "notification_show".equals(intent.getStringExtra("method"));
            case 1:
                DebugLogger.i("AbstractMessageHandler", "start BrightNotificationHandler match");
                return "com.meizu.flyme.push.intent.MESSAGE".equals(intent.getAction()) &&
                        "bright_notification_message".equals(intent.getStringExtra("method"));
            case 2:
            default:
                DebugLogger.i("AbstractMessageHandler", "start ScheduleNotificationHandler match");
                return "com.meizu.flyme.push.intent.MESSAGE".equals(intent.getAction()) &&
                        "schedule_notification".equals(intent.getStringExtra("method"));

        }
    }

    @Override
    public int getRepeatLimit(MessageV3 messageV3) {
        // Types 1 and 2 use a limit of 0; every other type uses the superclass value.
        if (handlerType == 1 || handlerType == 2) {
            return 0;
        }

        return super.getRepeatLimit(messageV3);
    }

    @Override
    public int getObjectRepeatLimit(Object messageO) {
        // Same rule as getRepeatLimit, applied to the untyped message object.
        switch (handlerType) {
            case 1:
            case 2:
                MessageV3 messageV3 = (MessageV3) messageO;
                return 0;
            default:
                return super.getObjectRepeatLimit(messageO);
        }
    }

    @Override
    public final Object extractMessageObject(Intent intent) {
        switch (handlerType) {
            case 0:
                return extractMessage(intent);
            case 1:
                // Each type reads a different extra key, so an intent carrying the wrong key
                // yields null.
                return (MessageV3) intent.getParcelableExtra("extra_app_push_bright_notification_message");
            case 2:
            default:
                return (MessageV3) intent.getParcelableExtra("extra_app_push_schedule_notification_message");

        }
    }

    @Override
    public void handleMessage(MessageV3 messageV3, PushResultListener pushResultListener) {
        // For types 0 and 2, a null listener means nothing happens at all, so type 2 shows no
        // notification. Type 1 and any other type use the superclass behavior.
        switch (handlerType) {
            case 0:
                if (pushResultListener != null) {
                    pushResultListener.onMessageReceived(messageV3);
                    MzPushMessage mzPushMessage = MzPushMessage.fromMessageV3(messageV3);
                    PushEventReporter.deliverMessage(context, mzPushMessage);
                }
                break;
            case 2:
                if (pushResultListener != null) {
                    pushResultListener.onMessageReceived(messageV3);
                    showNotification(messageV3);
                }
                break;
            default:
                super.handleMessage(messageV3, pushResultListener);
                break;
        }

    }

    @Override
    public final void reportSpmEvent(MessageV3 messageV3) {
        // Both branches pass the same fields with true and "spm", so the result does not depend on
        // the type.
        switch (handlerType) {
            case 1:
                String packageName = messageV3.getUploadDataPackageName();
                String deviceId = messageV3.getDeviceId();
                String taskId = messageV3.getTaskId();
                String seq = messageV3.getSeqId();
                String pushTimestamp = messageV3.getPushTimestamp();
                long delayedReportMillis = messageV3.getDelayedReportMillis();
                d_2.i(context, true, packageName, deviceId, taskId, seq, "spm", pushTimestamp, delayedReportMillis);
                break;
            case 2:
            case 0:
            default:
                String packageName1 = messageV3.getUploadDataPackageName();
                String deviceId1 = messageV3.getDeviceId();
                String taskId1 = messageV3.getTaskId();
                String seq1 = messageV3.getSeqId();
                String pushTimestamp1 = messageV3.getPushTimestamp();
                long delayedReportMillis1 = messageV3.getDelayedReportMillis();
                d_2.i(context, true, packageName1, deviceId1, taskId1, seq1, "spm", pushTimestamp1, delayedReportMillis1);
                break;
        }
    }

    @Override
    public final void dispatchSpmEvent(Object messageO) {
        // messageO must be a MessageV3, or the cast throws ClassCastException.
        reportSpmEvent((MessageV3) messageO);
    }

    @Override
    public final void reportRpeEvent(MessageV3 messageV3) {
        // Only type 0 reports an "rpe" event, passing false. Types 1 and 2 just log an error.
        switch (handlerType) {
            case 0:
                String packageName = messageV3.getUploadDataPackageName();
                String deviceId = messageV3.getDeviceId();
                String taskId = messageV3.getTaskId();
                String seq = messageV3.getSeqId();
                String pushTimestamp = messageV3.getPushTimestamp();
                long delayedReportMillis = messageV3.getDelayedReportMillis();
                d_2.i(context, false, packageName, deviceId, taskId, seq, "rpe", pushTimestamp, delayedReportMillis);
                break;
            case 1:
                DebugLogger.e("AbstractMessageHandler", "BrightNotificationHandler don't repeat upload receiver push event");
                break;
            case 2:
            default:
                DebugLogger.e("AbstractMessageHandler", "ScheduleNotificationHandler don't repeat upload receiver push event");
                break;

        }
    }

    @Override
    public final void dispatchRpeEvent(Object messageO) {
        reportRpeEvent((MessageV3) messageO);
    }

    @Override
    public void dispatchMessage(Object messageO, PushResultListener pushResultListener) {
        // Types 0 and 2 go straight to this class's handleMessage; other types take the superclass
        // path.
        switch (handlerType) {
            case 0:
                MessageV3 messageV3 = (MessageV3) messageO;
                handleMessage(messageV3, pushResultListener);
                break;
            case 2:
                MessageV3 messageV32 = (MessageV3) messageO;
                handleMessage(messageV32, pushResultListener);
                break;
            default:
                super.dispatchMessage(messageO, pushResultListener);
                break;
        }
    }

    @Override
    public final MessageV3 extractMessage(Intent intent) {
        switch (handlerType) {
            case 0:
                // If the intent has no "pushMessage" extra, mPushMessage is null and the next line
                // throws NullPointerException.
                MPushMessage mPushMessage = (MPushMessage) intent.getSerializableExtra("pushMessage");
                return MessageV3.parse(getUploadDataPackage(intent), getPushPackage(intent), mPushMessage.getTaskId(), mPushMessage);
            case 1:
                return intent.getParcelableExtra("extra_app_push_bright_notification_message");
            case 2:
            default:
                return intent.getParcelableExtra("extra_app_push_schedule_notification_message");
        }
    }
}
