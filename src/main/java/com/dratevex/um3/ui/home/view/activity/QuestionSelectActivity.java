/*
 * Shows a question list screen with a top bar and a RecyclerView. onCreate binds the views and
 * throws naming the first absent one, gets the view model, sets the title and back action,
 * observes the view model's result, and then starts the question-list request. The request uses
 * the ApiService held in the view model, and its response goes through a BaseSubscriber to a
 * TaskDispatcher bound to the view model with code 1. onDestroy drops the binding and clears the
 * adapter's list when an adapter is set.
 */
package com.dratevex.um3.ui.home.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import views.ViewFinder;

import androidx.compose.runtime.ResultObserverFunction;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.ui.ActionClickListener;
import app.chat.ui.ObserverAdapter;

import app.adapter.QuestionAdapter;

import app.auth.ContactViewModel;
import app.auth.TaskDispatcher;

import app.binding.ObjectHolder;

import app.ui.row.IncludeTopBinding;

import com.dratevex.apebase.api.rxjava.BaseSubscriber;
import com.dratevex.apebase.util.Utils;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.base.BaseActivity;
import com.dratevex.um3.utils.ParamUtils;

import api.ApiService;

import collection.ParamMap;

/**
 * Question selection screen
 */
public final class QuestionSelectActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;


    /** UI binding */
    public ObjectHolder binding;
    public ContactViewModel viewModel;

    public QuestionAdapter questionListHolder;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding
        View rootView = getLayoutInflater().inflate(R.layout.question_select_ac, null, false);
        // missingId follows the id being checked, so the exception names the view that failed to
        // resolve.
        int missingId = R.id.in_top;
        View inTop = ViewFinder.findChildViewById(missingId, rootView);
        if (inTop != null) {
            IncludeTopBinding topBinding = IncludeTopBinding.bind(inTop);
            missingId = R.id.rv_ques;
            RecyclerView rvQues = (RecyclerView) ViewFinder.findChildViewById(missingId, rootView);
            if (rvQues != null) {
                binding = new ObjectHolder((ConstraintLayout) rootView, topBinding, rvQues, 18);
            }
        }
        // getResourceName turns the failing id into its resource name for the message.
        if (binding == null) {
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Get viewmodel
        viewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        // Set the layout
        setContentView((ConstraintLayout) binding.primary);

        applyLightSystemBars(((IncludeTopBinding) binding.secondary).root, true);

        applyBottomInset((RecyclerView) binding.tertiary);

        ((IncludeTopBinding) binding.secondary).tvTitle.setText(getActivityContext().getString(R.string.tv_my_answer_t));
        ((IncludeTopBinding) binding.secondary).ivBack.setOnClickListener(new ActionClickListener(21, this));
        // The observer follows this activity's lifecycle and is skipped when the view model has no
        // result LiveData.
        if (viewModel.result != null) {
            viewModel.result.observe(this, new ObserverAdapter(new ResultObserverFunction(12, this), 8));
        }

        // Request the question list
        ApiService apiService = (ApiService) viewModel.api.getValue();
        BaseSubscriber subscriber = new BaseSubscriber<>(Utils.context, new TaskDispatcher(1, viewModel));
        // Request parameters are built by ParamUtils from a null input, so only what it adds by
        // default is sent.
        ParamMap params = ParamUtils.convertParam(null);
        apiService.getQuestionList(subscriber, params);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        binding = null;
        // The adapter is null-checked because it may never have been set; it is cleared and then
        // released.
        if (null != questionListHolder) {
            questionListHolder.colearList();
            questionListHolder = null;
        }
    }
}
