/*
 * Runs a four-step onboarding form that collects the user's native and target languages, gender
 * and birthday, nickname, and profile photo. onCreate wires every view listener, seeds the form
 * fields from the guide info of the user held by the base activity, and restores the saved step.
 * updateStepUi redraws the screen for the current step, writes the step back into that user and
 * persists the whole user as JSON. updateNextButton then decides whether the current step may
 * advance. saveStepData copies the current step's answers into the user and persists it.
 * requestPermissions gates photo picking behind a camera and media permission check and an
 * explanatory dialog.
 */
package com.dratevex.um3.ui.home.view.activity;

import android.app.Dialog;
import android.os.Build;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.InputTextWatcher;
import androidx.compose.runtime.ResultObserverFunction;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.LiveData;

import app.analytics.Analytics;

import app.chat.ui.ObserverAdapter;

import app.auth.GuideViewModel;
import app.auth.ServerSettingViewModel;

import app.binding2.CompleteInfoActivityBinding;

import app.ui.callbacks.AvatarUploadListener;
import app.ui.callbacks.CompleteInfoClickListener;
import app.ui.callbacks.CompleteInfoDialogClickListener;
import app.ui.callbacks.GenderCheckedListener;

import com.dratevex.apebase.base.GuideInfo;
import com.dratevex.apebase.base.User;
import com.dratevex.apebase.util.ImageManager;
import com.dratevex.apebase.util.glide.GlideEngine;
import com.dratevex.apebase.util.sp.SPUtils;
import com.dratevex.apebase.util.ted.TedPermissionUtils;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.base.BaseActivity;
import com.dratevex.um3.utils.DensityUtils;
import com.dratevex.um3.utils.alyoss.AlyOssUtils;
import com.dratevex.um3.weight.dialog.ToastDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.style.PictureSelectorStyle;

import androidx.lifecycle.viewmodel.CreationExtras;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;


import ui.result.ActivityResultHandler;


import java.util.HashMap;

/**
 * Holds all form state in public fields so the listener objects created with this activity can
 * read and change it; updateStepUi and updateNextButton must be called again after a change for
 * the screen to reflect it.
 */
public final class CompleteInfoActivity extends BaseActivity {

    /**
     * Set true here only when the silent check in requestPermissions finds every needed permission
     * already held; once true, a user-initiated request opens the gallery directly instead of
     * showing the dialog.
     */
    public boolean permissionGranted;
    public boolean permissionPermanentlyDenied;
    /**
     * Registered in onCreate and unregistered and cleared in onDestroy, so it is only non-null
     * between those two callbacks.
     */
    public ActivityResultLauncher<Intent> galleryLauncher;
    public AlyOssUtils ossUtils;

    /**
     * Every use of the binding is null-checked, so each view update below is skipped if inflation
     * produced nothing.
     */
    public CompleteInfoActivityBinding binding;

    /**
     * Current form page, 1 to 4: languages, gender and birthday, nickname, photo. It starts at 1
     * and is overwritten in onCreate by the saved guide info step.
     */
    public int step = 1;
    /**
     * Each form field is seeded from the stored guide info in onCreate, with an empty string
     * standing in for a missing user, missing guide info or a null value, so the TextUtils.isEmpty
     * checks treat all three alike.
     */
    public String nativeLanguage;
    public String nativeLanguageName;
    public String targetLanguage;
    public String targetLanguageName;
    public String targetLevel;

    /**
     * Compared against the literals "male" and "female" when step 2 is shown; any other value
     * leaves both gender buttons as they are.
     */
    public String gender;
    public String birthday;
    public String nickname;
    public String headImage;

    public GuideViewModel infoViewModel;
    public ServerSettingViewModel stepViewModel;
    /**
     * Kept across calls so a dialog that is already showing is reused rather than stacked.
     */
    public ToastDialog permissionDialog;
    public boolean pendingFlag;

    public static final int INITIAL_VALUE = 0;
    /**
     * Attached to the nickname field in onCreate; the activity and the integer are passed through
     * to the watcher.
     */
    public final InputTextWatcher textWatcher = new InputTextWatcher(this, 5);
    /**
     * Photo selection callback bound to this activity.
     */
    public final AvatarUploadListener selectionCallback = new AvatarUploadListener(this);

