/*
 * Bridges network subscriber callbacks to a WordViewModel. A failure posts a WordInfo to
 * checkResult. A success copies the returned collection_id onto the SentenceInfo in param2 and
 * posts that object to phrasesResult.
 */
package app.chat

import com.dratevex.apebase.api.rxjava.SubscriberOnErrorListener
import com.dratevex.apebase.api.rxjava.SubscriberOnNextListener
import com.dratevex.apebase.base.BaseEntity
import com.dratevex.um3.ui.chat.entity.CollectInfo
import com.dratevex.um3.ui.chat.entity.SentenceInfo
import com.dratevex.um3.ui.chat.entity.WordInfo

/**
 * WordViewModel's word-lookup and phrase-collect listeners; param1 and param2 are cast to each
 * callback's own types.
 */
class ActionHandler(
    val kind: Int,
    val param1: Any?,
    val param2: Any?
) : SubscriberOnErrorListener, SubscriberOnNextListener {

    // Takes the two values in reverse order.
    constructor(kind: Int, param2: Any?, param1: Any?, reversed: Boolean) : this(kind, param1, param2)

    /**
     * Needs param1 to be a WordViewModel and param2 a String or null; any other type throws
     * ClassCastException.
     */
    override fun onError(e: Any?) {
        val model = param1 as WordViewModel
        model.checkResult.postValue(WordInfo(null, null, param2 as String?))
    }

    override fun onNext(t: Any) {
        val entity = t as BaseEntity<CollectInfo>
        // A response without data posts nothing.
        if (entity.data != null) {
            var collectionId = entity.data?.collection_id
            val phrase = param2 as SentenceInfo
            // Sets the id on the caller's own SentenceInfo object.
            phrase.collection_id = collectionId
            val viewModel = param1 as WordViewModel
            viewModel.phrasesResult.postValue(phrase)
        }
    }

}
