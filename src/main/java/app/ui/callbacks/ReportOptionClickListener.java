/*
 * Toggles one report option chip on the report screen. Mode 0 keeps the activity's selected
 * reasons in step with the chip, and any other mode does the same for the selected content types.
 * Both modes flip the option's selected flag and swap the chip's background and text color to
 * match. The submit listener later requires both selections to be non-empty.
 */
package app.ui.callbacks;

import android.view.View;

import com.dratevex.um3.R;
import com.dratevex.um3.ui.home.entity.ReportParam;
import com.dratevex.um3.ui.home.view.activity.ReportActivity;

import app.binding2.ReportItemBinding;

/**
 * 举报相关点击监听
 */
public final class ReportOptionClickListener implements View.OnClickListener {

    public final int mode;
    public final ReportItemBinding binding;
    public final ReportParam param;
    public final ReportActivity activity;

    public ReportOptionClickListener(ReportParam reportParam, ReportItemBinding itemBinding, ReportActivity activity, int mode) {
        this.mode = mode;
        this.param = reportParam;
        this.binding = itemBinding;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // The option's own flag, not the list, decides whether this click deselects or
                // selects.
                if (this.param.getSelected()) {
                    this.param.setSelected(false);
                    this.binding.rbItem.setBackgroundResource(R.drawable.bg_cccccc_50_circle_4_null_1);
                    this.binding.rbItem.setTextColor(this.activity.getColor(R.color.color_333333));
                    // Removal uses the option's type, the same value added when the chip was
                    // selected.
                    activity.selectedReasons.remove(this.param.getType());
                } else {
                    this.param.setSelected(true);
                    this.binding.rbItem.setBackgroundResource(R.drawable.bg_7340ff_circle_4);
                    this.binding.rbItem.setTextColor(this.activity.getColor(R.color.color_FFFFFF));
                    // The reason type is added here; the submit listener refuses to send until at
                    // least one reason is present.
                    activity.selectedReasons.add(this.param.getType());
                }
                break;
            }
            default: {
                if (this.param.getSelected()) {
                    this.param.setSelected(false);
                    this.binding.rbItem.setBackgroundResource(R.drawable.bg_cccccc_50_circle_4_null_1);
                    this.binding.rbItem.setTextColor(this.activity.getColor(R.color.color_333333));
                    activity.selectedContents.remove(this.param.getType());
                } else {
                    this.param.setSelected(true);
                    this.binding.rbItem.setBackgroundResource(R.drawable.bg_7340ff_circle_4);
                    this.binding.rbItem.setTextColor(this.activity.getColor(R.color.color_FFFFFF));
                    // Content types follow the same toggle rule, and the submit listener requires
                    // at least one before sending.
                    activity.selectedContents.add(this.param.getType());
                }
            }
        }
    }
}
