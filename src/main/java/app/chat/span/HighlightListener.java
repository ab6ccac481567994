package app.chat.span;

// Receives the word that was selected in a highlighted text
public interface HighlightListener {
    /**
     * index is the word's start within its sentence or excerpt, or null.
     */
    void onWordTapped(String word, String firstExample, boolean isMouded, Integer index, String originalExample, boolean needMemory);
}
