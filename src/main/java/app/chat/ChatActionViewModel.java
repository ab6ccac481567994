/*
 * Process-wide singleton, reached through INSTANCE, that holds shared flows for any code to emit
 * to or collect from, plus two fire-and-forget calls. setNotification and refreshChat each launch
 * a coroutine in this object's viewModelScope on the IO dispatcher and hand the argument to a
 * suspend block; they return at once without waiting for the work. The flows are built once in the
 * static initializer.
 */
package app.chat;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class ChatActionViewModel extends ViewModel {
   public static final MutableSharedFlow chatSettingFlow;
   public static final MutableSharedFlow chatListFlow;
   public static final MutableSharedFlow voiceFlow;
   public static final MutableSharedFlow friendFlow;
   public static final MutableSharedFlow inviteFlow;
   @NotNull
   public static final ChatActionViewModel INSTANCE = new ChatActionViewModel();

   private ChatActionViewModel() {
   }

   public final void setNotification(@Nullable Boolean enabled) {
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new BooleanSuspendBlock(enabled, null));
   }

   public final void refreshChat(@NotNull String chatId) {
      Intrinsics.checkNotNullParameter(chatId, "chatId");
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ChatIdSuspendBlock(chatId, null));
   }

   static {
      // The arguments are replay count, extra buffer capacity and overflow policy, and SUSPEND
      // makes emit wait rather than drop values when the buffer is full. friendFlow replays its
      // latest value to new collectors, voiceFlow and inviteFlow have no buffer so each emit waits
      // for collectors, and the unassigned flows are built and discarded.
      BufferOverflow overflow = BufferOverflow.SUSPEND;
      SharedFlowKt.MutableSharedFlow(0, 20, overflow);
      SharedFlowKt.MutableSharedFlow(0, 50, overflow);
      chatSettingFlow = SharedFlowKt.MutableSharedFlow(0, 50, overflow);
      chatListFlow = SharedFlowKt.MutableSharedFlow(0, 50, overflow);
      SharedFlowKt.MutableSharedFlow(0, 0, overflow);
      voiceFlow = SharedFlowKt.MutableSharedFlow(0, 0, overflow);
      friendFlow = SharedFlowKt.MutableSharedFlow(1, 0, overflow);
      inviteFlow = SharedFlowKt.MutableSharedFlow(0, 0, overflow);
   }
}
