/*
 * Dispatches clicks on the user-info edit screen to a UserInfoEditActivity, with the action number
 * fixed at construction selecting one of 24 numbered cases, or the height picker for any other
 * value. Navigation cases write their extras into the activity's savedState bundle and start an
 * activity with that bundle. Popup cases store the popup in an activity field and show it anchored
 * on the binding's root. Dialog cases dismiss one of the activity's dialogs. UserInfoEditCallback
 * reads back the nickname and city popup fields written here, and clears them when it receives a
 * true flag.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dratevex.apebase.base.AppManager;
import com.dratevex.apebase.base.User;
import com.dratevex.apebase.util.ToastUtils;
import com.dratevex.apebase.util.ted.TedPermissionUtils;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.home.entity.IpLocation;
import com.dratevex.um3.ui.home.view.activity.LanguageSelectActivity;
import com.dratevex.um3.ui.home.view.activity.PhotoShowActivity;
import com.dratevex.um3.ui.home.view.activity.SelectCountryOrCityActivity;
import com.dratevex.um3.ui.home.view.activity.UserInfoActivity;
import com.dratevex.um3.ui.home.view.activity.UserInfoEditActivity;
import com.dratevex.um3.utils.TextViewUtils;
import com.dratevex.um3.weight.popupwindow.CitySettingPopupWindow;
import com.dratevex.um3.weight.popupwindow.DailyAndHopePopupWindow;
import com.dratevex.um3.weight.popupwindow.EduSelectedPopupWindow;
import com.dratevex.um3.weight.popupwindow.MBTIChoicePopupWindow;
import com.dratevex.um3.weight.popupwindow.NickNamePopupWindow;
import com.dratevex.um3.weight.popupwindow.UserHeightSelectPopupWindow;

import app.binding2.UserInfoEditAcBinding;
import com.dratevex.um3.utils.PermissionSettingUtil;
import router.AppRouter;

public final class UserInfoEditClickListener implements View.OnClickListener {
    // Selects which click action this listener performs
    public final int action;
    public final UserInfoEditActivity activity;

    public UserInfoEditClickListener(UserInfoEditActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // These locals stay null. The view locals become the anchor passed to showPopupWindow when
        // the binding is missing, and str is what showContentInput receives when there is no user.
        ConstraintLayout constraintLayout = null;
        String str = null;
        TextView textView = null;
        UserInfoEditActivity activity = this.activity;
        switch (action) {
            case 0:
                int defaultCode = UserInfoEditActivity.DEFAULT_CODE;
                // Case 0 opens the country or city selector with SELECT_TYPE 0 and the current
                // ipLocation, which may be null. Routing the bundle through savedState replaces
                // whatever bundle that field held.
                Bundle bundle = new Bundle();
                bundle.putInt("SELECT_TYPE", 0);
                bundle.putSerializable("IP_LOCATION", activity.ipLocation);
                // With ipLocation null, the bundle still carries SELECT_TYPE 0 plus a null
                // IP_LOCATION entry.
                activity.savedState = bundle;
                Context activityContext = activity.getActivityContext();
                Bundle bundle2 = activity.savedState;
                Intent intent = new Intent(activityContext, SelectCountryOrCityActivity.class);
                // The bundle was assigned just above, so the extras are always attached here.
                if (bundle2 != null) {
                    intent.putExtras(bundle2);
                }
                activityContext.startActivity(intent);
                return;
            case 1:
                int defaultCode2 = UserInfoEditActivity.DEFAULT_CODE;
                User user = activity.user;
                String country = user != null ? user.getCountry() : null;
                // countryEmpty stays true when there is no user, no country or an empty country,
                // and it is passed to the popup along with the chosen location.
                boolean countryEmpty = true;
                if (country != null && country.length() != 0) {
                    countryEmpty = false;
                }
                // For a detected location without a city_iso_code and a user whose country is
                // empty, the popup receives null as its location.
                IpLocation ipLocation = activity.ipLocation;

                // Prefer the detected location; otherwise build one from the user's saved country, province and city
                IpLocation translation = (ipLocation != null && ipLocation.getCity_iso_code() != null)
                        ? activity.ipLocation :
                        (activity.user == null || activity.user.getCountry() == null || activity.user.getCountry().length() == 0)
                                ? null
                                : new IpLocation(
                                activity.user != null ? activity.user.getCity() : null,
                                null,
                                activity.user != null ? activity.user.getCountry() : null,
                                null,
                                activity.user != null ? activity.user.getProvince() : null,
                                null,
                                Boolean.TRUE
                        );

                Context activityContext1 = activity.getActivityContext();
                CitySettingListener listener = new CitySettingListener(activity);
                // A new city popup is built on every click and replaces the stored one, so the
                // isShowing check below tests the new instance.
                activity.cityPopup = new CitySettingPopupWindow(activityContext1, countryEmpty, translation, listener);
                CitySettingPopupWindow translation1 = activity.cityPopup;
                if (!(translation1 != null && translation1.isShowing())) {
                    CitySettingPopupWindow citySettingPopupWindow = activity.cityPopup;
                    if (citySettingPopupWindow != null) {
                        UserInfoEditAcBinding binding = activity.binding;
                        citySettingPopupWindow.showPopupWindow(binding != null ? binding.root : textView);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                int defaultCode3 = UserInfoEditActivity.DEFAULT_CODE;
                // Cases 2 and 3 behave alike: both open PhotoShowActivity with PHOTO_TYPE set to
                // avatar, passing the bundle through savedState as case 0 does.
                Bundle bundle3 = new Bundle();
                bundle3.putString("PHOTO_TYPE", "avatar");
                activity.savedState = bundle3;
                Context activityContext2 = activity.getActivityContext();
                Bundle bundle4 = activity.savedState;
                Intent intent2 = new Intent(activityContext2, PhotoShowActivity.class);
                if (bundle4 != null) {
                    intent2.putExtras(bundle4);
                }
                activityContext2.startActivity(intent2);
                return;
            case 3:
                int defaultCode4 = UserInfoEditActivity.DEFAULT_CODE;
                // Same avatar photo screen as case 2.
                Bundle bundle5 = new Bundle();
                bundle5.putString("PHOTO_TYPE", "avatar");
                activity.savedState = bundle5;
                Context activityContext3 = activity.getActivityContext();
                Bundle bundle6 = activity.savedState;
                Intent intent3 = new Intent(activityContext3, PhotoShowActivity.class);
                if (bundle6 != null) {
                    intent3.putExtras(bundle6);
                }
                activityContext3.startActivity(intent3);
                return;
            case 4:
                int defaultCode5 = UserInfoEditActivity.DEFAULT_CODE;
                Context activityContext4 = activity.getActivityContext();
                // Case 4 opens UserInfoActivity with no extras and leaves savedState untouched.
                activityContext4.startActivity(new Intent(activityContext4, UserInfoActivity.class));
                return;
            case 5:
                int defaultCode6 = UserInfoEditActivity.DEFAULT_CODE;
                // Cases 5, 6 and 8 all open the same AppRouter page with the activity context.
                AppRouter.openPage(activity.getActivityContext());
                return;
            case 6:
                int defaultCode7 = UserInfoEditActivity.DEFAULT_CODE;
                AppRouter.openPage(activity.getActivityContext());
                return;
            case 7:
                int defaultCode8 = UserInfoEditActivity.DEFAULT_CODE;
                // Case 7 closes this activity through its appManager; when appManager is null the
                // click has no effect.
                AppManager appManager = activity.appManager;
                if (appManager != null) {
                    appManager.finishActivity(activity);
                    return;
                }
                return;
            case 8:
                int defaultCode9 = UserInfoEditActivity.DEFAULT_CODE;
                AppRouter.openPage(activity.getActivityContext());
                return;
            case 9:
                int defaultCode10 = UserInfoEditActivity.DEFAULT_CODE;
                Context activityContext5 = activity.getActivityContext();
                User user2 = activity.user;
                String nickname = user2 != null ? user2.getNickname() : null;
                NickNameSureListener listener2 = new NickNameSureListener(activity);
                // Case 9 builds a fresh nickname popup on each click, seeded with the current
                // nickname, or null when there is no user.
                activity.nickNamePopup = new NickNamePopupWindow(activityContext5, nickname, listener2);
                NickNamePopupWindow nickNamePopupWindow = activity.nickNamePopup;
                if (nickNamePopupWindow != null) {
                    UserInfoEditAcBinding binding2 = activity.binding;
                    nickNamePopupWindow.showPopupWindow(binding2 != null ? binding2.root : constraintLayout);
                }
                // ShowKeyboardRunnable is posted on the root view's queue with a 100 ms delay,
                // after showPopupWindow has already been called. Without a binding the popup is
                // still shown but the runnable is not posted.
                UserInfoEditAcBinding binding3 = activity.binding;
                if (binding3 != null) {
                    View root = binding3.root;
                    if (root != null) {
                        root.postDelayed(new ShowKeyboardRunnable(activity, 0), 100L);
                    }
                }
                return;
            case 10:
                int defaultCode11 = UserInfoEditActivity.DEFAULT_CODE;
                Context activityContext6 = activity.getActivityContext();
                User user3 = activity.user;
                // Case 10 copies the user's uuid; the toast appears only when TextViewUtils.copy
                // returns true and toastUtils is set.
                if (TextViewUtils.copy(activityContext6, user3 != null ? user3.getUuid() : null)) {
                    ToastUtils toastUtils = activity.toastUtils;
                    if (toastUtils != null) {
                        toastUtils.shortToast(activity.getActivityContext().getString(R.string.tv_uuid_have_copied));
                        return;
                    }
                    return;
                }
                return;
            case 11:
                int defaultCode12 = UserInfoEditActivity.DEFAULT_CODE;
                Context activityContext7 = activity.getActivityContext();
                // Cases 11 and 12 differ only in the key given to DailyAndHopePopupWindow:
                // daily_life here and wishes below. Each click builds and shows a new popup
                // without checking whether one is already showing.
                activity.dailyAndHopePopup = new DailyAndHopePopupWindow(activityContext7, "daily_life");
                DailyAndHopePopupWindow dailyAndHopePopupWindow = activity.dailyAndHopePopup;
                if (dailyAndHopePopupWindow != null) {
                    UserInfoEditAcBinding binding4 = activity.binding;
                    dailyAndHopePopupWindow.showPopupWindow(binding4 != null ? binding4.root : textView);
                    return;
                }
                return;
            case 12:
                int defaultCode13 = UserInfoEditActivity.DEFAULT_CODE;
                Context activityContext8 = activity.getActivityContext();
                activity.dailyAndHopePopup = new DailyAndHopePopupWindow(activityContext8, "wishes");
                DailyAndHopePopupWindow dailyAndHopePopupWindow2 = activity.dailyAndHopePopup;
                if (dailyAndHopePopupWindow2 != null) {
                    UserInfoEditAcBinding binding5 = activity.binding;
                    dailyAndHopePopupWindow2.showPopupWindow(binding5 != null ? binding5.root : textView);
                    return;
                }
                return;
            case 13:
                int defaultCode14 = UserInfoEditActivity.DEFAULT_CODE;
                Bundle bundle7 = new Bundle();
                // Case 13 opens LanguageSelectActivity with LANGUAGE_TYPE 1 and CAN_SUBMIT true,
                // passing the bundle through savedState.
                bundle7.putInt("LANGUAGE_TYPE", 1);
                bundle7.putBoolean("CAN_SUBMIT", true);
                activity.savedState = bundle7;
                Context activityContext9 = activity.getActivityContext();
                Bundle bundle8 = activity.savedState;
                Intent intent4 = new Intent(activityContext9, LanguageSelectActivity.class);
                if (bundle8 != null) {
                    intent4.putExtras(bundle8);
                }
                activityContext9.startActivity(intent4);
                return;
            case 14:
                int defaultCode15 = UserInfoEditActivity.DEFAULT_CODE;
                User user4 = activity.user;
                String str2 = user4 != null ? user4.getMbti_type() : null;
                // The MBTI popup is built only once per activity, so the mbti_type read above
                // reaches it only on the first click; later clicks reuse the stored popup.
                if (activity.mbtiPopup == null) {
                    Context context = activity.getActivityContext();
                    MbtiSelectHandler mbtiSelectHandler = new MbtiSelectHandler(activity);
                    activity.mbtiPopup = new MBTIChoicePopupWindow(context, str2, mbtiSelectHandler);
                }
                MBTIChoicePopupWindow mBTIChoicePopupWindow = activity.mbtiPopup;
                // A popup that is already showing is not shown again, so repeated taps do nothing
                // while it is open.
                if (!(mBTIChoicePopupWindow != null && mBTIChoicePopupWindow.isShowing())) {
                    MBTIChoicePopupWindow mBTIChoicePopupWindow2 = activity.mbtiPopup;
                    if (mBTIChoicePopupWindow2 != null) {
                        UserInfoEditAcBinding binding6 = activity.binding;
                        mBTIChoicePopupWindow2.showPopupWindow(binding6 != null ? binding6.root : textView);
                        return;
                    }
                    return;
                }
                return;
            case 15:
                int defaultCode16 = UserInfoEditActivity.DEFAULT_CODE;
                User user5 = activity.user;
                String str3 = user5 != null ? user5.getEducation_level() : null;
                // The education popup follows the same build-once, show-if-hidden pattern as the
                // MBTI popup, and is seeded with education_level when first built.
                if (activity.eduPopup == null) {
                    Context context2 = activity.getActivityContext();
                    EduSelectHandler eduSelectHandler = new EduSelectHandler(activity);
                    activity.eduPopup = new EduSelectedPopupWindow(context2, str3, eduSelectHandler);
                }
                EduSelectedPopupWindow eduSelectedPopupWindow = activity.eduPopup;
                if (!(eduSelectedPopupWindow != null && eduSelectedPopupWindow.isShowing())) {
                    EduSelectedPopupWindow eduSelectedPopupWindow2 = activity.eduPopup;
                    if (eduSelectedPopupWindow2 != null) {
                        UserInfoEditAcBinding binding7 = activity.binding;
                        eduSelectedPopupWindow2.showPopupWindow(binding7 != null ? binding7.root : textView);
                        return;
                    }
                    return;
                }
                return;
            case 16:
                int defaultCode17 = UserInfoEditActivity.DEFAULT_CODE;
                // Cases 16, 22 and 23 open the shared content input with a field key (school,
                // company_industry or occupation) and the user's current value, or null when there
                // is no user.
                User user6 = activity.user;
                if (user6 != null) {
                    str = user6.getSchool();
                }
                activity.showContentInput("school", str);
                return;
            case 17:
                // Case 17 dismisses tipDialog and then clears the field.
                Dialog dialog = activity.tipDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                activity.tipDialog = null;
                return;
            case 18:
                Dialog dialog2 = activity.toastDialog;
                if (dialog2 != null) {
                    // Case 18 returns right after dismissal, leaving activity.toastDialog pointing
                    // at the dismissed dialog.
                    dialog2.dismiss();
                    return;
                }
                return;
            case 19:
                Dialog dialog3 = activity.toastDialog;
                if (dialog3 != null) {
                    dialog3.dismiss();
                }
                Context activityContext10 = activity.getActivityContext();
                // Case 19 closes toastDialog first, then checks album permission with a
                // UserInfoEditCallbacks of kind 2 as the result handler.
                UserInfoEditCallbacks callbackPermission = new UserInfoEditCallbacks(activity, 2);
                TedPermissionUtils.checkAlbums(activityContext10, callbackPermission);
                return;
            case 20:
                // Cases 20 and 21 both dismiss loadingDialog without clearing the field; case 21
                // then opens the app's permission settings.
                Dialog dialog4 = activity.loadingDialog;
                if (dialog4 != null) {
                    dialog4.dismiss();
                }
                return;
            case 21:
                Dialog dialog5 = activity.loadingDialog;
                if (dialog5 != null) {
                    dialog5.dismiss();
                }
                PermissionSettingUtil.INSTANCE.jumpToPermissionSettings(activity.getActivityContext());
                return;
            case 22:
                int defaultCode18 = UserInfoEditActivity.DEFAULT_CODE;
                User user7 = activity.user;
                if (user7 != null) {
                    str = user7.getCompany_industry();
                }
                activity.showContentInput("company_industry", str);
                return;
            case 23:
                int defaultCode19 = UserInfoEditActivity.DEFAULT_CODE;
                User user8 = activity.user;
                if (user8 != null) {
                    str = user8.getOccupation();
                }
                activity.showContentInput("occupation", str);
                return;
            default:
                // Any other action opens the height picker, which is built once and seeded with
                // the user's height. Unlike the MBTI and education cases, it is shown again
                // without an isShowing check.
                if (activity.heightPopup == null) {
                    Context context3 = activity.getActivityContext();
                    User user9 = activity.user;
                    Integer userHeight = user9 != null ? user9.getHeight() : null;
                    // Fall back to 165 when the user has no height set
                    Integer num = userHeight != null ? userHeight : 165;
                    HeightSelectListener listener3 = new HeightSelectListener(activity);
                    activity.heightPopup = new UserHeightSelectPopupWindow(context3, num, listener3);
                }
                UserHeightSelectPopupWindow userHeightSelectPopupWindow = activity.heightPopup;
                if (userHeightSelectPopupWindow != null) {
                    UserInfoEditAcBinding binding8 = activity.binding;
                    userHeightSelectPopupWindow.showPopupWindow(binding8 != null ? binding8.root : constraintLayout);
                    return;
                }
                return;
        }
    }
}