    /**
     * The view models are fetched before the content view is set and the listeners are attached
     * before the saved state is read, so the final updateStepUi call finds every view and listener
     * in place.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Inflated first because every later step reads views from this binding.
        binding = CompleteInfoActivityBinding.inflate(getLayoutInflater());

        // Both view models come from the activity's default provider
        ViewModelStore store1 = this.getViewModelStore();
        ViewModelProvider.Factory factory1 = this.getDefaultViewModelProviderFactory();
        CreationExtras extras1 = this.getDefaultViewModelCreationExtras();
        // Throws if the activity returns a null store or factory, before any provider is built.
        Intrinsics.checkNotNullParameter(store1, "store");
        Intrinsics.checkNotNullParameter(factory1, "factory");
        ViewModelProvider binding1 = new ViewModelProvider(store1, factory1, extras1);
        // The lookup key is the default-key prefix plus the view model's qualified class name, the
        // same key ViewModelProvider uses for a class-based get, so the same instance is returned
        // from the activity's store after a configuration change.
        KClass kClass1 = Reflection.getOrCreateKotlinClass(GuideViewModel.class);
        String key1 = kClass1.getQualifiedName();
        // A class without a qualified name cannot form a key, so the lookup fails fast instead of
        // sharing an unnamed key.
        if (key1 == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        infoViewModel = (GuideViewModel) binding1.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(key1), kClass1);

        ViewModelStore store2 = this.getViewModelStore();
        ViewModelProvider.Factory factory2 = this.getDefaultViewModelProviderFactory();
        CreationExtras extras2 = this.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullParameter(store2, "store");
        Intrinsics.checkNotNullParameter(factory2, "factory");
        ViewModelProvider binding2 = new ViewModelProvider(store2, factory2, extras2);
        KClass kClass2 = Reflection.getOrCreateKotlinClass(ServerSettingViewModel.class);
        String key2 = kClass2.getQualifiedName();
        if (key2 == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        stepViewModel = (ServerSettingViewModel) binding2.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(key2), kClass2);

        // The content view is only set when inflation succeeded.
        if (this.binding != null) {
            setContentView(this.binding.root);
        }
        CompleteInfoActivityBinding topBinding = this.binding;
        // The top bar root and the skip label are handed to base activity helpers; both receive
        // null when there is no binding.
        applyLightSystemBars(topBinding != null ? topBinding.inTop.root : null, true);

        CompleteInfoActivityBinding jumpBinding = this.binding;
        applyBottomInset(jumpBinding != null ? jumpBinding.tvJump : null);

        // Registered during onCreate because activity result launchers must be registered before
        // the activity reaches the started state.
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(1, this));

        CompleteInfoActivityBinding backBinding = this.binding;
        // Each click listener receives this activity and a distinct integer; the integer is the
        // only thing that differs between the back, language, birthday, photo, permission, next
        // and skip handlers.
        if (backBinding != null) {
            ((ImageView) backBinding.inTop.ivBack).setOnClickListener(new CompleteInfoClickListener(this, 3));
        }

        CompleteInfoActivityBinding myLanguageBinding = this.binding;
        if (myLanguageBinding != null) {
            myLanguageBinding.tvMyLanguage.setOnClickListener(new CompleteInfoClickListener(this, 4));
        }

        CompleteInfoActivityBinding learnLanguageBinding = this.binding;
        if (learnLanguageBinding != null) {
            learnLanguageBinding.tvLearnLanguage.setOnClickListener(new CompleteInfoClickListener(this, 5));
        }

        CompleteInfoActivityBinding girlBinding = this.binding;
        if (girlBinding != null) {
            // The two gender buttons share one listener class and differ only in the integer they
            // pass.
            girlBinding.rbGirl.setOnCheckedChangeListener(new GenderCheckedListener(this, 0));
        }

        CompleteInfoActivityBinding boyBinding = this.binding;
        if (boyBinding != null) {
            boyBinding.rbBoy.setOnCheckedChangeListener(new GenderCheckedListener(this, 1));
        }

        CompleteInfoActivityBinding birthdayBinding = this.binding;
        if (birthdayBinding != null) {
            birthdayBinding.tvBirthday.setOnClickListener(new CompleteInfoClickListener(this, 6));
        }

        CompleteInfoActivityBinding headBinding = this.binding;
        if (headBinding != null) {
            headBinding.ivHead.setOnClickListener(new CompleteInfoClickListener(this, 7));
        }

        CompleteInfoActivityBinding nameBinding = this.binding;
        if (nameBinding != null) {
            nameBinding.etName.addTextChangedListener(this.textWatcher);
        }

        CompleteInfoActivityBinding permissionBinding = this.binding;
        if (permissionBinding != null) {
            permissionBinding.btnPermission.setOnClickListener(new CompleteInfoClickListener(this, 0));
        }

        CompleteInfoActivityBinding nextBinding = this.binding;
        if (nextBinding != null) {
            nextBinding.btnNext.setOnClickListener(new CompleteInfoClickListener(this, 1));
        }

        CompleteInfoActivityBinding skipBinding = this.binding;
        if (skipBinding != null) {
            skipBinding.tvJump.setOnClickListener(new CompleteInfoClickListener(this, 2));
        }

        // Observing with this activity as lifecycle owner delivers upload results only while the
        // activity is at least started and drops the observer when it is destroyed.
        GuideViewModel guideViewModel = this.infoViewModel;
        if (guideViewModel != null) {
            LiveData uploadResult = guideViewModel.uploadResult;
            if (uploadResult != null) {
                uploadResult.observe(this, new ObserverAdapter(new ResultObserverFunction(11, this), 6));
            }
        }

        // The nine seeding blocks below repeat one null-safe pattern: user, then guide info, then
        // the getter, and fall back to an empty string at each missing level.
        User nativeUser = this.user;
        String value;
        if (nativeUser != null) {
            GuideInfo nativeInfo = nativeUser.getGuideInfo();
            if (nativeInfo != null) {
                value = nativeInfo.getNative_language();
                if (value == null) {
                    value = "";
                }
            } else {
                value = "";
            }
        } else {
            value = "";
        }

        this.nativeLanguage = value;
        User nativeNameUser = this.user;
        if (nativeNameUser != null) {
            GuideInfo nativeNameInfo = nativeNameUser.getGuideInfo();
            if (nativeNameInfo != null) {
                value = nativeNameInfo.getNative_language_t();
                if (value == null) {
                    value = "";
                }
            } else {
                value = "";
            }
        } else {
            value = "";
        }

        this.nativeLanguageName = value;
        User targetUser = this.user;
        if (targetUser != null) {
            GuideInfo targetInfo = targetUser.getGuideInfo();
            if (targetInfo != null) {
                value = targetInfo.getTarget_language();
                if (value == null) {
                    value = "";
                }
            } else {
                value = "";
            }
        } else {
            value = "";
        }

        this.targetLanguage = value;
        User targetNameUser = this.user;
        if (targetNameUser != null) {
            GuideInfo targetNameInfo = targetNameUser.getGuideInfo();
            if (targetNameInfo != null) {
                value = targetNameInfo.getTarget_language_t();
                if (value == null) {
                    value = "";
                }
            } else {
                value = "";
            }
        } else {
            value = "";
        }

        this.targetLanguageName = value;
        User levelUser = this.user;
        if (levelUser != null) {
            GuideInfo levelInfo = levelUser.getGuideInfo();
            if (levelInfo != null) {
                value = levelInfo.getTarget_level();
                if (value == null) {
                    value = "";
                }
            } else {
                value = "";
            }
        } else {
            value = "";
        }

        this.targetLevel = value;
        User genderUser = this.user;
        if (genderUser != null) {
            GuideInfo genderInfo = genderUser.getGuideInfo();
            if (genderInfo != null) {
                value = genderInfo.getGender();
                if (value == null) {
                    value = "";
                }
            } else {
                value = "";
            }
        } else {
            value = "";
        }

        this.gender = value;
        User birthdayUser = this.user;
        if (birthdayUser != null) {
            GuideInfo birthdayInfo = birthdayUser.getGuideInfo();
            if (birthdayInfo != null) {
                value = birthdayInfo.getBirthday();
                if (value == null) {
                    value = "";
                }
            } else {
                value = "";
            }
        } else {
            value = "";
        }

        this.birthday = value;
        User nicknameUser = this.user;
        if (nicknameUser != null) {
            GuideInfo nicknameInfo = nicknameUser.getGuideInfo();
            if (nicknameInfo != null) {
                value = nicknameInfo.getNickname();
                if (value == null) {
                    value = "";
                }
            } else {
                value = "";
            }
        } else {
            value = "";
        }

        this.nickname = value;
        User headUser = this.user;
        if (headUser != null) {
            GuideInfo headInfo = headUser.getGuideInfo();
            if (headInfo != null) {
                value = headInfo.getHeadImage();
                if (value == null) {
                    value = "";
                }
            } else {
                value = "";
            }
        } else {
            value = "";
        }

        this.headImage = value;
        // With no user or no guide info the form starts at step 1. A stored step is used as-is, so
        // a value outside 1 to 4 matches no case in updateStepUi and leaves the step views as laid
        // out.
        User stepUser = this.user;
        int savedStep;
        if (stepUser != null) {
            GuideInfo stepInfo = stepUser.getGuideInfo();
            if (stepInfo != null) {
                savedStep = stepInfo.getStep();
            } else {
                savedStep = 1;
            }
        } else {
            savedStep = 1;
        }

        this.step = savedStep;
        // Draws the restored step, which also rewrites the saved user and sets the next button
        // state.
        this.updateStepUi();
        ServerSettingViewModel serverSettingViewModel = this.stepViewModel;
        if (serverSettingViewModel != null) {
            // Requested last, after the form is fully drawn.
            serverSettingViewModel.loadAppInfo();
        }
    }

    /**
     * Opens the image picker for exactly one image, with the original-image toggle shown, and
     * delivers the choice to a new AvatarUploadListener bound to this activity.
     */
    public final void openGallery3() {
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectorUIStyle(new PictureSelectorStyle())
                .setMaxSelectNum(1)
                .setMinSelectNum(1)
                .isOriginalControl(true)
                .forResult(new AvatarUploadListener(this));
    }

