/*
 * Shows a language picker whose header title depends on the LANGUAGE_TYPE extra, then asks the API
 * for the language list and hands the chosen entry back to the caller. onCreate reads the intent
 * extras into fields, binds three required views by id, gets two view models from the activity's
 * store, and attaches listeners and LiveData observers that call back into this activity before
 * firing the list request. finishWithResult sets an OK result carrying both the chosen
 * LanguageInfo and the same LANGUAGE_TYPE, so the caller can tell which kind of language was
 * picked. onDestroy detaches the adapter from the list.
 */
package com.dratevex.um3.ui.home.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.LanguageAdapter;
import api.ApiService;
import app.auth.FeedbackViewModel;
import app.auth.GuideViewModel;
import app.auth.TaskDispatcher;
import app.binding.ObjectHolder;
import app.chat.ui.ActionClickListener;
import app.chat.ui.CallbackDispatcher;
import app.chat.ui.ObserverAdapter;
import app.ui.callbacks.LanguageSelectCallback;
import app.ui.row.IncludeTopBinding;
import views.ViewFinder;

import com.dratevex.apebase.api.rxjava.BaseSubscriber;
import com.dratevex.apebase.base.AppManager;
import com.dratevex.apebase.util.Utils;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.base.BaseActivity;
import com.dratevex.um3.ui.home.entity.LanguageInfo;
import com.dratevex.um3.utils.ParamUtils;
import com.dratevex.um3.weight.scrollerview.WaveSideBar;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class LanguageSelectActivity extends BaseActivity {
    /**
     * Starts at 1, but onCreate replaces it with the LANGUAGE_TYPE extra, or with null when there
     * is no intent.
     */
    public Integer languageType = 1;
    public LanguageAdapter adapter;
    public LinearLayoutManager layoutManager;
    public FeedbackViewModel languageViewModel;
    public GuideViewModel selectViewModel;
    public IncludeTopBinding binding;
    /**
     * Taken from the LANGUAGE_SELECT extra. It may be null when the extra or the intent is absent.
     */
    public String selectedLanguage;
    public String otherSelectedLanguage;
    /**
     * False unless the launching intent sets CAN_SUBMIT to true.
     */
    public boolean canSubmit;
    public final ArrayList languageList = new ArrayList();

    public static final int DEFAULT_INDEX = 0;

    public LanguageSelectActivity() {
        super();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        // getIntExtra falls back to 1, so an intent without LANGUAGE_TYPE behaves like type 1.
        this.languageType = intent == null ? null : intent.getIntExtra("LANGUAGE_TYPE", 1);
        intent = this.getIntent();
        String value = intent == null ? null : intent.getStringExtra("LANGUAGE_SELECT");
        this.selectedLanguage = value;
        intent = this.getIntent();
        value = intent == null ? null : intent.getStringExtra("OTHER_SELECT");
        this.otherSelectedLanguage = value;
        intent = this.getIntent();
        boolean submit = intent != null && intent.getBooleanExtra("CAN_SUBMIT", false);
        this.canSubmit = submit;
        // Bind the views of language_select_ac by hand.
        View root = this.getLayoutInflater().inflate(R.layout.language_select_ac, null, false);
        // viewId is reassigned before each lookup, so when a view is not found it still holds that
        // view's id for the error thrown at the end.
        int viewId = R.id.in_top;
        View topView = ViewFinder.findChildViewById(viewId, root);
        if(topView != null) {
            ObjectHolder header = ObjectHolder.bind(topView);
            viewId = R.id.rv_language;
            RecyclerView recyclerView = (RecyclerView)ViewFinder.findChildViewById(viewId, root);
            if(recyclerView != null) {
                viewId = R.id.ws_bar;
                WaveSideBar sideBar = (WaveSideBar)ViewFinder.findChildViewById(viewId, root);
                if(sideBar != null) {
                    // The binding is built only after all three views are found, and it is the
                    // binding's root that becomes the content view.
                    this.binding = new IncludeTopBinding((ConstraintLayout)root, header, recyclerView, sideBar);
                    ViewModelStore store = this.getViewModelStore();
                    ViewModelProvider.Factory factory = this.getDefaultViewModelProviderFactory();
                    CreationExtras extras = this.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullParameter(store, "store");
                    Intrinsics.checkNotNullParameter(factory, "factory");
                    ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
                    KClass modelClass = Reflection.getOrCreateKotlinClass(FeedbackViewModel.class);
                    String className = modelClass.getSimpleName();
                    if(className == null) {
                        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                    }

                    // The key joins the default-key prefix with the class's simple name. A later
                    // get with the same key on this store returns the same instance, so the view
                    // model survives configuration changes. A local or anonymous class has no
                    // simple name and is rejected just above.
                    this.languageViewModel = (FeedbackViewModel)provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, modelClass);
                    store = this.getViewModelStore();
                    factory = this.getDefaultViewModelProviderFactory();
                    extras = this.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullParameter(store, "store");
                    Intrinsics.checkNotNullParameter(factory, "factory");
                    provider = new ViewModelProvider(store, factory, extras);
                    modelClass = Reflection.getOrCreateKotlinClass(GuideViewModel.class);
                    className = modelClass.getSimpleName();
                    if(className == null) {
                        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                    }

                    this.selectViewModel = (GuideViewModel)provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, modelClass);
                    IncludeTopBinding currentBinding = this.binding;
                    if(currentBinding != null) {
                        this.setContentView((ConstraintLayout)currentBinding.root);
                    }

                    // The header's primary view is passed to applyLightSystemBars, or null if the
                    // binding was never set.
                    this.applyLightSystemBars(currentBinding == null ? null : (ConstraintLayout)((ObjectHolder)currentBinding.header).primary, true);
                    Integer type = this.languageType;
                    // A null type or any value other than 1 takes the "want to learn" title. For
                    // example, LANGUAGE_TYPE 2 shows tv_want_to_learn_language, while 1 shows
                    // tv_my_mother_language.
                    if(type == null || 1 != type.intValue()) {
                        if(currentBinding != null) {
                            ((TextView)((ObjectHolder)currentBinding.header).tertiary).setText(this.getActivityContext().getString(R.string.tv_want_to_learn_language));
                        }
                    }
                    else if(currentBinding != null) {
                        ((TextView)((ObjectHolder)currentBinding.header).tertiary).setText(this.getActivityContext().getString(R.string.tv_my_mother_language));
                    }

                    // The back icon and the side bar both get listeners that are given this
                    // activity.
                    if(currentBinding != null) {
                        ((ImageView)((ObjectHolder)currentBinding.header).secondary).setOnClickListener(new ActionClickListener(20, this));
                    }

                    if(currentBinding != null) {
                        ((WaveSideBar)currentBinding.sideBar).setOnSelectIndexItemListener(new CallbackDispatcher(20, this));
                    }

                    FeedbackViewModel languageModel = this.languageViewModel;
                    if(languageModel != null) {
                        LiveData result = languageModel.result;
                        if(result != null) {
                            // The observers are bound to this activity's lifecycle, so they stop
                            // when it is destroyed. The second argument to LanguageSelectCallback,
                            // 0 here and 1 for uploadResult, is the only thing that tells the two
                            // callbacks apart.
                            result.observe(this, new ObserverAdapter(new LanguageSelectCallback(this, 0), 10));
                        }
                    }

                    GuideViewModel selectModel = this.selectViewModel;
                    if(selectModel != null) {
                        LiveData uploadResult = selectModel.uploadResult;
                        if(uploadResult != null) {
                            uploadResult.observe(this, new ObserverAdapter(new LanguageSelectCallback(this, 1), 10));
                        }
                    }

                    // The request needs the language view model. Without it, onCreate returns
                    // after setup and no list is requested.
                    FeedbackViewModel requestModel = this.languageViewModel;
                    if(requestModel == null) {
                        return;
                    }

                    // Any open loading dialog is closed before the new subscriber starts.
                    BaseSubscriber.closeCurrentLoadingDialog();
                    ApiService service = (ApiService)requestModel.api.getValue();
                    // The subscriber uses the application context from Utils rather than this
                    // activity, and its task dispatcher is given the view model that made the
                    // request.
                    BaseSubscriber subscriber = new BaseSubscriber(Utils.context, new TaskDispatcher(0, requestModel));
                    collection.ParamMap params = ParamUtils.convertParam(null);
                    Intrinsics.checkNotNullExpressionValue(params, "convertParam(...)");
                    service.getLanguageList(subscriber, params);
                    return;
                }
            }
        }

        // Only reached when one of the required views is absent. For example, if rv_language is
        // not found, viewId is R.id.rv_language and that resource name appears in the message.
        String resourceName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Throws if languageInfo is null. The result code -1 is Activity.RESULT_OK.
     */
    public final void finishWithResult(LanguageInfo languageInfo) {
        Intrinsics.checkNotNullParameter(languageInfo, "languageInfo");
        Intent data = new Intent();
        data.putExtra("LANGUAGE_SELECT", languageInfo);
        data.putExtra("LANGUAGE_TYPE", this.languageType);
        this.setResult(-1, data);
        AppManager appManager = this.appManager;
        // With no app manager the result is still set, but the activity stays open.
        if(appManager == null) {
            return;
        }

        appManager.finishActivity(this);
    }

    /**
     * Clearing the adapter reference and the RecyclerView's adapter stops the list from holding
     * the adapter after the activity is destroyed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.adapter = null;
        IncludeTopBinding currentBinding = this.binding;
        if(currentBinding == null) {
            return;
        }

        RecyclerView recyclerView = (RecyclerView)currentBinding.recyclerView;
        if(recyclerView == null) {
            return;
        }

        recyclerView.setAdapter(((RecyclerView.Adapter)null));
    }
}
