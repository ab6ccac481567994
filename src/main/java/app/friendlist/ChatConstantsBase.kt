package app.friendlist

import kotlinx.coroutines.flow.MutableStateFlow

/** Values the chat pages share: the number of unread chat messages, for the home badge. */
object ChatConstantsBase {
    @JvmField
    val HOME_UNREAD_CHAT_SIZE = MutableStateFlow(0)
}
