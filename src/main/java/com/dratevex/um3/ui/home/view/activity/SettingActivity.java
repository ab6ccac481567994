/*
 * Builds the settings screen. onCreate inflates the layout, checks that every required view exists
 * and wraps a subset of them in a SettingBinding. It then obtains a PhoneLoginViewModel, fills the
 * phone, uuid and switch from the current user, and attaches indexed listeners. onResume runs
 * after onCreate and again each time the screen returns to the foreground, and shows or hides the
 * notification prompt views depending on whether notifications can be posted. The binding field is
 * the state the two share: onCreate sets it before attaching any listener or observer, and
 * onResume reads it behind null checks.
 */
package com.dratevex.um3.ui.home.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.runtime.ResultObserverFunction;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.core.app.NotificationManagerCompat;

import app.chat.ui.ObserverAdapter;

import app.binding2.SettingBinding;

import com.dratevex.apebase.base.PrivacySettings;
import com.dratevex.apebase.base.User;
import com.dratevex.apebase.util.ted.TedPermissionUtils;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.base.BaseActivity;
import com.dratevex.um3.ui.chat.network.MessageWebsocketService;
import com.dratevex.um3.weight.scrollerview.MyScrollerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import views.ViewFinder;

import app.ui.callbacks.SettingClickListener;
import app.ui.callbacks.CheckedChangeListener;

import app.auth.PhoneLoginViewModel;

import app.ui.row.IncludeTopBinding;

public final class SettingActivity extends BaseActivity {
   public static final int FLAG_NONE = 0;
   /**
    * Set once in onCreate after all views are found and null before that, which is why later reads
    * are guarded.
    */
   public SettingBinding binding;
   /**
    * Obtained through this activity's ViewModelStore, so the same instance is returned for as long
    * as that store lives, including across configuration changes.
    */
   public PhoneLoginViewModel viewModel;
   public MessageWebsocketService messageService;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      LayoutInflater layoutInflater = this.getLayoutInflater();
      // Inflated without a parent. The root must be a ConstraintLayout because the binding
      // constructor and setContentView both cast it to one.
      View rootView = layoutInflater.inflate(R.layout.setting_ac, null, false);
      SettingBinding settingBinding = null;
      // Every required view is looked up in turn; missingId holds the id that was not found.
      int missingId;
      // Each lookup records its id in missingId before searching, so a break leaves missingId
      // naming the absent view and settingBinding still null. For example, if cv_notice is absent,
      // the checks for cl_setting, cv_info and cv_logout pass, missingId ends as R.id.cv_notice
      // and the binding is never built.
      findViews: {
         missingId = R.id.cl_setting;
         // Views like this one are only checked for presence; they are not kept in the binding.
         if ((ConstraintLayout) ViewFinder.findChildViewById(missingId, rootView) == null) {
            break findViews;
         }
         missingId = R.id.cv_info;
         if ((CardView) ViewFinder.findChildViewById(missingId, rootView) == null) {
            break findViews;
         }
         missingId = R.id.cv_logout;
         CardView cvLogout = (CardView) ViewFinder.findChildViewById(missingId, rootView);
         if (cvLogout == null) {
            break findViews;
         }
         missingId = R.id.cv_notice;
         CardView cvNotice = (CardView) ViewFinder.findChildViewById(missingId, rootView);
         if (cvNotice == null) {
            break findViews;
         }
         missingId = R.id.cv_setting;
         if ((CardView) ViewFinder.findChildViewById(missingId, rootView) == null) {
            break findViews;
         }
         missingId = R.id.in_top;
         View inTopView = ViewFinder.findChildViewById(missingId, rootView);
         if (inTopView == null) {
            break findViews;
         }
         // The included top bar gets its own binding, through which the title and back button are
         // reached later.
         IncludeTopBinding inTop = IncludeTopBinding.bind(inTopView);
         missingId = R.id.myScrollerView;
         if ((MyScrollerView) ViewFinder.findChildViewById(missingId, rootView) == null) {
            break findViews;
         }
         missingId = R.id.sw_trans;
         Switch swTrans = (Switch) ViewFinder.findChildViewById(missingId, rootView);
         if (swTrans == null) {
            break findViews;
         }
         missingId = R.id.textView32;
         if ((TextView) ViewFinder.findChildViewById(missingId, rootView) == null) {
            break findViews;
         }
         missingId = R.id.textView33;
         if ((TextView) ViewFinder.findChildViewById(missingId, rootView) == null) {
            break findViews;
         }
         missingId = R.id.tv_black;
         TextView tvBlack = (TextView) ViewFinder.findChildViewById(missingId, rootView);
         if (tvBlack == null) {
            break findViews;
         }
         missingId = R.id.tv_delete;
         TextView tvDelete = (TextView) ViewFinder.findChildViewById(missingId, rootView);
         if (tvDelete == null) {
            break findViews;
         }
         missingId = R.id.tv_msg;
         if ((TextView) ViewFinder.findChildViewById(missingId, rootView) == null) {
            break findViews;
         }
         missingId = R.id.tv_notify_t;
         TextView tvNotifyT = (TextView) ViewFinder.findChildViewById(missingId, rootView);
         if (tvNotifyT == null) {
            break findViews;
         }
         missingId = R.id.tv_nt;
         if ((TextView) ViewFinder.findChildViewById(missingId, rootView) == null) {
            break findViews;
         }
         missingId = R.id.tv_nt_op;
         TextView tvNtOp = (TextView) ViewFinder.findChildViewById(missingId, rootView);
         if (tvNtOp == null) {
            break findViews;
         }
         missingId = R.id.tv_phone;
         TextView tvPhone = (TextView) ViewFinder.findChildViewById(missingId, rootView);
         if (tvPhone == null) {
            break findViews;
         }
         missingId = R.id.tv_phone_t;
         if ((TextView) ViewFinder.findChildViewById(missingId, rootView) == null) {
            break findViews;
         }
         missingId = R.id.tv_show;
         if ((TextView) ViewFinder.findChildViewById(missingId, rootView) == null) {
            break findViews;
         }
         missingId = R.id.tv_uuid;
         TextView tvUuid = (TextView) ViewFinder.findChildViewById(missingId, rootView);
         if (tvUuid == null) {
            break findViews;
         }
         missingId = R.id.tv_uuid_t;
         if ((TextView) ViewFinder.findChildViewById(missingId, rootView) == null) {
            break findViews;
         }
         missingId = R.id.v_d;
         View vD = ViewFinder.findChildViewById(missingId, rootView);
         if (vD == null) {
            break findViews;
         }
         // Reached only when every lookup succeeded. It passes twelve items: the root, two cards,
         // the top bar binding, the switch, six text views and v_d.
         settingBinding = new SettingBinding((ConstraintLayout) rootView, cvLogout, cvNotice, inTop, swTrans,
               tvBlack, tvDelete, tvNotifyT, tvNtOp, tvPhone, tvUuid, vD);
      }

