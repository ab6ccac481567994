/*
 * Sends a click on a chat message view to one of several actions, chosen by which, an index fixed
 * when the listener is created. Most indexes hand the message to the adapter callback's
 * playAudioMessage, translateMessage, loadMessageFile or resendMessage, and that callback does the
 * work. Three indexes start activities through the adapter's context instead: 7 opens
 * FriendAddActivity for the receiver, 10 opens UserInfoActivity for the sender, and 19 opens
 * ChatPhotoShowActivity for the image. Each case returns at once, so a click runs one action.
 */
package chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dratevex.apebase.base.AppManager;
import com.dratevex.um3.ui.chat.database.table.Message;
import com.dratevex.um3.ui.chat.view.activity.ChatPhotoShowActivity;
import com.dratevex.um3.ui.chat.view.activity.FriendAddActivity;
import com.dratevex.um3.ui.home.view.activity.UserInfoActivity;


public final class MessageMenuClickListener implements View.OnClickListener {
    /**
     * Values outside 0 to 28 fall to the default branch and translate the message.
     */
    public final int which;
    public final ChatMessageAdapter adapter;
    public final Message message;

    public MessageMenuClickListener(ChatMessageAdapter chatMessageAdapter, Message message, int which) {
        this.which = which;
        this.adapter = chatMessageAdapter;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0-6, 8, 9, 11-13 and 24-27 play audio; 14-16, 23, 28 and default translate; 17,
        // 21 and 22 load the file; 18 and 20 resend.
        switch (this.which) {
            case 0:
                this.adapter.callback.playAudioMessage(this.message);
                return;
            case 1:
                this.adapter.callback.playAudioMessage(this.message);
                return;
            case 2:
                this.adapter.callback.playAudioMessage(this.message);
                return;
            case 3:
                this.adapter.callback.playAudioMessage(this.message);
                return;
            case 4:
                this.adapter.callback.playAudioMessage(this.message);
                return;
            case 5:
                this.adapter.callback.playAudioMessage(this.message);
                return;
            case 6:
                this.adapter.callback.playAudioMessage(this.message);
                return;
            case 7:
                Bundle bundle = new Bundle();
                Message message = this.message;
                // Strips the "&DELETED" marker so a marked uuid still yields the bare id, for
                // example "abc&DELETED" becomes "abc"; a null uuid is passed as null.
                bundle.putString("USER_UUID", message.getReceiver_uuid() != null ? message.getReceiver_uuid().replace("&DELETED", "") : null);
                Context context = this.adapter.context;
                Intent intent = new Intent(context, FriendAddActivity.class);
                intent.putExtras(bundle);
                // If the adapter has no context, the intent is built but never started.
                if (context != null) {
                    context.startActivity(intent);
                }
                return;
            case 8:
                this.adapter.callback.playAudioMessage(this.message);
                return;
            case 9:
                this.adapter.callback.playAudioMessage(this.message);
                return;
            case 10:
                // Asks AppManager to finish UserInfoActivity before a new one is started for the
                // sender.
                AppManager.getAppManager().finishActivity(UserInfoActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("USER_UUID", this.message.getSender_uuid() != null ? this.message.getSender_uuid().replace("&DELETED", "") : null);
                // This listener always passes FROM_TYPE as 51.
                bundle2.putInt("FROM_TYPE", 51);
                Context context2 = this.adapter.context;
                Intent intent2 = new Intent(context2, UserInfoActivity.class);
                intent2.putExtras(bundle2);
                if (context2 != null) {
                    context2.startActivity(intent2);
                    return;
                }
                return;
            case 11:
                this.adapter.callback.playAudioMessage(this.message);
                return;
            case 12:
                this.adapter.callback.playAudioMessage(this.message);
                return;
            case 13:
                this.adapter.callback.playAudioMessage(this.message);
                return;
            case 14:
                this.adapter.callback.translateMessage(this.message);
                return;
            case 15:
                this.adapter.callback.translateMessage(this.message);
                return;
            case 16:
                this.adapter.callback.translateMessage(this.message);
                return;
            case 17:
                this.adapter.callback.loadMessageFile(this.message);
                return;
            case 18:
                this.adapter.callback.resendMessage(this.message);
                return;
            case 19:
                Bundle bundle3 = new Bundle();
                // Uses the message url when it is present and falls back to the content field, so
                // a message whose url is null passes its content as the photo address.
                bundle3.putString("PHOTO_URL", this.message.getUrl() == null ? this.message.getContent() : this.message.getUrl());
                Context context3 = this.adapter.context;
                Intent intent3 = new Intent(context3, ChatPhotoShowActivity.class);
                intent3.putExtras(bundle3);
                if (context3 != null) {
                    context3.startActivity(intent3);
                    return;
                }
                return;
            case 20:
                this.adapter.callback.resendMessage(this.message);
                return;
            case 21:
                this.adapter.callback.loadMessageFile(this.message);
                return;
            case 22:
                this.adapter.callback.loadMessageFile(this.message);
                return;
            case 23:
                this.adapter.callback.translateMessage(this.message);
                return;
            case 24:
                this.adapter.callback.playAudioMessage(this.message);
                return;
            case 25:
                this.adapter.callback.playAudioMessage(this.message);
                return;
            case 26:
                this.adapter.callback.playAudioMessage(this.message);
                return;
            case 27:
                this.adapter.callback.playAudioMessage(this.message);
                return;
            case 28:
                this.adapter.callback.translateMessage(this.message);
                return;
            default:
                this.adapter.callback.translateMessage(this.message);
                return;
        }
    }
}
