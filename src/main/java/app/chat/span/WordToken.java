package app.chat.span;

/**
 * A word (or a URL, kept whole) of a text shown with tappable words: its place in the whole text,
 * its number among the text's words, whether it is highlighted, and the sentence it stands in.
 */
public final class WordToken {
    public final String text;
    public final int start;
    public final int end;
    public final String word;
    public int index;
    public boolean selected;
    public String sentence;
    public Integer sentenceStart;
    public Integer sentenceEnd;
    public boolean needMemory;

    public WordToken(String text, int start, int end, String word) {
        this.text = text;
        this.start = start;
        this.end = end;
        this.word = word;
    }
}
