/*
 * Runs the account-deletion screen. onCreate inflates the layout, checks every required child view
 * and throws a NullPointerException on the first one missing, then builds the binding and sets it
 * as content. It then fills in the top bar and account number, attaches click listeners and a
 * code-input watcher, and observes three view-model results: send code, verify code and profile.
 * It also obtains the message websocket service. While isDeleting is set, onKeyDown stops the back
 * key from reaching the default handling.
 */
package com.dratevex.um3.ui.home.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.SendCodeCountdownHandler;
import androidx.appcompat.widget.InputTextWatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import views.ViewFinder;

import app.auth.OtpViewModel;
import app.binding2.DeleteAccountBinding;
import app.chat.ui.ObserverAdapter;
import app.ui.callbacks.DeleteAccountBooleanCallback;
import app.ui.callbacks.DeleteAccountClickListener;
import app.ui.row.IncludeTopBinding;

import com.dratevex.um3.R;
import com.dratevex.um3.ui.base.BaseActivity;
import com.dratevex.um3.ui.chat.network.MessageWebsocketService;
import com.dratevex.um3.weight.popupwindow.DeleteAccountPopupWindow;
import com.dratevex.um3.weight.popupwindow.PopupItemClickListener;

import java.util.Timer;

public final class DeleteAccountActivity extends BaseActivity {
    public static final int initialValue = 0;

    public OtpViewModel viewModel;
    public DeleteAccountBinding binding;
    /**
     * Not assigned in onCreate; isDeleting starts false, so the back key behaves normally until it
     * is set.
     */
    public String phone;
    public int countdown;
    public Timer timer;
    public DeleteAccountPopupWindow popupWindow;
    public boolean isDeleting;
    public MessageWebsocketService messageService;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化 ViewModel
        viewModel = new ViewModelProvider(this).get(OtpViewModel.class);

