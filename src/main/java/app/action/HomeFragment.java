/*
 * Shows a profile summary for the user held by BaseFragment: nickname, ID, avatar, audit-rejection
 * notice, profile completeness, language label and app version. It also gives each tappable view a
 * shared click listener. onCreateView inflates the layout, checks that every required child view
 * exists, builds the binding and starts loading app info. onViewCreated then attaches the
 * listeners and fills in the language and version text, and onResume refreshes the user-dependent
 * parts each time the fragment resumes. The binding field links these steps: it stays null until
 * onCreateView succeeds, and the view updates check it first.
 */
package app.action;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelProvider;

import app.auth.GuideViewModel;
import app.auth.PhoneLoginViewModel;
import app.auth.ServerSettingViewModel;
import app.binding2.HomeFragmentBinding;
import app.ui.handler.ViewActionHandler;
import views.ViewFinder;

import com.dratevex.apebase.base.AuditStatus;
import com.dratevex.apebase.base.Avatar;
import com.dratevex.apebase.base.User;
import com.dratevex.apebase.util.ImageManager;
import com.dratevex.apebase.util.Utils;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.base.BaseFragment;
import com.dratevex.um3.utils.DensityUtils;
import com.dratevex.um3.weight.popupwindow.MutableOptionPopupWindow;
import com.dratevex.um3.weight.popupwindow.entity.OptionEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/**
 * BaseFragment supplies the user read in onResume; this class keeps only the binding and the
 * language popup as its own state.
 */
public final class HomeFragment extends BaseFragment {

    /**
     * Assigned only after onCreateView has found every required view, so any binding that exists
     * holds non-null views.
     */
    public HomeFragmentBinding binding;
    /**
     * Kept so that a call made while the popup is still showing returns early instead of stacking
     * a second popup on top.
     */
    public MutableOptionPopupWindow languagePopup;

