/*
 * Routes a subscriber's results into WordViewModel LiveData, choosing the branch by the kind code.
 * onNext casts the response to the type for that kind and posts its data. onError posts null to
 * the LiveData tied to that kind. The two methods test different kind values, so one instance
 * reaches different branches in each: kind 1 goes to onNext's else branch (CollectList to
 * detailResult) and to onError's case that posts null to detailResult.
 */
package app.chat

import com.dratevex.apebase.api.rxjava.SubscriberOnErrorListener
import com.dratevex.apebase.api.rxjava.SubscriberOnNextListener
import com.dratevex.apebase.base.BaseEntity
import com.dratevex.um3.ui.chat.entity.CollectInfo
import com.dratevex.um3.ui.chat.entity.CollectList
import com.dratevex.um3.ui.chat.entity.CollectionInfo
import com.dratevex.um3.ui.chat.entity.WordBookEntity

class CollectCallback(val viewModel: WordViewModel, val kind: Int) :
    SubscriberOnNextListener, SubscriberOnErrorListener {

    override fun onNext(t: Any) {
        when (kind) {
            0 -> {
                val entity = t as BaseEntity<CollectionInfo>
                if (entity.data != null) {
                    // Copies next_id and prev_id from the envelope onto the collection, so
                    // observers of wordsResult get them with the posted object.
                    entity.data.collection.next_id = entity.data.next_id
                    entity.data.collection.prev_id = entity.data.prev_id
                    viewModel.wordsResult.postValue(entity.data.collection)
                }
            }
            2 -> {
                val entity = t as BaseEntity<CollectList>
                if (entity.data != null) {
                    viewModel.detailResult.postValue(entity.data)
                }
            }
            6 -> {
                var entity = t as BaseEntity<WordBookEntity>
                if (entity.data != null) {
                    // The wordbooks field, not a text message, is what reaches toastMessage.
                    viewModel.toastMessage.postValue(entity.data.wordbooks)
                }
            }
            8 -> {
                var entity = t as BaseEntity<CollectionInfo>
                // Posts even when data is null; both CollectInfo fields are then null.
                viewModel.collectResult.postValue(
                    CollectInfo(
                        entity.data?.collection?.id,
                        entity.data?.collection?.word_detail?.id
                    )
                )
            }
            else -> {
                // Any kind other than 0, 2, 6 or 8, such as 1 or 3, is read as a CollectList.
                var entity = t as BaseEntity<CollectList>
                if (entity.data != null) {
                    viewModel.detailResult.postValue(entity.data)
                }
            }
        }
    }

    override fun onError(e: Any?) {
        when (kind) {
            1 -> {
                // Posting null tells detailResult observers that the request failed.
                viewModel.detailResult.postValue(null)
            }
            3 -> {
                viewModel.detailResult.postValue(null)
            }
            4 -> {
                viewModel.phrasesResult.postValue(null)
            }
            5 -> {
                viewModel.wordsResult.postValue(null)
            }
            7 -> {
                viewModel.toastMessage.postValue(null)
            }
            9 -> {
                viewModel.collectResult.postValue(null)
            }
            else -> {
                // Every kind not listed above, including the success codes 0, 2, 6 and 8, posts
                // null to deleteResult.
                viewModel.deleteResult.postValue(null)
            }
        }
    }
}
