/*
 * Builds parameter maps for updating chat settings, loading chat lists and loading voices, and
 * sends each through a ChatController created lazily on first use and then shared by all three
 * calls. Responses go to ChatResultCallback listeners, each given this view model and a number (2
 * to 6) that differs per call and listener slot. The LiveData fields are public so observers can
 * watch them; the request methods return nothing and never write them directly.
 */
package app.chat;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dratevex.apebase.api.rxjava.BaseSubscriber;
import com.dratevex.apebase.util.Utils;
import com.dratevex.um3.ui.chat.network.ChatController;
import com.dratevex.um3.utils.ParamUtils;

import app.chat.span.AppInfoProvider;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;

import collection.ParamMap;

public final class ChatViewModel extends ViewModel {
   public final Lazy chatController$delegate = LazyKt.lazy(new AppInfoProvider(7));
   public final MutableLiveData chatSettingResult = new MutableLiveData();
   public final MutableLiveData chatListResult = new MutableLiveData();
   public final MutableLiveData voicesResult = new MutableLiveData();
   public final MutableLiveData loadingState;

   public ChatViewModel() {
      // created and discarded without being stored
      new MutableLiveData();
      this.loadingState = new MutableLiveData();
   }

   /**
    * Static form with a default-argument mask, taking the view model explicitly. Example: mask 6
    * is 2 and 4 together, so transLanguage and mineVoice become null while friendVoice is kept as
    * passed.
    */
   public static void updateChatSetting(ChatViewModel viewModel, long chatId, String transLanguage, String mineVoice, String friendVoice, int mask) {
      // bits of mask mark the optional arguments that fall back to null
      if ((mask & 2) != 0) {
         transLanguage = null;
      }

      if ((mask & 4) != 0) {
         mineVoice = null;
      }

      if ((mask & 8) != 0) {
         friendVoice = null;
      }

      // Only chat_id is always sent. Each optional value is added only when it is non-null and
      // non-empty, so an empty string is treated like null and its key is left out of the request.
      ParamMap map = new ParamMap(0);
      map.put("chat_id", chatId);
      if (transLanguage != null && transLanguage.length() != 0) {
         map.put("trans_language", transLanguage);
      }

      if (mineVoice != null && mineVoice.length() != 0) {
         map.put("my_voice", mineVoice);
      }

      if (friendVoice != null && friendVoice.length() != 0) {
         map.put("friend_voice", friendVoice);
      }

      ChatController controller = (ChatController) viewModel.chatController$delegate.getValue();
      // Two callbacks, tagged 5 and 6, fill the subscriber's two listener slots; the conversion of
      // the map happens just before the call.
      controller.updateChatSetting(new BaseSubscriber(Utils.context, new ChatResultCallback(viewModel, 5), new ChatResultCallback(viewModel, 6)), ParamUtils.convertParam(map));
   }

   /**
    * chatIds goes to the server as one string under chat_ids, without splitting or checking its
    * format.
    */
   public final void loadChatList(@NotNull String chatIds) {
      Intrinsics.checkNotNullParameter(chatIds, "chatIds");
      ParamMap map = new ParamMap(0);
      map.put("chat_ids", chatIds);
      BaseSubscriber.closeCurrentLoadingDialog();
      ChatController controller = (ChatController) this.chatController$delegate.getValue();
      controller.getChatList(new BaseSubscriber(Utils.context, new ChatResultCallback(this, 2), new ChatResultCallback(this, 3)), ParamUtils.convertParam(map));
   }

   /**
    * Both filters are optional; with both null or empty the map stays empty and the request
    * carries no parameters. Unlike the other two calls, only one listener (tag 4) is passed.
    */
   public final void loadVoices(@Nullable String friendUuid, @Nullable String language) {
      ParamMap map = new ParamMap(0);
      if (friendUuid != null && friendUuid.length() != 0) {
         map.put("friend_uuid", friendUuid);
      }

      if (language != null && language.length() != 0) {
         map.put("language", language);
      }

      ChatController controller = (ChatController) this.chatController$delegate.getValue();
      controller.getVoices(new BaseSubscriber(Utils.context, new ChatResultCallback(this, 4)), ParamUtils.convertParam(map));
   }
}
