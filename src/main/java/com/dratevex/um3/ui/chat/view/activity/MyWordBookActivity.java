/*
 * Inflates a list screen made of two included layouts, wraps them in a holder binding and gets a
 * view model. It configures the list: refresh and load-more are off, background colors and top
 * padding are set, and the title, empty-state text and back button are filled in. It observes the
 * view model's toast messages and subscribes to cancel-collect events from the RxBus. Finally it
 * asks the view model's controller for the word book list, with a subscriber built from two
 * callbacks bound to that view model. A missing included view makes onCreate throw with its
 * resource name.
 */
package com.dratevex.um3.ui.chat.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiItemAdapter;
import app.binding.ObjectHolder;
import app.chat.CollectCallback;
import app.chat.WordViewModel;
import app.chat.ui.ActionClickListener;
import app.chat.ui.CallbackDispatcher;
import app.chat.ui.ObserverAdapter;
import app.chat.ui.WordBookUpdateHandler;
import app.binding.IntroduceBinding;
import app.ui.row.IncludeTopBinding;
import views.ViewFinder;

import com.dratevex.apebase.api.rxjava.BaseSubscriber;
import com.dratevex.apebase.base.BaseEntity;
import com.dratevex.apebase.rxbus.RxBus;
import com.dratevex.apebase.util.Utils;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.base.BaseActivity;
import com.dratevex.um3.ui.chat.entity.CancelCollectEvent;
import com.dratevex.um3.ui.chat.entity.WordBookEntity;
import com.dratevex.um3.ui.chat.network.ChatController;
import com.dratevex.um3.utils.DensityUtils;
import com.dratevex.um3.utils.ParamUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import rx.Observable;

public final class MyWordBookActivity extends BaseActivity {
    public static final int $stable = 0;
    public static final int UNSET = $stable;
    public MultiItemAdapter adapter;
    public ObjectHolder binding;
    public WordViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.my_word_book_ac, null, false);
        // Each required child view is looked up in turn; the id of the first missing one is reported below.
        int missingId = R.id.in_rv;
        View listView = ViewFinder.findChildViewById(missingId, view);
        if (listView != null) {
            // The included list layout gets its own binding so that its refresh layout, recycler
            // view, root and empty text can be reached as fields.
            IntroduceBinding listBinding = IntroduceBinding.bind(listView);
            missingId = R.id.in_top;
            View topView = ViewFinder.findChildViewById(missingId, view);
            if (topView != null) {
                IncludeTopBinding topBinding = IncludeTopBinding.bind(topView);
                // The holder stores the root as primary, the list binding as secondary and the top
                // bar binding as tertiary; the casts below rely on that order.
                this.binding = new ObjectHolder((ConstraintLayout) view, listBinding, topBinding, 16);
                this.viewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(),
                        getDefaultViewModelCreationExtras()).get(WordViewModel.class);
                ObjectHolder holder = this.binding;
                // This check never fails, since the holder was just assigned, so the content view
                // is always set before the later steps.
                if (holder != null) {
                    setContentView((ConstraintLayout) holder.primary);
                    ObjectHolder current = this.binding;
                    applyLightSystemBars(current != null ? ((IncludeTopBinding) current.tertiary).root : null, true);
                    current = this.binding;
                    applyBottomInset(current != null ? (SmartRefreshLayout) ((IntroduceBinding) current.secondary).refreshLayout : null);
                    current = this.binding;
                    if (current != null) {
                        IntroduceBinding content = (IntroduceBinding) current.secondary;
                        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) content.refreshLayout;
                        // Pull-to-refresh and load-more are both turned off, so the list comes
                        // only from the single request made at the end of onCreate.
                        refreshLayout.setEnableRefresh(false);
                        refreshLayout.setEnableLoadMore(false);
                        // The recycler view and the list layout's root get the same color
                        // resource, so no seam shows between them.
                        int listColor = getActivityContext().getColor(R.color.color_F9F9FC);
                        View recyclerView = (RecyclerView) content.recyclerView;
                        recyclerView.setBackgroundColor(listColor);
                        int rootColor = getActivityContext().getColor(R.color.color_F9F9FC);
                        ((LinearLayout) content.root).setBackgroundColor(rootColor);
                        // Only the top padding is set, to 16 dp converted to pixels, which leaves
                        // space above the first item; the other sides are zeroed.
                        recyclerView.setPadding(0, DensityUtils.dp2px(getActivityContext(), 16.0F), 0, 0);
                        IncludeTopBinding topBar = (IncludeTopBinding) current.tertiary;
                        topBar.tvTitle.setText(getActivityContext().getString(R.string.tv_my_collect));
                        // This text is set on the list layout's empty-text view.
                        String emptyHint = getActivityContext().getString(R.string.tv_you_have_not_collect_word_ro_sentence);
                        ((TextView) content.emptyText).setText(emptyHint);
                        ActionClickListener backListener = new ActionClickListener(3, this);
                        topBar.ivBack.setOnClickListener(backListener);
                    }

                    WordViewModel wordViewModel = this.viewModel;
                    if (wordViewModel != null) {
                        LiveData toastMessage = wordViewModel.toastMessage;
                        if (toastMessage != null) {
                            WordBookUpdateHandler handler = new WordBookUpdateHandler(this, 1);
                            // Toast messages are observed with this activity as lifecycle owner,
                            // so delivery stops when it is destroyed.
                            toastMessage.observe(this, new ObserverAdapter(handler, 2));
                        }
                    }
                }

                // Cancel-collect events from the RxBus are handled by a separate handler, index 0,
                // of the same class used for the toast messages.
                Observable<CancelCollectEvent> cancelEvents = RxBus.getDefault().toObservable(CancelCollectEvent.class);
                WordBookUpdateHandler cancelHandler = new WordBookUpdateHandler(this, 0);
                // The subscription is stored in the inherited subscription field rather than in a
                // local variable.
                subscription = cancelEvents.subscribe(new CallbackDispatcher(4, cancelHandler));
                WordViewModel wordViewModel = this.viewModel;
                if (wordViewModel != null) {
                    ChatController controller = wordViewModel.getController();
                    // The subscriber gets the application-wide context and two callbacks bound to
                    // the view model, indices 6 and 7.
                    BaseSubscriber<BaseEntity<WordBookEntity>> subscriber = new BaseSubscriber<>(Utils.context,
                            new CollectCallback(wordViewModel, 6), new CollectCallback(wordViewModel, 7));
                    // The list request is issued once per onCreate, with parameters built from
                    // null.
                    controller.getWordBookList(subscriber, ParamUtils.convertParam(null));
                }
                return;
            }
        }
        // Reached only when one of the two lookups returned null; missingId names that view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
