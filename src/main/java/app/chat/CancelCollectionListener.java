/*
 * Success listener that ignores the result it receives and posts a CancelCollection, built from
 * the chat id and collect flag captured at construction, to the view model's deleteResult
 * LiveData, which may be done from any thread.
 */
package app.chat;

import com.dratevex.apebase.api.rxjava.SubscriberOnNextListener;
import com.dratevex.um3.ui.chat.entity.CancelCollection;

import org.jetbrains.annotations.NotNull;

public final class CancelCollectionListener implements SubscriberOnNextListener {
   public final WordViewModel viewModel;
   public final long chatId;
   public final boolean collect;

   public CancelCollectionListener(@NotNull WordViewModel viewModel, long chatId, boolean collect) {
      this.viewModel = viewModel;
      this.chatId = chatId;
      this.collect = collect;
   }

   @Override
   public final void onNext(@NotNull Object t) {
      this.viewModel.deleteResult.postValue(new CancelCollection(this.chatId, this.collect));
   }
}
