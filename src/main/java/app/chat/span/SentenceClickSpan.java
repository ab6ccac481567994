/*
 * Handles taps on word tokens in a chat message's text and builds a selection that spans several
 * words. The shared selection state lives in static fields of WordHighlighter: the active block
 * key, the selected token, the pending range, and maps keyed by block that hold token lists,
 * builders and views. Every span in a block therefore reads and changes the same state. A tap in
 * another block, or a tap after a range is already set, goes to WordHighlighter.selectWord. A tap
 * on an unselected word in the active block marks the range from the selected word to it, notifies
 * the listener, sends the range to ChatActivity.collectSentence and restyles the text.
 */
package app.chat.span;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratevex.apebase.util.Utils;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.chat.database.table.Message;
import com.dratevex.um3.ui.chat.entity.SentenceInfo;
import com.dratevex.um3.ui.chat.view.activity.ChatActivity;

import java.util.ArrayList;
import java.util.Objects;
import java.util.stream.Collectors;

import chat.adapter.ChatMessageAdapter;
import chat.highlight.HighlightListenerDefaults;
import app.binding2.LeftItemHolder;
import app.binding2.RightItemHolder;
import app.translate.TranslateRetryListener;

/**
 * 点词 Span：同一段文本中点击另一个词时，选中两词之间的内容并弹出句子翻译层。
 */
public final class SentenceClickSpan extends ClickableSpan {
    /**
     * Token this span covers; its index finds the matching entry in the block's token list.
     */
    public final WordToken word;
    /**
     * Block key used to look up this block's token list, builder and view in WordHighlighter's
     * maps, and compared with the active key.
     */
    public final String key;
    public final Context context;
    public final String language;
    public final HighlightListener controller;
    /**
     * Optional raw text; when set, the selected phrase is cut from it by character offsets, so
     * those offsets must index into it.
     */
    public final String text;
    /**
     * Supplies the row type, adapter, message and view holder that decide where the collected
     * sentence is shown.
     */
    public final TranslateRetryListener target;

    public SentenceClickSpan(
            WordToken word,
            String key,
            Context context,
            String language,
            HighlightListener controller,
            String text,
            TranslateRetryListener target
    ) {
        super();
        this.word = word;
        this.key = key;
        this.context = context;
        this.language = language;
        this.controller = controller;
        this.text = text;
        this.target = target;
    }

