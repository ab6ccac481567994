/*
 * Dispatches taps on the word detail screen by the kind each listener was built with.
 * Pronunciation taps hand the US or UK audio URL to playAudio. The previous and next taps ask the
 * view model for another word's detail. The delete tap builds a two-button prompt and stores it in
 * the activity's toastDialog. That prompt's cancel button is a second instance of this class with
 * kind 9, which clears the same field. So the prompt is made and dismissed through shared activity
 * state, not passed between listeners.
 */
package app.chat.ui;

import android.app.Dialog;
import android.view.View;

import com.dratevex.apebase.base.AppManager;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.chat.view.activity.MyWordDetailActivity;
import com.dratevex.um3.weight.dialog.ToastDialog;

import app.chat.WordViewModel;

/**
 * Clicks on the word detail screen: 1 back, 2 and 3 the US pronunciation (text and icon), 4 and 5
 * the UK one, 6 asks to delete the word, 7 the previous word, 8 the next word, 9 closes the delete
 * prompt.
 */
public final class MyWordDetailClickListener implements View.OnClickListener {
    public final MyWordDetailActivity activity;
    public final int kind;

    public MyWordDetailClickListener(MyWordDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MyWordDetailActivity activity = this.activity;
        // The view model is read once, before the switch; only kinds 7 and 8 use it, and a null
        // one turns those taps into no-ops.
        WordViewModel viewModel = activity.viewModel;
        switch (kind) {
            case 1: {
                AppManager appManager = activity.appManager;
                if (appManager != null) {
                    // With no app manager the back tap does nothing.
                    appManager.finishActivity(activity);
                }
                return;
            }
            case 2:
            case 3:
                activity.playAudio(activity.usAudioUrl);
                return;
            case 4:
            case 5:
                activity.playAudio(activity.ukAudioUrl);
                return;
            case 6: {
                // With no collectId there is nothing to delete, so no prompt is built.
                if (activity.collectId == null) {
                    return;
                }
                // The main button gets kind 0 of CollectDeleteClickListener with the current
                // collectId. The secondary button gets kind 9 of this class, which falls to
                // default below and closes this prompt.
                activity.toastDialog = new ToastDialog.Builder().setContext(activity.getActivityContext())
                        .setBtnStatus(ToastDialog.TOAST_MULTIPLE_BTN).setContainsTitle(ToastDialog.TOAST_NOT_CONTAIN_TITLE)
                        .setMessage(activity.getActivityContext().getString(R.string.tv_sure_delete))
                        .setMainBtnText(activity.getActivityContext().getString(R.string.tv_delete))
                        .setSecondaryBtnText(activity.getActivityContext().getString(R.string.tv_cancel))
                        .setMainClickListener(new CollectDeleteClickListener(0, activity.collectId, activity))
                        .setSecondaryClickListener(new MyWordDetailClickListener(activity, 9)).create();
                activity.toastDialog.show();
                return;
            }
            case 7:
                // Kind 7 passes wordId and kind 8 passes userId to the same
                // getWordCollectionDetail call; each is skipped when its id is null.
                if (viewModel != null && activity.wordId != null) {
                    viewModel.getWordCollectionDetail(activity.wordId);
                }
                return;
            case 8:
                if (viewModel != null && activity.userId != null) {
                    viewModel.getWordCollectionDetail(activity.userId);
                }
                return;
            // Kind 9 and any other kind not listed above, including 0, land here.
            default: {
                Dialog dialog = activity.toastDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Clearing the field means a later delete tap builds a fresh prompt instead of
                // reusing a dismissed one.
                activity.toastDialog = null;
            }
        }
    }
}
