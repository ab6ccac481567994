/*
 * Shows collected phrases for one language in a paged, refreshable list with an empty-state view.
 * onCreate reads the language. onCreateView inflates the layout and obtains a WordViewModel scoped
 * to this fragment. onViewCreated wires a CollectRefreshListener, registers CollectCallbacks
 * observers on the view model's detailResult and deleteResult, and requests the first page. The
 * fields are public, and the listener and callbacks read and write them directly to share paging
 * and list state.
 */
package app.friendlist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.adapter.MultiTypeAdapter2;

import app.binding.IntroduceBinding;

import app.chat.WordViewModel;

import app.download.TaggedHolder;

import app.chat.ui.ObserverAdapter;

import views.ViewFinder;

import com.dratevex.um3.R;
import com.dratevex.um3.ui.base.BaseFragment;
import com.dratevex.um3.weight.dialog.ToastDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public final class CollectSentenceFragment extends BaseFragment {
    /**
     * Pairs the inflated root with the IntroduceBinding of the in_rv child. It stays null until
     * onCreateView runs, so every use checks it first.
     */
    public TaggedHolder binding;
    public WordViewModel viewModel;
    /**
     * Created in onViewCreated, before any request; the page handler clears and refills it on page
     * one.
     */
    public ArrayList list;
    public MultiTypeAdapter2 adapter;
    public ToastDialog toastDialog;
    /**
     * onCreate replaces this with the argument or with ja, so en holds only until onCreate runs.
     */
    public String language = "en";

    @Override
    public final void onCreate(Bundle bundle) {
        String collectLanguage = "ja";
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getString with a default returns ja both when the key is absent and when it maps to
            // null.
            collectLanguage = arguments.getString("COLLECT_LANGUAGE", collectLanguage);
        }
        this.language = collectLanguage;
    }
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = getLayoutInflater().inflate(R.layout.collect_sentence_fg, null, false);
        int inRvId = R.id.in_rv;
        View inRv = ViewFinder.findChildViewById(inRvId, view);
        // The nested list layout is required. Without it the fragment fails here, with the
        // resource name in the message, rather than later on a null binding.
        if (inRv == null) {
            String resourceName = view.getResources().getResourceName(inRvId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        IntroduceBinding introduceBinding = IntroduceBinding.bind(inRv);
        this.binding = new TaggedHolder(16, (ConstraintLayout) view, introduceBinding, false);
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defCreationExtras = getDefaultViewModelCreationExtras();
        // The provider is built on this fragment's own ViewModelStore, so the WordViewModel lives
        // as long as the fragment, not the activity.
        this.viewModel = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defCreationExtras)
                .get(WordViewModel.class);
        TaggedHolder holder = this.binding;
        if (holder != null) {
            return (ConstraintLayout) holder.primary;
        }
        return null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Context context = getContext();
        if (context != null) {
            int color = context.getColor(R.color.color_F9F9FC);
            if (this.binding != null) {
                ((LinearLayout) ((IntroduceBinding) this.binding.secondary).emptyView).setBackgroundColor(color);
            }
        }
        if (this.binding != null) {
            ((TextView) ((IntroduceBinding) this.binding.secondary).emptyText).setText(getString(R.string.tv_sentence_collect_null));
        }
        if (this.binding != null) {
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ((IntroduceBinding) this.binding.secondary).refreshLayout;
            CollectRefreshListener listener = new CollectRefreshListener(this);
            smartRefreshLayout.setOnRefreshListener(listener);
            smartRefreshLayout.setOnLoadMoreListener(listener);
        }
        // The list is created before the observers are registered and before the first request, so
        // the page handler finds it when it clears it.
        this.list = new ArrayList<>();
        if (this.viewModel != null) {
            LiveData detailResult = this.viewModel.detailResult;
            if (detailResult != null) {
                // Observers are tied to the view's lifecycle, so they stop when the view is
                // destroyed and a new pair is added if the view is created again.
                detailResult.observe(getViewLifecycleOwner(), new ObserverAdapter(new CollectCallbacks(this, 0), 5));
            }
        }
        if (this.viewModel != null) {
            LiveData deleteResult = this.viewModel.deleteResult;
            if (deleteResult != null) {
                deleteResult.observe(getViewLifecycleOwner(), new ObserverAdapter(new CollectCallbacks(this, 1), 5));
            }
        }
        if (this.viewModel != null) {
            // The first load uses the current pageIndex and pageSize; the page handler rebuilds
            // only when pageIndex is 1.
            this.viewModel.getPhrasesList(pageIndex, pageSize, language);
        }
    }

}
