/*
 * Builds a login screen from the activity_login layout and wires it to a PhoneLoginViewModel.
 * onCreate looks up each required child view, wraps them in a LoginBinding, and gets the view
 * model from this activity's ViewModelStore. It then sets the status-bar style and insets,
 * registers an activity-result launcher, and assembles a consent line with two linked spans.
 * Finally it attaches click listeners, text watchers and observers for the view model's send-code
 * and login results. Every helper receives this activity, so they all share its public fields.
 * onDestroy tears this down, and the back key clears the session values held on ApeApplication.
 */
package com.dratevex.um3.ui.home.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.SendCodeCountdownHandler;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.analytics.Analytics;

import app.ui.callbacks.LoginCallback;
import app.ui.callbacks.LoginClickHandler;
import app.ui.callbacks.LoginTextWatcher;
import app.ui.callbacks.PrivacyLinkSpan;

import com.dratevex.um3.R;
import com.dratevex.um3.ui.application.ApeApplication;
import com.dratevex.um3.ui.base.BaseActivity;
import com.dratevex.um3.ui.base.StatusBarInsetsListener;
import com.dratevex.um3.weight.popupwindow.PrivacyPopupWindow;

import app.binding2.LoginBinding;

import com.dratevex.um3.ui.home.entity.AreaCodeEntity;

import java.util.Timer;

import app.chat.ui.ObserverAdapter;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import views.ViewFinder;

import ui.result.ActivityResultHandler;


import app.auth.PhoneLoginViewModel;
import android.text.Spanned;

/**
 * Fields are public, and each helper built in onCreate (click handlers, text watchers, result
 * callbacks, the insets listener) is given this activity, so those helpers can reach this state
 * directly.
 */
