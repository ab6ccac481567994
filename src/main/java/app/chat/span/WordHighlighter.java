/*
 * Splits a text into tappable word tokens, shows it in a TextView with one click span per token,
 * and paints and reports the tapped word. renderText builds or reuses the token list and spannable
 * for a key, then registers the key, tokens, builder and view in the shared static maps;
 * splitWords supplies the word tokens between link matches. selectWord takes a key and a token
 * index, moves the highlight to that token, clears the highlight in the other registered texts,
 * and passes the word, its sentence and an offset to the HighlightListener. resetAll and
 * clearSelection undo highlights, and renderText must run for a key before selectWord can find any
 * of its words.
 */
package app.chat.span;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.dratevex.apebase.base.AppInfo;
import com.dratevex.apebase.util.Utils;
import com.dratevex.apebase.util.sp.SPUtils;
import com.dratevex.um3.R;
import com.dratevex.um3.weight.WordSelectableMovementMethod;
import com.google.gson.Gson;


import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import androidx.collection.ArrayMap;
import app.translate.TranslateRetryListener;
import android.text.Spanned;

/**
 * 单词高亮管理器
 * 负责管理单词高亮的渲染和交互
 */
public abstract class WordHighlighter {

    /**
     * Current token list for each key, the wordType passed to renderText; the list object is
     * reused across renders of a key, and the entry is dropped when another key takes over the
     * same TextView.
     */
    public static final ArrayMap spanLists = new ArrayMap();
    /**
     * Spannable currently shown for each key; it is the same builder object that receives the
     * click and color spans.
     */
    public static final ArrayMap textBuilders = new ArrayMap();
    /**
     * TextView showing each key's text; renderText leaves at most one key registered per view.
     */
    public static final ArrayMap textViews = new ArrayMap();

    /**
     * Token that selectWord last highlighted and reported; resetAll sets it back to null.
     */
    public static WordToken selectedWord;
    /**
     * Key whose text selectWord last worked on; clearSelection nulls it along with the pending
     * range.
     */
    public static String activeKey = null;
    /**
     * Range that clearSelection clears in the active key's text; the repaint happens only when
     * activeKey and both ends are non-null.
     */
    public static Integer pendingStart = null;
    public static Integer pendingEnd = null;

    /**
     * AppInfo instance created on first use; selectWord flags it and saves it as JSON on every
     * call.
     */
    public static final Lazy appInfo = LazyKt.lazy(new AppInfoFactory(0));

    /**
     * Cache of tokens per key that lets renderText skip tokenizing; unlike spanLists, its entries
     * are not removed when a view switches to another key.
     */
    public static final ArrayMap originalSpanLists = new ArrayMap();
    /**
     * Spannable per key paired with originalSpanLists; renderText takes the cached path only when
     * both maps hold the key.
     */
    public static final ArrayMap originalTexts = new ArrayMap();

    // Links and bare domain names are kept as single tokens
    public static final Pattern urlPattern = Pattern.compile("\\b(?:https?://|ftp://|ws://|wss://)?(?:www\\.)?[a-zA-Z0-9-]+(?:\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]{2,}(?::\\d{1,5})?(?:/[^\\s]*)?\\b",
            Pattern.CASE_INSENSITIVE);

