/*
 * Acts as a Kotlin one-argument callback bound to a BlackListActivity, with the constructor's mode
 * deciding what the argument means. Mode 0 takes the loaded list of blocked users, switches the
 * screen between the empty layout and the scrolling list, and hands a non-empty list to the
 * activity's ListAdapter. Any other mode takes a uuid, marks each matching row in the adapter's
 * current list as cancelled and asks the adapter to redraw those rows. The activity's binding and
 * adapter are read from its fields on each call and null-checked, so a call made before they are
 * set changes nothing.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.row.BlackListViews;

import com.dratevex.um3.ui.home.entity.BlockedUser;
import com.dratevex.um3.ui.home.view.activity.BlackListActivity;
import com.dratevex.um3.weight.scrollerview.RecycleViewScroll;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BlackListUpdater implements Function1 {
   /**
    * A value of 0 selects the list-loaded branch; every other value, not just 1, selects the uuid
    * branch.
    */
   public final int mode;
   public final BlackListActivity activity;

   public BlackListUpdater(BlackListActivity blackListActivity, int mod) {
      this.mode = mod;
      this.activity = blackListActivity;
   }

   @Override
   public final Object invoke(Object value) {
      // Every branch returns this Unit, the Kotlin no-value result.
      Unit unit = Unit.INSTANCE;
      int index = 0;
      BlackListActivity activity = this.activity;
      switch (this.mode) {
         case 0: {
            // Mode 0: the blacklist was loaded.
            List list = (List) value;
            // A null list is handled like an empty one: both show the empty layout and hide the
            // list.
            if (list != null && !list.isEmpty()) {
               BlackListViews binding = activity.binding;
               if (binding != null) {
                  View emptyView = (ConstraintLayout) binding.emptyLayout;
                  if (emptyView != null) {
                     emptyView.setVisibility(View.GONE);
                  }
               }
               BlackListViews listBinding = activity.binding;
               if (listBinding != null) {
                  View listView = (RecycleViewScroll) listBinding.listView;
                  if (listView != null) {
                     listView.setVisibility(View.VISIBLE);
                  }
               }
               ListAdapter adapter = activity.blackListAdapter;
               if (adapter != null) {
                  adapter.submitList(list);
               }
               return unit;
            }
            BlackListViews binding = activity.binding;
            if (binding != null) {
               View emptyView = (ConstraintLayout) binding.emptyLayout;
               if (emptyView != null) {
                  emptyView.setVisibility(View.VISIBLE);
               }
            }
            BlackListViews listBinding = activity.binding;
            if (listBinding != null) {
               View listView = (RecycleViewScroll) listBinding.listView;
               if (listView != null) {
                  listView.setVisibility(View.GONE);
               }
            }
            return unit;
         }
         default: {
            // Other modes: a user with this uuid was removed from the blacklist.
            String uuid = (String) value;
            if (uuid != null && uuid.length() != 0) {
               ListAdapter adapter = activity.blackListAdapter;
               if (adapter != null) {
                  List currentList = adapter.getCurrentList();
                  if (currentList != null) {
                     // There is no break after a match, so every row with this uuid is marked.
                     // index advances on every row so it equals the row's adapter position, e.g. a
                     // match in the third row notifies position 2.
                     for (Object item : currentList) {
                        BlockedUser user = (BlockedUser) item;
                        if (Objects.equals(user.getUuid(), uuid)) {
                           // The row object is changed in place and no new list is submitted, so
                           // the notifyItemChanged call below is what makes the row redraw; the
                           // "isCancel" payload reaches a bind that handles payloads, letting it
                           // update only that part.
                           user.setCancel(true);
                           RecyclerView.Adapter currentAdapter = activity.blackListAdapter;
                           if (currentAdapter != null) {
                              currentAdapter.notifyItemChanged(index, "isCancel");
                           }
                        }
                        index++;
                     }
                  }
               }
            }
            return unit;
         }
      }
   }
}