public final class LoginActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set in onCreate only after every required view is found, and set back to null in onDestroy,
     * which is why each later use checks it for null first.
     */
    public LoginBinding binding;
    /**
     * Only read in this class during onDestroy, where it is dismissed if it is still showing.
     */
    public PrivacyPopupWindow privacyPopup;

    public PhoneLoginViewModel viewModel;
    /**
     * Created once in the constructor with this activity; all of its pending callbacks and
     * messages are dropped in onDestroy.
     */
    public final SendCodeCountdownHandler handler;

    public String phoneNumber;
    public String countryCode;
    public String verifyCode;
    public int countdownSeconds;
    /**
     * Cancelled and cleared in onDestroy. A cancelled java.util.Timer cannot schedule new tasks,
     * so a fresh Timer is needed after cancel.
     */
    public Timer timer;
    /**
     * Registered in onCreate and unregistered and cleared in onDestroy.
     */
    public ActivityResultLauncher<Intent> resultLauncher;

    public LoginActivity() {
        // countryCode starts out non-null with this prefix, before onCreate runs or any helper
        // changes it.
        this.countryCode = "+86";

        this.handler = new SendCodeCountdownHandler(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getIntent().getBooleanExtra("AUTO_SELECT", false);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent and attachToRoot false, so the tree is attached to the window
        // only later, by setContentView.
        View view = layoutInflater.inflate(R.layout.activity_login, null, false);
        // Bind the views of activity_login; the first missing one ends in the exception below.
        int id = R.id.btn_login;
        Button btnLogin = (Button) ViewFinder.findChildViewById(id, view);
        if (btnLogin != null) {
            id = R.id.checkBox;
            CheckBox checkBox = (CheckBox) ViewFinder.findChildViewById(id, view);
            if (checkBox != null) {
                id = R.id.cl_code;
                ConstraintLayout clCode = (ConstraintLayout) ViewFinder.findChildViewById(id, view);
                if (clCode != null) {
                    id = R.id.cl_num;
                    ConstraintLayout clNum = (ConstraintLayout) ViewFinder.findChildViewById(id, view);
                    if (clNum != null) {
                        id = R.id.constraintLayout2;
                        // This view, like the guideline, the two images and textView2, is required
                        // to be present but is not passed to the binding.
                        if ((ConstraintLayout) ViewFinder.findChildViewById(id, view) != null) {
                            id = R.id.et_code;
                            EditText etCode = (EditText) ViewFinder.findChildViewById(id, view);
                            if (etCode != null) {
                                id = R.id.et_phone;
                                EditText etPhone = (EditText) ViewFinder.findChildViewById(id, view);
                                if (etPhone != null) {
                                    id = R.id.guideline;
                                    if ((Guideline) ViewFinder.findChildViewById(id, view) != null) {
                                        id = R.id.imageView;
                                        if ((ImageView) ViewFinder.findChildViewById(id, view) != null) {
                                            id = R.id.imageView2;
                                            if ((ImageView) ViewFinder.findChildViewById(id, view) != null) {
                                                id = R.id.rl_tip;
                                                LinearLayout rlTip = (LinearLayout) ViewFinder.findChildViewById(id, view);
                                                if (rlTip != null) {
                                                    id = R.id.textView2;
                                                    if ((TextView) ViewFinder.findChildViewById(id, view) != null) {
                                                        id = R.id.tv_code;
                                                        TextView tvCode = (TextView) ViewFinder.findChildViewById(id, view);
                                                        if (tvCode != null) {
                                                            id = R.id.tv_head_num;
                                                            TextView tvHeadNum = (TextView) ViewFinder.findChildViewById(id, view);
                                                            if (tvHeadNum != null) {
                                                                id = R.id.tv_tips;
                                                                TextView tvTips = (TextView) ViewFinder.findChildViewById(id, view);
                                                                if (tvTips != null) {
                                                                    id = R.id.tv_title;
                                                                    TextView tvTitle = (TextView) ViewFinder.findChildViewById(id, view);
                                                                    if (tvTitle != null) {
                                                                        id = R.id.view;
                                                                        View divider = ViewFinder.findChildViewById(id, view);
                                                                        if (divider != null) {
                                                                            // The inflated root must be a ConstraintLayout, or
                                                                            // this cast throws ClassCastException.
                                                                            this.binding = new LoginBinding((ConstraintLayout) view,
                                                                                    btnLogin, checkBox, clCode, clNum, etCode,
                                                                                    etPhone, rlTip, tvCode, tvHeadNum, tvTips,
                                                                                    tvTitle, divider);
                                                                            ViewModelStore viewModelStore = getViewModelStore();
                                                                            ViewModelProvider.Factory viewModelFactory = getDefaultViewModelProviderFactory();
                                                                            CreationExtras creationExtras = getDefaultViewModelCreationExtras();
                                                                            ViewModelProvider provider = new ViewModelProvider(viewModelStore,
                                                                                            viewModelFactory, creationExtras);
                                                                            KClass<PhoneLoginViewModel> modelClass = Reflection.getOrCreateKotlinClass(PhoneLoginViewModel.class);
                                                                            String qualifiedName = modelClass.getQualifiedName();
                                                                            // Kotlin reports no qualified name for local and
                                                                            // anonymous classes, and a name is needed to build
                                                                            // the store key below.
                                                                            if (qualifiedName == null) {
                                                                                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                                                            }
                                                                            // The key has the same form ViewModelProvider uses
                                                                            // for its default lookup by class. Any lookup of
                                                                            // this class in the same store therefore returns the
                                                                            // same instance, which lives in the ViewModelStore
                                                                            // across configuration changes.
                                                                            this.viewModel = provider.get(
                                                                                    "androidx.lifecycle.ViewModelProvider.DefaultKey:"
                                                                                    .concat(qualifiedName), modelClass);
                                                                            if (this.binding != null) {
                                                                                setContentView(this.binding.root);
                                                                            }
                                                                            // Runs on every onCreate, so the event is recorded
                                                                            // again each time the activity is recreated, for
                                                                            // example on rotation.
                                                                            Analytics.trackEvent("100006");
                                                                            View titleView = this.binding != null ? this.binding.tvTitle : null;
                                                                            Window window = getWindow();
                                                                            View decorView = getWindow().getDecorView();
                                                                            View controller = decorView;
                                                                            // On every branch a controller is built for this
                                                                            // window and its decor view. Light status bars (dark
                                                                            // icons) are requested unless isDarkMode() returns
                                                                            // true, so for example isDarkMode() false gives
                                                                            // setAppearanceLightStatusBars(true).
                                                                            int sdkInt = Build.VERSION.SDK_INT;
                                                                            (sdkInt >= 35 ? new WindowInsetsControllerCompat(window, controller)
                                                                                    : sdkInt >= 30 ? new WindowInsetsControllerCompat(window, controller)
                                                                                    : new WindowInsetsControllerCompat(window, controller)).setAppearanceLightStatusBars(!isDarkMode());
                                                                            if (titleView != null) {
                                                                                // Window insets dispatched to the title view go to a
                                                                                // listener built from this activity instead of the
                                                                                // view's default handling.
                                                                                titleView.setOnApplyWindowInsetsListener(new StatusBarInsetsListener(this));
                                                                            }
                                                                            // The tip layout is passed to the base class for
                                                                            // bottom-inset handling; binding was set above, so
                                                                            // the argument is that layout here rather than null.
                                                                            applyBottomInset(this.binding != null ? this.binding.rlTip : null);

                                                                            // AndroidX requires registerForActivityResult to be
                                                                            // called before the activity reaches STARTED, and
                                                                            // registering later throws IllegalStateException.
                                                                            // That is why the launcher is created here in
                                                                            // onCreate and not when it is first needed.
                                                                            this.resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                                                                                    new ActivityResultHandler(2, this));
                                                                            // The consent line is built in reading order: plain
                                                                            // prefix, agreement link, joining word, privacy
                                                                            // link, closing text. Changing the order of the
                                                                            // append calls reorders the sentence shown.
                                                                            if (this.binding != null) {
                                                                                this.binding.tvTips.setText("");
                                                                            }
                                                                            if (this.binding != null) {
                                                                                this.binding.tvTips.append(getActivityContext().getString(R.string.tv_i_have_readed_and_agree));
                                                                            }
                                                                            SpannableString spannableString = new SpannableString(getActivityContext().getString(R.string.tv_user_agreement));
                                                                            // The span covers the whole string, from 0 to its
                                                                            // length; a 6-character string, for example, gets 0
                                                                            // to 6. With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted
                                                                            // at either end is not included in the span.
                                                                            spannableString.setSpan(new PrivacyLinkSpan(true, true, getActivityContext(), false), 0, getActivityContext().getString(R.string.tv_user_agreement).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                                            if (this.binding != null) {
                                                                                this.binding.tvTips.append(spannableString);
                                                                            }
                                                                            if (this.binding != null) {
                                                                                this.binding.tvTips.append(getActivityContext().getString(R.string.tv_and));
                                                                            }
                                                                            SpannableString spannableString2 = new SpannableString(getActivityContext().getString(R.string.tv_privacy_policy));
                                                                            // Built like the agreement span above, differing
                                                                            // only in its first flag, false here instead of
                                                                            // true.
                                                                            spannableString2.setSpan(new PrivacyLinkSpan(false, true, getActivityContext(), false), 0, getActivityContext().getString(R.string.tv_privacy_policy).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                                            if (this.binding != null) {
                                                                                this.binding.tvTips.append(spannableString2);
                                                                            }
                                                                            if (this.binding != null) {
                                                                                this.binding.tvTips.append(getActivityContext().getString(R.string.tv_all_info_in_throse));
                                                                            }
                                                                            if (this.binding != null) {
                                                                                // LinkMovementMethod makes the TextView deliver taps
                                                                                // to clickable spans in its text; without a movement
                                                                                // method such spans are drawn but do not react to
                                                                                // taps.
                                                                                this.binding.tvTips.setMovementMethod(LinkMovementMethod.getInstance());
                                                                            }
                                                                            if (this.binding != null) {
                                                                                // Sets the highlight drawn behind a pressed link to
                                                                                // a transparent colour resource, so a tap leaves no
                                                                                // visible highlight.
                                                                                this.binding.tvTips.setHighlightColor(getActivityContext().getColor(R.color.transparent_00));
                                                                            }
                                                                            if (this.binding != null) {
                                                                                // The login button, header-number view and code view
                                                                                // share one listener class, told apart only by the
                                                                                // int passed with this activity: 0, 1 and 2.
                                                                                this.binding.btnLogin.setOnClickListener(new LoginClickHandler(this, 0));
                                                                            }
                                                                            if (this.binding != null) {
                                                                                this.binding.tvHeadNum.setOnClickListener(new LoginClickHandler(this, 1));
                                                                            }
                                                                            if (this.binding != null) {
                                                                                this.binding.tvCode.setOnClickListener(new LoginClickHandler(this, 2));
                                                                            }

                                                                            if (this.binding != null) {
                                                                                // The phone field gets watcher index 0 and the code
                                                                                // field index 1. Each watcher holds this activity,
                                                                                // so it reacts to every edit of its field.
                                                                                this.binding.etPhone.addTextChangedListener(new LoginTextWatcher(this, 0));
                                                                            }
                                                                            if (this.binding != null) {
                                                                                this.binding.etCode.addTextChangedListener(new LoginTextWatcher(this, 1));
                                                                            }

                                                                            if (this.viewModel != null) {
                                                                                // Observing with this activity as LifecycleOwner
                                                                                // means LiveData delivers values only while the
                                                                                // activity is at least STARTED and removes the
                                                                                // observer automatically when it is destroyed.
                                                                                LiveData sendCodeResult = this.viewModel.sendCodeResult;
                                                                                if (sendCodeResult != null) {
                                                                                    LoginCallback callback = new LoginCallback(this, 0);
                                                                                    sendCodeResult.observe(this, new ObserverAdapter(callback, 11));
                                                                                }
                                                                            }
                                                                            if (this.viewModel != null) {
                                                                                LiveData loginResult = this.viewModel.loginResult;
                                                                                if (loginResult != null) {
                                                                                    LoginCallback callback = new LoginCallback(this, 1);
                                                                                    loginResult.observe(this, new ObserverAdapter(callback, 11));
                                                                                }
                                                                            }
                                                                            // Returning here skips the exception, which is
                                                                            // reached only when one of the required lookups
                                                                            // above returned null.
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
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its full resource name, so the exception
        // message identifies the missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A popup still showing when the activity is destroyed would remain attached to a finished
        // activity's window, so it is dismissed first.
        PrivacyPopupWindow privacyPopupWindow = this.privacyPopup;
        if (privacyPopupWindow != null && true == privacyPopupWindow.isShowing()) {
            PrivacyPopupWindow privacyPopupWindow2 = this.privacyPopup;
            if (privacyPopupWindow2 != null) {
                privacyPopupWindow2.dismiss();
            }
        }
        // The timer is cancelled so its tasks do not keep running against a destroyed activity,
        // and the field is cleared because a cancelled Timer cannot be reused.
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
            this.timer = null;
        }
        // unregister releases this launcher's entry in the activity's result registry; the field
        // is then cleared whether or not it was set.
        if (this.resultLauncher != null) {
            this.resultLauncher.unregister();
        }
        this.resultLauncher = null;
        if (this.viewModel != null) {
            LiveData sendCodeResult = this.viewModel.sendCodeResult;
            if (sendCodeResult != null) {
                // removeObservers(this) drops every observer on this LiveData whose owner is this
                // activity, including the one added in onCreate.
                sendCodeResult.removeObservers(this);
            }
        }
        if (this.viewModel != null) {
            LiveData loginResult = this.viewModel.loginResult;
            if (loginResult != null) {
                loginResult.removeObservers(this);
            }
        }
        // A null token makes Handler remove all pending callbacks and messages, whatever their
        // token, so none run after destruction.
        this.handler.removeCallbacksAndMessages(null);
        // Cleared last, after the teardown steps above that read this activity's fields; helpers
        // still holding this activity then see a null binding.
        this.binding = null;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // On the back key, the static session token and key on ApeApplication are cleared for the
        // whole process. The super call still runs, so default back handling is unchanged.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ApeApplication.sessionToken = null;
            ApeApplication.sessionKey = null;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }
}
