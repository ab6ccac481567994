/*
 * Handles the keyboard's search action on the friend search field by passing the text last stored
 * on the activity to its view model.
 */
package androidx.appcompat.widget;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dratevex.um3.ui.chat.view.activity.FriendSearchActivity;

import app.auth.GuideViewModel;

/** The keyboard's search action on the friend search input: searches the typed UM3 ID. */
public final class FriendSearchActionListener implements TextView.OnEditorActionListener {
    public final FriendSearchActivity activity;
    public final int kind;

    public FriendSearchActionListener(FriendSearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Other actions return false, which leaves them to the editor's default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        GuideViewModel viewModel = activity.searchViewModel;
        if (viewModel != null && activity.searchText != null && !activity.searchText.isEmpty()) {
            viewModel.bindUuid(activity.searchText);
        }
        // The action is consumed even when nothing is searched, for example with null or empty
        // text or a missing view model.
        return true;
    }
}
