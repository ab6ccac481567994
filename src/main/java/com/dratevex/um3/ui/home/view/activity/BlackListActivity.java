/*
 * Shows the user's block list in a vertical list and loads it from the server when the screen
 * opens. onCreate binds the layout by hand, checking that each required child view exists and
 * otherwise throwing with that view's resource name. It then builds the view model, header and
 * list adapter. Next it closes any open loading dialog, requests the block list through the view
 * model's API with a BaseSubscriber, and observes two LiveData results of the view model with
 * BlackListUpdater callbacks.
 */
package com.dratevex.um3.ui.home.view.activity;

import app.adapter.MultiTypeAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;

import api.ApiService;

import app.ui.callbacks.BlackListUpdater;

import com.dratevex.apebase.api.rxjava.BaseSubscriber;
import com.dratevex.apebase.util.Utils;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.base.BaseActivity;
import com.dratevex.um3.utils.ParamUtils;
import com.dratevex.um3.weight.scrollerview.MyScrollerView;
import com.dratevex.um3.weight.scrollerview.RecycleViewScroll;

import androidx.lifecycle.viewmodel.CreationExtras;

import views.ViewFinder;

import app.ui.handler.ViewActionHandler;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.ui.row.BlackListViews;
import app.ui.row.IncludeTopBinding;

import app.chat.ui.ActionClickListener;
import app.chat.ui.ObserverAdapter;

import collection.ParamMap;

import app.auth.PhoneLoginViewModel;
import app.auth.UserActionListener;

public final class BlackListActivity extends BaseActivity {
   public static final int DEFAULT_INT;
   /**
    * Holds only the root, the empty-state layout, the header binding and the list; other views are
    * checked for presence but not kept.
    */
   public BlackListViews binding;
   public PhoneLoginViewModel blackListViewModel;
   /**
    * Created in onCreate with the activity context and a ViewActionHandler, then set on the list.
    */
   public MultiTypeAdapter blackListAdapter;

