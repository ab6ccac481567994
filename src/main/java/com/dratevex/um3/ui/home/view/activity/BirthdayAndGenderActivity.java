/*
 * Shows the birthday-and-gender step of profile completion on a layout shared with other steps,
 * hiding the parts that belong elsewhere. onCreate inflates the binding, obtains two
 * activity-scoped view models, wires click and check listeners and observes the upload result. It
 * then seeds selectedGender and selectedBirthday from the inherited user and fills the views from
 * them. updateConfirmButton ties the Next button's enabled state to both selections being
 * non-empty. The app-info load starts only after the screen is set up.
 */
package com.dratevex.um3.ui.home.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.compose.runtime.ResultObserverFunction;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.binding2.CompleteInfoActivityBinding;

import app.ui.callbacks.BirthdayGenderClickListener;
import app.ui.callbacks.GenderCheckListener;

import com.dratevex.apebase.base.User;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.base.BaseActivity;

import androidx.lifecycle.viewmodel.CreationExtras;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.chat.ui.ObserverAdapter;


import app.auth.GuideViewModel;
import app.auth.ServerSettingViewModel;

public final class BirthdayAndGenderActivity extends BaseActivity {
   public static final int DEFAULT_INT;
   public CompleteInfoActivityBinding binding;
   public GuideViewModel infoViewModel;
   public ServerSettingViewModel loadViewModel;
   /**
    * Current selections, where an empty string means nothing is chosen. Both are seeded from the
    * user in onCreate and read by updateConfirmButton.
    */
   public String selectedGender;
   public String selectedBirthday;

   static {
      DEFAULT_INT = 0;
   }

