/*
 * Runs settle(), then removes state from interceptor.stateMap and passes interceptor to e0_2.l,
 * even when settle fails or is cancelled.
 */
package animation

import x1.e0_2
import app.chat.collect.n_2

internal suspend fun runWithCleanupSuspend(p: ProgressState, interceptor: TouchInterceptor, state: n_2) {
    try {
        p.settle()
    } finally {
        interceptor.stateMap.h(state)
        e0_2.l(interceptor)
    }
}
