/*
 * Opens a screen for sending a friend request, reading the target user's uuid and locale from the
 * launching intent. It inflates the layout, checks each required child view and builds the
 * binding, throwing with the name of the first view that is missing. It then fills the input with
 * a default request message in the chosen language, keeps an n/200 character count, and wires the
 * back, clear, text-change and confirm handlers. It also observes the view model's greetLive. A
 * block dialog is built and shown on demand and dismissed in onDestroy if it is still open.
 */
package com.dratevex.um3.ui.chat.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.InputTextWatcher;
import androidx.compose.runtime.ResultObserverFunction;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.binding2.ActivityFriendAddBinding;

import com.dratevex.um3.R;
import com.dratevex.um3.ui.base.BaseActivity;
import com.dratevex.um3.utils.LanguageUtils;
import com.dratevex.um3.weight.MyEditText;
import com.dratevex.um3.weight.dialog.ToastDialog;

import app.chat.ui.ClickHandler;
import app.chat.ui.FriendAddClickListener;
import app.chat.ui.ObserverAdapter;

import app.ui.row.IncludeTopBinding;

import app.chat.FriendViewModel;

import views.ViewFinder;

public final class FriendAddActivity extends BaseActivity {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public ActivityFriendAddBinding binding;

    public FriendViewModel viewModel;

    public String requestMessage;

    /**
     * Taken from the "USER_UUID" extra; null when the activity has no intent or the extra is
     * absent.
     */
    public String userUuid;

    public ToastDialog blockDialog;

    /**
     * Taken from the "USER_LOCALE" extra; null or empty means the activity's own context supplies
     * the request text.
     */
    public String locale;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        userUuid = intent != null ? intent.getStringExtra("USER_UUID") : null;
        Intent localeIntent = getIntent();
        locale = localeIntent != null ? localeIntent.getStringExtra("USER_LOCALE") : null;

        // Inflated with no parent and not attached, so the root has to be set as the content view
        // later, which setContentView does below.
        View view = getLayoutInflater().inflate(R.layout.friend_add_ac, null, false);
        // id always holds the view being looked up, so a break out of the block lets the throw at
        // the end name that exact view.
        int id = R.id.btn_sure;
        missingId:
        {
            Button btnSure = (Button) ViewFinder.findChildViewById(id, view);
            if (btnSure == null) {
                break missingId;
            }
            id = R.id.cl_content;
            // cl_content, and textView28 below, are only checked for presence and are not passed
            // to the binding.
            if ((ConstraintLayout) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = R.id.et_content;
            MyEditText etContent = (MyEditText) ViewFinder.findChildViewById(id, view);
            if (etContent == null) {
                break missingId;
            }
            id = R.id.in_top;
            View inTopView = ViewFinder.findChildViewById(id, view);
            if (inTopView == null) {
                break missingId;
            }
            IncludeTopBinding inTop = IncludeTopBinding.bind(inTopView);
            id = R.id.iv_delete;
            ImageView ivDelete = (ImageView) ViewFinder.findChildViewById(id, view);
            if (ivDelete == null) {
                break missingId;
            }
            id = R.id.textView28;
            if ((TextView) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = R.id.tv_count;
            TextView tvCount = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvCount == null) {
                break missingId;
            }
            // The root and the kept views go into the binding, and every later access to these
            // views goes through it.
            binding = new ActivityFriendAddBinding((ConstraintLayout) view, btnSure, etContent, inTop, ivDelete, tvCount);

            // 获取当前的ViewModelStore
            ViewModelStore viewModelStore = getViewModelStore();
            // 获取默认的ViewModelProvider.Factory
            ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
            // 获取默认的CreationExtras
            CreationExtras defaultCreationExtras = getDefaultViewModelCreationExtras();
            // 使用ViewModelProvider获取ViewModel实例
            viewModel = new ViewModelProvider(viewModelStore, factory, defaultCreationExtras).get(FriendViewModel.class);

            if (binding != null && binding.root != null) {
                setContentView((ConstraintLayout) binding.root);
            }
            // Passes the included top bar's root, so the light system-bar styling is applied
            // against the title bar rather than the whole screen.
            applyLightSystemBars(binding.inTop.root, true);
            binding.inTop.tvTitle.setText(getActivityContext().getString(R.string.tv_friend_add_t));
            binding.inTop.ivBack.setOnClickListener(new FriendAddClickListener(this, 0));

            Context context;
            // The locale picks where the request template comes from: "en" gives an English
            // context, any other non-empty value such as "zh" gives a Chinese context, and null or
            // "" keeps the activity context.
            if (!TextUtils.isEmpty(locale)) {
                if ("en".equals(locale)) {
                    context = LanguageUtils.INSTANCE.getEnglishContext(getActivityContext());
                } else {
                    context = LanguageUtils.INSTANCE.getChineseContext(getActivityContext());
                }
            } else {
                context = getActivityContext();
            }

            // Formats the template from the chosen context with user's nickname, or with null when
            // user is null, so the message can differ in language from the rest of the screen.
            String tempStrB = context.getString(R.string.tv_request_add_you);
            requestMessage = String.format(tempStrB, user != null ? user.getNickname() : null);

            ((MyEditText) binding.etContent).setText(requestMessage);
            ((TextView) binding.tvCount).setText((requestMessage != null ? requestMessage.length() : 0) + "/200");
            ((ImageView) binding.ivDelete).setOnClickListener(new FriendAddClickListener(this, 1));

            binding.etContent.addTextChangedListener(new InputTextWatcher(this, 2));

            ((Button) binding.btnSure).setOnClickListener(new ClickHandler(0, this, context));

            if (viewModel != null && viewModel.greetLive != null) {
                // Observed with this activity as lifecycle owner, so greetLive updates stop
                // reaching the screen once it is destroyed.
                viewModel.greetLive.observe(this, new ObserverAdapter(new ResultObserverFunction(7, this), 1));
            }
            // Returning here is the only way to skip the throw below; every failed check jumps
            // past it.
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The dialog is built again whenever it is not showing, so its message follows isOther of this
     * call. The isShowing check keeps a repeated call from showing it twice.
     */
    public final void showBlockDialog(boolean isOther) {
        if (blockDialog == null || !blockDialog.isShowing()) {
            blockDialog = new ToastDialog.Builder()
                    .setContext(getActivityContext())
                    .setBtnStatus(273)
                    .setContainsTitle(277)
                    .setMessage(isOther ? getActivityContext().getString(R.string.tv_you_have_be_block_can_not_add) : getActivityContext().getString(R.string.tv_you_have_block_other_can_not_add))
                    .setMainBtnText(getActivityContext().getString(R.string.tv_i_know))
                    .setGravity(Gravity.CENTER)
                    .setMainClickListener(new FriendAddClickListener(this, 2))
                    .create();
        }

        // A dialog that was just rebuilt is not showing yet, so it is shown here; one that was
        // already showing is left alone.
        if (blockDialog != null && blockDialog.isShowing() == false) {
            if (blockDialog != null) {
                blockDialog.show();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Dismisses an open dialog so its window is not left attached to the destroyed activity.
        if (blockDialog != null && true == blockDialog.isShowing()) {
            if (blockDialog != null) {
                blockDialog.dismiss();
            }
        }
    }
}
