package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dratevex.um3.R;
import com.dratevex.um3.ui.base.BaseActivity;
import com.dratevex.um3.ui.chat.view.activity.FriendAddActivity;
import com.dratevex.um3.ui.chat.view.activity.FriendSearchActivity;
import com.dratevex.um3.ui.home.view.activity.CompleteInfoActivity;
import com.dratevex.um3.ui.home.view.activity.DeleteAccountActivity;
import com.dratevex.um3.ui.home.view.activity.ReportActivity;
import com.dratevex.um3.ui.home.view.activity.UserContentInputActivity;

/**
 * App code (an R8-merged text watcher kept in a library package): each kind keeps the typed text in
 * its screen's field. 1 the chat input (send enabled while there is text), 5 the nickname of CompleteInfoActivity (next button updated), 6 the code of
 * DeleteAccountActivity, 7 the report text, 8 the text of UserContentInputActivity (OK button and counter updated).
 */
public final class InputTextWatcher implements TextWatcher {
    public final int kind;
    public final BaseActivity activity;

    public InputTextWatcher(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s != null ? s.toString() : null;
        switch (kind) {
            case 1: {
                View send = activity.findViewById(R.id.tv_send);
                if (send != null) {
                    send.setEnabled(text != null && !text.trim().isEmpty());
                }
                return;
            }
            case 2: {
                // The request message, counted out of 200.
                FriendAddActivity friendAdd = (FriendAddActivity) activity;
                friendAdd.requestMessage = text;
                friendAdd.binding.tvCount.setText((text != null ? text.length() : 0) + "/200");
                return;
            }
            case 3: {
                // The typed UM3 ID: the "search for" row shows it, the clear button shows with it.
                FriendSearchActivity search = (FriendSearchActivity) activity;
                search.searchText = text;
                int shown = text == null || text.isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE;
                search.binding.deleteButton.setVisibility(shown);
                search.binding.searchPanel.setVisibility(shown);
                search.binding.notFoundLayout.setVisibility(android.view.View.GONE);
                search.binding.contentText.setText(text);
                return;
            }
            case 5:
                ((CompleteInfoActivity) activity).nickname = text;
                ((CompleteInfoActivity) activity).updateNextButton();
                return;
            case 6:
                ((DeleteAccountActivity) activity).phone = text;
                return;
            case 7:
                ((ReportActivity) activity).reportContent = text;
                return;
            case 8: {
                // As when the screen fills the field: OK is on while there is text, and the counter
                // shows its length out of 500.
                UserContentInputActivity input = (UserContentInputActivity) activity;
                input.currentText = text;
                ((View) input.binding.c).setEnabled(text != null && !text.isEmpty());
                ((android.widget.TextView) input.binding.g).setText((text != null ? text.length() : 0) + "/500");
                return;
            }
            default:
        }
    }
}
