/*
 * Connects the collect popup's callbacks to the chat screen's word view model. Collecting a
 * sentence logs an analytics event and then saves the sentence, and cancelling deletes a saved
 * entry by its id. Both calls read the activity's wordViewModel at the moment they run, so nothing
 * is saved or deleted while it is null.
 */
package app.chat.ui;

import com.dratevex.um3.ui.chat.entity.SentenceInfo;
import com.dratevex.um3.ui.chat.view.activity.ChatActivity;
import com.dratevex.um3.weight.popupwindow.CollectPoPupWindow;

import app.analytics.Analytics;
import app.chat.WordViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ChatCollectListener implements CollectPoPupWindow.CollectListener {
    /**
     * Read on every callback rather than cached, so a view model set on the activity later is
     * still used.
     */
    public final ChatActivity activity;

    public ChatCollectListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void collect(SentenceInfo sentence) {
        Intrinsics.checkNotNullParameter(sentence, "sentence");
        Analytics.trackEvent("100023");
        // The analytics event is logged before this check, so it fires even when getSentences() is
        // null and nothing is saved.
        if (sentence.getSentences() != null) {
            WordViewModel wordViewModel = this.activity.wordViewModel;
            if (wordViewModel != null) {
                String language = sentence.getLanguage();
                String sentence2 = sentence.getSentence();
                String sentences = sentence.getSentences();
                Intrinsics.checkNotNull(sentences);
                wordViewModel.collectWordOrPhrase(language, sentence2, sentences, null);
            }
        }
    }

    @Override
    public final void cancelCollect(long sentenceId) {
        WordViewModel wordViewModel = this.activity.wordViewModel;
        if (wordViewModel != null) {
            wordViewModel.deleteWordOrPhrase(sentenceId, false);
        }
    }
}
