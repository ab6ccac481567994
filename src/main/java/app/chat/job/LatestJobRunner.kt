package app.chat.job

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

suspend fun <T, R> CoroutineScope.`runLatest`(
    holder: AtomicReference<JobHolder<T>?>,
    block: (CoroutineScope) -> T,
    action: suspend (T) -> R
): R {
    // block runs before the swap, so a throw here leaves the earlier run in place.
    val next = JobHolder(this.coroutineContext.job, block(this))
    // The atomic swap hands each earlier run to exactly one later caller to cancel.
    val previous = holder.getAndSet(next)
    if (previous != null) {
        // Cancel the previous run and wait until it has finished
        val job = previous.job
        job.cancel(null)
        job.join()
    }
    try {
        // The finally also runs if action throws or is cancelled.
        return action(next.value)
    } finally {
        // Clear the slot only while it still holds this run
        while (!holder.compareAndSet(next, null) && holder.get() === next) {
        }
    }
}
