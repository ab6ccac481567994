/*
 * A clickable text span that either toggles the app language or opens the terms or privacy page in
 * the system browser. The current locale decides both the toggle target and which language version
 * of a page opens; updateDrawState gives every span the same colour, underlined only when
 * requested.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dratevex.apebase.base.AppManager;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.home.view.activity.LaunchActivity;
import com.dratevex.um3.utils.WebUtils;
import com.dratevex.um3.utils.language.AppLanguageUtils;
import com.dratevex.um3.weight.popupwindow.FirstPrivacyPopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyLinkSpan extends ClickableSpan {
    public final boolean showTerms;
    public final boolean underlined;
    public final Context context;
    public final boolean toggleLanguage;

    public PrivacyLinkSpan(boolean showTerms, boolean underlined, Context context, boolean toggleLanguage) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.showTerms = showTerms;
        this.underlined = underlined;
        this.context = context;
        this.toggleLanguage = toggleLanguage;
    }

    @Override
    public final void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        // Any locale other than zh-CN counts as English: toggling then switches to zh-CN, and the
        // English pages are the ones opened.
        boolean equals = "zh-CN".equals(AppLanguageUtils.getLocale(context));
        // The toggle wins over showTerms, so a span with both flags set only changes the language.
        if (toggleLanguage) {
            // Switch the app language and restart from the launch screen.
            if (equals) {
                AppLanguageUtils.setLocale(context, "en");
            } else {
                AppLanguageUtils.setLocale(context, "zh-CN");
            }
            Context context = this.context;
            // The launch screen's privacy popup is dismissed and its field cleared so the
            // old-language popup is not left open.
            if (context instanceof LaunchActivity) {
                FirstPrivacyPopupWindow firstPrivacyPopupWindow = ((LaunchActivity) context).privacyPopup;
                if (firstPrivacyPopupWindow != null) {
                    firstPrivacyPopupWindow.dismiss();
                }
                ((LaunchActivity) this.context).privacyPopup = null;
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("FROM_START", true);
            // The new launch screen is started before finishAllActivity runs, so a screen is
            // already on its way when all open ones close.
            Intent intent = new Intent(this.context, LaunchActivity.class);
            intent.putExtras(bundle);
            Context context2 = this.context;
            if (context2 != null) {
                context2.startActivity(intent);
            }
            AppManager.getAppManager().finishAllActivity();
            return;
        }
        String str = "https://site.example/blogs/terms_of_service_cn";
        // showTerms picks the terms page, otherwise the privacy page follows; each has a Chinese
        // and an English address chosen by the locale test above.
        if (showTerms) {
            Context context3 = this.context;
            if (!equals) {
                str = "https://site.example/blogs/terms_of_service_en";
            }
            WebUtils.openSystemWeb(context3, str);
            return;
        }
        Context context4 = this.context;
        String str2 = "https://site.example/blogs/privacy_policy_cn";
        if (!equals) {
            str2 = "https://site.example/blogs/privacy_policy_en";
        }
        WebUtils.openSystemWeb(context4, str2);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        ds.setUnderlineText(this.underlined);
        // Passing a null theme reads the colour resource as defined, without theme attributes.
        ds.setColor(this.context.getResources().getColor(R.color.color_7340FF, null));
    }
}