    // Shows the views of the current step and stores the step in the saved user
    public final void updateStepUi() {
        // Each case sets visibility for the same group of views, so whichever step was shown
        // before is fully replaced. After the switch the step is saved into the user for every
        // value of step, including values no case matches.
        User currentUser;
        switch (this.step) {
            // Step 1 hides and disables skip and hides back, because there is no earlier step to
            // return to.
            case 1:
                CompleteInfoActivityBinding stepOneViews = this.binding;
                if (stepOneViews != null) {
                    stepOneViews.tvJump.setVisibility(View.INVISIBLE);
                }

                stepOneViews = this.binding;
                if (stepOneViews != null) {
                    stepOneViews.tvJump.setEnabled(false);
                }

                stepOneViews = this.binding;
                if (stepOneViews != null) {
                    stepOneViews.inTop.ivBack.setVisibility(View.INVISIBLE);
                }

                stepOneViews = this.binding;
                if (stepOneViews != null) {
                    stepOneViews.ivStep.setImageResource(R.drawable.ic_step_one);
                }

                stepOneViews = this.binding;
                if (stepOneViews != null) {
                    stepOneViews.tvStep.setText(this.getActivityContext().getString(R.string.tv_select_you_want_to_learn_language));
                }

                stepOneViews = this.binding;
                if (stepOneViews != null) {
                    stepOneViews.tvStepDes.setVisibility(View.VISIBLE);
                }

                stepOneViews = this.binding;
                if (stepOneViews != null) {
                    stepOneViews.tvStepDes.setText(this.getActivityContext().getString(R.string.tv_tell_us_your_mother_language_and_you_want));
                }

                stepOneViews = this.binding;
                if (stepOneViews != null) {
                    stepOneViews.clLanguage.setVisibility(View.VISIBLE);
                }

                stepOneViews = this.binding;
                if (stepOneViews != null) {
                    stepOneViews.clBirthday.setVisibility(View.GONE);
                }

                stepOneViews = this.binding;
                if (stepOneViews != null) {
                    stepOneViews.etName.setVisibility(View.GONE);
                }

                stepOneViews = this.binding;
                if (stepOneViews != null) {
                    stepOneViews.ivHead.setVisibility(View.GONE);
                }

                stepOneViews = this.binding;
                if (stepOneViews != null) {
                    stepOneViews.ivCamera.setVisibility(View.GONE);
                }

                stepOneViews = this.binding;
                if (stepOneViews != null) {
                    stepOneViews.btnNext.setText(this.getActivityContext().getString(R.string.tv_next_step));
                }

                stepOneViews = this.binding;
                if (stepOneViews != null) {
                    stepOneViews.clPermission.setVisibility(View.GONE);
                }

                // Both language labels stay empty until a language name exists. For example, a
                // nativeLanguageName of "English" fills the tv_my_language_is_ format string with
                // "English".
                stepOneViews = this.binding;
                if (stepOneViews != null) {
                    TextView myLanguageView = stepOneViews.tvMyLanguage;
                    String myLanguageText;
                    if (TextUtils.isEmpty(this.nativeLanguageName)) {
                        myLanguageText = "";
                    } else {
                        myLanguageText = this.getString(R.string.tv_my_language_is_, this.nativeLanguageName);
                        Intrinsics.checkNotNullExpressionValue(myLanguageText, "getString(...)");
                    }

                    myLanguageView.setText(myLanguageText);
                }

                stepOneViews = this.binding;
                if (stepOneViews != null) {
                    stepOneViews.tvLearnLanguage.setText(TextUtils.isEmpty(this.targetLanguageName) ? "" : this.getString(R.string.tv_my_target_language_is_, this.targetLanguageName));
                }
                break;
            // Step 2 is the only step where skip is visible and enabled.
            case 2:
                CompleteInfoActivityBinding stepTwoViews = this.binding;
                if (stepTwoViews != null) {
                    stepTwoViews.tvJump.setVisibility(View.VISIBLE);
                }

                stepTwoViews = this.binding;
                if (stepTwoViews != null) {
                    stepTwoViews.tvJump.setEnabled(true);
                }

                stepTwoViews = this.binding;
                if (stepTwoViews != null) {
                    stepTwoViews.inTop.ivBack.setVisibility(View.VISIBLE);
                }

                stepTwoViews = this.binding;
                if (stepTwoViews != null) {
                    stepTwoViews.ivStep.setImageResource(R.drawable.ic_step_two);
                }

                stepTwoViews = this.binding;
                if (stepTwoViews != null) {
                    stepTwoViews.tvStep.setText(this.getActivityContext().getString(R.string.tv_let_us_know_you));
                }

                stepTwoViews = this.binding;
                if (stepTwoViews != null) {
                    stepTwoViews.tvStepDes.setVisibility(View.VISIBLE);
                }

                stepTwoViews = this.binding;
                if (stepTwoViews != null) {
                    stepTwoViews.tvStepDes.setText(this.getActivityContext().getString(R.string.tv_please_submit_real_information_about_you));
                }

                stepTwoViews = this.binding;
                if (stepTwoViews != null) {
                    stepTwoViews.clLanguage.setVisibility(View.GONE);
                }

                stepTwoViews = this.binding;
                if (stepTwoViews != null) {
                    stepTwoViews.clBirthday.setVisibility(View.VISIBLE);
                }

                stepTwoViews = this.binding;
                if (stepTwoViews != null) {
                    stepTwoViews.etName.setVisibility(View.GONE);
                }

                stepTwoViews = this.binding;
                if (stepTwoViews != null) {
                    stepTwoViews.ivHead.setVisibility(View.GONE);
                }

                stepTwoViews = this.binding;
                if (stepTwoViews != null) {
                    stepTwoViews.ivCamera.setVisibility(View.GONE);
                }

                stepTwoViews = this.binding;
                if (stepTwoViews != null) {
                    stepTwoViews.btnNext.setText(this.getActivityContext().getString(R.string.tv_next_step));
                }

                stepTwoViews = this.binding;
                if (stepTwoViews != null) {
                    stepTwoViews.clPermission.setVisibility(View.GONE);
                }

                // Intrinsics.areEqual is null-safe, so an empty or unknown gender simply leaves
                // both buttons unchanged.
                if (Intrinsics.areEqual(this.gender, "male")) {
                    stepTwoViews = this.binding;
                    if (stepTwoViews != null) {
                        stepTwoViews.rbBoy.setChecked(true);
                    }
                } else if (Intrinsics.areEqual(this.gender, "female")) {
                    stepTwoViews = this.binding;
                    if (stepTwoViews != null) {
                        stepTwoViews.rbGirl.setChecked(true);
                    }
                }

                stepTwoViews = this.binding;
                if (stepTwoViews != null) {
                    stepTwoViews.tvBirthday.setText(this.birthday);
                }
                break;
            // Step 3 hides the description and shows only the nickname field, refilled with the
            // current nickname.
            case 3:
                CompleteInfoActivityBinding stepThreeViews = this.binding;
                if (stepThreeViews != null) {
                    stepThreeViews.tvJump.setVisibility(View.INVISIBLE);
                }

                stepThreeViews = this.binding;
                if (stepThreeViews != null) {
                    stepThreeViews.tvJump.setEnabled(false);
                }

                stepThreeViews = this.binding;
                if (stepThreeViews != null) {
                    stepThreeViews.inTop.ivBack.setVisibility(View.VISIBLE);
                }

                stepThreeViews = this.binding;
                if (stepThreeViews != null) {
                    stepThreeViews.ivStep.setImageResource(R.drawable.ic_step_three);
                }

                stepThreeViews = this.binding;
                if (stepThreeViews != null) {
                    stepThreeViews.tvStep.setText(this.getActivityContext().getString(R.string.tv_set_a_special_nickname));
                }

                stepThreeViews = this.binding;
                if (stepThreeViews != null) {
                    stepThreeViews.tvStepDes.setVisibility(View.GONE);
                }

                stepThreeViews = this.binding;
                if (stepThreeViews != null) {
                    stepThreeViews.clLanguage.setVisibility(View.GONE);
                }

                stepThreeViews = this.binding;
                if (stepThreeViews != null) {
                    stepThreeViews.clBirthday.setVisibility(View.GONE);
                }

                stepThreeViews = this.binding;
                if (stepThreeViews != null) {
                    stepThreeViews.etName.setVisibility(View.VISIBLE);
                }

                stepThreeViews = this.binding;
                if (stepThreeViews != null) {
                    stepThreeViews.ivHead.setVisibility(View.GONE);
                }

                stepThreeViews = this.binding;
                if (stepThreeViews != null) {
                    stepThreeViews.ivCamera.setVisibility(View.GONE);
                }

                stepThreeViews = this.binding;
                if (stepThreeViews != null) {
                    stepThreeViews.btnNext.setText(this.getActivityContext().getString(R.string.tv_next_step));
                }

                stepThreeViews = this.binding;
                if (stepThreeViews != null) {
                    stepThreeViews.clPermission.setVisibility(View.GONE);
                }

                stepThreeViews = this.binding;
                if (stepThreeViews != null) {
                    // Setting the text here can fire the attached text watcher, since it is
                    // registered on this field in onCreate.
                    stepThreeViews.etName.setText(this.nickname);
                }
                break;
            // Step 4 loads the current photo with 24 dp rounded corners and relabels the next
            // button as the finishing action.
            case 4:
                CompleteInfoActivityBinding stepFourViews = this.binding;
                if (stepFourViews != null) {
                    stepFourViews.tvJump.setVisibility(View.INVISIBLE);
                }

                stepFourViews = this.binding;
                if (stepFourViews != null) {
                    stepFourViews.tvJump.setEnabled(false);
                }

                stepFourViews = this.binding;
                if (stepFourViews != null) {
                    stepFourViews.inTop.ivBack.setVisibility(View.VISIBLE);
                }

                stepFourViews = this.binding;
                if (stepFourViews != null) {
                    stepFourViews.ivStep.setImageResource(R.drawable.ic_step_four);
                }

                stepFourViews = this.binding;
                if (stepFourViews != null) {
                    stepFourViews.tvStep.setText(this.getActivityContext().getString(R.string.tv_upload_your_photo));
                }

                stepFourViews = this.binding;
                if (stepFourViews != null) {
                    stepFourViews.tvStepDes.setVisibility(View.VISIBLE);
                }

                stepFourViews = this.binding;
                if (stepFourViews != null) {
                    stepFourViews.tvStepDes.setText(this.getActivityContext().getString(R.string.tv_use_real_photo_to_let_us_know_you));
                }

                stepFourViews = this.binding;
                if (stepFourViews != null) {
                    stepFourViews.clLanguage.setVisibility(View.GONE);
                }

                stepFourViews = this.binding;
                if (stepFourViews != null) {
                    stepFourViews.clBirthday.setVisibility(View.GONE);
                }

                stepFourViews = this.binding;
                if (stepFourViews != null) {
                    stepFourViews.etName.setVisibility(View.GONE);
                }

                stepFourViews = this.binding;
                // The head image view is not made visible here; requestPermissions below shows it
                // only when permissions are already held.
                ImageManager.loadRoundUrl(this.getActivityContext(), this.headImage, stepFourViews != null ? stepFourViews.ivHead : null, DensityUtils.dp2px(this.getActivityContext(), 24.0F), 0);
                stepFourViews = this.binding;
                if (stepFourViews != null) {
                    stepFourViews.btnNext.setText(this.getActivityContext().getString(R.string.tv_finish_null));
                }

                // Passing false runs the silent check first, so the dialog appears only if some
                // permission is still missing.
                this.requestPermissions(false);
                break;
            default:
        }

        // Creates an empty guide info with step 0 when none exists, so the step can always be
        // stored when a user exists.
        currentUser = this.user;
        if ((currentUser != null ? currentUser.getGuideInfo() : null) == null) {
            currentUser = this.user;
            if (currentUser != null) {
                currentUser.setGuideInfo(new GuideInfo(null, null, null, null, null, null, null, null, null, 0));
            }
        }

        currentUser = this.user;
        if (currentUser != null) {
            GuideInfo guideInfo = currentUser.getGuideInfo();
            if (guideInfo != null) {
                guideInfo.setStep(this.step);
            }
        }

        // The whole user, not just the step, is serialized with Gson and saved under "user_key" in
        // "user_file", replacing any earlier copy.
        HashMap<String, String> data = new HashMap<>();
        data.put("user_key", (new Gson()).toJson(this.user));
        SPUtils.saveDatas(this.getActivityContext(), "user_file", 0, data);
        // Run last so the button state matches the step just drawn.
        this.updateNextButton();
    }

