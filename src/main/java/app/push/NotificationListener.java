/*
 * Push listener for notification taps. It parses the tapped notification's JSON payload with Gson
 * and opens HomeActivity on the chat or friend-request page, depending on the action field.
 * Received push messages are only logged after the base handling.
 */
package app.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.dratevex.um3.ui.application.ApeApplication;
import com.dratevex.um3.ui.chat.entity.PushData;
import com.dratevex.um3.ui.chat.entity.PushInfo;
import com.dratevex.um3.ui.home.view.activity.HomeActivity;
import com.google.gson.Gson;
import com.tencent.qcloud.tim.push.TIMPushListener;
import com.tencent.qcloud.tim.push.TIMPushMessage;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationListener extends TIMPushListener {
    public final ApeApplication application;

    public NotificationListener(ApeApplication apeApplication) {
        this.application = apeApplication;
    }

    @Override
    public final void onNotificationClicked(String json) {
        // Null or empty payloads are ignored entirely, without logging.
        if (!TextUtils.isEmpty(json)) {
            PushInfo pushInfo = (PushInfo) new Gson().fromJson(json, PushInfo.class);
            String action = pushInfo.getAction();
            // Intrinsics.areEqual is null-safe, so a payload without an action matches neither
            // branch and is only logged.
            if (Intrinsics.areEqual((Object) action, (Object) "chat")) {
                Intent intent = new Intent(ApeApplication.instance, HomeActivity.class);
                intent.putExtra("GOTO_PAGE", "GOTO_CHAT");
                PushData data = pushInfo.getData();
                // The chat id is passed as null when the payload has no data object.
                intent.putExtra("PUSH_CHAT_ID", data != null ? data.getChat_id() : null);
                // The intent is started from the static application instance, not an activity, so
                // its flags are set explicitly; when that instance is null nothing is launched.
                intent.setFlags(268435456);
                Context context = ApeApplication.instance;
                if (context != null) {
                    context.startActivity(intent);
                }
            } else if (Intrinsics.areEqual((Object) action, (Object) "friend_request")) {
                Intent intent = new Intent(ApeApplication.instance, HomeActivity.class);
                intent.putExtra("GOTO_PAGE", "GOTO_REQUEST");
                intent.setFlags(268435456);
                Context context = ApeApplication.instance;
                if (context != null) {
                    context.startActivity(intent);
                }
            }
            Log.e(this.application.tag, "onNotificationClicked: " + pushInfo);
        }
    }

    @Override
    public final void onRecvPushMessage(TIMPushMessage message) {
        super.onRecvPushMessage(message);
        Log.e(this.application.tag, "onRecvPushMessage: " + new Gson().toJson(message));
    }
}