      if (settingBinding == null) {
         // getResourceName turns the numeric id into its resource name for the message, so the
         // failure names the view that was not found.
         String resourceName = rootView.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      this.binding = settingBinding;

      ViewModelStore viewModelStore = this.getViewModelStore();
      ViewModelProvider.Factory defaultViewModelProviderFactory = this.getDefaultViewModelProviderFactory();
      CreationExtras defaultViewModelCreationExtras = this.getDefaultViewModelCreationExtras();
      // The key below is the library's default-key prefix plus the class's qualified name. A
      // lookup of PhoneLoginViewModel by class alone in this store would therefore reach the same
      // instance.
      Intrinsics.checkNotNullParameter(viewModelStore, "store");
      Intrinsics.checkNotNullParameter(defaultViewModelProviderFactory, "factory");
      ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory,
            defaultViewModelCreationExtras);
      KClass<PhoneLoginViewModel> modelClass = Reflection.getOrCreateKotlinClass(PhoneLoginViewModel.class);
      String qualifiedName = modelClass.getQualifiedName();
      // getQualifiedName returns null for local and anonymous classes, and without it no key can
      // be formed.
      if (qualifiedName == null) {
         throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
      }
      this.viewModel = provider.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);

      if (this.binding != null) {
         // The binding's root becomes the content view only after the view model is obtained.
         this.setContentView((ConstraintLayout) this.binding.root);

         this.applyLightSystemBars(this.binding != null ? (ConstraintLayout) ((IncludeTopBinding) this.binding.in_top).root : null, true);
         this.applyBottomInset(this.binding != null ? (View) this.binding.v_d : null);
         if (this.binding != null) {
            User user = this.user;
            // With no current user, both the phone and uuid text views are given null.
            String phone = user != null ? user.getPhone() : null;
            TextView tvPhone = (TextView) this.binding.tv_phone;
            tvPhone.setText(phone);

            User uuidUser = this.user;
            String uuid = uuidUser != null ? uuidUser.getUuid() : null;
            TextView tvUuid = (TextView) this.binding.tv_uuid;
            tvUuid.setText(uuid);

            boolean hiddenFromSquare = false;
            User privacyUser = this.user;
            if (privacyUser != null) {
               PrivacySettings privacySettings = privacyUser.getPrivacy_settings();
               // The switch is on only when the user and its privacy settings are present and
               // hide_from_square is true. Any null along the way leaves it off.
               if (privacySettings != null && privacySettings.getHide_from_square()) {
                  hiddenFromSquare = true;
               }
            }

            Switch swTrans = (Switch) this.binding.sw_trans;
            // The initial state is set before the change listener is attached, so it does not fire
            // that listener.
            swTrans.setChecked(hiddenFromSquare);
            IncludeTopBinding inTop = (IncludeTopBinding) this.binding.in_top;
            inTop.tvTitle.setText(this.getActivityContext().getString(R.string.tv_mine_setting));
            // Each SettingClickListener gets this activity and a distinct index from 0 to 6. The
            // index is the only thing that tells the listeners apart here.
            inTop.ivBack.setOnClickListener(new SettingClickListener(this, 0));
            ((CardView) this.binding.cv_logout).setOnClickListener(new SettingClickListener(this, 1));
            ((TextView) this.binding.tv_delete).setOnClickListener(new SettingClickListener(this, 2));
            tvUuid.setOnClickListener(new SettingClickListener(this, 3));
            tvPhone.setOnClickListener(new SettingClickListener(this, 4));
            ((TextView) this.binding.tv_black).setOnClickListener(new SettingClickListener(this, 5));
            // The switch uses a separate CheckedChangeListener type with its own index 0.
            swTrans.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
            ((TextView) this.binding.tv_nt_op).setOnClickListener(new SettingClickListener(this, 6));
         }
      }

      // observe ties the observer to this activity's lifecycle. Results arrive only while the
      // activity is at least started, and the observer is removed on destroy.
      if (this.viewModel != null && this.viewModel.hideResult != null) {
         LiveData hideResult = this.viewModel.hideResult;
         ResultObserverFunction onHideResult = new ResultObserverFunction(14, this);
         hideResult.observe(this, new ObserverAdapter(onHideResult, 10));
      }

      // Fetched last, after the binding, listeners and observer are in place.
      this.messageService = MessageWebsocketService.Companion.getInstance(this);
   }

   @Override
   public final void onResume() {
      // Rechecked on every resume, so a permission or setting changed outside the app shows when
      // the user returns.
      super.onResume();
      boolean notificationsBlocked;
      // From API 33, posting notifications needs the runtime POST_NOTIFICATIONS permission. Below
      // that, the app-level notifications-enabled setting decides.
      if (Build.VERSION.SDK_INT >= 33) {
         notificationsBlocked = TedPermissionUtils.lacksPermissions(this.getActivityContext(), "android.permission.POST_NOTIFICATIONS");
      } else {
         notificationsBlocked = !NotificationManagerCompat.from(this).areNotificationsEnabled();
      }

      // The prompt text and the notice card both follow the same flag: visible when blocked, GONE
      // otherwise so they take no layout space.
      if (notificationsBlocked) {
         if (this.binding != null) {
            this.binding.tv_notify_t.setVisibility(View.VISIBLE);
         }

         if (this.binding != null) {
            this.binding.cv_notice.setVisibility(View.VISIBLE);
         }
      } else {
         // Each visibility call is guarded on its own because onResume may run while binding is
         // still unset.
         if (this.binding != null) {
            this.binding.tv_notify_t.setVisibility(View.GONE);
         }

         if (this.binding != null) {
            this.binding.cv_notice.setVisibility(View.GONE);
         }
      }

   }
}