    /**
     * Builds a new two-option popup (keys "CHINESE" and "ENGLISH") unless one is already showing,
     * and anchors it to the nickname view.
     */
    public final void showLanguagePopup() {
        // A popup that exists but has been dismissed is not reused; a new one replaces it below.
        if (this.languagePopup != null && this.languagePopup.isShowing()) {
            return;
        }
        // Each entry holds a label, a fixed key and a color; a label is null when getContext()
        // returns null, but the keys never change.
        ArrayList dataList = new ArrayList();
        Context context = getContext();
        String str = null;
        dataList.add(new OptionEntity(context != null ? context.getString(R.string.tv_language_chinese) : null, "CHINESE", Integer.valueOf(R.color.color_007AFF)));
        Context context2 = getContext();
        if (context2 != null) {
            str = context2.getString(R.string.tv_language_english);
        }
        dataList.add(new OptionEntity(str, "ENGLISH", Integer.valueOf(R.color.color_007AFF)));
        // The popup is built with the application context from Utils, while its labels and title
        // come from the fragment's context. The ViewActionHandler built with 18 and this fragment
        // is passed in as its handler.
        Context appContext = Utils.context;
        Context context3 = getContext();
        MutableOptionPopupWindow optionPopupWindow = new MutableOptionPopupWindow(appContext, dataList, new ViewActionHandler(18, this), context3 != null ? context3.getString(R.string.tv_language_select_title) : null);
        this.languagePopup = optionPopupWindow;
        // If the new popup already reports showing, it is left alone and not shown a second time.
        if (optionPopupWindow.isShowing()) {
            return;
        }
        MutableOptionPopupWindow optionPopupWindow2 = this.languagePopup;
        if (optionPopupWindow2 != null) {
            // The field is read again, and nicknameText is used as the anchor only when the view
            // has been bound.
            optionPopupWindow2.showPopupWindow(this.binding != null ? this.binding.nicknameText : null);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int i = R.layout.home_fragment;
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(i, container, false);
        // Each step stores the ID it is about to look up in id before calling findChildViewById.
        // When a view is missing, the nested ifs fall through with id still naming it, and the
        // exception after the chain reports that name. Example: if tv_uuid is absent, id is
        // R.id.tv_uuid when the chain exits, none of the later lookups run, and the message names
        // tv_uuid.
        int id = R.id.cl_setting;
        // cl_setting, cv_setting, guideline8, the four numbered imageViews, iv_notice, tv_nt and
        // the numbered textViews are checked only for presence. The binding does not hold them,
        // yet removing any of them from the layout still makes onCreateView throw.
        if (((ConstraintLayout) ViewFinder.findChildViewById(id, view)) != null) {
            id = R.id.cv_collect;
            CardView cvCollect = (CardView) ViewFinder.findChildViewById(id, view);
            if (cvCollect != null) {
                id = R.id.cv_head;
                CardView cvHead = (CardView) ViewFinder.findChildViewById(id, view);
                if (cvHead != null) {
                    id = R.id.cv_rate;
                    CardView cvRate = (CardView) ViewFinder.findChildViewById(id, view);
                    if (cvRate != null) {
                        id = R.id.cv_setting;
                        if (((CardView) ViewFinder.findChildViewById(id, view)) != null) {
                            id = R.id.cv_status;
                            CardView cvStatus = (CardView) ViewFinder.findChildViewById(id, view);
                            if (cvStatus != null) {
                                id = R.id.guideline8;
                                if (((Guideline) ViewFinder.findChildViewById(id, view)) != null) {
                                    id = R.id.imageView11;
                                    if (((ImageView) ViewFinder.findChildViewById(id, view)) != null) {
                                        id = R.id.imageView13;
                                        if (((ImageView) ViewFinder.findChildViewById(id, view)) != null) {
                                            id = R.id.imageView18;
                                            if (((ImageView) ViewFinder.findChildViewById(id, view)) != null) {
                                                id = R.id.imageView9;
                                                if (((ImageView) ViewFinder.findChildViewById(id, view)) != null) {
                                                    id = R.id.iv_head;
                                                    ImageView ivHead = (ImageView) ViewFinder.findChildViewById(id, view);
                                                    if (ivHead != null) {
                                                        id = R.id.iv_notice;
                                                        if (((ImageView) ViewFinder.findChildViewById(id, view)) != null) {
                                                            id = R.id.progressBar;
                                                            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(id, view);
                                                            if (progressBar != null) {
                                                                id = R.id.textView24;
                                                                if (((TextView) ViewFinder.findChildViewById(id, view)) != null) {
                                                                    id = R.id.textView25;
                                                                    if (((TextView) ViewFinder.findChildViewById(id, view)) != null) {
                                                                        id = R.id.textView34;
                                                                        if (((TextView) ViewFinder.findChildViewById(id, view)) != null) {
                                                                            id = R.id.textView35;
                                                                            if (((TextView) ViewFinder.findChildViewById(id, view)) != null) {
                                                                                id = R.id.textView36;
                                                                                if (((TextView) ViewFinder.findChildViewById(id, view)) != null) {
                                                                                    id = R.id.textView6;
                                                                                    if (((TextView) ViewFinder.findChildViewById(id, view)) != null) {
                                                                                        id = R.id.tv_agree;
                                                                                        TextView tvAgree = (TextView) ViewFinder.findChildViewById(id, view);
                                                                                        if (tvAgree != null) {
                                                                                            id = R.id.tv_contact;
                                                                                            TextView tvContact = (TextView) ViewFinder.findChildViewById(id, view);
                                                                                            if (tvContact != null) {
                                                                                                id = R.id.tv_lang;
                                                                                                TextView tvLang = (TextView) ViewFinder.findChildViewById(id, view);
                                                                                                if (tvLang != null) {
                                                                                                    id = R.id.tv_language;
                                                                                                    TextView tvLanguage = (TextView) ViewFinder.findChildViewById(id, view);
                                                                                                    if (tvLanguage != null) {
                                                                                                        id = R.id.tv_name;
                                                                                                        TextView tvName = (TextView) ViewFinder.findChildViewById(id, view);
                                                                                                        if (tvName != null) {
                                                                                                            id = R.id.tv_notice;
                                                                                                            TextView tvNotice = (TextView) ViewFinder.findChildViewById(id, view);
                                                                                                            if (tvNotice != null) {
                                                                                                                id = R.id.tv_nt;
                                                                                                                if (((TextView) ViewFinder.findChildViewById(id, view)) != null) {
                                                                                                                    id = R.id.tv_present;
                                                                                                                    TextView tvPresent = (TextView) ViewFinder.findChildViewById(id, view);
                                                                                                                    if (tvPresent != null) {
                                                                                                                        id = R.id.tv_privacy;
                                                                                                                        TextView tvPrivacy = (TextView) ViewFinder.findChildViewById(id, view);
                                                                                                                        if (tvPrivacy != null) {
                                                                                                                            id = R.id.tv_setting;
                                                                                                                            TextView tvSetting = (TextView) ViewFinder.findChildViewById(id, view);
                                                                                                                            if (tvSetting != null) {
                                                                                                                                id = R.id.tv_uuid;
                                                                                                                                TextView tvUuid = (TextView) ViewFinder.findChildViewById(id, view);
                                                                                                                                if (tvUuid != null) {
                                                                                                                                    id = R.id.tv_version;
                                                                                                                                    TextView tvVersion = (TextView) ViewFinder.findChildViewById(id, view);
                                                                                                                                    if (tvVersion != null) {
                                                                                                                                        id = R.id.v_da;
                                                                                                                                        // The v_ views are looked up as plain View, so any
                                                                                                                                        // view type with that ID passes.
                                                                                                                                        View vDa = ViewFinder.findChildViewById(id, view);
                                                                                                                                        if (vDa != null) {
                                                                                                                                            id = R.id.v_dc;
                                                                                                                                            View vDc = ViewFinder.findChildViewById(id, view);
                                                                                                                                            if (vDc != null) {
                                                                                                                                                id = R.id.v_dl;
                                                                                                                                                View vDl = ViewFinder.findChildViewById(id, view);
                                                                                                                                                if (vDl != null) {
                                                                                                                                                    id = R.id.v_dp;
                                                                                                                                                    View vDp = ViewFinder.findChildViewById(id, view);
                                                                                                                                                    if (vDp != null) {
                                                                                                                                                        id = R.id.v_ds;
                                                                                                                                                        View vDs = ViewFinder.findChildViewById(id, view);
                                                                                                                                                        // Reached only after every lookup above has returned
                                                                                                                                                        // a view.
                                                                                                                                                        if (vDs != null) {
                                                                                                                                                            // Argument order must match the
                                                                                                                                                            // HomeFragmentBinding constructor; swapping two
                                                                                                                                                            // views of the same type would compile and bind the
                                                                                                                                                            // wrong view.
                                                                                                                                                            HomeFragmentBinding userInfoBinding = new HomeFragmentBinding((ConstraintLayout) view, cvCollect, cvHead, cvRate, cvStatus, ivHead, progressBar, tvAgree, tvContact, tvLang, tvLanguage, tvName, tvNotice, tvPresent, tvPrivacy, tvSetting, tvUuid, tvVersion, vDa, vDc, vDl, vDp, vDs);
                                                                                                                                                            // The constructor call casts the inflated root to
                                                                                                                                                            // ConstraintLayout, so the layout's root element
                                                                                                                                                            // must be a ConstraintLayout or this method fails
                                                                                                                                                            // with a ClassCastException.
                                                                                                                                                            this.binding = userInfoBinding;
                                                                                                                                                            // Obtain the view models scoped to this fragment
                                                                                                                                                            PhoneLoginViewModel phoneLoginViewModel = new ViewModelProvider(this).get(PhoneLoginViewModel.class);
                                                                                                                                                            GuideViewModel guideViewModel = new ViewModelProvider(this).get(GuideViewModel.class);
                                                                                                                                                            ServerSettingViewModel serverSettingViewModel = new ViewModelProvider(this).get(ServerSettingViewModel.class);
                                                                                                                                                            // ViewModelProvider(this) returns the same
                                                                                                                                                            // ServerSettingViewModel for the fragment's
                                                                                                                                                            // lifetime, but loadAppInfo is called every time the
                                                                                                                                                            // view is created again, so app info is requested
                                                                                                                                                            // again each time.
                                                                                                                                                            serverSettingViewModel.loadAppInfo();
                                                                                                                                                            HomeFragmentBinding currentBinding = this.binding;
                                                                                                                                                            if (currentBinding != null) {
                                                                                                                                                                return currentBinding.root;
                                                                                                                                                            }
                                                                                                                                                            return null;
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName converts the ID left in id
        // into its package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(id);
        // Failing here means the binding never holds a null view, which is why the other methods
        // use its views without checking each one.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // With no user, nothing is refreshed and the views keep whatever they last showed.
        User user = this.user;
        if (user == null) {
            return;
        }
        // The binding is null until onCreateView has succeeded, and the early return keeps the
        // updates below from touching views.
        HomeFragmentBinding activityUserInfoBinding = this.binding;
        if (activityUserInfoBinding == null) {
            return;
        }
        String nickname = user.getNickname();
        activityUserInfoBinding.nicknameText.setText(nickname);
        String uuid = user.getUuid();
        // The ID line is the literal prefix "UM3 ID：", with a full-width colon, followed by the
        // uuid.
        activityUserInfoBinding.uuidText.setText("UM3 ID：" + uuid);
        Avatar avatar = user.getAvatar();
        // There are three outcomes. With no avatar object, or with an empty url, an empty address
        // is loaded with ic_default_head as the image. With a non-empty url, the thumbnail is
        // loaded with ic_error_image as the fallback.
        if (avatar != null) {
            String url = null;
            Avatar avatar2 = user.getAvatar();
            if (avatar2 != null) {
                url = avatar2.getUrl();
            }
            // url only decides which branch runs; the address actually loaded comes from
            // thumb_url.
            if (url != null && url.length() != 0) {
                Context context = getContext();
                Avatar avatar3 = user.getAvatar();
                String thumbUrl = avatar3 != null ? avatar3.getThumb_url() : null;
                String secureThumbUrl = thumbUrl != null ? thumbUrl.replace("http://", "https://") : null;
                // The corner radius is 12 dp, converted to pixels by DensityUtils for the current
                // screen.
                ImageManager.loadRoundUrl(context, secureThumbUrl, this.binding != null ? binding.avatarView : null, DensityUtils.dp2px(getContext(), 12.0f), R.drawable.ic_error_image);
            } else {
                ImageManager.loadRoundUrl(getContext(), "", this.binding != null ? binding.avatarView : null, DensityUtils.dp2px(getContext(), 12.0f), R.drawable.ic_default_head);
            }
        } else {
            ImageManager.loadRoundUrl(getContext(), "", this.binding != null ? binding.avatarView : null, DensityUtils.dp2px(getContext(), 12.0f), R.drawable.ic_default_head);
        }
        // Collects the rejection messages for nickname and avatar; whether anything was collected
        // decides between showing the notice and showing the completeness bar.
        StringBuilder sb = new StringBuilder();
        Map audit_status = user.getAudit_statuses();
        // The nickname message is added only when audit_statuses has a "nickname" entry whose
        // status is "rejected"; a null map, a missing entry or any other status adds nothing. The
        // literal is compared first, so a null status never throws.
        if (audit_status != null && true == audit_status.containsKey("nickname")) {
            Map audit_status2 = user.getAudit_statuses();
            AuditStatus auditStatus = audit_status2 != null ? (AuditStatus) audit_status2.get("nickname") : null;
            if ("rejected".equals(auditStatus != null ? auditStatus.getStatus() : null)) {
                Context context2 = getContext();
                sb.append(context2 != null ? context2.getString(R.string.tv_nickname_check) : null);
            }
        }
        Avatar avatar4 = user.getAvatar();
        // The avatar's audit status comes from the Avatar object itself, not from the
        // audit_statuses map used for the nickname.
        AuditStatus audit_status3 = avatar4 != null ? avatar4.getAudit_status() : null;
        if ("rejected".equals(audit_status3 != null ? audit_status3.getStatus() : null)) {
            // The avatar message has two forms. tv_headimage_check is used when it is the only
            // message, and tv_headimage_check_bot when it follows the nickname message. Example:
            // both rejected gives the nickname text followed by the _bot text; only the avatar
            // rejected gives the plain headimage text.
            if (sb.length() == 0) {
                Context context3 = getContext();
                sb.append(context3 != null ? context3.getString(R.string.tv_headimage_check) : null);
            } else {
                Context context4 = getContext();
                sb.append(context4 != null ? context4.getString(R.string.tv_headimage_check_bot) : null);
            }
        }
        View view = activityUserInfoBinding.noticeView;
        // A rejection takes priority: the completeness layout is hidden, the notice is shown, and
        // the return skips the completeness steps below.
        if (sb.length() > 0) {
            activityUserInfoBinding.completenessLayout.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
            Context context5 = getContext();
            // The collected messages are the single format argument to tv_notice_charge;
            // Arrays.copyOf with length 1 just copies the one-element array.
            String noticeText = String.format(String.valueOf(context5 != null ? context5.getString(R.string.tv_notice_charge) : null), Arrays.copyOf(new Object[]{sb.toString()}, 1));
            activityUserInfoBinding.noticeText.setText(noticeText);
            return;
        }
        // With no rejections, the notice is hidden and the method moves on to profile
        // completeness.
        view.setVisibility(View.GONE);
        Integer completeness = user.getProfile_completeness();
        // A missing completeness counts as 0, so the bar is shown at 0 rather than hidden.
        int intValue = completeness != null ? completeness.intValue() : 0;
        // At 100 or above, the layout is hidden. Example: 100 or 120 hides it, while 65 shows the
        // text "65" with a progress of 65.
        if (intValue >= 100) {
            activityUserInfoBinding.completenessLayout.setVisibility(View.GONE);
            return;
        }
        activityUserInfoBinding.completenessLayout.setVisibility(View.VISIBLE);
        activityUserInfoBinding.completenessText.setText(String.valueOf(intValue));
        // The bound view is cast, so it must be a ProgressBar.
        ProgressBar progressBar = (ProgressBar) activityUserInfoBinding.progressBar;
        Integer profile_completeness = user.getProfile_completeness();
        // Read from the user again with the same null-as-0 rule, so the progress matches the
        // number shown above.
        int intValue2 = profile_completeness != null ? profile_completeness.intValue() : 0;
        progressBar.setProgress(intValue2);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView has returned, so the binding is normally set here; each step
        // below still checks it.
        super.onViewCreated(view, savedInstanceState);
        HomeFragmentBinding userInfoBinding = this.binding;
        if (userInfoBinding != null) {
            // Each tappable view gets its own ProfileClickListener, built from this fragment and a
            // different integer from 0 to 10. That integer is the only thing that tells the views
            // apart, so giving two views the same number would give them the same behaviour.
            userInfoBinding.settingButton.setOnClickListener(new ProfileClickListener(this, 0));
        }
        HomeFragmentBinding userInfoBinding2 = this.binding;
        if (userInfoBinding2 != null) {
            ((TextView) userInfoBinding2.uuidText).setOnClickListener(new ProfileClickListener(this, 3));
        }
        HomeFragmentBinding userInfoBinding3 = this.binding;
        if (userInfoBinding3 != null) {
            userInfoBinding3.completenessLayout.setOnClickListener(new ProfileClickListener(this, 4));
        }
        HomeFragmentBinding userInfoBinding4 = this.binding;
        if (userInfoBinding4 != null) {
            userInfoBinding4.noticeView.setOnClickListener(new ProfileClickListener(this, 5));
        }
        HomeFragmentBinding userInfoBinding5 = this.binding;
        if (userInfoBinding5 != null) {
            ((TextView) userInfoBinding5.contactText).setOnClickListener(new ProfileClickListener(this, 6));
        }
        HomeFragmentBinding userInfoBinding6 = this.binding;
        if (userInfoBinding6 != null) {
            userInfoBinding6.privacyView.setOnClickListener(new ProfileClickListener(this, 7));
        }
        HomeFragmentBinding userInfoBinding7 = this.binding;
        if (userInfoBinding7 != null) {
            // languageText takes listener code 8 here and also gets its label from tv_language
            // further down.
            userInfoBinding7.languageText.setOnClickListener(new ProfileClickListener(this, 8));
        }
        HomeFragmentBinding userInfoBinding8 = this.binding;
        if (userInfoBinding8 != null) {
            userInfoBinding8.profileLayout.setOnClickListener(new ProfileClickListener(this, 9));
        }
        HomeFragmentBinding userInfoBinding9 = this.binding;
        if (userInfoBinding9 != null) {
            ((TextView) userInfoBinding9.presentText).setOnClickListener(new ProfileClickListener(this, 10));
        }
        HomeFragmentBinding userInfoBinding10 = this.binding;
        if (userInfoBinding10 != null) {
            userInfoBinding10.actionButton.setOnClickListener(new ProfileClickListener(this, 1));
        }
        HomeFragmentBinding userInfoBinding11 = this.binding;
        if (userInfoBinding11 != null) {
            userInfoBinding11.guideButton.setOnClickListener(new ProfileClickListener(this, 2));
        }
        HomeFragmentBinding userInfoBinding12 = this.binding;
        if (userInfoBinding12 != null) {
            // The label is set once, from the fragment's context; if getContext() returns null,
            // the text set is null.
            TextView tvLanguage = userInfoBinding12.languageText;
            Context context = getContext();
            tvLanguage.setText(context != null ? context.getString(R.string.tv_language) : null);
        }
        // Looks up this app's own package through the application context from Utils; flags 0 are
        // enough to read versionName.
        PackageManager packageManager = Utils.context.getPackageManager();
        PackageInfo packageInfo = null;
        if (packageManager != null) {
            try {
                packageInfo = packageManager.getPackageInfo(Utils.context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e2) {
                // If the package is not found, the stack trace is printed and packageInfo stays
                // null, so the version argument below is null.
                e2.printStackTrace();
            }
        }
        // tv_version_now is used as a format string, with the version name as its single argument.
        String string = Utils.context.getString(R.string.tv_version_now);
        HomeFragmentBinding userInfoBinding13 = this.binding;
        if (userInfoBinding13 != null) {
            TextView textView = (TextView) userInfoBinding13.versionText;
            Object[] objArr = new Object[1];
            objArr[0] = packageInfo != null ? packageInfo.versionName : null;
            textView.setText(String.format(string, Arrays.copyOf(objArr, 1)));
        }
    }
}