   static {
      DEFAULT_INT = 0;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Inflated without a parent and not attached; setContentView later makes it the window's
      // content.
      View rootView = this.getLayoutInflater().inflate(R.layout.black_list_ac, null, false);
      // viewId holds the last id looked up, so when a check fails the exception at the end names
      // exactly that view.
      int viewId = R.id.cl_null;
      ConstraintLayout nullLayout = (ConstraintLayout) ViewFinder.findChildViewById(viewId, rootView);
      if (nullLayout != null) {
         viewId = R.id.cl_setting;
         // cl_setting, cv_info, cv_setting and later iv_null, myScrollerView and the text views
         // are looked up only to confirm they exist.
         if ((ConstraintLayout) ViewFinder.findChildViewById(viewId, rootView) != null) {
            viewId = R.id.cv_info;
            if ((CardView) ViewFinder.findChildViewById(viewId, rootView) != null) {
               viewId = R.id.cv_setting;
               if ((CardView) ViewFinder.findChildViewById(viewId, rootView) != null) {
                  viewId = R.id.in_top;
                  View topView = ViewFinder.findChildViewById(viewId, rootView);
                  if (topView != null) {
                     // The include's root is wrapped in its own binding so the header's title and
                     // back icon can be reached.
                     IncludeTopBinding topBinding = IncludeTopBinding.bind(topView);
                     viewId = R.id.iv_null;
                     if ((ImageView) ViewFinder.findChildViewById(viewId, rootView) != null) {
                        viewId = R.id.myScrollerView;
                        if ((MyScrollerView) ViewFinder.findChildViewById(viewId, rootView) != null) {
                           viewId = R.id.rv_black;
                           RecycleViewScroll recyclerView = (RecycleViewScroll) ViewFinder.findChildViewById(viewId, rootView);
                           if (recyclerView != null) {
                              viewId = R.id.tv_null;
                              if ((TextView) ViewFinder.findChildViewById(viewId, rootView) != null) {
                                 viewId = R.id.tv_phone_t;
                                 if ((TextView) ViewFinder.findChildViewById(viewId, rootView) != null) {
                                    viewId = R.id.tv_uuid_t;
                                    if ((TextView) ViewFinder.findChildViewById(viewId, rootView) != null) {
                                       // Every check has passed here. The root is cast to
                                       // ConstraintLayout, which throws ClassCastException if the
                                       // layout's root is another type.
                                       ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                       this.binding = new BlackListViews(rootLayout, nullLayout, topBinding, recyclerView);
                                       ViewModelStore viewModelStore = this.getViewModelStore();
                                       ViewModelProvider.Factory factory = this.getDefaultViewModelProviderFactory();
                                       CreationExtras extras = this.getDefaultViewModelCreationExtras();
                                       Intrinsics.checkNotNullParameter(viewModelStore, "store");
                                       Intrinsics.checkNotNullParameter(factory, "factory");
                                       // Keyed on the default-key prefix plus the class's
                                       // qualified name, so repeated lookups in this store give
                                       // the same instance.
                                       ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, extras);
                                       KClass modelClass = Reflection.getOrCreateKotlinClass(PhoneLoginViewModel.class);
                                       String key = modelClass.getQualifiedName();
                                       if (key == null) {
                                          throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                       }
                                       this.blackListViewModel = (PhoneLoginViewModel) provider.get(
                                               "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(key), modelClass);
                                       // binding was just assigned, so this branch runs and
                                       // setContentView happens before the header and list are
                                       // configured.
                                       BlackListViews currentBinding = this.binding;
                                       if (currentBinding != null) {
                                          this.setContentView((ConstraintLayout) currentBinding.root);
                                          currentBinding = this.binding;
                                          this.applyLightSystemBars(currentBinding != null
                                                  ? (ConstraintLayout) ((IncludeTopBinding) currentBinding.includeTop).root
                                                  : null, true);
                                          currentBinding = this.binding;
                                          if (currentBinding != null) {
                                             IncludeTopBinding includeTop = (IncludeTopBinding) currentBinding.includeTop;
                                             ((TextView) includeTop.tvTitle)
                                                     .setText(this.getActivityContext().getString(R.string.tv_black_list));
                                             // The integer passed with this activity selects the
                                             // listener's action; 17 is used for the back icon.
                                             ActionClickListener backListener = new ActionClickListener(17, this);
                                             ((ImageView) includeTop.ivBack).setOnClickListener(backListener);
                                             Context context = this.getActivityContext();
                                             ViewActionHandler actionHandler = new ViewActionHandler(10, this);
                                             this.blackListAdapter = new MultiTypeAdapter(context, actionHandler);
                                             RecycleViewScroll blackList = currentBinding.listView;
                                             // LinearLayoutManager defaults to a vertical list.
                                             blackList.setLayoutManager(new LinearLayoutManager(blackList.getContext()));
                                             blackList.setAdapter(this.blackListAdapter);
                                          }
                                       }

                                       PhoneLoginViewModel viewModel = this.blackListViewModel;
                                       if (viewModel != null) {
                                          // Any loading dialog still open is closed before the new
                                          // request starts.
                                          BaseSubscriber.closeCurrentLoadingDialog();
                                          ApiService api = viewModel.getApi();
                                          Context context = Utils.context;
                                          // Two listener variants on the same view model,
                                          // distinguished by 0 and 1, are handed to the subscriber
                                          // that receives the response.
                                          UserActionListener userLoadListener = new UserActionListener(viewModel, 0);
                                          UserActionListener defaultLoadListener = new UserActionListener(viewModel, 1);
                                          BaseSubscriber subscriber = new BaseSubscriber<>(context, userLoadListener,
                                                  defaultLoadListener);
                                          // convertParam turns a null input into the request
                                          // parameter map; a null result would fail the check
                                          // before the call.
                                          ParamMap params = ParamUtils.convertParam(null);
                                          Intrinsics.checkNotNullExpressionValue(params, "convertParam(...)");
                                          api.getBlockList(subscriber, params);
                                       }

                                       viewModel = this.blackListViewModel;
                                       if (viewModel != null) {
                                          // Both observers are bound to this activity's lifecycle
                                          // and use BlackListUpdater, told apart by 0 for
                                          // logoutResult and 1 for codeResult.
                                          LiveData logoutResult = viewModel.logoutResult;
                                          if (logoutResult != null) {
                                             BlackListUpdater updater = new BlackListUpdater(this, 0);
                                             logoutResult.observe(this, new ObserverAdapter(updater, 7));
                                          }
                                       }

                                       viewModel = this.blackListViewModel;
                                       if (viewModel != null) {
                                          LiveData codeResult = viewModel.codeResult;
                                          if (codeResult != null) {
                                             BlackListUpdater updater = new BlackListUpdater(this, 1);
                                             codeResult.observe(this, new ObserverAdapter(updater, 7));
                                          }
                                       }
                                       // Returning here skips the missing-view error, which is
                                       // reached only when a check fails.
                                       return;
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // getResourceName turns the numeric id into its resource name for the message.
      String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId));
      throw new NullPointerException(message);
   }
}
