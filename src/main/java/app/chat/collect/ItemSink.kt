package app.chat.collect

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector of collectItems0/1/2: keeps in list the interactions of its kind that are still
 * open (0 presses, 1 focus, 2 hovers) and sets state to whether any is.
 */
class ItemSink(
    private val list: ArrayList<Interaction>,
    private val state: MutableState<Boolean>,
    private val kind: Int
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (kind) {
            0 -> when (value) {
                is PressInteraction.Press -> list.add(value)
                is PressInteraction.Release -> list.remove(value.press)
                is PressInteraction.Cancel -> list.remove(value.press)
            }
            1 -> when (value) {
                is FocusInteraction.Focus -> list.add(value)
                is FocusInteraction.Unfocus -> list.remove(value.focus)
            }
            else -> when (value) {
                is HoverInteraction.Enter -> list.add(value)
                is HoverInteraction.Exit -> list.remove(value.enter)
            }
        }
        state.value = list.isNotEmpty()
    }
}
