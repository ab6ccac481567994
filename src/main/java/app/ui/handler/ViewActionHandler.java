/*
 * Routes popup and list callbacks from several screens to the screen object held in target, with
 * type choosing the branch where a method has more than one. cancel and clickItem serve an
 * account-deletion confirmation: both clear the activity's popup reference, and clickItem also
 * sends a delete-account request. dismiss and itemClick handle HomeFragment's language popup for
 * every type except 14, and UserInfoActivity's option popup for 14. onLanguageSelected checks a
 * pick on LanguageSelectActivity against the user's native and target languages. It then either
 * hands the pick back through finishWithResult or writes it to the profile through GuideViewModel.
 */
package app.ui.handler;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dratevex.apebase.api.rxjava.BaseSubscriber;
import com.dratevex.apebase.base.AppManager;
import com.dratevex.apebase.base.TargetLanguage;
import com.dratevex.apebase.base.User;
import com.dratevex.apebase.util.ToastUtils;
import com.dratevex.apebase.util.Utils;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.home.entity.LanguageInfo;
import com.dratevex.um3.ui.home.view.activity.DeleteAccountActivity;
import com.dratevex.um3.ui.home.view.activity.LanguageSelectActivity;
import com.dratevex.um3.ui.home.view.activity.LaunchActivity;
import com.dratevex.um3.ui.home.view.activity.ReportActivity;
import com.dratevex.um3.ui.home.view.activity.UserInfoActivity;
import com.dratevex.um3.utils.ParamUtils;
import com.dratevex.um3.utils.language.AppLanguageUtils;
import com.dratevex.um3.weight.popupwindow.MutableOptionPopupWindow;
import com.dratevex.um3.weight.popupwindow.PopupClick;
import com.dratevex.um3.weight.popupwindow.adapter.OptionItem;
import com.google.gson.Gson;

import app.analytics.Analytics;

import app.action.HomeFragment;
import api.ApiService;
import app.auth.GuideViewModel;
import app.auth.OtpViewModel;
import app.auth.ResultCallback;

import collection.ParamMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

/**
 * One class serves many roles, picked by type. Each method casts target to the one class it needs,
 * so it must only be called on an instance built with a matching target; any other pairing throws
 * ClassCastException.
 * (The library code that R8 merged into this class is in ViewActionHandlerLibrary.java, outside
 * the build.)
 */
public final class ViewActionHandler implements PopupClick, OptionItem {
    /**
     * Read only by dismiss and itemClick: 14 selects the UserInfoActivity branch and any other
     * value the HomeFragment branch; the other methods ignore it.
     */
    public final int type;
    public Object target;

    /**
     * Nothing checks that i matches the class of obj; a wrong pairing fails only when a callback
     * later casts target.
     */
    public ViewActionHandler(int i, Object obj) {
        type = i;
        target = obj;
    }

    @Override
    public final void cancel() {
        ((DeleteAccountActivity) target).popupWindow = null;
    }

    @Override
    public final void clickItem() {
        OtpViewModel otpViewModel;
        DeleteAccountActivity deleteAccountActivity = (DeleteAccountActivity) target;
        // The popup reference is cleared before the request, so the activity sees the popup as
        // closed even when no request is sent.
        deleteAccountActivity.popupWindow = null;
        otpViewModel = deleteAccountActivity.viewModel;
        // Without a view model the tap only closes the popup and nothing is sent.
        if (otpViewModel != null) {
            ApiService apiService = (ApiService) otpViewModel.api.getValue();
            // The outcome of the request is delivered to a ResultCallback built from the view
            // model with 0.
            BaseSubscriber subscriber = new BaseSubscriber<>(Utils.context, new ResultCallback(otpViewModel, 0));
            ParamMap params = ParamUtils.convertParam(null);
            apiService.deleteAccount(subscriber, params);
        }
    }