    /**
     * Highlights the token with the given index in the text registered under key and reports it to
     * listener. It first unmarks and uncolors the first token already marked selected in that
     * text, then marks the new one, calls the listener, paints its background and refreshes the
     * view. Afterwards each other registered text loses its first selected token. If no token has
     * that index, the old highlight is still removed and nothing is reported.
     */
    public static final void selectWord(Context context, int index, String key, String language, HighlightListener listener) {
        ((AppInfo) appInfo.getValue()).setWordCheck(true);
        // The flag set above is persisted at once, as JSON under app_key in the other_file
        // preferences, before any highlight work.
        HashMap map = new HashMap();
        Gson gson = new Gson();
        AppInfo value = (AppInfo) appInfo.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        map.put("app_key", gson.toJson(value));
        SPUtils.saveDatas(Utils.context, "other_file", 0, map);
        // A previous key's pending range is cleared before activeKey switches to this key.
        if (activeKey != null) {
            clearSelection();
        }
        activeKey = key;
        ArrayList tokens = (ArrayList) spanLists.get(key);
        SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) textBuilders.get(key);
        TextView textView = (TextView) textViews.get(key);
        // Without tokens for this key nothing is painted or reported, but the other texts are
        // still cleared below.
        if (tokens != null && !tokens.isEmpty()) {
            Object candidate;
            Iterator it = tokens.iterator();
            while (true) {
                if (!it.hasNext()) {
                    candidate = null;
                    break;
                } else {
                    candidate = it.next();
                    if (((WordToken) candidate).selected) {
                        break;
                    }
                }
            }
            // Clearing puts a transparent background over just the old token's range, then
            // re-applies the color_333333 foreground across the whole text.
            WordToken previous = (WordToken) candidate;
            if (previous != null) {
                previous.selected = false;
                if (spannableStringBuilder != null) {
                    spannableStringBuilder.setSpan(new BackgroundColorSpan(0), previous.start, previous.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (spannableStringBuilder != null) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Utils.context.getColor(R.color.color_333333)), 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            Object match;
            Iterator indexIterator = tokens.iterator();
            while (true) {
                if (!indexIterator.hasNext()) {
                    match = null;
                    break;
                } else {
                    match = indexIterator.next();
                    if (((WordToken) match).index == index) {
                        break;
                    }
                }
            }
            // Indices are the positions renderText gave to non-blank tokens, so index counts words
            // and links, not characters.
            WordToken selected = (WordToken) match;
            if (selected != null) {
                selected.selected = true;
            }
            if (selected != null) {
                // Korean reports the word's offset inside its sentence and no excerpt; a token
                // without sentenceStart is treated as if its sentence starts at 0.
                if (Intrinsics.areEqual(language, "ko")) {
                    listener.onWordTapped(selected.word, selected.sentence, true, Integer.valueOf(selected.start - (selected.sentenceStart != null ? selected.sentenceStart.intValue() : 0)), null, selected.needMemory);
                } else {
                    int intValue = 0;
                    if (Intrinsics.areEqual(language, "ja")) {
                        String excerpt = selected.sentence;
                        if (excerpt == null) {
                            excerpt = "";
                        }
                        int offset;
                        // Long sentences are cut to about 15 characters around the word
                        if (excerpt.length() > 30) {
                            // The window reaches up to 15 characters on each side, clamped to the
                            // sentence, and offset is the word's position inside it. Example:
                            // sentence 100..160 and word 130..131 give offset min(30, 15) = 15 and
                            // window 115..146, where the word sits at 15.
                            offset = Math.min(selected.start - (selected.sentenceStart != null ? selected.sentenceStart.intValue() : 0), 15);
                            int max = Math.max(selected.start - 15, selected.sentenceStart != null ? selected.sentenceStart.intValue() : 0);
                            int min = Math.min(selected.end + 15, selected.sentenceEnd != null ? selected.sentenceEnd.intValue() : 0);
                            String substring = selected.text.substring(max, min);
                            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                            listener.onWordTapped(selected.word, selected.sentence, true, Integer.valueOf(offset), substring, selected.needMemory);
                        } else {
                            // Short sentences are sent whole, with the word's offset from the
                            // sentence start.
                            if (selected.sentenceStart != null) {
                                intValue = selected.sentenceStart.intValue();
                            }

                            offset = selected.start - intValue;
                            listener.onWordTapped(selected.word, selected.sentence, true, Integer.valueOf(offset), excerpt, selected.needMemory);
                        }
                    } else {
                        // Other languages get no offset and no excerpt.
                        listener.onWordTapped(selected.word, selected.sentence, true, null, null, selected.needMemory);
                    }
                }
                // The listener has already been called at this point, before the background is
                // painted and the view refreshed.
                selectedWord = selected;
                if (spannableStringBuilder != null) {
                    spannableStringBuilder.setSpan(new BackgroundColorSpan(context.getColor(R.color.color_FEEAC1)), selected.start, selected.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (spannableStringBuilder != null) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Utils.context.getColor(R.color.color_333333)), 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            if (textView != null) {
                textView.setText(spannableStringBuilder);
            }
        }
        // Each other registered text drops its highlight and selected flag; its view is refreshed
        // only if it had a selected token.
        for (Map.Entry entry : (Set<Map.Entry>) spanLists.entrySet()) {
            if (!Intrinsics.areEqual(key, entry.getKey())) {
                ArrayList otherTokens = (ArrayList) entry.getValue();
                SpannableStringBuilder otherBuilder = (SpannableStringBuilder) textBuilders.get(entry.getKey());
                TextView otherTextView = (TextView) textViews.get(entry.getKey());

                if (otherTokens != null && !otherTokens.isEmpty()) {
                    Object otherCandidate;
                    Iterator otherIterator = otherTokens.iterator();
                    while (true) {
                        if (!otherIterator.hasNext()) {
                            otherCandidate = null;
                            break;
                        } else {
                            otherCandidate = otherIterator.next();
                            if (((WordToken) otherCandidate).selected) {
                                break;
                            }
                        }
                    }
                    WordToken otherSelected = (WordToken) otherCandidate;
                    if (otherSelected != null) {
                        if (otherBuilder != null) {
                            otherBuilder.setSpan(new BackgroundColorSpan(0), otherSelected.start, otherSelected.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        if (otherBuilder != null) {
                            otherBuilder.setSpan(new ForegroundColorSpan(Utils.context.getColor(R.color.color_333333)), 0, otherBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        if (otherTextView != null) {
                            otherTextView.setText(otherBuilder);
                        }
                    }
                    if (otherSelected != null) {
                        otherSelected.selected = false;
                    }
                }
            }
        }
    }

    /**
     * Repaints the pending range of the active text with a transparent background and the
     * color_333333 foreground, then forgets activeKey and the pending range. Token selected flags
     * are not changed here.
     */
    public static void clearSelection() {
        if (activeKey != null && pendingStart != null && pendingEnd != null) {
            ArrayList tokens = (ArrayList) spanLists.get(activeKey);
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) textBuilders.get(activeKey);
            TextView textView = (TextView) textViews.get(activeKey);
            if (tokens != null && !tokens.isEmpty()) {
                if (spannableStringBuilder != null) {
                    BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(0);
                    Integer start = pendingStart;
                    Intrinsics.checkNotNull(start);
                    int startIndex = start.intValue();
                    Integer end = pendingEnd;
                    Intrinsics.checkNotNull(end);
                    spannableStringBuilder.setSpan(backgroundColorSpan, startIndex, end.intValue(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (spannableStringBuilder != null) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Utils.context.getColor(R.color.color_333333)), 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                if (textView != null) {
                    textView.setText(spannableStringBuilder);
                }
            }
        }
        // These are reset even when no repaint took place.
        activeKey = null;
        pendingStart = null;
        pendingEnd = null;
    }

    /**
     * Removes every highlight and selection. Each registered text loses its first selected token's
     * background and flag and is redrawn even if nothing was selected; then the pending state and
     * selectedWord are cleared.
     */
    public static final void resetAll() {
        Iterator<Map.Entry> it = ((Set<Map.Entry>) spanLists.entrySet()).iterator();
        while (it.hasNext()) {

            Map.Entry next = it.next();
            String entryKey = (String) next.getKey();
            ArrayList tokens = (ArrayList) next.getValue();

            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) textBuilders.get(entryKey);
            TextView textView = (TextView) textViews.get(entryKey);
            WordToken selectWordToken = null;
            if (tokens != null) {
                Object candidate;
                Iterator tokenIterator = tokens.iterator();
                while (true) {
                    if (!tokenIterator.hasNext()) {
                        candidate = null;
                        break;
                    } else {
                        candidate = tokenIterator.next();
                        if (((WordToken) candidate).selected) {
                            break;
                        }
                    }
                }
                selectWordToken = (WordToken) candidate;
            }
            if (selectWordToken != null) {
                if (spannableStringBuilder != null) {
                    spannableStringBuilder.setSpan(new BackgroundColorSpan(0), selectWordToken.start, selectWordToken.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (spannableStringBuilder != null) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Utils.context.getColor(R.color.color_333333)), 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            if (selectWordToken != null) {
                selectWordToken.selected = false;
            }
            if (textView != null) {
                textView.setText(spannableStringBuilder);
            }
        }

        clearSelection();
        selectedWord = null;

        // The cache maps can hold keys no longer in spanLists, so their tokens are unselected and
        // their builders given a transparent background over the full length.
        for (Map.Entry entry : (Set<Map.Entry>) originalSpanLists.entrySet()) {
            ArrayList originalTokens = (ArrayList) entry.getValue();
            if (originalTokens != null) {
                for (WordToken wordToken : (List<WordToken>) originalTokens) {
                    wordToken.selected = false;
                }
            }
        }

        for (Map.Entry entry : (Set<Map.Entry>) originalTexts.entrySet()) {
            SpannableStringBuilder originalBuilder = (SpannableStringBuilder) entry.getValue();
            if (originalBuilder != null) {
                originalBuilder.setSpan(new BackgroundColorSpan(0), 0, originalBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (originalBuilder != null) {
                originalBuilder.setSpan(new ForegroundColorSpan(Utils.context.getColor(R.color.color_333333)), 0, originalBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Shows text in textView with a click span per token and registers it under wordType. When
     * both cache maps hold wordType, the cached tokens and builder are reused and text is not
     * tokenized again. Otherwise the text is split into link and word tokens, blank tokens are
     * dropped, and the rest are numbered and tied to their sentences. On the uncached path, empty
     * text returns without changing the view.
     */
    public static void renderText(Context context, TextView textView, String text, String wordType, HighlightListener listener, TranslateRetryListener translateRetryListener, String language) {
        List newTokens;

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(wordType, "wordType");

        ArrayList tokens = (ArrayList) originalSpanLists.get(wordType);
        SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) originalTexts.get(wordType);

        if (tokens == null || spannableStringBuilder == null) {
            if (TextUtils.isEmpty(text)) {
                return;
            }

            // The list already in spanLists for this key is cleared and refilled, not replaced, so
            // any holder of that list sees the new tokens.
            ArrayList cachedTokens = (ArrayList) spanLists.get(wordType);
            spannableStringBuilder = new SpannableStringBuilder(text);
            tokens = cachedTokens == null ? new ArrayList() : cachedTokens;

            tokens.clear();

            if (text == null || text.length() == 0) {
                newTokens = CollectionsKt.emptyList();
            } else {
                ArrayList allTokens = new ArrayList();
                // Link matches become whole tokens, and the text between them goes to splitWords
                // with its offset, so all positions index into text. Example: in "go to a.com ok"
                // the link is 6..11, the gap gives go 0..2, to 3..5 and an empty token at 5, and
                // the tail gives an empty token at 11 and ok 12..14.
                Matcher matcher = urlPattern.matcher(text);

                int lastEnd = 0;
                while (matcher.find()) {

                    int start = matcher.start();
                    int end = matcher.end();
                    String group = matcher.group();

                    if (start > lastEnd) {
                        String textContent = text.substring(lastEnd, start);
                        Intrinsics.checkNotNullExpressionValue(textContent, "substring(...)");
                        List words = splitWords(language, text, textContent, lastEnd);
                        allTokens.addAll(words);
                    }
                    Intrinsics.checkNotNull(group);
                    allTokens.add(new WordToken(text, start, end, group));
                    lastEnd = end;
                }
                // Text after the last link, or the whole text when there is none, is split the
                // same way.
                if (lastEnd < text.length()) {
                    String textContent = text.substring(lastEnd);
                    Intrinsics.checkNotNullExpressionValue(textContent, "substring(...)");
                    allTokens.addAll(splitWords(language, text, textContent, lastEnd));
                }
                List visibleTokens = new ArrayList();
                Iterator it = allTokens.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    // Empty and whitespace-only tokens, produced by adjacent separators, are
                    // removed before numbering, so indices have no gaps.
                    if (!StringsKt.isBlank(((WordToken) next).word)) {
                        visibleTokens.add(next);
                    }
                }
                // Each remaining token gets its list position as index; the overflow check is
                // Kotlin's guard for a counter that wrapped negative.
                int i = 0;
                Iterator visibleIterator = visibleTokens.iterator();
                while (visibleIterator.hasNext()) {
                    Object next = visibleIterator.next();
                    int nextIndex = i + 1;
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ((WordToken) next).index = i;
                    i = nextIndex;
                }
                newTokens = visibleTokens;
            }
            tokens.addAll(newTokens);

            // Sentence boundaries depend on the language's punctuation
            Intrinsics.checkNotNull(text);
            // Japanese, Hindi and Arabic split after their escaped sentence marks or at a newline.
            // The default splits after a period only when whitespace follows, consuming it, and
            // after ? or ! without needing it; the lookbehinds are zero-width, so each sentence
            // keeps its closing mark.
            String sentenceRegex;
            if (Intrinsics.areEqual(language, "ja")) {
                sentenceRegex = "(?<=[\u3002?!])|\\n";
            } else if (Intrinsics.areEqual(language, "hi")) {
                sentenceRegex = "(?<=[\u0964?!])|\\n";
            } else if (Intrinsics.areEqual(language, "ar")) {
                sentenceRegex = "(?<=[.\u061f!])|\\n";
            } else {
                sentenceRegex = "(?<=[.])\\s+|(?<=[?!])|\\n";
            }
            Pattern sentencePattern = Pattern.compile(sentenceRegex);
            Intrinsics.checkNotNullExpressionValue(sentencePattern, "compile(...)");
            Matcher sentenceMatcher = sentencePattern.matcher(text);
            List sentences;
            // The text is cut at each separator match; with no match the whole text is one
            // sentence.
            if (!sentenceMatcher.find()) {
                sentences = CollectionsKt.listOf(text.toString());
            } else {
                ArrayList parts = new ArrayList(10);
                int partStart = 0;
                do {
                    parts.add(text.subSequence(partStart, sentenceMatcher.start()).toString());
                    partStart = sentenceMatcher.end();
                } while (sentenceMatcher.find());
                parts.add(text.subSequence(partStart, text.length()).toString());
                sentences = parts;
            }

            // Each sentence is located by searching from the previous one's end. A token is tied
            // to a sentence when its start lies in sentStart..sentEnd inclusive, so a token at a
            // boundary is overwritten by the later sentence. Example: Japanese "ab!cd" gives "ab!"
            // 0..3 and "cd" 3..5, and token c at 3 ends with "cd".
            int pos = 0;
            for (String sentence : (List<String>) sentences) {
                int sentStart = StringsKt.indexOf(text, sentence, pos, false);
                int sentEnd = sentStart + sentence.length();
                if (!tokens.isEmpty()) {
                    for (WordToken token : (List<WordToken>) tokens) {
                        if (token.start >= sentStart && token.start <= sentEnd) {
                            token.sentence = sentence;
                            token.sentenceStart = sentStart;
                            token.sentenceEnd = sentEnd;
                        }
                    }
                }
                pos = sentEnd;
            }
        }

        // Click spans are added on every call, including the cached path, where they go onto the
        // same builder again.
        for (WordToken token : (List<WordToken>) tokens) {
            spannableStringBuilder.setSpan(new SentenceClickSpan(token, wordType, context, language, listener, text, translateRetryListener), token.start, token.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // A view shows only one text: drop the entries it displayed before
        if (textViews.containsValue(textView)) {
            // Matching keys are collected first and removed afterwards so textViews is not changed
            // while it is iterated; the cache maps keep them.
            LinkedHashMap sameViewEntries = new LinkedHashMap();

            for (Map.Entry mapEntry : (Set<Map.Entry>) textViews.entrySet()) {
                if (Intrinsics.areEqual(mapEntry.getValue(), textView)) {
                    sameViewEntries.put(mapEntry.getKey(), mapEntry.getValue());
                }
            }
            Iterator staleIterator = sameViewEntries.entrySet().iterator();

            while (staleIterator.hasNext()) {
                String staleKey = (String) ((Map.Entry) staleIterator.next()).getKey();
                spanLists.remove(staleKey);
                textBuilders.remove(staleKey);
                textViews.remove(staleKey);
            }
        }

        // The same token list and builder go into both the live and cache maps, so selection
        // changes made through one are seen through the other.
        spanLists.put(wordType, tokens);
        textBuilders.put(wordType, spannableStringBuilder);
        textViews.put(wordType, textView);
        originalSpanLists.put(wordType, tokens);
        originalTexts.put(wordType, spannableStringBuilder);

        textView.setMovementMethod(WordSelectableMovementMethod.Companion.getInstance());

        textView.setText(spannableStringBuilder);
    }


    /**
     * Splits segment, which starts at offset in text, into tokens whose positions are in text
     * coordinates. Each word is found with indexOf from the previous word's end, so repeated words
     * map to successive occurrences. Example: segment "a  b" at offset 10 gives a 10..11, an empty
     * token at 11 and b 13..14.
     */
    public static final ArrayList splitWords(String language, String text, String segment, int offset) {

        List words;

        ArrayList result = new ArrayList();
        // Japanese and Korean are split into single characters
        if (Intrinsics.areEqual(language, "ja") || Intrinsics.areEqual(language, "ko")) {
            // Each UTF-16 char becomes one word with no separator dropped, so spaces become tokens
            // that renderText filters out as blank.
            ArrayList characters = new ArrayList(segment.length());
            for (int i = 0; i < segment.length(); i++) {
                characters.add(String.valueOf(segment.charAt(i)));
            }
            words = characters;
        } else {
            // Other languages split at any whitespace character or the full-width colon, dropping
            // the separator; adjacent separators leave empty parts.
            Pattern pattern = Pattern.compile("\\s|：");
            Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
            Matcher matcher = pattern.matcher(segment);
            if (!matcher.find()) {
                words = CollectionsKt.listOf(segment.toString());
            } else {
                ArrayList parts = new ArrayList(10);
                int partStart = 0;
                do {
                    parts.add(segment.subSequence(partStart, matcher.start()).toString());
                    partStart = matcher.end();
                } while (matcher.find());
                parts.add(segment.subSequence(partStart, segment.length()).toString());
                words = parts;
            }
        }

        // An empty word is found at the running index, giving a zero-length token at that
        // position.
        int index = 0;
        for (String word : (List<String>) words) {
            int start = StringsKt.indexOf(segment, word, index, false);
            int end = start + word.length();
            result.add(new WordToken(text, offset + start, offset + end, word));
            index = end;
        }
        return result;
    }
}
