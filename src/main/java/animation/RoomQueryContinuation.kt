/*
 * Suspends collecting the repository's observeTableTick flow into an o_2 collector built with the
 * repository and callback scope.
 */
package animation

import androidx.room.o_2
import coroutines.CoroutineScope

class RoomQueryContinuation(private val repository: PageRepository) {
    suspend operator fun invoke(callback: CoroutineScope) {
        repository.databaseQuery.observeTableTick.collect(o_2(4, repository, callback))
    }
}
