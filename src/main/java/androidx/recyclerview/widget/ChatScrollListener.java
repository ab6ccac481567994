package androidx.recyclerview.widget;

import com.dratevex.um3.ui.chat.view.activity.ChatActivity;

import app.chat.ui.ChatHistoryLoader;

/**
 * App code (an R8-merged scroll listener kept in a library package). Kind 1, the chat's message
 * list (newest first): it follows new messages while the newest one is in view, and a scroll up to
 * the oldest message shown loads the page before it.
 */
public final class ChatScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;

    public ChatScrollListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ChatActivity activity = (ChatActivity) target;
        LinearLayoutManager layoutManager = activity.layoutManager;
        if (layoutManager == null) {
            return;
        }
        activity.forceScrollToBottom = layoutManager.findFirstVisibleItemPosition() <= 0;
        int count = recyclerView.getAdapter() != null ? recyclerView.getAdapter().getItemCount() : 0;
        if (dy < 0 && !activity.isLoadMore && count > 0 && layoutManager.findLastVisibleItemPosition() >= count - 1) {
            activity.isLoadMore = true;
            ChatHistoryLoader.load(activity);
        }
    }
}