    /**
     * Copies only the answers belonging to the current step into the user's guide info and
     * persists the user. It does not change step, so the caller must advance it and call
     * updateStepUi itself.
     */
    public final void saveStepData() {
        User currentUser = this.user;
        // Ensures a guide info exists before the setters below, using the same empty default as
        // updateStepUi.
        if ((currentUser != null ? currentUser.getGuideInfo() : null) == null) {
            currentUser = this.user;
            if (currentUser != null) {
                currentUser.setGuideInfo(new GuideInfo(null, null, null, null, null, null, null, null, null, 0));
            }
        }

        // Steps 1 to 3 each log their own analytics event after storing their fields. Step 4
        // stores the photo without logging, and any other step stores nothing but still persists.
        switch (this.step) {
            case 1:
                currentUser = this.user;
                if (currentUser != null) {
                    GuideInfo nativeInfo = currentUser.getGuideInfo();
                    if (nativeInfo != null) {
                        nativeInfo.setNative_language(this.nativeLanguage);
                    }
                }

                currentUser = this.user;
                if (currentUser != null) {
                    GuideInfo nativeNameInfo = currentUser.getGuideInfo();
                    if (nativeNameInfo != null) {
                        nativeNameInfo.setNative_language_t(this.nativeLanguageName);
                    }
                }

                currentUser = this.user;
                if (currentUser != null) {
                    GuideInfo targetInfo = currentUser.getGuideInfo();
                    if (targetInfo != null) {
                        targetInfo.setTarget_language(this.targetLanguage);
                    }
                }

                currentUser = this.user;
                if (currentUser != null) {
                    GuideInfo targetNameInfo = currentUser.getGuideInfo();
                    if (targetNameInfo != null) {
                        targetNameInfo.setTarget_language_t(this.targetLanguageName);
                    }
                }

                currentUser = this.user;
                if (currentUser != null) {
                    GuideInfo levelInfo = currentUser.getGuideInfo();
                    if (levelInfo != null) {
                        levelInfo.setTarget_level(this.targetLevel);
                    }
                }

                Analytics.logEvent("100012");
                break;
            case 2:
                currentUser = this.user;
                if (currentUser != null) {
                    GuideInfo genderInfo = currentUser.getGuideInfo();
                    if (genderInfo != null) {
                        genderInfo.setGender(this.gender);
                    }
                }

                currentUser = this.user;
                if (currentUser != null) {
                    GuideInfo birthdayInfo = currentUser.getGuideInfo();
                    if (birthdayInfo != null) {
                        birthdayInfo.setBirthday(this.birthday);
                    }
                }

                Analytics.logEvent("100013");
                break;
            case 3:
                currentUser = this.user;
                if (currentUser != null) {
                    GuideInfo nicknameInfo = currentUser.getGuideInfo();
                    if (nicknameInfo != null) {
                        nicknameInfo.setNickname(this.nickname);
                    }
                }

                Analytics.logEvent("100014");
                break;
            case 4:
                currentUser = this.user;
                if (currentUser != null) {
                    GuideInfo headInfo = currentUser.getGuideInfo();
                    if (headInfo != null) {
                        headInfo.setHeadImage(this.headImage);
                    }
                }
        }

        // Saved with the same file and key as updateStepUi, so the last of the two calls wins.
        HashMap<String, String> data = new HashMap<>();
        data.put("user_key", (new Gson()).toJson(this.user));
        SPUtils.saveDatas(this.getActivityContext(), "user_file", 0, data);
    }

