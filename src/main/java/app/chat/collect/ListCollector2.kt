/*
 * Suspends collecting the holder's flow into an ItemSink built with a new list, the state and 2.
 */
package app.chat.collect

import androidx.compose.runtime.MutableState

suspend fun collectItems2(
    holder: ListHolder,
    state: MutableState<Boolean>
) {
    holder.flow.collect(ItemSink(ArrayList(), state, 2))
}
