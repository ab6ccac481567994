/*
 * Handles taps on the screen where a user writes one profile entry. Action 0 closes the screen,
 * action 1 opens a popup built from the page type, and any other action saves the typed text.
 * Saving trims currentText, refuses blank input with a toast, and otherwise uses pageType to pick
 * the user's wishes, qa_questions or daily_life list. The entry is edited in place when itemId
 * names an existing item, appended after renumbering when itemId is -1, or put into a new list
 * when the list is missing or empty. The whole list is then serialised with Gson and passed to
 * GuideViewModel.fillProfileField under the same key.
 */
package app.ui.callbacks;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dratevex.apebase.base.AppManager;
import com.dratevex.apebase.base.User;
import com.dratevex.apebase.base.UserContent;
import com.dratevex.apebase.util.ToastUtils;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.home.entity.QuesInfo;
import com.dratevex.um3.ui.home.view.activity.UserContentInputActivity;
import com.dratevex.um3.weight.popupwindow.DailyAndHopePopupWindow;
import com.google.gson.Gson;

import app.auth.GuideViewModel;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * All state lives on the shared UserContentInputActivity; this listener reads its fields and
 * changes the user's lists and userContent.
 */
public final class UserContentInputClickListener implements View.OnClickListener {
    public final int action;
    public final UserContentInputActivity activity;

