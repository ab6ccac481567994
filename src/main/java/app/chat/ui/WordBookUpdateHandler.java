/*
 * Handles two activity callbacks for the word book screen, chosen by kind. Kind 0 receives a
 * cancel-collect event and lowers the matching book's word or phrase count. Any other kind
 * receives the loaded word books and shows them in a list, or shows the empty view. The list path
 * creates the adapter that the count path later updates, so counts change only after a non-empty
 * list has been shown.
 */
package app.chat.ui;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratevex.um3.ui.base.BaseRecyclerAdapter;
import com.dratevex.um3.ui.chat.entity.CancelCollectEvent;
import com.dratevex.um3.ui.chat.entity.Wordbook;
import com.dratevex.um3.ui.chat.view.activity.MyWordBookActivity;
import app.adapter.MultiItemAdapter;

import java.util.List;

import app.binding.ObjectHolder;
import app.binding.IntroduceBinding;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class WordBookUpdateHandler implements Function1 {
    /**
     * 0 selects the cancel-collect path, and every other value selects the list-loading path.
     */
    public final int kind;
    public final MyWordBookActivity $this_apply;

    public WordBookUpdateHandler(MyWordBookActivity myWordBookActivity, int i) {
        this.kind = i;
        this.$this_apply = myWordBookActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                CancelCollectEvent event = (CancelCollectEvent) obj;
                MyWordBookActivity myWordBookActivity = this.$this_apply;
                int i = MyWordBookActivity.UNSET;
                // Events that are null, or that carry a null or empty language, are ignored.
                if (!(event == null || event.getLanguage() == null || (event.getLanguage() != null && event.getLanguage().length() == 0))) {
                    BaseRecyclerAdapter baseRecyclerAdapter = myWordBookActivity.adapter;
                    if (baseRecyclerAdapter != null) {
                        // Entries are cast to Wordbook, so the adapter list must hold only
                        // Wordbook items. A null adapter or null list means nothing is updated.
                        List<Object> list = baseRecyclerAdapter.list;
                        if (list != null) {
                            int i2 = 0;
                            for (Object obj2 : list) {
                                int i3 = i2 + 1;
                                if (i2 < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                } else if (Intrinsics.areEqual(((Wordbook) obj2).getLanguage(), event.getLanguage())) {
                                    // getWord() picks the counter: true lowers word_count and
                                    // false lowers phrase_count, each stopping at zero, so 3
                                    // becomes 2 and 0 stays 0.
                                    if (event.getWord()) {
                                        if (((Wordbook) obj2).getWord_count() > 0) {
                                            ((Wordbook) obj2).setWord_count(((Wordbook) obj2).getWord_count() - 1);
                                        }
                                    } else if (((Wordbook) obj2).getPhrase_count() > 0) {
                                        ((Wordbook) obj2).setPhrase_count(((Wordbook) obj2).getPhrase_count() - 1);
                                    }
                                    BaseRecyclerAdapter baseRecyclerAdapter2 = this.$this_apply.adapter;
                                    if (baseRecyclerAdapter2 != null) {
                                        // The row is redrawn at its index even when the count was
                                        // already zero and did not change.
                                        baseRecyclerAdapter2.notifyItemChanged(i2);
                                    }
                                    i2 = i3;
                                } else {
                                    i2 = i3;
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                List wordbooks = (List) obj;
                MyWordBookActivity myWordBookActivity2 = this.$this_apply;
                if (wordbooks != null) {
                    int i4 = MyWordBookActivity.UNSET;
                    // A non-empty list hides the empty view, shows the RecyclerView with a
                    // vertical LinearLayoutManager, and attaches a new adapter built from these
                    // word books.
                    if (!wordbooks.isEmpty()) {
                        ObjectHolder binding = myWordBookActivity2.binding;
                        if (binding != null) {
                            ((IntroduceBinding) binding.secondary).emptyView.setVisibility(View.GONE);
                        }
                        ObjectHolder binding2 = myWordBookActivity2.binding;
                        if (binding2 != null) {
                            ((IntroduceBinding) binding2.secondary).recyclerView.setVisibility(View.VISIBLE);
                        }
                        ObjectHolder binding3 = myWordBookActivity2.binding;
                        if (binding3 != null) {
                            ((RecyclerView) ((IntroduceBinding) binding3.secondary).recyclerView).setLayoutManager(new LinearLayoutManager(myWordBookActivity2));
                        }
                        MultiItemAdapter contentAdapter = new MultiItemAdapter(myWordBookActivity2, wordbooks, 5);
                        // Stored on the activity, replacing any earlier adapter, so later
                        // cancel-collect events update this adapter's list.
                        myWordBookActivity2.adapter = contentAdapter;
                        ObjectHolder binding4 = myWordBookActivity2.binding;
                        if (binding4 != null) {
                            ((RecyclerView) ((IntroduceBinding) binding4.secondary).recyclerView).setAdapter(contentAdapter);
                        }
                        return Unit.INSTANCE;
                    }
                }
                // no word books: show the empty view instead of the list
                ObjectHolder binding5 = myWordBookActivity2.binding;
                // Reached for a null list as well as an empty one.
                if (binding5 != null) {
                    ((IntroduceBinding) binding5.secondary).emptyView.setVisibility(View.VISIBLE);
                }
                ObjectHolder binding6 = myWordBookActivity2.binding;
                if (binding6 != null) {
                    ((IntroduceBinding) binding6.secondary).recyclerView.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
        }
    }
}
