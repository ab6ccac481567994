/*
 * Builds a report screen for the user named by the "USER_UUID" intent extra. onCreate checks that
 * every required view is present and throws naming the first absent one. It then sets the title,
 * back and submit listeners and a text watcher on the content field. Next it fills two
 * FlexboxLayouts with option chips, one for report reasons and one for the kind of content
 * reported, each chip built from a ReportParam that holds a localized title, a fixed key and a
 * selected flag. selectedReasons and selectedContents are separate from the item lists, and the
 * view model's state is observed at the end.
 */
package com.dratevex.um3.ui.home.view.activity;

import views.ViewFinder;

import app.layout.LayoutBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.InputTextWatcher;
import androidx.compose.runtime.ResultObserverFunction;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import app.chat.ui.ObserverAdapter;

import app.auth.UserProfileViewModel;

import app.binding2.ReportItemBinding;

import app.ui.callbacks.ReportOptionClickListener;
import app.ui.callbacks.ReportSubmitClickListener;

import app.ui.row.IncludeTopBinding;

import com.dratevex.um3.R;
import com.dratevex.um3.ui.base.BaseActivity;
import com.dratevex.um3.ui.home.entity.ReportParam;
import com.dratevex.um3.weight.MyEditText;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;

public final class ReportActivity extends BaseActivity {

    /**
     * Null when the intent carries no "USER_UUID" extra.
     */
    public String userUuid;

    public LayoutBinding binding;

    public UserProfileViewModel viewModel;

    public String reportContent;

    /**
     * Kept apart from reasonItems, which holds every offered reason along with its selected flag.
     */
    public final ArrayList<String> selectedReasons = new ArrayList<>();

    public final ArrayList<String> selectedContents = new ArrayList<>();

    /**
     * Its order here is the order in which the reason chips appear.
     */
    public final ArrayList<ReportParam> reasonItems = new ArrayList<>();

    public final ArrayList<ReportParam> contentItems = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userUuid = getIntent().getStringExtra("USER_UUID");