        // 初始化 ViewBinding
        View rootView = getLayoutInflater().inflate(R.layout.delete_account_activity, null, false);
        Button btnBack = (Button) ViewFinder.findChildViewById(R.id.btn_back, rootView);
        if (btnBack == null) {
            // All lookups and checks finish before setContentView, so a missing view fails before
            // anything is shown.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_back)));
        }
        Button btnDelete = (Button) ViewFinder.findChildViewById(R.id.btn_delete, rootView);
        if (btnDelete == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_delete)));
        }
        // cl_code is only checked for presence and is not kept in the binding; imageView13,
        // textView11 and textView19 are handled the same way.
        if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_code, rootView) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cl_code)));
        }
        ConstraintLayout clInput = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_input, rootView);
        if (clInput == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cl_input)));
        }
        EditText etCode = (EditText) ViewFinder.findChildViewById(R.id.et_code, rootView);
        if (etCode == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.et_code)));
        }
        if ((ImageView) ViewFinder.findChildViewById(R.id.imageView13, rootView) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.imageView13)));
        }
        View include8 = ViewFinder.findChildViewById(R.id.include8, rootView);
        if (include8 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.include8)));
        }
        // The included top bar is bound as its own IncludeTopBinding and passed to the screen
        // binding as includeTop.
        IncludeTopBinding includeTop = IncludeTopBinding.bind(include8);
        LinearLayout llMsg = (LinearLayout) ViewFinder.findChildViewById(R.id.ll_msg, rootView);
        if (llMsg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ll_msg)));
        }
        ScrollView svDelete = (ScrollView) ViewFinder.findChildViewById(R.id.sv_delete, rootView);
        if (svDelete == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sv_delete)));
        }
        if ((TextView) ViewFinder.findChildViewById(R.id.textView11, rootView) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textView11)));
        }
        if ((TextView) ViewFinder.findChildViewById(R.id.textView19, rootView) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textView19)));
        }
        TextView tvAccount = (TextView) ViewFinder.findChildViewById(R.id.tv_acount, rootView);
        if (tvAccount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_acount)));
        }
        TextView tvCode = (TextView) ViewFinder.findChildViewById(R.id.tv_code, rootView);
        if (tvCode == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_code)));
        }
        TextView tvDelete = (TextView) ViewFinder.findChildViewById(R.id.tv_delete, rootView);
        if (tvDelete == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_delete)));
        }
        TextView tvDeleted = (TextView) ViewFinder.findChildViewById(R.id.tv_deleted, rootView);
        if (tvDeleted == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_deleted)));
        }
        TextView tvNoReceived = (TextView) ViewFinder.findChildViewById(R.id.tv_no_received, rootView);
        if (tvNoReceived == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_no_received)));
        }
        TextView tvNoticeTip = (TextView) ViewFinder.findChildViewById(R.id.tv_notice_tip, rootView);
        if (tvNoticeTip == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_notice_tip)));
        }
        TextView tvNoticeTitle = (TextView) ViewFinder.findChildViewById(R.id.tv_notice_title, rootView);
        if (tvNoticeTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_notice_title)));
        }
        ConstraintLayout root = (ConstraintLayout) rootView;
        // Arguments must follow the DeleteAccountBinding constructor order; the code below reads
        // them back through named fields such as btnDelete, tvDelete and includeTop.
        binding = new DeleteAccountBinding(root, btnBack, btnDelete, clInput, etCode, includeTop, llMsg, svDelete,
                tvAccount, tvCode, tvDelete, tvDeleted, tvNoReceived, tvNoticeTip, tvNoticeTitle);
        setContentView(root);
        applyLightSystemBars((ConstraintLayout) binding.includeTop.root, true);
        // Both delete controls, btnDelete and tvDelete, get the bottom inset, so whichever one is
        // visible clears the bottom system area.
        applyBottomInset(binding.btnDelete);
        applyBottomInset(binding.tvDelete);
        // user comes from BaseActivity; when it is null the account text keeps its layout value.
        if (user != null) {
            binding.tvAccount.setText(user.getPhone());
        }
        // 设置标题
        ((TextView) binding.includeTop.tvTitle).setText(getActivityContext().getString(R.string.tv_account_delete));

        // 返回按钮
        ((ImageView) binding.includeTop.ivBack).setOnClickListener(new DeleteAccountClickListener(this, 0));

        binding.btnBack.setOnClickListener(new DeleteAccountClickListener(this, 1));

        binding.tvCode.setOnClickListener(new DeleteAccountClickListener(this, 2));

        // Unlike the other listeners, this one receives only a code and no reference to the
        // activity.
        binding.tvNoReceived.setOnClickListener(new PopupItemClickListener(7));

        // 验证码输入框监听
        binding.etCode.addTextChangedListener(new InputTextWatcher(this, 6));

        binding.btnDelete.setOnClickListener(new DeleteAccountClickListener(this, 3));

        binding.tvDelete.setOnClickListener(new DeleteAccountClickListener(this, 4));

        // 观察 ViewModel 的 sendCodeResult
        if (viewModel.sendCodeResult != null) {
            // The three observers share one callback class, told apart by codes 0, 1 and 2 for
            // send code, verify code and profile. Each is wrapped in an ObserverAdapter with the
            // same argument 8, and each is registered only when its LiveData exists.
            viewModel.sendCodeResult.observe(this, new ObserverAdapter(new DeleteAccountBooleanCallback(this, 0), 8));
        }

        // 观察 ViewModel 的 verifyCodeResult
        if (viewModel.verifyCodeResult != null) {
            viewModel.verifyCodeResult.observe(this, new ObserverAdapter(new DeleteAccountBooleanCallback(this, 1), 8));
        }
        if (viewModel.profileResult != null) {
            viewModel.profileResult.observe(this, new ObserverAdapter(new DeleteAccountBooleanCallback(this, 2), 8));
        }
        // The service instance comes from the companion's getInstance, with this activity passed
        // in.
        messageService = MessageWebsocketService.Companion.getInstance(this);

    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // 拦截返回键事件
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false here skips super.onKeyDown, so the default back handling does not
            // run while a deletion is in progress; every other key, and back when not deleting,
            // goes to super.
            if (isDeleting) {
                // 如果正在删除账号，禁止返回
                return false;
            }
        }

        // 调用父类方法处理其他按键
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This field is initialised when the activity object is built, before onCreate, so binding and
     * viewModel are still null at that point.
     */
    public final SendCodeCountdownHandler backCallback = new SendCodeCountdownHandler(this);

}
