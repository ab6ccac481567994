/*
 * Holds three v.d_2.a() values that the animation helpers act on, two Compose state flags and a
 * channel. settle() runs the fade-in, scale and slide steps in one pi.d0_2.e call, sets fadedIn,
 * suspends on channel.d0(), and only then runs the fade-out. exitRequested is never written inside
 * this class.
 */
package animation

import androidx.compose.runtime.b_2
import androidx.compose.runtime.f1_2
import androidx.compose.runtime.v2_2

class ProgressState(
    initialAnchor: f1.c_2?,
    val threshold: Float,
    val enabled: Boolean,
) {
    var lastValue: Float? = null
    var dragAnchor: f1.c_2? = null
    var anchor: f1.c_2? = initialAnchor

    val fadeAnim: v.c_2 = v.d_2.a()
    val scaleAnim: v.c_2 = v.d_2.a()

    val slideAnim: v.c_2 = v.d_2.a()

    /**
     * P(null) is applied to the channel at construction, before any settle() call reaches d0().
     */
    val channel = pi.q_2(true).also { it.P(null) }

    val fadedIn: f1_2 = b_2.t(false)
    val exitRequested: f1_2 = b_2.t(false)

    suspend fun settle() {
        pi.d0_2.e {
            animateInSuspend(this@ProgressState)
            animateScaleSuspend(this@ProgressState)
            animateOffsetSuspend(this@ProgressState)
        }

        // fade-in is done; wait for the finish signal before fading out
        (fadedIn as v2_2).value = true
        channel.d0()
        pi.d0_2.e { animateOutSuspend(this@ProgressState) }
    }
}
