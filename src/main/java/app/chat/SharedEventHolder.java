/*
 * Holds a single process-wide MutableLiveData that any code reaches through the static field or
 * getter to post or observe events.
 */
package app.chat;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public abstract class SharedEventHolder {
   public static final MutableLiveData eventLiveData = new MutableLiveData();

   @NotNull
   public static final MutableLiveData getEventLiveData() {
      return eventLiveData;
   }
}
