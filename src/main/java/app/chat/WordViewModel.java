/*
 * Turns screen requests for vocabulary data into network calls. Each public method builds a
 * parameter map, wraps two handler objects in a BaseSubscriber bound to the app context, and
 * passes both to the shared ChatController. Results come back through those handlers, which are
 * given this model and so can reach its LiveData fields. Since the controller comes from the lazy
 * holder, no request needs a separate setup call first.
 */
package app.chat;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.chat.span.AppInfoProvider;

import com.dratevex.apebase.api.rxjava.BaseSubscriber;
import com.dratevex.apebase.base.BaseEntity;
import com.dratevex.apebase.util.Utils;
import com.dratevex.um3.ui.chat.entity.CollectList;
import com.dratevex.um3.ui.chat.entity.CollectionInfo;
import com.dratevex.um3.ui.chat.entity.WordInfo;
import com.dratevex.um3.ui.chat.network.ChatController;
import com.dratevex.um3.utils.ParamUtils;

import collection.ParamMap;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import kotlin.LazyKt;

/**
 * Backs the word and phrase lookup, collection and deletion screens. The controller is built
 * lazily on first getController call; each LiveData field carries one kind of result.
 */
public final class WordViewModel extends ViewModel {
    public final Lazy controller = LazyKt.lazy(new AppInfoProvider(9));
    public final MutableLiveData checkResult = new MutableLiveData();
    public final MutableLiveData collectResult = new MutableLiveData();
    public final MutableLiveData deleteResult = new MutableLiveData();
    public final MutableLiveData phrasesResult = new MutableLiveData();
    public final MutableLiveData detailResult = new MutableLiveData();
    public final MutableLiveData wordsResult = new MutableLiveData();
    public final MutableLiveData toastMessage = new MutableLiveData();

    /**
     * Casts the lazy value, so whatever the provider builds must be a ChatController or this
     * throws ClassCastException.
     */
    public final ChatController getController() {
        return (ChatController) controller.getValue();
    }

    /**
     * Requests one page of collected words; page and size go out as page and per_page, and a null
     * language is rejected before any request is made.
     */
    public final void getWordList(int page, int size, String language) {
        Intrinsics.checkNotNullParameter(language, "language");
        ParamMap param = new ParamMap(0);
        param.put("language", language);
        param.put("page", page);
        param.put("per_page", size);
        // Both handlers get this model and an integer tag; each request in this class uses its own
        // tags, and no tag is shared between requests.
        BaseSubscriber<BaseEntity<CollectList>> baseSubscriber = new BaseSubscriber<>(Utils.context, new CollectCallback(this, 2), new CollectCallback(this, 3));
        getController().getWordList(baseSubscriber, ParamUtils.convertParam(param));
    }

    /**
     * Same request shape as getWordList, sent to the phrase endpoint with its own handler tags.
     */
    public final void getPhrasesList(int page, int size, String language) {
        Intrinsics.checkNotNullParameter(language, "language");
        ParamMap param = new ParamMap(0);
        param.put("language", language);
        param.put("page", page);
        param.put("per_page", size);
        BaseSubscriber<BaseEntity<CollectList>> baseSubscriber = new BaseSubscriber<>(Utils.context, new CollectCallback(this, 11), new CollectCallback(this, 1));
        getController().getPhrasesList(baseSubscriber, ParamUtils.convertParam(param));
    }

    public final void getWordCollectionDetail(long wcid) {
        BaseSubscriber<BaseEntity<CollectionInfo>> baseSubscriber = new BaseSubscriber<>(Utils.context, new CollectCallback(this, 0), new CollectCallback(this, 5));
        // No query parameters: the id travels as its own argument, and convertParam gets null.
        getController().getWordCollectionDetail(baseSubscriber, wcid, ParamUtils.convertParam(null));
    }

    public final void collectWordOrPhrase(String language, String content, String context, Integer wordId) {
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(content, "content");
        ParamMap param = new ParamMap(0);
        param.put("language", language);
        param.put("content", content);
        param.put("sentence", context);
        // A non-null wordId marks a word, otherwise a phrase; e.g. wordId 42 sends category word
        // plus word_id 42, while null sends category phrase and no word_id.
        param.put("category", wordId != null ? "word" : "phrase");
        if (wordId != null) {
            param.put("word_id", (Integer) wordId);
        }
        // Called before the subscriber is built, so any current loading dialog is closed before
        // this request starts.
        BaseSubscriber.closeCurrentLoadingDialog();
        BaseSubscriber<BaseEntity<CollectionInfo>> baseSubscriber = new BaseSubscriber<>(Utils.context, new CollectCallback(this, 8), new CollectCallback(this, 9));
        getController().collectWordOrPhrase(baseSubscriber, ParamUtils.convertParam(param));
    }

    public final void deleteWordOrPhrase(long wcid, boolean isWord) {
        BaseSubscriber.closeCurrentLoadingDialog();
        // The first handler carries wcid and isWord from the call itself, because the response
        // body is untyped Object.
        BaseSubscriber<BaseEntity<Object>> baseSubscriber = new BaseSubscriber<>(Utils.context, new CancelCollectionListener(this, wcid, isWord), new CollectCallback(this, 10));
        getController().deleteWordOrPhrase(baseSubscriber, wcid, ParamUtils.convertParam(null));
    }

    public final void checkWord(String word, String context, String language, int wordId, String text, Boolean isWord) {
        ParamMap param = new ParamMap(0);
        param.put("word", word);
        param.put("language", language);
        // Context is sent only when non-null and non-empty, so an empty string is omitted just
        // like null.
        if (context != null && context.length() != 0) {
            param.put("context", context);
        }
        // A negative wordId means no index: -1 omits the field, while 0 is sent as index 0.
        if (wordId > -1) {
            param.put("index", (Integer) wordId);
        }
        BaseSubscriber.closeCurrentLoadingDialog();
        // text and isWord are never sent to the server; they only go to the two handlers.
        BaseSubscriber<BaseEntity<WordInfo>> baseSubscriber = new BaseSubscriber<>(Utils.context, new TaskHandler(text, isWord, this, 0), new ActionHandler(0, this, text));
        getController().checkWord(baseSubscriber, ParamUtils.convertParam(param));
    }
}