        // 1. Bind
        View rootView = getLayoutInflater().inflate(R.layout.report_ac, null, false);
        // missingId always holds the id being checked, so a failed lookup can be reported by name
        // below.
        int missingId = R.id.btn_finish;
        Button btnFinish = (Button) ViewFinder.findChildViewById(missingId, rootView);
        if (btnFinish != null) {
            missingId = R.id.et_content;
            MyEditText etContent = (MyEditText) ViewFinder.findChildViewById(missingId, rootView);
            if (etContent != null) {
                missingId = R.id.fgl_reason;
                FlexboxLayout fglReason = (FlexboxLayout) ViewFinder.findChildViewById(missingId, rootView);
                if (fglReason != null) {
                    missingId = R.id.fgl_report;
                    FlexboxLayout fglReport = (FlexboxLayout) ViewFinder.findChildViewById(missingId, rootView);
                    if (fglReport != null) {
                        missingId = R.id.in_top;
                        View inTop = ViewFinder.findChildViewById(missingId, rootView);
                        if (inTop != null) {
                            IncludeTopBinding topBinding = IncludeTopBinding.bind(inTop);
                            missingId = R.id.textView13;
                            // textView13 and textView15 must exist in the layout but are not
                            // stored in the binding.
                            if (ViewFinder.findChildViewById(missingId, rootView) != null) {
                                missingId = R.id.textView15;
                                if (ViewFinder.findChildViewById(missingId, rootView) != null) {
                                    binding = new LayoutBinding((ConstraintLayout) rootView, btnFinish, etContent,
                                            fglReason, fglReport, topBinding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name for the exception message.
        if (binding == null) {
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // 2. Get ViewModel
        viewModel = new ViewModelProvider(this).get(UserProfileViewModel.class);

        setContentView((ConstraintLayout) binding.root);


        // 4. Initialize logic
        applyLightSystemBars((ConstraintLayout) ((IncludeTopBinding) binding.fifthView).root, true);
        // Both the content-option layout and the submit button are given the bottom inset.
        applyBottomInset((FlexboxLayout) binding.fourthView);
        applyBottomInset((Button) binding.button);
        ((IncludeTopBinding) binding.fifthView).tvTitle.setText(getActivityContext().getString(R.string.tv_option_report));
        ((IncludeTopBinding) binding.fifthView).ivBack.setOnClickListener(new ReportSubmitClickListener(this,0));
        ((MyEditText) binding.secondView).addTextChangedListener(new InputTextWatcher(this, 7));
        ((Button) binding.button).setOnClickListener(new ReportSubmitClickListener(this,1));
        // The titles come from localized resources, while the second arguments are fixed keys that
        // do not change with the language.
        reasonItems.add(new ReportParam(getActivityContext().getString(R.string.tv_reason_no_safe), "harmful", false));
        reasonItems.add(new ReportParam(getActivityContext().getString(R.string.tv_reason_sex), "pornographic", false));
        reasonItems.add(new ReportParam(getActivityContext().getString(R.string.tv_rease_illegal), "illegal", false));
        reasonItems.add(new ReportParam(getActivityContext().getString(R.string.tv_reason_other), "other", false));

        // The five content kinds are listed in chip order, each starting unselected.
        contentItems.add(new ReportParam(getActivityContext().getString(R.string.tv_content_chat), "message", false));
        contentItems.add(new ReportParam(getActivityContext().getString(R.string.tv_content_main_photo), "avatar", false));
        contentItems.add(new ReportParam(getActivityContext().getString(R.string.tv_content_main_daily), "daily", false));
        contentItems.add(new ReportParam(getActivityContext().getString(R.string.tv_content_main_wish), "wish", false));
        contentItems.add(new ReportParam(getActivityContext().getString(R.string.tv_content_main_qa), "qa", false));

        ((FlexboxLayout) binding.thirdView).removeAllViews();
        // Every item starts unselected, so on first build each chip takes the grey outline style
        // with dark text; the selected branch applies the filled style with white text for any
        // item whose flag is true.
        for (ReportParam reasonItem : reasonItems) {
            ReportItemBinding itemBinding = ReportItemBinding.inflate(LayoutInflater.from(getActivityContext()));
            itemBinding.rbItem.setText(reasonItem.getTitle());
            if (reasonItem.getSelected()) {
                itemBinding.rbItem.setBackgroundResource(R.drawable.bg_7340ff_circle_4);
                itemBinding.rbItem.setTextColor(getColor(R.color.color_FFFFFF));
            }else{
                itemBinding.rbItem.setBackgroundResource(R.drawable.bg_cccccc_50_circle_4_null_1);
                itemBinding.rbItem.setTextColor(getColor(R.color.color_333333));
            }
            // Each reason chip's listener gets its item, its own binding, this activity and group
            // code 0.
            itemBinding.rbItem.setOnClickListener(new ReportOptionClickListener(reasonItem,itemBinding,this,0));
            ((FlexboxLayout) binding.thirdView).addView(itemBinding.root);
        }

        ((FlexboxLayout) binding.fourthView).removeAllViews();
        for (ReportParam contentItem : contentItems) {
            ReportItemBinding itemBinding = ReportItemBinding.inflate(LayoutInflater.from(getActivityContext()));
            itemBinding.rbItem.setText(contentItem.getTitle());
            if (contentItem.getSelected()) {
                itemBinding.rbItem.setBackgroundResource(R.drawable.bg_7340ff_circle_4);
                itemBinding.rbItem.setTextColor(getColor(R.color.color_FFFFFF));
            }else{
                itemBinding.rbItem.setBackgroundResource(R.drawable.bg_cccccc_50_circle_4_null_1);
                itemBinding.rbItem.setTextColor(getColor(R.color.color_333333));
            }
            // Content chips use group code 1, which separates them from the reason chips.
            itemBinding.rbItem.setOnClickListener(new ReportOptionClickListener(contentItem,itemBinding,this,1));
            ((FlexboxLayout) binding.fourthView).addView(itemBinding.root);
        }

        // Skipped when the view model has no state LiveData; otherwise the observer follows this
        // activity's lifecycle.
        if (viewModel.state != null) {
            viewModel.state.observe(this, new ObserverAdapter(new ResultObserverFunction(13, this), 9));
        }

    }
}