    @Override
    public final void dismiss() {
        // Every type other than 14 takes the HomeFragment branch; break and return end the method
        // the same way here.
        switch (this.type)
        {
            default:
                ((HomeFragment)target).languagePopup = null;
                return;

            case 14: // '\016'
                ((UserInfoActivity)target).optionPopup = null;
                break;
        }
    }
    @Override
    public final void itemClick(String s) {
        switch (this.type)
        {
            default:
                HomeFragment homeFragment = (HomeFragment)target;
                // The popup is dismissed before its reference is dropped, so it does not stay on
                // screen.
                MutableOptionPopupWindow mutableoptionpopupwindow = homeFragment.languagePopup;
                if (mutableoptionpopupwindow != null) {
                    mutableoptionpopupwindow.dismiss();
                }
                homeFragment.languagePopup = null;
                // A restart happens only when the pick differs from the current language:
                // "CHINESE" while isChinese is false sets zh-CN, and any other string while
                // isChinese is true sets en. For example, "ENGLISH" with isChinese false only
                // closes the popup.
                if ("CHINESE".equals(s)) {
                    if (!homeFragment.isChinese) {
                        AppLanguageUtils.setLocale(homeFragment.getContext(), "zh-CN");
                        Context context = homeFragment.getContext();
                        // Starting LaunchActivity and then finishing every activity rebuilds the
                        // UI under the new locale; with a null context nothing is started, but
                        // activities are still finished.
                        Intent intent = new Intent(context, LaunchActivity.class);
                        if (context != null) {
                            context.startActivity(intent);
                        }
                        AppManager.getAppManager().finishAllActivity();
                    }
                } else if (homeFragment.isChinese) {
                    AppLanguageUtils.setLocale(homeFragment.getContext(), "en");
                    Context context2 = homeFragment.getContext();
                    Intent intent2 = new Intent(context2, LaunchActivity.class);
                    if (context2 != null) {
                        context2.startActivity(intent2);
                    }
                    AppManager.getAppManager().finishAllActivity();
                }
                return;

            case 14: // '\016'
                String s2 = s;
                UserInfoActivity userInfoActivity = (UserInfoActivity) target;
                // Each hash constant is followed by an equals check against a literal, so only the
                // exact strings REPORT, BLOCK and DELETE act; any other string just closes the
                // popup.
                int iHashCode = s2.hashCode();
                if (iHashCode == -1881192140) {
                    if (s2.equals("REPORT")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("USER_UUID", userInfoActivity.userUuid);
                        // The bundle is kept in savedState and read back from there, so
                        // ReportActivity receives USER_UUID as an extra, and savedState still
                        // holds it after the launch.
                        userInfoActivity.savedState = bundle;
                        Context contextG = userInfoActivity.getActivityContext();
                        Bundle bundle2 = userInfoActivity.savedState;
                        Intent intent_2 = new Intent(contextG, (Class<?>) ReportActivity.class);
                        if (bundle2 != null) {
                            intent_2.putExtras(bundle2);
                        }
                        contextG.startActivity(intent_2);
                    }
                } else if (iHashCode != 63294573) {
                    if (iHashCode == 2012838315 && s2.equals("DELETE")) {
                        // The boolean picks the dialog: false for DELETE, true for BLOCK.
                        UserInfoActivity.showBlockOrDeleteDialog(userInfoActivity, false);
                    }
                } else if (s2.equals("BLOCK")) {
                    UserInfoActivity.showBlockOrDeleteDialog(userInfoActivity, true);
                }

                // Runs after every item, including unrecognised ones, so the popup always closes.
                MutableOptionPopupWindow mutableoptionpopupwindow2 = userInfoActivity.optionPopup;
                if (mutableoptionpopupwindow2 != null) {
                    mutableoptionpopupwindow2.dismiss();
                }
                userInfoActivity.optionPopup = null;
                return;
        }

    }

