/*
 * Builds the area-code picker screen: it inflates the layout, checks that the top bar include and
 * the list are present, wraps them in a binding and sets it as content. It then requests the area
 * code list through the view model's API service and sets up the top bar and the list. Responses
 * reach the screen through the view model's result LiveData, which is observed last. The binding
 * must exist before any view is configured, and onDestroy detaches the list adapter.
 */
package com.dratevex.um3.ui.home.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.runtime.ResultObserverFunction;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewFinder;

import app.auth.ProfileViewModel;
import layouts.AreaCodeBinding;
import app.chat.ui.CallbackDispatcher;
import app.chat.ui.ObserverAdapter;
import app.ui.row.IncludeTopBinding;

import com.dratevex.apebase.api.rxjava.BaseSubscriber;
import com.dratevex.apebase.util.Utils;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.base.BaseActivity;
import com.dratevex.um3.utils.ParamUtils;

import api.ApiService;

public final class ChoiceAreaCodeActivity extends BaseActivity {

   /**
    * Both constants are 0, and initialValue is defined from $stable, so they change together.
    */
   public static final int $stable = 0;
   public static final int initialValue = $stable;

   public ProfileViewModel viewModel;
   /**
    * Assigned only after both required child views are found; a missing one throws before
    * assignment, which is why onDestroy checks it for null.
    */
   public AreaCodeBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化 ViewModel
        viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);

        // 初始化 ViewBinding
        View editView = getLayoutInflater().inflate(R.layout.area_code_activity, null, false);
        // Each required child is looked up in turn; a missing one ends onCreate with a
        // NullPointerException naming the resource, so the screen never runs with a partial
        // binding.
        int i = R.id.include6;
        View include6 = ViewFinder.findChildViewById(i, editView);
        if (include6 != null) {
            IncludeTopBinding topBinding = IncludeTopBinding.bind(include6);
            int j = R.id.rv_content;
            RecyclerView rvContent = (RecyclerView) ViewFinder.findChildViewById(j, editView);
            if (rvContent!= null) {
                // The top-bar binding is kept as primary and the RecyclerView as secondary; later
                // code casts these fields back to those types.
                this.binding = new AreaCodeBinding((ConstraintLayout) editView, topBinding, rvContent);
                setContentView((ConstraintLayout) editView);
            }else{
                // getResourceName gives the full resource name of the missing ID, so the message
                // points at the exact view.
                String missingId = editView.getResources().getResourceName(j);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        } else {
            String missingId = editView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // 请求区号列表
        ApiService apiService = (ApiService) viewModel.api.getValue();
        // The subscriber wraps the app context and a dispatcher built around the view model, so
        // the list response is handed back to the view model instead of this activity.
        BaseSubscriber subscriber = new BaseSubscriber<>(Utils.context, new CallbackDispatcher(29, viewModel));
        apiService.getAreaCodeList(subscriber, ParamUtils.convertParam(null));
        // 设置系统栏样式
        applyLightSystemBars((ConstraintLayout) ((IncludeTopBinding) binding.primary).root, true );

        ((TextView) ((IncludeTopBinding) binding.primary).tvTitle).setText(getString(R.string.tv_choice_area_code_title));
        // 绑定返回按钮点击事件
        ((ImageView) ((IncludeTopBinding) binding.primary).ivBack).setOnClickListener((View it) -> finish());
        ((RecyclerView) binding.secondary).setLayoutManager(new LinearLayoutManager(getActivityContext()));
        // Registered only when the view model exposes a result LiveData; with this activity as
        // lifecycle owner, updates stop once it is destroyed.
        if(null != viewModel.result){
            viewModel.result.observe(this, new ObserverAdapter(new ResultObserverFunction(10, this), 5));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the adapter on destroy lets the RecyclerView drop its adapter and the items it
        // holds.
        if (binding != null) {
            ((RecyclerView) binding.secondary).setAdapter(null);
        }
    }

}
