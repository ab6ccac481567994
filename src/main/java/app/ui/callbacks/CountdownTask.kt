/*
 * Lowers the counter by one each second until it reaches zero; a counter starting at zero or below
 * returns at once.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

class CountdownTask(private val counter: MutableIntState) {
    suspend fun countDown() {
        while (counter.intValue > 0) {
            delay(1000L)
            counter.intValue = counter.intValue - 1
        }
    }
}
