package app.chat.job

import java.util.concurrent.atomic.AtomicReference
import pi.b0_2
import pi.d0_2

suspend fun <T, R> b0_2.`runLatest`(
    holder: AtomicReference<JobHolder<T>?>,
    block: (b0_2) -> T,
    action: suspend (T) -> R
): R {
    // block runs before the swap, so a throw here leaves the earlier run in place.
    val next = JobHolder(d0_2.l(this.coroutineContext), block(this))
    // The atomic swap hands each earlier run to exactly one later caller to cancel.
    val previous = holder.getAndSet(next)
    if (previous != null) {
        // Cancel the previous run and wait until it has finished
        val job = previous.job
        job.a(null)
        job.o()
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