    @Override
    public final void onClick(View widget) {
        String activeKey = WordHighlighter.activeKey;
        if (activeKey != null && activeKey.equals(key)) {

            if (WordHighlighter.pendingStart != null && WordHighlighter.pendingEnd != null) {
                // 连续两个点击词之后，再点击单个
                WordHighlighter.selectWord(context, word.index, key, language, controller);
                return;
            }

            if (WordHighlighter.selectedWord == null || !word.selected) {
                // 点击了未选中的词，需要弹出句子翻译层
                final int lastIndex = word.index;
                ArrayList<WordToken> spanList = (ArrayList<WordToken>) WordHighlighter.spanLists.get(key);
                SpannableStringBuilder builder = (SpannableStringBuilder) WordHighlighter.textBuilders.get(key);
                TextView view = (TextView) WordHighlighter.textViews.get(key);
                if (spanList == null || spanList.isEmpty()) {
                    return;
                }

                // The word selected before this tap is the anchor of the range; if there is none,
                // nothing is marked and only the view is reset.
                WordToken lastWord = spanList.stream().filter(it -> it.selected).findFirst().orElse(null);
                WordToken currentWord = spanList.stream().filter(it -> it.index == lastIndex).findFirst().orElse(null);

                // 点击前后两个词中间包含的词，都显示对应样式
                if (lastWord != null && currentWord != null) {
                    // Move the selected flag from the anchor to the tapped word so the next tap
                    // uses the tapped word as its anchor.
                    lastWord.selected = false;
                    currentWord.selected = true;

                    // The range covers both words in either tap order: an anchor at 4–9 and a
                    // tapped word at 20–25 give start 4, end 25.
                    final int start = Math.min(lastWord.start, currentWord.start);
                    final int end = Math.max(lastWord.end, currentWord.end);
                    WordHighlighter.pendingStart = start;
                    WordHighlighter.pendingEnd = end;

                    // Each language passes the listener a different word offset. Korean uses the
                    // offset inside the sentence, Japanese uses a trimmed excerpt, and all others
                    // pass null. The final argument is 16 for Korean and 24 otherwise.
                    if ("ko".equals(language)) {
                        HighlightListenerDefaults.onWordTapped(
                                controller,
                                currentWord.word,
                                currentWord.sentence,
                                false,
                                currentWord.start - (currentWord.sentenceStart != null ? currentWord.sentenceStart : 0),
                                currentWord.needMemory,
                                16
                        );
                    } else if ("ja".equals(language)) {
                        String sentence = currentWord.sentence;
                        if (sentence == null) {
                            sentence = "";
                        }
                        int relativeStart;
                        // Long Japanese sentences are cut to about 15 characters on each side of
                        // the word. For sentenceStart 100, word 120–123, sentenceEnd 140 and a
                        // 40-character sentence, the window is 105–138, so the excerpt is
                        // substring(5, 38) and relativeStart is min(20, 15) = 15.
                        if (sentence.length() > 30) {
                            int contextStart = Math.max(
                                    currentWord.start - 15,
                                    currentWord.sentenceStart != null ? currentWord.sentenceStart : 0
                            );
                            int contextEnd = Math.min(
                                    currentWord.end + 15,
                                    currentWord.sentenceEnd != null ? currentWord.sentenceEnd : 0
                            );
                            int sentenceBase = currentWord.sentenceStart != null ? currentWord.sentenceStart : 0;
                            // A length over 30 means the sentence was not null, so reading
                            // currentWord.sentence directly here is sound.
                            sentence = currentWord.sentence.substring(contextStart - sentenceBase, contextEnd - sentenceBase);
                            relativeStart = Math.min(
                                    currentWord.start - (currentWord.sentenceStart != null ? currentWord.sentenceStart : 0),
                                    15
                            );
                        } else {
                            relativeStart = currentWord.start - (currentWord.sentenceStart != null ? currentWord.sentenceStart : 0);
                        }

                        controller.onWordTapped(
                                currentWord.word,
                                currentWord.sentence,
                                false,
                                relativeStart,
                                sentence,
                                currentWord.needMemory
                        );
                    } else {
                        HighlightListenerDefaults.onWordTapped(
                                controller,
                                currentWord.word,
                                currentWord.sentence,
                                false,
                                null,
                                currentWord.needMemory,
                                24
                        );
                    }

                    String clickWord;
                    // Without raw text, the phrase joins the token words from the one starting at
                    // start to the one ending at end with spaces. If those tokens are found in
                    // reversed order, the phrase is empty.
                    if (text == null) {
                        int fromIndex = spanList.indexOf(
                                spanList.stream().filter(it -> it.start == start).findFirst().orElse(null));
                        int toIndex = spanList.indexOf(
                                spanList.stream().filter(it -> it.end == end).findFirst().orElse(null));
                        clickWord = fromIndex > toIndex ? "" : spanList.subList(fromIndex, toIndex + 1)
                                .stream()
                                .map(it -> it.word)
                                .collect(Collectors.joining(" "));
                    } else {
                        clickWord = text.substring(start, end);
                    }

                    String collectText;
                    // The collected text runs from the sentence start of the first token to the
                    // sentence end of the last token, so it holds the whole sentences around the
                    // range.
                    if (builder != null) {
                        WordToken startWord = spanList.stream().filter(it -> it.start == start).findFirst().orElse(null);
                        int collectStart = startWord != null && startWord.sentenceStart != null ? startWord.sentenceStart : 0;
                        WordToken endWord = spanList.stream().filter(it -> it.end == end).findFirst().orElse(null);
                        int collectEnd = endWord != null && endWord.sentenceEnd != null ? endWord.sentenceEnd : 0;
                        collectText = builder.toString().substring(collectStart, collectEnd);
                    } else {
                        collectText = null;
                    }

                    // Type 2 rows use the left-side holder with the flag set to true; every other
                    // type uses the right-side holder with false.
                    switch (target.type) {
                        case 2: {
                            ChatActivity activity = (ChatActivity) ((ChatMessageAdapter) target.adapter).context;
                            String translateLanguage = ((Message) target.message).getTranslateLanguage();
                            // A message with no translate language throws here, before
                            // selectedWord and the styling are updated.
                            Objects.requireNonNull(translateLanguage);
                            LinearLayout layout = ((LeftItemHolder) target.holder).clContent;
                            activity.collectSentence(
                                    new SentenceInfo(clickWord, collectText, null, translateLanguage, layout, true));
                            break;
                        }
                        default: {
                            ChatActivity activity = (ChatActivity) ((ChatMessageAdapter) target.adapter).context;
                            String translateLanguage = ((Message) target.message).getTranslateLanguage();
                            Objects.requireNonNull(translateLanguage);
                            LinearLayout layout = ((RightItemHolder) target.holder).clContent;
                            activity.collectSentence(
                                    new SentenceInfo(clickWord, collectText, null, translateLanguage, layout, false));
                            break;
                        }
                    }
                    // Recording the tapped word lets a repeat tap on it reach the no-op branch.
                    WordHighlighter.selectedWord = currentWord;

                    // Marks the selected range with the highlight background.
                    if (builder != null) {
                        int color = context.getColor(R.color.color_FEEAC1);
                        builder.setSpan(
                                new BackgroundColorSpan(color),
                                start,
                                end,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                    }

                    // Repaints the whole text in the default text color.
                    if (builder != null) {
                        int color = Utils.context.getColor(R.color.color_333333);
                        builder.setSpan(
                                new ForegroundColorSpan(color),
                                0,
                                builder.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                    }
                }

                // setText is needed for the TextView to show the spans just added to the builder.
                if (view != null) {
                    view.setText(builder);
                }

                return;
            }
            return;
        }

        // Starts a fresh selection on this word in this span's block.
        WordHighlighter.selectWord(context, word.index, key, language, controller);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Replaces ClickableSpan's default link color and underline so the word looks like
        // ordinary text.
        super.updateDrawState(ds);
        ds.setColor(context.getResources().getColor(R.color.color_333333));
        ds.setUnderlineText(false);
    }
}
