/*
 * Reacts to a level picked in the language-level popup of the user edit screen, for the one target
 * language given at construction. It clears the activity's popup reference and writes the new
 * level into the matching entry of the user's target_language list. It then serializes the
 * non-null entries with the activity's Gson and sends them as the "target_language" field through
 * the view model.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;

import com.dratevex.apebase.base.TargetLanguage;
import com.dratevex.apebase.base.User;
import com.dratevex.um3.ui.home.view.activity.UserInfoEditActivity;
import com.dratevex.um3.weight.popupwindow.ChangeLanguageLevelPop;
import com.google.gson.Gson;

import app.auth.GuideViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LanguageLevelListener implements ChangeLanguageLevelPop.LanguageLevelSelectListener {
    public final UserInfoEditActivity activity;
    /**
     * The language whose level is changing. Entries are matched to it by code, not by identity.
     */
    public final TargetLanguage language;

    public LanguageLevelListener(UserInfoEditActivity activity, TargetLanguage language) {
        this.activity = activity;
        this.language = language;
    }

    @Override
    public final void dismiss() {
        // onLanguageLevelSelect clears this reference too, so it is null after either path.
        this.activity.languageLevelPopup = null;
    }

    @Override
    public final void onLanguageLevelSelect(String code, String level) {
        String json;
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(level, "level");
        UserInfoEditActivity activity = this.activity;
        activity.languageLevelPopup = null;
        User user = activity.user;
        if (user != null) {
            Iterable<TargetLanguage> target_language = user.getTarget_language();
            if (target_language != null) {
                TargetLanguage selectedLanguage = this.language;
                for (TargetLanguage item : target_language) {
                    if (item != null) {
                        // Every non-null entry gets its language field set to its own code, not
                        // only the entry being changed.
                        item.setLanguage(item.getCode());
                    }
                    if (Intrinsics.areEqual(selectedLanguage.getCode(), item != null ? item.getCode() : null)) {
                        item.setLevel(level);
                    }
                }
            }
        }
        // Null entries are left out of the list that is sent, so [a, null, b] is sent as [a, b].
        ArrayList languages = new ArrayList();
        User updatedUser = this.activity.user;
        if (updatedUser != null) {
            Iterable<TargetLanguage> targetLanguages = updatedUser.getTarget_language();
            if (targetLanguages != null) {
                Collection nonNullLanguages = new ArrayList();
                for (Object entry : targetLanguages) {
                    if (entry != null) {
                        nonNullLanguages.add(entry);
                    }
                }
                languages.addAll((List) nonNullLanguages);
            }
        }
        GuideViewModel guideViewModel = this.activity.viewModel;
        if (guideViewModel != null) {
            Gson gson = this.activity.gson;
            // With no Gson the field is sent with a null value. With no view model nothing is
            // sent.
            guideViewModel.fillProfileField("target_language", (gson == null || (json = gson.toJson(languages)) == null) ? null : json);
        }
    }
}
