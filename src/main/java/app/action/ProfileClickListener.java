/*
 * Runs one of eleven click actions on a HomeFragment, chosen by type: profile editing, the word
 * book and settings screens, copying the user's UUID, a language popup, and three web pages whose
 * language follows the fragment's isChinese flag. Each screen-opening branch logs its own
 * analytics event first, then starts the activity only when the fragment has a context. Types 0, 4
 * and 5 all open UserInfoEditActivity and differ only in the event they log; 7 and 8 both call
 * showLanguagePopup.
 */
package app.action;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dratevex.apebase.util.ToastUtils;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.chat.view.activity.MyWordBookActivity;
import com.dratevex.um3.ui.home.view.activity.SettingActivity;
import com.dratevex.um3.ui.home.view.activity.UserInfoEditActivity;
import com.dratevex.um3.utils.TextViewUtils;
import com.dratevex.um3.utils.WebUtils;

import app.analytics.Analytics;

public final class ProfileClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int type;
    public final HomeFragment fragment;

    public ProfileClickListener(HomeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                HomeFragment homeFragment = this.fragment;
                Analytics.onEvent("100068");
                Context context = homeFragment.getContext();
                // The intent is built even when the context is null; only the start is skipped.
                Intent intent = new Intent(context, UserInfoEditActivity.class);
                if (context != null) {
                    context.startActivity(intent);
                }
                break;
            }
            case 1: {
                HomeFragment homeFragment = this.fragment;
                // Case 1 opens the terms of service, picking the Chinese or English page from
                // isChinese.
                WebUtils.openSystemWeb(homeFragment.getContext(), homeFragment.isChinese ? "https://site.example/blogs/terms_of_service_cn" : "https://site.example/blogs/terms_of_service_en");
                break;
            }
            case 2: {
                HomeFragment homeFragment = this.fragment;
                Analytics.onEvent("100064");
                Context context = homeFragment.getContext();
                Intent intent = new Intent(context, MyWordBookActivity.class);
                if (context != null) {
                    context.startActivity(intent);
                }
                break;
            }
            case 3: {
                HomeFragment homeFragment = this.fragment;
                Context context = homeFragment.getContext();
                // uuid stays null when no user is loaded; the toast is shown only when
                // TextViewUtils.copy reports success.
                String uuid = null;
                if (homeFragment.user != null) {
                    uuid = homeFragment.user.getUuid();
                }
                if (TextViewUtils.copy(context, uuid)) {
                    ToastUtils toastUtils = homeFragment.toastUtils;
                    if (toastUtils != null) {
                        Context context2 = homeFragment.getContext();
                        // A detached fragment yields a null message, which is passed to shortToast
                        // as is.
                        toastUtils.shortToast(context2 != null ? context2.getString(R.string.tv_uuid_have_copied) : null);
                    }
                }
                break;
            }
            case 4: {
                HomeFragment homeFragment = this.fragment;
                Analytics.onEvent("100066");
                Context context = homeFragment.getContext();
                // Same screen as case 0, logged under a different event id.
                Intent intent = new Intent(context, UserInfoEditActivity.class);
                if (context != null) {
                    context.startActivity(intent);
                }
                break;
            }
            case 5: {
                HomeFragment homeFragment = this.fragment;
                Analytics.onEvent("100065");
                Context context = homeFragment.getContext();
                // Same screen as cases 0 and 4, logged under yet another event id.
                Intent intent = new Intent(context, UserInfoEditActivity.class);
                if (context != null) {
                    context.startActivity(intent);
                }
                break;
            }
            case 6: {
                HomeFragment homeFragment = this.fragment;
                Analytics.onEvent("100067");
                Context context = homeFragment.getContext();
                Intent intent = new Intent(context, SettingActivity.class);
                if (context != null) {
                    context.startActivity(intent);
                }
                break;
            }
            case 7: {
                HomeFragment homeFragment = this.fragment;
                homeFragment.showLanguagePopup();
                break;
            }
            case 8: {
                HomeFragment homeFragment = this.fragment;
                // Identical to case 7; two different views reach the same popup.
                homeFragment.showLanguagePopup();
                break;
            }
            case 9: {
                HomeFragment homeFragment = this.fragment;
                // Case 9 opens the contact page in the language chosen by isChinese.
                WebUtils.openSystemWeb(homeFragment.getContext(), homeFragment.isChinese ? "https://site.example/blogs/contact_us_cn" : "https://site.example/blogs/contact_us_en");
                break;
            }
            default: {
                HomeFragment homeFragment = this.fragment;
                // Every type outside 0 to 9, such as 10 or -1, opens the privacy policy.
                WebUtils.openSystemWeb(homeFragment.getContext(), homeFragment.isChinese ? "https://site.example/blogs/privacy_policy_cn" : "https://site.example/blogs/privacy_policy_en");
                break;
            }
        }
    }
}
