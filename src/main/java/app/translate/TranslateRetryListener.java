package app.translate;

/**
 * What a tapped word of a message's translation belongs to: the message adapter, the message and
 * the row's view binding (LeftItemHolder for type 2, RightItemHolder for any other type).
 */
public final class TranslateRetryListener {
    public final Object adapter;
    public final Object message;
    public final Object holder;
    public final int type;

    public TranslateRetryListener(Object adapter, Object message, Object holder, int type) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
        this.type = type;
    }
}
