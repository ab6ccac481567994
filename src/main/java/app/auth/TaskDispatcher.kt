package app.auth

import com.dratevex.apebase.api.rxjava.SubscriberOnNextListener
import com.dratevex.apebase.base.BaseEntity

/**
 * Shared callback implementation; [kind] selects the behaviour of the multi-purpose members
 * and [target] holds the object the callback works on.
 */
public class TaskDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) : SubscriberOnNextListener {

    /**
     * Kind 0 and 1 forward the entity data. Any other kind posts true and ignores the response.
     */
    override fun onNext(o: Any?) {
        when (kind) {
            0 -> {
                val entity = o as BaseEntity<*>
                (target as FeedbackViewModel).result.postValue(entity.data)
            }
            1 -> {
                val entity = o as BaseEntity<*>
                (target as ContactViewModel).result.postValue(entity.data)
            }
            else -> (target as UserProfileViewModel).state.postValue(true)
        }
    }
}
