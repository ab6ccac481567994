package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of home_fragment (the me tab): the profile card, the review notice, the completeness
 * card, the word book card and the rows for settings, language, terms, contact and privacy.
 */
public final class HomeFragmentBinding {
    public final ConstraintLayout root;
    /** The word book card. */
    public final CardView guideButton;
    /** The profile card: opens the profile editor. */
    public final CardView settingButton;
    public final CardView completenessLayout;
    public final CardView noticeView;
    public final ImageView avatarView;
    public final ProgressBar progressBar;
    /** The terms of service row. */
    public final TextView actionButton;
    /** The contact us row. */
    public final TextView profileLayout;
    /** The language row's label. */
    public final TextView privacyView;
    public final TextView languageText;
    public final TextView nicknameText;
    public final TextView noticeText;
    public final TextView completenessText;
    /** The privacy policy row. */
    public final TextView presentText;
    /** The settings row. */
    public final TextView contactText;
    public final TextView uuidText;
    public final TextView versionText;
    public final View vDa;
    public final View vDc;
    public final View vDl;
    public final View vDp;
    public final View vDs;

    public HomeFragmentBinding(ConstraintLayout root, CardView cvCollect, CardView cvHead, CardView cvRate,
            CardView cvStatus, ImageView ivHead, ProgressBar progressBar, TextView tvAgree, TextView tvContact,
            TextView tvLang, TextView tvLanguage, TextView tvName, TextView tvNotice, TextView tvPresent,
            TextView tvPrivacy, TextView tvSetting, TextView tvUuid, TextView tvVersion, View vDa, View vDc,
            View vDl, View vDp, View vDs) {
        this.root = root;
        this.guideButton = cvCollect;
        this.settingButton = cvHead;
        this.completenessLayout = cvRate;
        this.noticeView = cvStatus;
        this.avatarView = ivHead;
        this.progressBar = progressBar;
        this.actionButton = tvAgree;
        this.profileLayout = tvContact;
        this.privacyView = tvLang;
        this.languageText = tvLanguage;
        this.nicknameText = tvName;
        this.noticeText = tvNotice;
        this.completenessText = tvPresent;
        this.presentText = tvPrivacy;
        this.contactText = tvSetting;
        this.uuidText = tvUuid;
        this.versionText = tvVersion;
        this.vDa = vDa;
        this.vDc = vDc;
        this.vDl = vDl;
        this.vDp = vDp;
        this.vDs = vDs;
    }
}
