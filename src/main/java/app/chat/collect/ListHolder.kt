package app.chat.collect

import androidx.compose.foundation.interaction.Interaction
import kotlinx.coroutines.flow.Flow

/** What collectItems0/1/2 collect from: a flow of Compose interactions. */
interface ListHolder {
    val flow: Flow<Interaction>
}
