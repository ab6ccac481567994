/*
 * Deletes a collected word or sentence by its id, then closes the dialog that was open on the
 * screen, for either the word detail activity or the collected sentence fragment.
 */
package app.chat.ui;

import android.app.Dialog;
import android.view.View;

import app.chat.WordViewModel;
import app.friendlist.CollectSentenceFragment;
import com.dratevex.um3.ui.chat.view.activity.MyWordDetailActivity;

public final class CollectDeleteClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    /**
     * Id passed to deleteWordOrPhrase. The constructor takes it second, between the type and the
     * target.
     */
    public final long collectId;

    public CollectDeleteClickListener(int i, long l, Object o) {
        type = i;
        target = o;
        collectId = l;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 deletes through MyWordDetailActivity with the flag true, and any other type
        // treats the target as CollectSentenceFragment and passes false. The dialog is dismissed
        // and cleared even when viewModel is null, in which case no delete is issued.
        switch (type) {
            case 0:
                {
                    MyWordDetailActivity activity = (MyWordDetailActivity) this.target;
                    WordViewModel viewModel = activity.viewModel;
                    if (viewModel != null) {
                        viewModel.deleteWordOrPhrase(collectId, true);
                    }
                    Dialog dialog = activity.toastDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    activity.toastDialog = null;
                    return;
                }
            default:
                {
                    CollectSentenceFragment fragment = (CollectSentenceFragment) this.target;
                    WordViewModel viewModel = fragment.viewModel;
                    if (viewModel != null) {
                        viewModel.deleteWordOrPhrase(collectId, false);
                    }
                    Dialog dialog = fragment.toastDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    fragment.toastDialog = null;
                    return;
                }
        }
    }
}
