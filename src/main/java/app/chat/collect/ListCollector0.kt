package app.chat.collect

import androidx.compose.runtime.f1_2

suspend fun collectItems0(
    holder: ListHolder,
    state: f1_2
) {
    // Each call gets a fresh list, so nothing collected earlier carries over.
    holder.flow.collect(ItemSink(ArrayList(), state, 0))
}
