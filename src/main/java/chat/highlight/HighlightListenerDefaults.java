package chat.highlight;

import app.chat.span.HighlightListener;

/**
 * onWordTapped with its optional arguments left out: bit 16 of mask leaves out the original
 * example and bit 8 the index; a left-out argument is null.
 */
public final class HighlightListenerDefaults {
    private HighlightListenerDefaults() {
    }

    public static void onWordTapped(HighlightListener listener, String word, String firstExample, boolean isMouded,
            Integer index, boolean needMemory, int mask) {
        listener.onWordTapped(word, firstExample, isMouded, (mask & 8) != 0 ? null : index,
                (String) null, needMemory);
    }
}
