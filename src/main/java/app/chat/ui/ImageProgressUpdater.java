/*
 * Updates the image progress shown in the chat list. It walks the adapter's current list, and for
 * each message whose request id equals the one it was built with, it stores a percentage computed
 * from the two byte counts and notifies that row with an "imgProgress" payload. invoke runs
 * invokeSuspend at once and never suspends.
 */
package app.chat.ui;

import chat.adapter.ChatMessageAdapter;
import com.dratevex.um3.ui.chat.database.table.Message;
import com.dratevex.um3.ui.chat.view.activity.ChatActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class ImageProgressUpdater extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ChatActivity activity;
    public final String requestId;
    public final long bytesDone;
    public final long bytesTotal;

    public ImageProgressUpdater(ChatActivity chatActivity, String str, long j, long j2, Continuation dVar) {
        super(2, dVar);
        this.activity = chatActivity;
        this.requestId = str;
        this.bytesDone = j;
        this.bytesTotal = j2;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> dVar) {
        return new ImageProgressUpdater(this.activity, this.requestId, this.bytesDone, this.bytesTotal, dVar);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> dVar) {
        ImageProgressUpdater updater = (ImageProgressUpdater) create(coroutineScope, dVar);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ChatActivity chatActivity = this.activity;
        String str = this.requestId;
        long j = this.bytesDone;
        long j2 = this.bytesTotal;
        ChatMessageAdapter adapter = chatActivity.messageAdapter;
        if (adapter != null) {
            List currentList = adapter.getCurrentList();
            if (currentList != null) {
                int index = 0;
                // Every match is updated, not only the first, so messages sharing a request id all
                // get the same value. An empty list or no match changes nothing.
                for (Object next : currentList) {
                    int nextIndex = index + 1;
                    // The index can only turn negative after int overflow; this is the guard
                    // Kotlin's indexed iteration keeps.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Message message = (Message) next;
                    // areEqual treats two nulls as equal, so a null requestId matches messages
                    // that have no request id.
                    if (Intrinsics.areEqual(message.getRequest_id(), str)) {
                        // The percentage is bytesDone*100/bytesTotal in long integer division,
                        // rounded down: 3,500 of 10,000 bytes gives 350,000/10,000 = 35. A
                        // bytesTotal of zero makes the division throw ArithmeticException.
                        message.setImgProgress((int) ((j * ((long) 100)) / j2));
                        ChatMessageAdapter currentAdapter = chatActivity.messageAdapter;
                        if (currentAdapter != null) {
                            // index counts every element of the list, so it is the adapter
                            // position of this message, and the payload lets the adapter rebind
                            // just that part of the row.
                            currentAdapter.notifyItemChanged(index, "imgProgress");
                        }
                    }
                    index = nextIndex;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
