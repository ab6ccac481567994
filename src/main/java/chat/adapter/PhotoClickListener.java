/*
 * Handles clicks on photo message views. Index 1 opens ChatPhotoShowActivity with the message
 * content as PHOTO_URL through the adapter's context. Every other index, 0 included, passes the
 * message to the callback's translateMessage.
 */
package chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dratevex.um3.ui.chat.database.table.Message;
import com.dratevex.um3.ui.chat.view.activity.ChatPhotoShowActivity;

public final class PhotoClickListener implements View.OnClickListener {
    public final int which;
    public final ChatMessageAdapter adapter;
    public final Message message;

    public PhotoClickListener(ChatMessageAdapter chatMessageAdapter, Message message, int which) {
        this.which = which;
        this.adapter = chatMessageAdapter;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                this.adapter.callback.translateMessage(this.message);
                return;
            case 1:
                Bundle bundle = new Bundle();
                // Unlike case 19 in MessageMenuClickListener, the content is passed directly, with
                // no url fallback.
                bundle.putString("PHOTO_URL", this.message.getContent());
                Context context = this.adapter.context;
                Intent intent = new Intent(context, ChatPhotoShowActivity.class);
                intent.putExtras(bundle);
                // With no context the intent is built but no activity starts.
                if (context != null) {
                    context.startActivity(intent);
                    return;
                }
                return;
            default:
                this.adapter.callback.translateMessage(this.message);
                return;
        }
    }
}
