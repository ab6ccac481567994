package app.chat;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import fi.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pi.Dispatchers;
import pi.ScopeLauncher;

import ri.BufferOverflow;

import si.FlowBuilder;
import si.MutableFlow;

public final class ChatActionViewModel extends ViewModel {
   /**
    * The flows are static, so every collector of this object shares the same streams.
    */
   public static final MutableFlow chatSettingFlow;
   public static final MutableFlow chatListFlow;
   public static final MutableFlow voiceFlow;
   public static final MutableFlow friendFlow;
   public static final MutableFlow inviteFlow;
   @NotNull
   public static final ChatActionViewModel INSTANCE = new ChatActionViewModel();

   private ChatActionViewModel() {
   }

   public final void setNotification(@Nullable Boolean enabled) {
      // Returns at once. The block runs later in this ViewModel's scope.
      ScopeLauncher.launch$default(ViewModelKt.getViewModelScope(this), Dispatchers.b, new BooleanSuspendBlock(enabled, null), 2);
   }

   public final void refreshChat(@NotNull String chatId) {
      Intrinsics.checkNotNullParameter(chatId, "chatId");
      // chatId is checked before launching, so a null fails on the caller's thread instead of
      // inside the coroutine.
      ScopeLauncher.launch$default(ViewModelKt.getViewModelScope(this), Dispatchers.b, new ChatIdSuspendBlock(chatId, null), 2);
   }

   static {
      // Every flow here is created with BufferOverflow.SUSPEND.
      BufferOverflow overflow = BufferOverflow.SUSPEND;
      FlowBuilder.create(0, 20, overflow);
      FlowBuilder.create(0, 50, overflow);
      chatSettingFlow = FlowBuilder.create(0, 50, overflow);
      chatListFlow = FlowBuilder.create(0, 50, overflow);
      FlowBuilder.create(0, 0, overflow);
      voiceFlow = FlowBuilder.create(0, 0, overflow);
      friendFlow = FlowBuilder.create(1, 0, overflow);
      inviteFlow = FlowBuilder.create(0, 0, overflow);
   }
}