    public UserContentInputClickListener(UserContentInputActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ToastUtils toastUtils;
        // position counts entries while the append path renumbers them; it starts at 0, and the
        // new entry takes the final count.
        int position = 0;
        Button button = null;
        // json stays null unless Gson serialises a list; value holds first the popup anchor, then
        // the list, then its JSON.
        String json = null;
        Object value = null;
        UserContentInputActivity this$0 = this.activity;
        switch (this.action) {
            case 0:
                int defaultIndex = UserContentInputActivity.DEFAULT_INDEX;
                AppManager appManager = this$0.appManager;
                if (appManager != null) {
                    // Action 0 finishes the screen through appManager and saves nothing.
                    appManager.finishActivity(this$0);
                    return;
                }
                return;
            case 1:
                String pageType = this$0.pageType;
                Context activityContext = this$0.getActivityContext();
                // A new popup is created on every tap and stored on the activity, replacing the
                // one kept from an earlier tap.
                DailyAndHopePopupWindow dailyAndHopePopupWindow = this$0.popupWindow = new DailyAndHopePopupWindow(activityContext, pageType);
                com.google.android.material.datepicker.RootSevenViewsBinding binding = this$0.binding;
                if (binding != null) {
                    // The anchor stays null when the binding is missing, and showPopupWindow is
                    // then given null.
                    button = (Button) binding.c;
                    value = button;
                }
                dailyAndHopePopupWindow.showPopupWindow(button);
                return;
            default:
                String content = this$0.currentText;
                String trimmed = null;
                // A null currentText leaves trimmed null, which TextUtils.isEmpty treats as empty,
                // so null, empty and whitespace-only text such as "   " all reach the toast below.
                if (content != null) {
                    trimmed = StringsKt.trim((CharSequence) content).toString();
                }
                if (!TextUtils.isEmpty(trimmed)) {
                    String type = this$0.pageType;
                    // The string switch dispatches on hashCode and then confirms with equals, so
                    // only the exact strings wishes, qa_questions and daily_life match. Any other
                    // pageType returns without changing a list, showing a toast or sending
                    // anything.
                    switch (type.hashCode()) {
                        case -787599467:
                            if (type.equals("wishes")) {
                                User user = this$0.user;
                                User current;
                                ArrayList<UserContent> existing;
                                // an existing, non-empty list is edited or extended; otherwise it is started anew
                                if ((user != null ? user.getWishes() : null) != null
                                        && ((current = this$0.user) == null || (existing = current.getWishes()) == null || existing.size() != 0)) {
                                    // An itemId other than -1 means editing: the list is searched
                                    // for the first entry whose profile_item_id equals itemId.
                                    if (this$0.itemId != -1) {
                                        User owner = this$0.user;
                                        if (owner != null) {
                                            ArrayList<UserContent> wishes = owner.getWishes();
                                            if (wishes != null) {
                                                // Null entries are skipped, and reaching the end
                                                // sets candidate to null, so an unknown id changes
                                                // no entry, yet the unchanged list is still sent
                                                // below.
                                                Iterator<UserContent> iterator = wishes.iterator();
                                                Object candidate;
                                                while (true) {
                                                    if (!iterator.hasNext()) {
                                                        candidate = null;
                                                        break;
                                                    }
                                                    candidate = iterator.next();
                                                    UserContent item = (UserContent) candidate;
                                                    if (item != null) {
                                                        Integer profileItemId = item.getProfile_item_id();
                                                        int itemId = this$0.itemId;
                                                        if (profileItemId != null && profileItemId.intValue() == itemId) {
                                                            break;
                                                        }
                                                    }
                                                }
                                                UserContent match = (UserContent) candidate;
                                                if (match != null) {
                                                    // Only the content text is replaced; the entry keeps
                                                    // its id, position and other fields. The raw
                                                    // currentText is stored, not the trimmed copy used
                                                    // for the blank check, so " hi " is saved with its
                                                    // spaces.
                                                    match.setContent(this$0.currentText);
                                                }
                                            }
                                        }
                                    } else {
                                        // With itemId -1 the existing entries are renumbered in
                                        // list order before the append; for three entries they get
                                        // 0, 1 and 2, and the new one gets 3.
                                        User owner = this$0.user;
                                        if (owner != null) {
                                            ArrayList<UserContent> wishes = owner.getWishes();
                                            if (wishes != null) {
                                                Iterator<UserContent> iterator = wishes.iterator();
                                                while (iterator.hasNext()) {
                                                    UserContent item = iterator.next();
                                                    // A null entry is not renumbered but still advances
                                                    // position, so each position matches the entry's
                                                    // list index.
                                                    if (item != null) {
                                                        item.setPosition(position);
                                                    }
                                                    position++;
                                                }
                                            }
                                        }
                                        // The new entry carries only the position and the raw
                                        // text. Its other fields are null, including
                                        // profile_item_id, which the edit search above matches on.
                                        this$0.userContent = new UserContent(null, null, null, null, Integer.valueOf(position), this$0.currentText, null, null, null);
                                        User target = this$0.user;
                                        if (target != null) {
                                            ArrayList<UserContent> wishes = target.getWishes();
                                            if (wishes != null) {
                                                wishes.add(this$0.userContent);
                                            }
                                        }
                                    }
                                } else {
                                    // A missing or empty list is replaced with a new ArrayList, so
                                    // the new entry is the only one and gets position 0.
                                    User owner = this$0.user;
                                    if (owner != null) {
                                        owner.setWishes(new ArrayList<>());
                                    }
                                    // If user is null, userContent is still built but attached to
                                    // no list.
                                    this$0.userContent = new UserContent(null, null, null, null, 0, this$0.currentText, null, null, null);
                                    User target = this$0.user;
                                    if (target != null) {
                                        ArrayList<UserContent> wishes = target.getWishes();
                                        if (wishes != null) {
                                            wishes.add(this$0.userContent);
                                        }
                                    }
                                }
                                // Without a view model nothing is sent, though the list changes
                                // made above remain on the user object.
                                GuideViewModel guideViewModel = this$0.viewModel;
                                if (guideViewModel != null) {
                                    Gson gson = this$0.gson;
                                    if (gson != null) {
                                        User owner = this$0.user;
                                        if (owner != null) {
                                            // The whole list is serialised, not just the changed
                                            // entry, so every entry is sent with its current
                                            // position. If gson is absent, json keeps its initial
                                            // null and null is passed on.
                                            value = owner.getWishes();
                                        }
                                        json = gson.toJson(value);
                                        value = json;
                                    }
                                    // The field key is the same string that selected this branch.
                                    guideViewModel.fillProfileField("wishes", json);
                                    break;
                                }
                            }
                            break;
                        // This branch has the same edit, append and create paths as wishes,
                        // applied to qa_questions; only a new entry differs, because it also
                        // records a question id and question text.
                        case 219674078:
                            if (type.equals("qa_questions")) {
                                User user = this$0.user;
                                User current;
                                ArrayList<UserContent> existing;
                                if ((user != null ? user.getQa_questions() : null) != null
                                        && ((current = this$0.user) == null || (existing = current.getQa_questions()) == null || existing.size() != 0)) {
                                    // Editing a question entry replaces only its answer text; the
                                    // question id and text stored earlier stay as they were.
                                    if (this$0.itemId != -1) {
                                        User owner = this$0.user;
                                        if (owner != null) {
                                            ArrayList<UserContent> qa_questions = owner.getQa_questions();
                                            if (qa_questions != null) {
                                                Iterator<UserContent> iterator = qa_questions.iterator();
                                                Object candidate;
                                                while (true) {
                                                    if (!iterator.hasNext()) {
                                                        candidate = null;
                                                        break;
                                                    }
                                                    candidate = iterator.next();
                                                    UserContent item = (UserContent) candidate;
                                                    if (item != null) {
                                                        Integer profileItemId = item.getProfile_item_id();
                                                        int itemId = this$0.itemId;
                                                        if (profileItemId != null && profileItemId.intValue() == itemId) {
                                                            break;
                                                        }
                                                    }
                                                }
                                                UserContent match = (UserContent) candidate;
                                                if (match != null) {
                                                    match.setContent(this$0.currentText);
                                                }
                                            }
                                        }
                                    } else {
                                        User owner = this$0.user;
                                        if (owner != null) {
                                            ArrayList<UserContent> qa_questions = owner.getQa_questions();
                                            if (qa_questions != null) {
                                                Iterator<UserContent> iterator = qa_questions.iterator();
                                                while (iterator.hasNext()) {
                                                    UserContent item = iterator.next();
                                                    if (item != null) {
                                                        item.setPosition(position);
                                                    }
                                                    position++;
                                                }
                                            }
                                        }
                                        QuesInfo quesInfo = this$0.quesInfo;
                                        // quesId comes from the activity's quesInfo and is null
                                        // when none is set, so an entry can be saved without a
                                        // question id.
                                        Integer quesId = quesInfo != null ? Integer.valueOf(quesInfo.getId()) : null;
                                        String input = this$0.currentText;
                                        com.google.android.material.datepicker.RootSevenViewsBinding questionBinding = this$0.binding;
                                        // The question text goes through String.valueOf, so with
                                        // no binding the stored text is the four-letter string
                                        // "null" rather than a null field.
                                        this$0.userContent = new UserContent(quesId, null, null, null, Integer.valueOf(position), input, String.valueOf(questionBinding != null ? ((TextView) questionBinding.f).getText() : null), null, null);
                                        User target = this$0.user;
                                        if (target != null) {
                                            ArrayList<UserContent> qa_questions = target.getQa_questions();
                                            if (qa_questions != null) {
                                                qa_questions.add(this$0.userContent);
                                            }
                                        }
                                    }
                                } else {
                                    // Replacing the list drops nothing, because it was missing or
                                    // empty; the first answer is stored at position 0.
                                    User owner = this$0.user;
                                    if (owner != null) {
                                        owner.setQa_questions(new ArrayList<>());
                                    }
                                    QuesInfo quesInfo = this$0.quesInfo;
                                    Integer quesId = quesInfo != null ? Integer.valueOf(quesInfo.getId()) : null;
                                    String input = this$0.currentText;
                                    com.google.android.material.datepicker.RootSevenViewsBinding questionBinding = this$0.binding;
                                    // Holds the same fields as the append case, with the position
                                    // fixed at 0.
                                    this$0.userContent = new UserContent(quesId, null, null, null, 0, input, String.valueOf(questionBinding != null ? ((TextView) questionBinding.f).getText() : null), null, null);
                                    User target = this$0.user;
                                    if (target != null) {
                                        ArrayList<UserContent> qa_questions = target.getQa_questions();
                                        if (qa_questions != null) {
                                            qa_questions.add(this$0.userContent);
                                        }
                                    }
                                }
                                GuideViewModel guideViewModel = this$0.viewModel;
                                if (guideViewModel != null) {
                                    Gson gson = this$0.gson;
                                    if (gson != null) {
                                        User owner = this$0.user;
                                        if (owner != null) {
                                            // As with wishes, the whole qa_questions list is
                                            // serialised, so all saved answers are sent again each
                                            // time one is saved.
                                            value = owner.getQa_questions();
                                        }
                                        json = gson.toJson(value);
                                        value = json;
                                    }
                                    guideViewModel.fillProfileField("qa_questions", json);
                                    break;
                                }
                            }
                            break;
                        case 1526886754:
                            // daily_life follows the wishes logic: plain text entries with no
                            // question fields.
                            if (type.equals("daily_life")) {
                                User user = this$0.user;
                                User current;
                                ArrayList<UserContent> existing;
                                if ((user != null ? user.getDaily_life() : null) != null
                                        && ((current = this$0.user) == null || (existing = current.getDaily_life()) == null || existing.size() != 0)) {
                                    // For example, itemId 42 updates the entry whose
                                    // profile_item_id is 42, while -1 appends a new one.
                                    if (this$0.itemId != -1) {
                                        User owner = this$0.user;
                                        if (owner != null) {
                                            ArrayList<UserContent> daily_life = owner.getDaily_life();
                                            if (daily_life != null) {
                                                Iterator<UserContent> iterator = daily_life.iterator();
                                                Object candidate;
                                                while (true) {
                                                    if (!iterator.hasNext()) {
                                                        candidate = null;
                                                        break;
                                                    }
                                                    candidate = iterator.next();
                                                    UserContent item = (UserContent) candidate;
                                                    if (item != null) {
                                                        Integer profileItemId = item.getProfile_item_id();
                                                        int itemId = this$0.itemId;
                                                        if (profileItemId != null && profileItemId.intValue() == itemId) {
                                                            break;
                                                        }
                                                    }
                                                }
                                                UserContent match = (UserContent) candidate;
                                                if (match != null) {
                                                    match.setContent(this$0.currentText);
                                                }
                                            }
                                        }
                                    } else {
                                        User owner = this$0.user;
                                        if (owner != null) {
                                            ArrayList<UserContent> daily_life = owner.getDaily_life();
                                            if (daily_life != null) {
                                                Iterator<UserContent> iterator = daily_life.iterator();
                                                // With two existing entries the loop assigns 0 and 1
                                                // and leaves position at 2 for the new entry.
                                                while (iterator.hasNext()) {
                                                    UserContent item = iterator.next();
                                                    if (item != null) {
                                                        item.setPosition(position);
                                                    }
                                                    position++;
                                                }
                                            }
                                        }
                                        this$0.userContent = new UserContent(null, null, null, null, Integer.valueOf(position), this$0.currentText, null, null, null);
                                        User target = this$0.user;
                                        if (target != null) {
                                            ArrayList<UserContent> daily_life = target.getDaily_life();
                                            if (daily_life != null) {
                                                daily_life.add(this$0.userContent);
                                            }
                                        }
                                    }
                                } else {
                                    User owner = this$0.user;
                                    if (owner != null) {
                                        // A null list and an empty one both lead here, and an
                                        // empty list is swapped for a new ArrayList instead of
                                        // being appended to.
                                        owner.setDaily_life(new ArrayList<>());
                                    }
                                    this$0.userContent = new UserContent(null, null, null, null, 0, this$0.currentText, null, null, null);
                                    User target = this$0.user;
                                    if (target != null) {
                                        ArrayList<UserContent> daily_life = target.getDaily_life();
                                        if (daily_life != null) {
                                            daily_life.add(this$0.userContent);
                                        }
                                    }
                                }
                                GuideViewModel guideViewModel = this$0.viewModel;
                                if (guideViewModel != null) {
                                    Gson gson = this$0.gson;
                                    if (gson != null) {
                                        User owner = this$0.user;
                                        if (owner != null) {
                                            value = owner.getDaily_life();
                                        }
                                        json = gson.toJson(value);
                                        value = json;
                                    }
                                    // fillProfileField receives the key daily_life and the JSON
                                    // array text of the whole list.
                                    guideViewModel.fillProfileField("daily_life", json);
                                    break;
                                }
                            }
                            break;
                    }
                    // Each matched or unmatched pageType reaches this return without feedback; the
                    // toast is only for blank input.
                    return;
                }
                // Blank input shows the tv_you_can_not_submit_content_whit_null message when
                // toastUtils is present, and otherwise does nothing.
                toastUtils = this$0.toastUtils;
                if (toastUtils != null) {
                    String message = this$0.getActivityContext().getString(R.string.tv_you_can_not_submit_content_whit_null);
                    toastUtils.shortToast(message);
                    return;
                }
                return;
        }
    }
}