   /**
    * TextUtils.isEmpty treats null and "" alike, so gender "female" with birthday "" leaves the
    * button disabled. Does nothing while binding is null.
    */
   public final void updateConfirmButton() {
      boolean isGenderSelected = !TextUtils.isEmpty(this.selectedGender);
      boolean isBirthdaySelected = !TextUtils.isEmpty(this.selectedBirthday);
      boolean enabled = isGenderSelected && isBirthdaySelected;
      CompleteInfoActivityBinding currentBinding = this.binding;
      if (currentBinding != null) {
         View btnNext = currentBinding.btnNext;
         if (btnNext != null) {
            btnNext.setEnabled(enabled);
         }
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The binding must exist before the steps below, each of which reads this.binding and skips
      // its work if it is null.
      this.binding = CompleteInfoActivityBinding.inflate(this.getLayoutInflater());
      ViewModelStore viewModelStore = this.getViewModelStore();
      ViewModelProvider.Factory factory = this.getDefaultViewModelProviderFactory();
      CreationExtras extras = this.getDefaultViewModelCreationExtras();
      // Each view model is looked up under the ViewModelProvider default-key prefix plus the
      // class's qualified name, so repeated lookups in this activity's store return the same
      // instance. A class without a qualified name cannot be keyed and throws.
      Intrinsics.checkNotNullParameter(viewModelStore, "store");
      Intrinsics.checkNotNullParameter(factory, "factory");
      ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, extras);
      KClass modelClass = Reflection.getOrCreateKotlinClass(GuideViewModel.class);
      String key = modelClass.getQualifiedName();
      if (key == null) {
         throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
      }
      this.infoViewModel = (GuideViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(key), modelClass);
      viewModelStore = this.getViewModelStore();
      factory = this.getDefaultViewModelProviderFactory();
      extras = this.getDefaultViewModelCreationExtras();
      Intrinsics.checkNotNullParameter(viewModelStore, "store");
      Intrinsics.checkNotNullParameter(factory, "factory");
      provider = new ViewModelProvider(viewModelStore, factory, extras);
      modelClass = Reflection.getOrCreateKotlinClass(ServerSettingViewModel.class);
      key = modelClass.getQualifiedName();
      if (key == null) {
         throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
      }
      // Same lookup pattern for the second view model, whose loadAppInfo runs at the end of
      // onCreate.
      this.loadViewModel = (ServerSettingViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(key), modelClass);
      CompleteInfoActivityBinding currentBinding = this.binding;
      if (currentBinding != null) {
         this.setContentView(currentBinding.root);
      }

      currentBinding = this.binding;
      // Applies light system bars using the header root and pads the skip text for the bottom
      // inset.
      this.applyLightSystemBars(currentBinding != null ? (ConstraintLayout) currentBinding.inTop.root : null, true);
      currentBinding = this.binding;
      this.applyBottomInset(currentBinding != null ? currentBinding.tvJump : null);
      currentBinding = this.binding;
      // BirthdayGenderClickListener takes this activity plus an int that selects its action: 0 on
      // the back icon, 1 on the birthday field and 2 on Next.
      if (currentBinding != null) {
         ((ImageView) currentBinding.inTop.ivBack).setOnClickListener(new BirthdayGenderClickListener(this, 0));
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         // The two radio buttons share one listener class, told apart by 0 for girl and 1 for boy.
         currentBinding.rbGirl.setOnCheckedChangeListener(new GenderCheckListener(this, 0));
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         currentBinding.rbBoy.setOnCheckedChangeListener(new GenderCheckListener(this, 1));
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         currentBinding.tvBirthday.setOnClickListener(new BirthdayGenderClickListener(this, 1));
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         currentBinding.btnNext.setOnClickListener(new BirthdayGenderClickListener(this, 2));
      }

      GuideViewModel guideViewModel = this.infoViewModel;
      if (guideViewModel != null) {
         LiveData uploadResult = guideViewModel.uploadResult;
         if (uploadResult != null) {
            // Observing with this activity as lifecycle owner ties delivery of upload results to
            // the activity's lifecycle.
            ResultObserverFunction uploadCallback = new ResultObserverFunction(9, this);
            uploadResult.observe(this, new ObserverAdapter(uploadCallback, 4));
         }
      }

      User currentUser = this.user;
      String birthday = "";
      String gender;
      // The inherited user may be null or may lack a gender; either case yields "", which counts
      // as unselected.
      if (currentUser == null || (gender = currentUser.getGender()) == null) {
         gender = "";
      }
      this.selectedGender = gender;
      currentUser = this.user;
      if (currentUser != null) {
         String userBirthday = currentUser.getBirthday();
         if (userBirthday != null) {
            birthday = userBirthday;
         }
      }
      this.selectedBirthday = birthday;

      currentBinding = this.binding;
      if (currentBinding != null) {
         // The skip text is hidden with INVISIBLE, which keeps its layout space, and also disabled
         // so it can't be clicked.
         currentBinding.tvJump.setVisibility(View.INVISIBLE);
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         currentBinding.tvJump.setEnabled(false);
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         currentBinding.inTop.ivBack.setVisibility(View.VISIBLE);
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         // Marks this as the second step and sets its title and description text.
         currentBinding.ivStep.setImageResource(R.drawable.ic_step_two);
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         currentBinding.tvStep.setText(this.getActivityContext().getString(R.string.tv_let_us_know_you));
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         currentBinding.tvStepDes.setVisibility(View.VISIBLE);
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         currentBinding.tvStepDes.setText(this.getActivityContext().getString(R.string.tv_please_submit_real_information_about_you));
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         // Hides the language, name, avatar, camera and permission parts of the shared layout and
         // shows the birthday section.
         currentBinding.clLanguage.setVisibility(View.GONE);
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         currentBinding.clBirthday.setVisibility(View.VISIBLE);
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         currentBinding.etName.setVisibility(View.GONE);
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         currentBinding.ivHead.setVisibility(View.GONE);
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         currentBinding.ivCamera.setVisibility(View.GONE);
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         currentBinding.btnNext.setText(this.getActivityContext().getString(R.string.tv_confirm_null));
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         currentBinding.clPermission.setVisibility(View.GONE);
      }

      // Only "male" or "female" pre-checks a radio button. "other" or an empty value leaves both
      // unchecked, while selectedGender keeps its value.
      if (Intrinsics.areEqual(this.selectedGender, "male")) {
         currentBinding = this.binding;
         if (currentBinding != null) {
            currentBinding.rbBoy.setChecked(true);
         }
      } else if (Intrinsics.areEqual(this.selectedGender, "female")) {
         currentBinding = this.binding;
         if (currentBinding != null) {
            currentBinding.rbGirl.setChecked(true);
         }
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         currentBinding.tvBirthday.setText(this.selectedBirthday);
      }

      // Runs after both fields and views are seeded so the button reflects the user's stored
      // values; when both are present, the button is enabled.
      this.updateConfirmButton();
      ServerSettingViewModel serverSettingViewModel = this.loadViewModel;
      if (serverSettingViewModel != null) {
         serverSettingViewModel.loadAppInfo();
      }
   }
}