    public final void onLanguageSelected(LanguageInfo languageInfo) {
        LanguageSelectActivity languageSelectActivity = (LanguageSelectActivity) target;
        Integer num = languageSelectActivity.languageType;
        // languageType exactly 1 means the native language is being chosen; null or any other
        // value means a target language.
        if (num == null || 1 != num.intValue()) {
            // picking a language to learn
            if (!languageSelectActivity.canSubmit) {
                // The event is tracked only when canSubmit is false, with the picked code as the
                // "language" parameter.
                HashMap map = new HashMap<>();
                map.put("language", languageInfo.getCode());
                Analytics.trackWithParams("100010", map);
            }
            // A pick equal to otherSelectedLanguage or to the user's native code skips all changes
            // and reaches the mismatch toast at the end of this branch.
            if (!Objects.equals(languageInfo.getCode(), languageSelectActivity.otherSelectedLanguage)) {
                String code = languageInfo.getCode();
                User user = languageSelectActivity.user;
                TargetLanguage nativeLanguage;
                String nativeCode;
                if (user != null && (nativeLanguage = user.getNative_language()) != null) {
                    nativeCode = nativeLanguage.getCode();
                } else {
                    // With no user or no native language, nativeCode is null, so only a null pick
                    // code would match it.
                    nativeCode = null;
                }
                if (!Objects.equals(code, nativeCode)) {
                    // With canSubmit true the profile is edited in place; otherwise the pick is
                    // returned through finishWithResult.
                    if (languageSelectActivity.canSubmit) {
                        TargetLanguage selected = null;
                        User user1 = languageSelectActivity.user;
                        ArrayList<TargetLanguage> targetLanguages;
                        if (user1 != null && (targetLanguages = user1.getTarget_language()) != null) {
                            // Linear scan for the first target entry whose code equals the pick; a
                            // null entry compares as a null code.
                            int size = targetLanguages.size();
                            for (int k = 0; k < size; k++) {
                                TargetLanguage next = targetLanguages.get(k);
                                if (Objects.equals(languageInfo.getCode(), next != null ? next.getCode() : null)) {
                                    selected = next;
                                    break;
                                }
                            }
                        }
                        // A language already among the targets only shows a toast with its name
                        // formatted in, and the list is left unchanged.
                        if (selected != null) {
                            ToastUtils toastUtils = languageSelectActivity.toastUtils;
                            if (toastUtils != null) {
                                String string_2 = languageSelectActivity.getActivityContext().getString(R.string.tv_this_language_you_have_selected);
                                toastUtils.shortToast(String.format(string_2, Arrays.copyOf(new Object[]{languageInfo.getName()}, 1)));
                                return;
                            }
                            return;
                        }
                        // selectedLanguage holds the code being replaced, and its entry is removed
                        // before the new one is added. For example, targets [fr, de] with
                        // selectedLanguage de and pick es give [fr, es]; if de were not found, the
                        // result would be [fr, de, es].
                        if (languageSelectActivity.selectedLanguage != null) {
                            TargetLanguage replaced = null;
                            User user2 = languageSelectActivity.user;
                            ArrayList<TargetLanguage> targetLanguages2;
                            if (user2 != null && (targetLanguages2 = user2.getTarget_language()) != null) {
                                int size = targetLanguages2.size();
                                for (int k = 0; k < size; k++) {
                                    TargetLanguage next2 = targetLanguages2.get(k);
                                    if (Objects.equals(languageSelectActivity.selectedLanguage, next2 != null ? next2.getCode() : null)) {
                                        replaced = next2;
                                        break;
                                    }
                                }
                            }
                            if (replaced != null) {
                                User user3 = languageSelectActivity.user;
                                if (user3 != null) {
                                    ArrayList<TargetLanguage> targetLanguages3 = user3.getTarget_language();
                                    if (targetLanguages3 != null) {
                                        targetLanguages3.remove(replaced);
                                    }
                                }
                            }
                        }
                        User user4 = languageSelectActivity.user;
                        if (user4 != null) {
                            ArrayList<TargetLanguage> targetLanguages4 = user4.getTarget_language();
                            if (targetLanguages4 != null) {
                                // The new entry takes the level from languageInfo and the code for
                                // two constructor arguments.
                                targetLanguages4.add(new TargetLanguage(languageInfo.getLevel(), languageInfo.getCode(),
                                        languageInfo.getCode(), null, null, null, false));
                            }
                        }
                        User user5 = languageSelectActivity.user;
                        if (user5 != null) {
                            ArrayList<TargetLanguage> targetLanguages5 = user5.getTarget_language();
                            if (targetLanguages5 != null) {
                                // setLanguage is applied to every non-null entry, not only the new
                                // one, so every language field ends up equal to its code.
                                int size = targetLanguages5.size();
                                for (int k = 0; k < size; k++) {
                                    TargetLanguage next3 = targetLanguages5.get(k);
                                    if (next3 != null) {
                                        next3.setLanguage(next3.getCode());
                                    }
                                }
                            }
                        }
                        GuideViewModel guideViewModel = languageSelectActivity.selectViewModel;
                        if (guideViewModel != null) {
                            // If gson is null, json stays null and fillProfileField still runs
                            // with null; with a null user, Gson serialises null as the text
                            // "null".
                            String json = null;
                            Gson gson = languageSelectActivity.gson;
                            if (gson != null) {
                                User user6 = languageSelectActivity.user;
                                json = gson.toJson(user6 != null ? user6.getTarget_language() : null);
                            }
                            // The whole target list is sent as JSON under "target_language", not
                            // just the changed entry.
                            guideViewModel.fillProfileField("target_language", json);
                            return;
                        }
                        return;
                    }
                    languageSelectActivity.finishWithResult(languageInfo);
                    return;
                }
            }
            // Reached when the target pick equals otherSelectedLanguage or the native code.
            ToastUtils toastUtils2 = languageSelectActivity.toastUtils;
            if (toastUtils2 != null) {
                toastUtils2.shortToast(languageSelectActivity.getActivityContext().getString(R.string.tv_target_language_can_not_agree_with_mother));
            }
        } else {
            // picking the native language
            if (!languageSelectActivity.canSubmit) {
                // Tracked only when canSubmit is false, using a different event id from the
                // target-language branch.
                HashMap map2 = new HashMap<>();
                map2.put("language", languageInfo.getCode());
                Analytics.trackWithParams("100011", map2);
            }
            if (!Objects.equals(languageInfo.getCode(), languageSelectActivity.otherSelectedLanguage)) {
                // A native pick is rejected if it equals otherSelectedLanguage or the code of any
                // target entry.
                TargetLanguage sameTarget = null;
                User user5 = languageSelectActivity.user;
                if (user5 != null) {
                    ArrayList<TargetLanguage> targetLanguages = user5.getTarget_language();
                    if (targetLanguages != null) {
                        int size = targetLanguages.size();
                        for (int k = 0; k < size; k++) {
                            TargetLanguage next4 = targetLanguages.get(k);
                            if (Objects.equals(languageInfo.getCode(), next4 != null ? next4.getCode() : null)) {
                                sameTarget = next4;
                                break;
                            }
                        }
                    }
                }
                // With canSubmit true only the code is written under "native_language"; otherwise
                // the pick is returned to the caller.
                if (sameTarget == null) {
                    if (languageSelectActivity.canSubmit) {
                        GuideViewModel guideViewModel_2 = languageSelectActivity.selectViewModel;
                        if (guideViewModel_2 != null) {
                            guideViewModel_2.fillProfileField("native_language", languageInfo.getCode());
                            return;
                        }
                        return;
                    }
                    languageSelectActivity.finishWithResult(languageInfo);
                    return;
                }
            }
            // Reached when the native pick clashes with otherSelectedLanguage or with a target
            // language.
            ToastUtils toastUtils3 = languageSelectActivity.toastUtils;
            if (toastUtils3 != null) {
                toastUtils3.shortToast(languageSelectActivity.getActivityContext().getString(R.string.tv_mother_language_can_not_agree_with_target));
            }
        }
    }
}
