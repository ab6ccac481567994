/*
 * Shows the user's collected words for one language in a refreshable list. onCreate reads the
 * language from the arguments. onCreateView inflates the layout, wraps it with its inner list
 * binding and obtains a WordViewModel. onViewCreated styles the list, wires refresh and load-more,
 * observes the view model's detail results and RxBus collect events, then requests the first page
 * of words. CollectWordCallbacks and MultiListener receive this fragment and act on its public
 * fields.
 */
package app.friendlist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.adapter.MultiItemAdapter;
import app.binding.IntroduceBinding;
import app.callbacks.MultiListener;
import app.chat.WordViewModel;
import app.chat.ui.CallbackDispatcher;
import app.chat.ui.ObserverAdapter;
import app.download.TaggedHolder;
import views.ViewFinder;
import com.dratevex.apebase.rxbus.RxBus;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.base.BaseFragment;
import com.dratevex.um3.ui.chat.entity.CollectEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;


public final class CollectWordFragment extends BaseFragment {

    public TaggedHolder binding;

    public MultiItemAdapter adapter;

    public ArrayList wordList;

    public WordViewModel viewModel;
    /**
     * Read by the word request in onViewCreated; onCreate always overwrites this initial value
     * before any view exists.
     */
    public String collectLanguage = "en";//collect language，default English


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A COLLECT_LANGUAGE argument wins when present; with no arguments bundle, or no such key,
        // the language becomes "ja".
        collectLanguage = getArguments()!=null?getArguments().getString("COLLECT_LANGUAGE","ja"):"ja";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and not attached, so the framework attaches the returned root
        // itself.
        View view = getLayoutInflater().inflate(R.layout.collect_word_fg, null, false);
        int inRvId = R.id.in_rv;
        // The inner list layout is required: if in_rv is absent, the NullPointerException names
        // the missing resource instead of failing later on a null binding.
        View inRv = ViewFinder.findChildViewById(inRvId, view);
        if (inRv == null) {
            String resourceName = view.getResources().getResourceName(inRvId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        IntroduceBinding contentBinding = IntroduceBinding.bind(inRv);
        // Later code reads primary as the root ConstraintLayout and secondary as the
        // IntroduceBinding, so both casts depend on the objects passed here.
        binding = new TaggedHolder(17, (ConstraintLayout) view, contentBinding, false);

        // resolve the view model from this fragment's store with the default factory and key
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        viewModel = new ViewModelProvider(viewModelStore, factory, extras).get(WordViewModel.class);

        if (binding != null) {
            return (ConstraintLayout) binding.primary;
        }
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Context context = getContext();
        // The background color is applied only while the fragment has a context; the empty-state
        // text below does not need this check.
        if (context != null) {
            int color = context.getColor(R.color.color_F9F9FC);
            if (binding != null)
                ((IntroduceBinding) binding.secondary).root.setBackgroundColor(color);
        }

        if (binding != null)
            ((IntroduceBinding) binding.secondary).emptyText.setText(getString(R.string.tv_word_collect_null));
        if (binding != null) {
            SmartRefreshLayout refreshLayout = ((IntroduceBinding) binding.secondary).refreshLayout;
            // Both pull-to-refresh and load-more events from this layout are routed to
            // MultiListener, which holds this fragment.
            refreshLayout.setOnRefreshLoadMoreListener(new MultiListener(15, this));
        }
        // Each new view starts with an empty word list, discarding entries from an earlier view.
        wordList = new ArrayList<>();

        if (viewModel != null && viewModel.detailResult != null) {
            // Observed with the view's lifecycle owner, so delivery stops when the view is
            // destroyed while the fragment may live on.
            viewModel.detailResult.observe(getViewLifecycleOwner(), new ObserverAdapter(new CollectWordCallbacks(this, 1), 3));
        }
        // CollectEvent posts on RxBus go to CollectWordCallbacks in mode 0; the resulting
        // subscription is kept in subscription.
        subscription = RxBus.getDefault().toObservable(CollectEvent.class).subscribe(new CallbackDispatcher(5, new CollectWordCallbacks(this, 0)));

        if (viewModel != null)
            viewModel.getWordList(pageIndex, pageSize,collectLanguage);
    }
}