    /**
     * With userInitiated false, the method first checks permissions silently. If all are held, it
     * marks them granted, shows the photo and returns. Otherwise it falls through to the dialog.
     * With userInitiated true, the check is skipped: the gallery opens if permission was granted
     * earlier, and the dialog appears if not.
     */
    public final void requestPermissions(boolean userInitiated) {
        if (!userInitiated) {
            // API 33 and above checks camera plus READ_MEDIA_IMAGES. Older versions check camera
            // plus external storage read and write.
            if (Build.VERSION.SDK_INT >= 33) {
                if (!TedPermissionUtils.lacksPermissions(this.getActivityContext(), "android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES")) {
                    this.permissionGranted = true;
                    CompleteInfoActivityBinding views = this.binding;
                    if (views != null) {
                        views.clPermission.setVisibility(View.GONE);
                    }

                    views = this.binding;
                    if (views != null) {
                        views.ivHead.setVisibility(View.VISIBLE);
                    }

                    views = this.binding;
                    if (views != null) {
                        // The camera icon is shown only when a photo is already set, using the
                        // platform values 8 for gone and 0 for visible.
                        views.ivCamera.setVisibility(TextUtils.isEmpty(this.headImage) ? 8 : 0);
                    }

                    return;
                }
            } else if (!TedPermissionUtils.lacksPermissions(this.getActivityContext(), "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
                this.permissionGranted = true;
                CompleteInfoActivityBinding legacyViews = this.binding;
                if (legacyViews != null) {
                    legacyViews.clPermission.setVisibility(View.GONE);
                }

                legacyViews = this.binding;
                if (legacyViews != null) {
                    legacyViews.ivHead.setVisibility(View.VISIBLE);
                }

                legacyViews = this.binding;
                if (legacyViews != null) {
                    legacyViews.ivCamera.setVisibility(TextUtils.isEmpty(this.headImage) ? 8 : 0);
                }

                return;
            }
        }

        // Reached either on a user request or after the silent check found a missing permission. A
        // silent call can never open the gallery, because userInitiated is false.
        if (this.permissionGranted && userInitiated) {
            this.openGallery3();
        } else {
            // The dialog and both its listeners are built again whenever it is not showing, so
            // they take the userInitiated value of this call.
            if (this.permissionDialog == null || !this.permissionDialog.isShowing()) {
                this.permissionDialog = (new ToastDialog.Builder())
                        .setContext(this.getActivityContext())
                        .setBtnStatus(274)
                        .setContainsTitle(277)
                        .setMessage(this.getActivityContext().getString(R.string.tv_permission_msg))
                        .setMainBtnText(this.getActivityContext().getString(R.string.tv_allow))
                        .setSecondaryBtnText(this.getActivityContext().getString(R.string.tv_deny))
                        .setSecondaryClickListener(new CompleteInfoDialogClickListener(this, userInitiated, 0))
                        .setMainClickListener(new CompleteInfoDialogClickListener(this, userInitiated, 1))
                        .create();
            }

            // Shown only when not already on screen, so repeated taps do not show it twice.
            Dialog dialog = this.permissionDialog;
            if (dialog != null && !dialog.isShowing()) {
                ToastDialog toastDialog = this.permissionDialog;
                if (toastDialog != null) {
                    toastDialog.show();
                }
            }
        }

    }

    /**
     * Unregisters the launcher after the base teardown and clears the field, so no result is
     * routed to a destroyed activity.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.galleryLauncher != null) {
            this.galleryLauncher.unregister();
        }

        this.galleryLauncher = null;
    }

    /**
     * Back steps the form one page backwards and redraws it. Every other key goes to the base
     * activity.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // At step 1 nothing changes. For example, back at step 3 sets step to 2 and shows
                // gender and birthday again with their saved values.
                if (this.step > 1) {
                    --this.step;
                    this.updateStepUi();
                }

                // The back key returns false here without calling the base handler, whichever step
                // is shown.
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Enables the next button from the current form fields. For example, at step 2 with gender
     * "female" and birthday "", profileReady is false and the button is disabled.
     */
    public final void updateNextButton() {
        // All three flags are computed up front, but only the one for the current step is applied.
        boolean languageReady = !TextUtils.isEmpty(this.nativeLanguage) && !TextUtils.isEmpty(this.targetLanguage);
        boolean profileReady = !TextUtils.isEmpty(this.gender) && !TextUtils.isEmpty(this.birthday);
        boolean nicknameReady = !TextUtils.isEmpty(this.nickname);
        switch (this.step) {
            case 1:
                CompleteInfoActivityBinding stepOneViews = this.binding;
                if (stepOneViews != null) {
                    View stepOneNext = stepOneViews.btnNext;
                    if (stepOneNext != null) {
                        stepOneNext.setEnabled(languageReady);
                    }
                }
                break;
            case 2:
                CompleteInfoActivityBinding stepTwoViews = this.binding;
                if (stepTwoViews != null) {
                    View stepTwoNext = stepTwoViews.btnNext;
                    if (stepTwoNext != null) {
                        stepTwoNext.setEnabled(profileReady);
                    }
                }
                break;
            case 3:
                CompleteInfoActivityBinding stepThreeViews = this.binding;
                if (stepThreeViews != null) {
                    View stepThreeNext = stepThreeViews.btnNext;
                    if (stepThreeNext != null) {
                        stepThreeNext.setEnabled(nicknameReady);
                    }
                }
                break;
            // The photo step never blocks finishing, so the button is always enabled even with no
            // photo.
            case 4:
                CompleteInfoActivityBinding stepFourViews = this.binding;
                if (stepFourViews != null) {
                    View stepFourNext = stepFourViews.btnNext;
                    if (stepFourNext != null) {
                        stepFourNext.setEnabled(true);
                    }
                }
                break;
            // A step outside 1 to 4 leaves the button as it was.
            default:
        }

    }
}
