package androidx.lifecycle;

import app.friendlist.MessageListFragment;

/**
 * App code (R8-merged runnables kept in a library package), by kind: 6 the chats page, after a
 * chat screen saved its room, back at the top of the list (the room moved there).
 */
public final class ScrollToTopRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ScrollToTopRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6: {
                MessageListFragment fragment = (MessageListFragment) target;
                fragment.roomRefresh = null;
                fragment.messagesRecyclerView.scrollToPosition(0);
                return;
            }
            default:
        }
    }
}
