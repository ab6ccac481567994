/*
 * Shows the signed-in user's profile for editing and sends each tap on a field to a popup, picker
 * or callback. refreshUserInfo reads the user from SPUtils into the inherited user field and
 * redraws every text, indicator, list adapter, audit notice and completeness display into a view
 * binding that onCreate builds by hand. onCreate attaches two GuideViewModel LiveData observers
 * and an RxBus subscription for UserEvent, draws the stored profile once, and then calls
 * fetchIpLocation and fetchAccountInfo. Popups and dialogs live in fields, so the option menus can
 * ignore a repeat tap while one is showing and onDestroy can dismiss any that are still open.
 * Small callback objects handle clicks, list events and results; each takes this activity and an
 * integer that selects the action.
 */
package com.dratevex.um3.ui.home.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ViewPostRunnable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import views.ViewFinder;
import app.adapter.EditListAdapter;
import app.adapter.MixedItemAdapter;
import app.ui.callbacks.ContentInputListener;
import app.ui.callbacks.ContentItemOption;
import app.ui.callbacks.ShowKeyboardRunnable;
import app.ui.callbacks.UserInfoEditCallback;
import app.ui.callbacks.UserInfoEditCallbacks;
import app.ui.callbacks.UserInfoEditClickListener;
import com.dratevex.apebase.base.AuditStatus;
import com.dratevex.apebase.base.TargetLanguage;
import com.dratevex.apebase.base.UserContent;
import com.dratevex.apebase.rxbus.RxBus;
import com.dratevex.apebase.util.ImageManager;
import com.dratevex.apebase.util.glide.GlideEngine;
import com.dratevex.apebase.util.sp.SPUtils;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.base.BaseActivity;
import com.dratevex.um3.ui.home.entity.IpLocation;
import com.dratevex.um3.ui.home.entity.UserEvent;
import com.dratevex.um3.utils.DensityUtils;
import com.dratevex.um3.utils.alyoss.AlyOssUtils;
import com.dratevex.um3.utils.listener.KeyboardUtils;
import com.dratevex.um3.weight.CustomCircleProgressBar;
import com.dratevex.um3.weight.dialog.ToastDialog;
import com.dratevex.um3.weight.popupwindow.ChangeLanguageLevelPop;
import com.dratevex.um3.weight.popupwindow.CitySettingPopupWindow;
import com.dratevex.um3.weight.popupwindow.DailyAndHopePopupWindow;
import com.dratevex.um3.weight.popupwindow.EduSelectedPopupWindow;
import com.dratevex.um3.weight.popupwindow.MBTIChoicePopupWindow;
import com.dratevex.um3.weight.popupwindow.MutableOptionPopupWindow;
import com.dratevex.um3.weight.popupwindow.NickNamePopupWindow;
import com.dratevex.um3.weight.popupwindow.UserContentInputPopupWindow;
import com.dratevex.um3.weight.popupwindow.UserHeightSelectPopupWindow;
import com.dratevex.um3.weight.popupwindow.entity.OptionEntity;
import com.dratevex.um3.weight.scrollerview.MyScrollerView;
import com.dratevex.um3.weight.scrollerview.RecycleViewScroll;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.style.PictureSelectorStyle;

import app.binding2.UserInfoEditAcBinding;

import app.download.TaggedHolder;

import java.util.ArrayList;
import java.util.Objects;


import app.ui.row.IncludeTopBinding;

import app.chat.ui.CallbackDispatcher;
import app.chat.ui.KeyboardLayoutListener;
import app.chat.ui.ObserverAdapter;

import ui.result.ActivityResultHandler;

import app.auth.GuideViewModel;

public final class UserInfoEditActivity extends BaseActivity {

    /**
     * Blank final set to 0 by the static initializer below. Because it is not initialised where it
     * is declared, it is a plain static field rather than a compile-time constant.
     */
    public static final int DEFAULT_CODE;
    /**
     * Replaced on every refreshUserInfo call. openPhotoPicker reads its list to decide how many
     * images may be picked, and uses 6 while this is still null.
     */
    public MixedItemAdapter photoAdapter;
    /**
     * onDestroy dismisses this and each of the other popup and dialog fields below if it is
     * non-null and still showing.
     */
    public DailyAndHopePopupWindow dailyAndHopePopup;
    public MBTIChoicePopupWindow mbtiPopup;
    public EduSelectedPopupWindow eduPopup;
    public UserContentInputPopupWindow contentInputPopup;
    public UserHeightSelectPopupWindow heightPopup;
    public IpLocation ipLocation;
    public CitySettingPopupWindow cityPopup;
    /**
     * Registered in onCreate and routed to ActivityResultHandler with selector 3. onDestroy
     * unregisters it and sets it to null, so any code that launches it must run before
     * destruction.
     */
    public ActivityResultLauncher activityLauncher;
    public AlyOssUtils ossUtils;
    /**
     * Taken from the "SCROLLER_TO" intent extra, false by default. While it is true, each
     * refreshUserInfo call posts a delayed runnable that targets textView15.
     */
    public boolean scrollToSection;
    public ChangeLanguageLevelPop languageLevelPopup;
    public ToastDialog toastDialog;
    public int editPosition;
    public int editType;
    public int editIndex;
    public int popupOffset;
    /**
     * Added to the decor view's ViewTreeObserver in onCreate, so it runs on every global layout
     * pass of the window.
     */
    public KeyboardLayoutListener globalLayoutListener;
    /**
     * Stays null until onCreate has found every required view. This is why each access in the
     * class checks it first and passes null onward when it is missing.
     */
    public UserInfoEditAcBinding binding;
    public NickNamePopupWindow nickNamePopup;
    /**
     * Taken from this activity's ViewModelStore, so every lookup while the activity lives returns
     * the same GuideViewModel instance.
     */
    public GuideViewModel viewModel;
    public ToastDialog loadingDialog;
    public ToastDialog tipDialog;
    public MutableOptionPopupWindow languagePopup;
    public MutableOptionPopupWindow editOptionPopup;
    /**
     * Each list listener is created once and reused on every refresh, because the fields are
     * final. Only the integer differs between them: daily 3, wishes 4, answers 1, languages 6,
     * photos 7, head 0.
     */
    public final UserInfoEditCallbacks dailyListener = new UserInfoEditCallbacks(this, 3);
    public final UserInfoEditCallbacks wishListener = new UserInfoEditCallbacks(this, 4);
    public final UserInfoEditCallbacks answerListener = new UserInfoEditCallbacks(this, 1);
    public final UserInfoEditCallbacks languageListener = new UserInfoEditCallbacks(this, 6);
    public final UserInfoEditCallbacks photoListener = new UserInfoEditCallbacks(this, 7);
    public final UserInfoEditCallbacks headListener = new UserInfoEditCallbacks(this, 0);
    /** Reports each photo upload; its callbacks count savedStateS (uploads still pending) down. */
    public final UserInfoEditCallbacks ossListener = photoListener;
    public int savedStateS;

    static {
        // Runs once when the class is initialised; it is the only assignment DEFAULT_CODE
        // receives.
        DEFAULT_CODE = 0;
    }

    /**
     * Shows change and delete options for one content item at the given position, unless a popup
     * is already showing. A new popup replaces editOptionPopup, which onDestroy dismisses.
     */
    public static final void showContentOptions(UserInfoEditActivity activity, String title, int position) {
        // Returns early so a second tap cannot stack another menu on one that is already open.
        if (activity.editOptionPopup != null && activity.editOptionPopup.isShowing()) {
            return;
        }
        // Builds two entries, change and delete, tagged "EDIT" and "DELETE". Delete gets the red
        // colour resource and change the purple one.
        ArrayList<OptionEntity> optionEntities = new ArrayList<>();
        optionEntities.add(new OptionEntity(activity.getActivityContext().getString(R.string.tv_change), "EDIT", R.color.color_7340FF));
        optionEntities.add(new OptionEntity(activity.getActivityContext().getString(R.string.tv_delete), "DELETE", R.color.color_FF6666));
        // The new popup replaces the field, so onDestroy dismisses this instance.
        // ContentItemOption receives the item's position and title along with the activity.
        activity.editOptionPopup = new MutableOptionPopupWindow(activity.getActivityContext(), optionEntities, new ContentItemOption(position, title, activity));
        if (!activity.editOptionPopup.isShowing()) {
            MutableOptionPopupWindow popup = activity.editOptionPopup;
            if (null != popup) {
                // Anchored to the name text. If binding is null, the popup is given a null anchor.
                popup.showPopupWindow(null != activity.binding ? activity.binding.tvName : null);
            }
        }
    }

    /**
     * Opens a language menu unless one is already showing. Change level and change to another
     * language are always offered, and delete is added only when is_native is true. With is_native
     * false the menu has two entries; with true it has three. Selections go to a TaggedHolder
     * built with selector 6, the tapped language and false. The popup is stored in languagePopup,
     * so onDestroy can dismiss it.
     */
    public static final void showLanguageOptions(UserInfoEditActivity activity, boolean is_native, TargetLanguage language) {
        if (activity.languagePopup != null && activity.languagePopup.isShowing()) {
            return;
        }
        ArrayList<OptionEntity> optionEntities = new ArrayList<>();
        optionEntities.add(new OptionEntity(activity.getActivityContext().getString(R.string.tv_change_language_level), "EDIT", R.color.color_7340FF));
        optionEntities.add(new OptionEntity(activity.getActivityContext().getString(R.string.tv_change_to_other_language), "ADD", R.color.color_7340FF));
        if (is_native) {
            optionEntities.add(new OptionEntity(activity.getActivityContext().getString(R.string.tv_delete), "DELETE", R.color.color_FF6666));
        }
        // Stored before showing, so the guard above sees this instance on the next tap.
        activity.languagePopup = new MutableOptionPopupWindow(activity.getActivityContext(), optionEntities, new TaggedHolder(6, activity, language, false));
        if (!activity.languagePopup.isShowing()) {
            MutableOptionPopupWindow popup = activity.languagePopup;
            if (null != popup) {
                popup.showPopupWindow(null != activity.binding ? activity.binding.tvName : null);
            }
        }
    }

    /**
     * Lets the user pick images for the photo grid, with at most as many as the adapter list has
     * null entries. For example, a list of four photos and two null entries allows up to 2. Before
     * the first refresh, when photoAdapter is null, the cap is 6.
     */
    public final void openPhotoPicker() {
        // 可选数量为照片列表中的空位数
        int maxSelect = null != photoAdapter && null != photoAdapter.list
                ? photoAdapter.list.stream().filter(it -> it == null).toArray().length
                : 6;
        // Images only, loaded through Glide, with the original-size option on and at least one
        // image required. The result goes to a new UserInfoEditCallbacks with selector 5 rather
        // than to one of the listener fields.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectorUIStyle(new PictureSelectorStyle())
                .setMaxSelectNum(maxSelect)
                .setMinSelectNum(1)
                .isOriginalControl(true)
                .forResult(new UserInfoEditCallbacks(this, 5));
    }

    /**
     * Redraws the whole screen from the user stored in SPUtils. Every adapter is rebuilt, and
     * every count, indicator, enabled state and notice is recomputed. onCreate calls it once
     * before fresh data is fetched, so the first render shows the stored profile. Each call
     * replaces the inherited user field and the adapters set by earlier calls.
     */
    public final void refreshUserInfo() {
        user = SPUtils.getUserInfo(getActivityContext());

        // When the audit map has a "nickname" entry, the nickname is shown only if its status
        // equals "approved"; any other status, such as "pending", shows the
        // tv_nickname_can_not_use text. When the map has no such key, the nickname is shown as
        // stored.
        String nickname_str = null != user && null != user.getAudit_statuses() && user.getAudit_statuses().containsKey("nickname")
                ? Objects.equals("approved", null != user.getAudit_statuses().get("nickname") ? user.getAudit_statuses().get("nickname").getStatus() : null)
                ? user.getNickname() : getActivityContext().getString(R.string.tv_nickname_can_not_use)
                : null != user ? user.getNickname() : null;

        if (null != binding) {
            // setText must come before append. The tab separates the name from the edit icon span
            // that the next step adds.
            binding.tvName.setText(nickname_str + "\t");
        }
        if (null != binding) {
            // Appends the drawable span from ImageManager.setSpan to the text already set, so the
            // icon follows the name and the tab.
            binding.tvName.append(ImageManager.setSpan(getActivityContext(), R.drawable.ic_name_edit));
        }

        // The avatar URL is read once here so that the empty check and the branches below agree.
        String avatarUrl = null != user && null != user.getAvatar() ? user.getAvatar().getUrl() : null;
        // With no user, no avatar, or a null or empty URL, an empty string is loaded, so the
        // default head drawable appears. All three branches use corners of 12 dp, converted to
        // pixels by DensityUtils.
        if (null == user || null == user.getAvatar() || null == avatarUrl || avatarUrl.isEmpty()) {
            ImageManager.loadRoundUrl(getActivityContext(), "", null != binding ? binding.ivHead : null, DensityUtils.dp2px(getActivityContext(), 12.0F), R.drawable.ic_default_head);
        } else {
            AuditStatus avatarStatus = user.getAvatar().getAudit_status();
            // A rejected avatar loads user.getAudit_image() rather than the avatar's own URL, with
            // the error drawable as fallback.
            if (Objects.equals("rejected", null != avatarStatus ? avatarStatus.getStatus() : null)) {
                ImageManager.loadRoundUrl(
                        getActivityContext(),
                        user.getAudit_image(),
                        null != binding ? binding.ivHead : null, DensityUtils.dp2px(getActivityContext(), 12.0F), R.drawable.ic_error_image);
            } else {
                ImageManager.loadRoundUrl(
                        getActivityContext(),
                        null != user && null != user.getAvatar() && null != user.getAvatar().getThumb_url()
                                ? user.getAvatar().getThumb_url().replace("http://", "https://")
                                : null,
                        null != binding ? binding.ivHead : null, DensityUtils.dp2px(getActivityContext(), 12.0F), R.drawable.ic_error_image);
            }
        }
        if (null != binding) {
            binding.tvUuid.setText("UM3 ID：" + (null != user ? user.getUuid() : null));
        }
        if (null != binding) {
            binding.tvMotherLanguage.setText(null != user && null != user.getNative_language() ? user.getNative_language().getName() : null);
        }
        if (null != binding) {
            binding.tvMbti.setText(null != user ? user.getMbti_type() : null);
        }
        if (null != binding) {
            binding.tvSchool.setText(null != user ? user.getSchool() : null);
        }
        if (null != binding) {
            String educationLevel = null != user ? user.getEducation_level() : null;
            // Maps the stored education key to its localised label: associate, bachelor, master,
            // doctor, high_school, junior_high or primary. Any other key, or null, shows an empty
            // string.
            binding.tvEduc.setText(null != educationLevel
                    ? educationLevel.equals("associate") ? getActivityContext().getString(R.string.tv_edu_associate) :
                    educationLevel.equals("bachelor") ? getActivityContext().getString(R.string.tv_edu_bachelor) :
                            educationLevel.equals("master") ? getActivityContext().getString(R.string.tv_edu_master) :
                                    educationLevel.equals("doctor") ? getActivityContext().getString(R.string.tv_edu_doctor) :
                                            educationLevel.equals("high_school") ? getActivityContext().getString(R.string.tv_edu_high_school) :
                                                    educationLevel.equals("junior_high") ? getActivityContext().getString(R.string.tv_edu_junior_high) :
                                                            educationLevel.equals("primary") ? getActivityContext().getString(R.string.tv_edu_primary) : ""
                    : "");
        }
        if (null != binding) {
            binding.tvCompany.setText(null != user ? user.getCompany_industry() : null);
        }
        if (null != binding) {
            binding.tvJob.setText(null != user ? user.getOccupation() : null);
        }
        if (null != binding) {
            // A null height shows nothing; a value such as 170 shows "170cm".
            binding.tvHeight.setText(null == user || null == user.getHeight() ? "" : user.getHeight() + "cm");
        }
        if (null != binding) {
            binding.tvBirthday.setText(null != user ? user.getBirthday() : null);
        }
        if (null != binding) {
            // Only "male" maps to tv_male. Any other non-empty value shows tv_female, and a null
            // or empty gender shows an empty string.
            binding.tvGender.setText(null != user && null != user.getGender() && user.getGender().length() != 0
                    ? user.getGender().equals("male") ? getActivityContext().getString(R.string.tv_male) : getActivityContext().getString(R.string.tv_female) : "");
        }

        if (null != binding) {
            String hometownCity = null != user ? user.getHometown_city() : null;
            String hometownCountry = null != user ? user.getHometown_country() : null;
            // Joins city and country with ", " when both are present, so "A" and "B" give "A, B".
            // When only one is present it is shown alone, and when both are empty the text is
            // empty. TextUtils.isEmpty treats null the same as "".
            binding.tvHometown.setText(TextUtils.isEmpty(hometownCity) && TextUtils.isEmpty(hometownCountry)
                    ? ""
                    : !TextUtils.isEmpty(hometownCity)
                    ? !TextUtils.isEmpty(hometownCountry) ? hometownCity + ", " + hometownCountry : hometownCity
                    : hometownCountry);
        }
        if (null != binding) {
            String city = null != user ? user.getCity() : null;
            String country = null != user ? user.getCountry() : null;
            // Uses the same joining rule as the hometown, applied to the current city and country.
            binding.tvCity.setText(TextUtils.isEmpty(city) && TextUtils.isEmpty(country)
                    ? ""
                    : !TextUtils.isEmpty(city)
                    ? !TextUtils.isEmpty(country) ? city + ", " + country : city
                    : country);
        }

        if (null != binding) {
            binding.tvStar.setText(null != user ? user.getConstellation() : null);
        }

        //语言
        MixedItemAdapter languageAdapter = new MixedItemAdapter(getActivityContext(), null != user && null != user.getTarget_language() ? (ArrayList) user.getTarget_language() : new ArrayList<>(), languageListener);
        if (null != binding) {
            binding.rvsLanguage.setAdapter(languageAdapter);
        }

        // The user's daily entries are copied into a fresh list, so the adapter holds a new
        // ArrayList rather than the one returned by the getter. Wishes, answers and photos below
        // follow the same pattern.
        ArrayList<UserContent> dailys = new ArrayList<>();
        if (null != user && null != user.getDaily_life()) {
            dailys.addAll(user.getDaily_life());
        }

        // 每日
        EditListAdapter dailyAdapter = new EditListAdapter(getActivityContext(), (ArrayList) dailys, 4, dailyListener);
        if (null != binding) {
            binding.rvsDaily.setAdapter(dailyAdapter);
        }

        // 期许
        ArrayList<UserContent> wishes = new ArrayList<>();
        if (null != user && null != user.getWishes()) {
            wishes.addAll(user.getWishes());
        }
        EditListAdapter wishAdapter = new EditListAdapter(getActivityContext(), (ArrayList) wishes, 5, wishListener);
        if (null != binding) {
            binding.rvsHope.setAdapter(wishAdapter);
        }

        ArrayList<UserContent> qas = new ArrayList<>();
        if (null != user && null != user.getQa_questions()) {
            qas.addAll(user.getQa_questions());
        }

        EditListAdapter answerAdapter = new EditListAdapter(getActivityContext(), (ArrayList) qas, 6, answerListener);
        if (null != binding) {
            binding.rvsAnswer.setAdapter(answerAdapter);
        }

        ArrayList<UserContent> photos = new ArrayList<>();
        if (null != user && null != user.getPhotos()) {
            photos.addAll(user.getPhotos());
        }
        // Kept in a field rather than a local variable, because openPhotoPicker later counts the
        // null entries of this adapter's list.
        photoAdapter = new MixedItemAdapter(getActivityContext(), (ArrayList) photos, photoListener, (byte) 0);
        if (null != binding) {
            binding.rvsPhoto.setAdapter(photoAdapter);
        }

        // 设置标题
        if (null != binding) {
            // Each section title is a format string filled with the list size. A null list counts
            // as 0.
            binding.tvDaily.setText(String.format(getActivityContext().getString(R.string.tv_my_daily_count), null != user && user.getDaily_life() != null ? user.getDaily_life().size() : 0));
        }
        if (null != binding) {
            binding.tvHope.setText(String.format(getActivityContext().getString(R.string.tv_my_wish_count), null != user && user.getWishes() != null ? user.getWishes().size() : 0));
        }
        if (null != binding) {
            binding.tvAnswer.setText(String.format(getActivityContext().getString(R.string.tv_my_answer_count), null != user && user.getQa_questions() != null ? user.getQa_questions().size() : 0));
        }
        if (null != binding) {
            binding.tvPhoto.setText(String.format(getActivityContext().getString(R.string.tv_my_photo_count), null != user && user.getPhotos() != null ? user.getPhotos().size() : 0));
        }
        if (null != binding) {
            // The photo indicator hides only when there are exactly 6 photos. Daily entries,
            // wishes and answers hide theirs at exactly 3. For example, 2 daily entries leave
            // ivUndaily visible.
            binding.ivUnphoto.setVisibility(null != user && user.getPhotos() != null && 6 == user.getPhotos().size() ? View.GONE : View.VISIBLE);
        }
        if (null != binding) {
            binding.ivUndaily.setVisibility(null != user && user.getDaily_life() != null && 3 == user.getDaily_life().size() ? View.GONE : View.VISIBLE);
        }
        if (null != binding) {
            binding.ivUnhope.setVisibility(null != user && user.getWishes() != null && 3 == user.getWishes().size() ? View.GONE : View.VISIBLE);
        }
        if (null != binding) {
            binding.ivUnanswer.setVisibility(null != user && user.getQa_questions() != null && 3 == user.getQa_questions().size() ? View.GONE : View.VISIBLE);
        }
        if (null != binding) {
            // Each field's indicator hides once that field is non-empty. Height instead requires a
            // non-null value other than 0.
            binding.ivMbti.setVisibility(null != user && (null != user.getMbti_type() && user.getMbti_type().length() != 0) ? View.GONE : View.VISIBLE);
        }
        if (null != binding) {
            binding.ivUneduc.setVisibility(null != user && null != user.getEducation_level() && user.getEducation_level().length() != 0 ? View.GONE : View.VISIBLE);
        }
        if (null != binding) {
            binding.ivUnschool.setVisibility(null != user && null != user.getSchool() && user.getSchool().length() != 0 ? View.GONE : View.VISIBLE);
        }
        if (null != binding) {
            binding.ivUncompany.setVisibility(null != user && null != user.getCompany_industry() && user.getCompany_industry().length() != 0 ? View.GONE : View.VISIBLE);
        }
        if (null != binding) {
            binding.ivUnjob.setVisibility(null != user && null != user.getOccupation() && user.getOccupation().length() != 0 ? View.GONE : View.VISIBLE);
        }
        if (null != binding) {
            binding.ivUnheight.setVisibility(null != user && null != user.getHeight() && user.getHeight() != 0 ? View.GONE : View.VISIBLE);
        }
        if (null != binding) {
            // Hometown and city indicators check only the country. A city stored without a country
            // therefore keeps its indicator visible.
            binding.ivUnhometown.setVisibility(null != user && null != user.getHometown_country() && user.getHometown_country().length() != 0 ? View.GONE : View.VISIBLE);
        }
        if (null != binding) {
            binding.ivUncity.setVisibility(null != user && null != user.getCountry() && user.getCountry().length() != 0 ? View.GONE : View.VISIBLE);
        }
        if (null != binding) {
            binding.ivBirty.setVisibility(null != user && null != user.getBirthday() && user.getBirthday().length() != 0 ? View.GONE : View.VISIBLE);
        }
        if (null != binding) {
            binding.ivGender.setVisibility(null != user && null != user.getGender() && user.getGender().length() != 0 ? View.GONE : View.VISIBLE);
        }
        if (null != binding) {
            binding.ivStar.setVisibility(null != user && null != user.getConstellation() && user.getConstellation().length() != 0 ? View.GONE : View.VISIBLE);
        }

        if (null != binding) {
            // Birthday, gender and constellation rows accept taps only while the value is empty.
            // Once a value is set the row is disabled, and the arrow drawables below are removed
            // to match.
            binding.clBirthday.setEnabled(null == user || null == user.getBirthday() || user.getBirthday().length() == 0);
        }
        if (null != binding) {
            binding.clGender.setEnabled(null == user || null == user.getGender() || user.getGender().length() == 0);
        }
        if (null != binding) {
            binding.clStar.setEnabled(null == user || null == user.getConstellation() || user.getConstellation().length() == 0);
        }

        if (null != binding) {
            // Sets only the end drawable: the arrow while the value is empty, and resource 0 (no
            // drawable) once it is set.
            binding.tvBirthday.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, null != user && null != user.getBirthday() && user.getBirthday().length() != 0 ? 0 : R.drawable.ic_right_arrowhead_333_50, 0);
        }
        if (null != binding) {
            binding.tvGender.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, null != user && null != user.getGender() && user.getGender().length() != 0 ? 0 : R.drawable.ic_right_arrowhead_333_50, 0);
        }
        if (null != binding) {
            binding.tvStar.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, null != user && null != user.getConstellation() && user.getConstellation().length() != 0 ? 0 : R.drawable.ic_right_arrowhead_333_50, 0);
        }

        // Builds the audit notice in a fixed order: nickname, then avatar, then photos. The first
        // rejected item uses its plain string and later ones use the "_bot" variant. For example,
        // a rejected nickname and a rejected photo give tv_nickname_check followed by
        // tv_photos_check_bot.
        StringBuilder stringBuilder = new StringBuilder();
        if (null != user && null != user.getAudit_statuses() && user.getAudit_statuses().containsKey("nickname")) {
            AuditStatus nicknameStatus = user.getAudit_statuses().get("nickname");
            if (Objects.equals("rejected", null != nicknameStatus ? nicknameStatus.getStatus() : null)) {
                stringBuilder.append(getActivityContext().getString(R.string.tv_nickname_check));
            }
        }

        if (null != user
                && null != user.getAvatar()
                && null != user.getAvatar().getAudit_status()
                && Objects.equals("rejected", user.getAvatar().getAudit_status().getStatus())) {
            if (stringBuilder.length() == 0) {
                stringBuilder.append(getActivityContext().getString(R.string.tv_headimage_check));
            } else {
                stringBuilder.append(getActivityContext().getString(R.string.tv_headimage_check_bot));
            }
        }

        // True when at least one photo is non-null and has an audit status equal to "rejected".
        // Null entries and entries without a status never match.
        boolean photoHasError = null != user && null != user.getPhotos() && user.getPhotos().stream().filter(it -> Objects.equals("rejected", null != it && null != it.getAudit_status() ? it.getAudit_status().getStatus() : null)).findFirst().orElse(null) != null;

        if (null != user && photoHasError) {
            if (stringBuilder.length() == 0) {
                stringBuilder.append(getActivityContext().getString(R.string.tv_photos_check));
            } else {
                stringBuilder.append(getActivityContext().getString(R.string.tv_photos_check_bot));
            }
        }

        // 审核提示，否则显示资料完成度
        if (stringBuilder.length() > 0) {
            // A non-empty notice takes priority over progress. The status card shows the notice
            // text and hides the completeness ring, whatever the completeness value.
            if (null != binding) {
                binding.cvStatus.setVisibility(View.VISIBLE);
            }
            if (null != binding) {
                binding.clProgress.setVisibility(View.GONE);
            }
            if (null != binding) {
                binding.clNotice.setVisibility(View.VISIBLE);
            }
            if (null != binding) {
                binding.tvNotice.setText(String.format(getActivityContext().getString(R.string.tv_notice_charge), stringBuilder.toString()));
            }
        } else {
            // With nothing rejected, the notice is hidden and completeness decides the rest. A
            // null value counts as 0, so such a profile shows the card at "0%".
            if (null != binding) {
                binding.clNotice.setVisibility(View.GONE);
            }

            // At 100 or more, the whole status card is hidden. Below that, a value such as 75
            // shows "75%" and sets the ring to 75.
            if ((null != user && null != user.getProfile_completeness() ? user.getProfile_completeness() : 0) >= 100) {
                if (null != binding) {
                    binding.cvStatus.setVisibility(View.GONE);
                }
                if (null != binding) {
                    binding.clProgress.setVisibility(View.GONE);
                }
            } else {
                if (null != binding) {
                    binding.cvStatus.setVisibility(View.VISIBLE);
                }
                if (null != binding) {
                    binding.clProgress.setVisibility(View.VISIBLE);
                }

                if (null != binding) {
                    binding.tvProgress.setText((null != user && null != user.getProfile_completeness() ? user.getProfile_completeness() : 0) + "%");
                }
                if (null != binding) {
                    binding.cpBar.setProgress(null != user && null != user.getProfile_completeness() ? user.getProfile_completeness() : 0);
                }
            }
        }

        // The flag is not cleared in this method, so every refresh while it is true posts the
        // runnable again, 30 ms later, with textView15 as its target.
        if (scrollToSection) {
            View target = null != binding ? binding.textView15 : null;
            if (null != target) {
                target.postDelayed(new ViewPostRunnable(16, this, target), 30L);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Builds the binding by hand, wires listeners and observers, draws the stored profile,
        // then requests fresh data. The order matters: fetchAccountInfo runs last, so both observers are
        // already attached when its results arrive.
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Absent extras and a null intent both give false.
        scrollToSection = intent != null && intent.getBooleanExtra("SCROLLER_TO", false);

        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent and without attaching. The root is later cast to
        // ConstraintLayout and handed to setContentView through the binding, so the layout's top
        // element must be a ConstraintLayout.
        View root = layoutInflater.inflate(R.layout.user_info_edit_ac, null, false);
        // Holds the ID currently being looked up, so the exception after the block can name the
        // view that was not found.
        int id;
        // 依次查找布局中的必需视图，缺少任何一个时抛出异常
        bindViews:
        {
            // Views whose lookup result is discarded are still required: the layout must contain
            // them or onCreate throws. Only the views that are kept are passed to the binding
            // constructor.
            id = R.id.btn_show;
            Button btnShow = (Button) ViewFinder.findChildViewById(id, root);
            if (btnShow == null) break bindViews;
            id = R.id.cl_answer;
            if ((ConstraintLayout) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.cl_birthday;
            ConstraintLayout clBirthday = (ConstraintLayout) ViewFinder.findChildViewById(id, root);
            if (clBirthday == null) break bindViews;
            id = R.id.cl_city;
            if ((ConstraintLayout) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.cl_company;
            if ((ConstraintLayout) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.cl_daily;
            if ((ConstraintLayout) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.cl_education;
            if ((ConstraintLayout) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.cl_gender;
            ConstraintLayout clGender = (ConstraintLayout) ViewFinder.findChildViewById(id, root);
            if (clGender == null) break bindViews;
            id = R.id.cl_height;
            if ((ConstraintLayout) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.cl_hometown;
            if ((ConstraintLayout) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.cl_hope;
            if ((ConstraintLayout) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.cl_job;
            if ((ConstraintLayout) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.cl_language;
            if ((ConstraintLayout) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.cl_mbti;
            if ((ConstraintLayout) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.cl_notice;
            ConstraintLayout clNotice = (ConstraintLayout) ViewFinder.findChildViewById(id, root);
            if (clNotice == null) break bindViews;
            id = R.id.cl_photo;
            if ((ConstraintLayout) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.cl_progress;
            ConstraintLayout clProgress = (ConstraintLayout) ViewFinder.findChildViewById(id, root);
            if (clProgress == null) break bindViews;
            id = R.id.cl_school;
            if ((ConstraintLayout) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.cl_star;
            ConstraintLayout clStar = (ConstraintLayout) ViewFinder.findChildViewById(id, root);
            if (clStar == null) break bindViews;
            id = R.id.cp_bar;
            CustomCircleProgressBar cpBar = (CustomCircleProgressBar) ViewFinder.findChildViewById(id, root);
            if (cpBar == null) break bindViews;
            id = R.id.cv_answer;
            if ((CardView) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.cv_daily;
            if ((CardView) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.cv_head;
            if ((CardView) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.cv_hope;
            if ((CardView) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.cv_info;
            CardView cvInfo = (CardView) ViewFinder.findChildViewById(id, root);
            if (cvInfo == null) break bindViews;
            id = R.id.cv_language;
            if ((CardView) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.cv_mbti;
            if ((CardView) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.cv_photo;
            if ((CardView) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.cv_status;
            CardView cvStatus = (CardView) ViewFinder.findChildViewById(id, root);
            if (cvStatus == null) break bindViews;
            id = R.id.cv_work;
            if ((CardView) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.in_top;
            View inTop = ViewFinder.findChildViewById(id, root);
            if (inTop == null) break bindViews;
            // The included top bar gets its own binding. The title and back button are reached
            // through it further down.
            IncludeTopBinding inTopBinding = IncludeTopBinding.bind(inTop);
            id = R.id.iv_birty;
            ImageView ivBirty = (ImageView) ViewFinder.findChildViewById(id, root);
            if (ivBirty == null) break bindViews;
            id = R.id.iv_gender;
            ImageView ivGender = (ImageView) ViewFinder.findChildViewById(id, root);
            if (ivGender == null) break bindViews;
            id = R.id.iv_head;
            ImageView ivHead = (ImageView) ViewFinder.findChildViewById(id, root);
            if (ivHead == null) break bindViews;
            id = R.id.iv_mbti;
            ImageView ivMbti = (ImageView) ViewFinder.findChildViewById(id, root);
            if (ivMbti == null) break bindViews;
            id = R.id.iv_notice;
            if ((ImageView) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.iv_star;
            ImageView ivStar = (ImageView) ViewFinder.findChildViewById(id, root);
            if (ivStar == null) break bindViews;
            id = R.id.iv_unanswer;
            ImageView ivUnanswer = (ImageView) ViewFinder.findChildViewById(id, root);
            if (ivUnanswer == null) break bindViews;
            id = R.id.iv_uncity;
            ImageView ivUncity = (ImageView) ViewFinder.findChildViewById(id, root);
            if (ivUncity == null) break bindViews;
            id = R.id.iv_uncompany;
            ImageView ivUncompany = (ImageView) ViewFinder.findChildViewById(id, root);
            if (ivUncompany == null) break bindViews;
            id = R.id.iv_undaily;
            ImageView ivUndaily = (ImageView) ViewFinder.findChildViewById(id, root);
            if (ivUndaily == null) break bindViews;
            id = R.id.iv_uneduc;
            ImageView ivUneduc = (ImageView) ViewFinder.findChildViewById(id, root);
            if (ivUneduc == null) break bindViews;
            id = R.id.iv_unheight;
            ImageView ivUnheight = (ImageView) ViewFinder.findChildViewById(id, root);
            if (ivUnheight == null) break bindViews;
            id = R.id.iv_unhometown;
            ImageView ivUnhometown = (ImageView) ViewFinder.findChildViewById(id, root);
            if (ivUnhometown == null) break bindViews;
            id = R.id.iv_unhope;
            ImageView ivUnhope = (ImageView) ViewFinder.findChildViewById(id, root);
            if (ivUnhope == null) break bindViews;
            id = R.id.iv_unjob;
            ImageView ivUnjob = (ImageView) ViewFinder.findChildViewById(id, root);
            if (ivUnjob == null) break bindViews;
            id = R.id.iv_unphoto;
            ImageView ivUnphoto = (ImageView) ViewFinder.findChildViewById(id, root);
            if (ivUnphoto == null) break bindViews;
            id = R.id.iv_unschool;
            ImageView ivUnschool = (ImageView) ViewFinder.findChildViewById(id, root);
            if (ivUnschool == null) break bindViews;
            id = R.id.ll_edit;
            LinearLayout llEdit = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (llEdit == null) break bindViews;
            id = R.id.msv_content;
            MyScrollerView msvContent = (MyScrollerView) ViewFinder.findChildViewById(id, root);
            if (msvContent == null) break bindViews;
            id = R.id.rvs_answer;
            RecycleViewScroll rvsAnswer = (RecycleViewScroll) ViewFinder.findChildViewById(id, root);
            if (rvsAnswer == null) break bindViews;
            id = R.id.rvs_daily;
            RecycleViewScroll rvsDaily = (RecycleViewScroll) ViewFinder.findChildViewById(id, root);
            if (rvsDaily == null) break bindViews;
            id = R.id.rvs_hope;
            RecycleViewScroll rvsHope = (RecycleViewScroll) ViewFinder.findChildViewById(id, root);
            if (rvsHope == null) break bindViews;
            id = R.id.rvs_language;
            RecycleViewScroll rvsLanguage = (RecycleViewScroll) ViewFinder.findChildViewById(id, root);
            if (rvsLanguage == null) break bindViews;
            id = R.id.rvs_photo;
            RecycleViewScroll rvsPhoto = (RecycleViewScroll) ViewFinder.findChildViewById(id, root);
            if (rvsPhoto == null) break bindViews;
            id = R.id.textView11;
            if ((TextView) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.textView12;
            if ((TextView) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.textView14;
            if ((TextView) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.textView15;
            TextView textView15 = (TextView) ViewFinder.findChildViewById(id, root);
            if (textView15 == null) break bindViews;
            id = R.id.textView16;
            if ((TextView) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.textView17;
            if ((TextView) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.textView18;
            if ((TextView) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.textView19;
            if ((TextView) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.tv_answer;
            TextView tvAnswer = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvAnswer == null) break bindViews;
            id = R.id.tv_birthday;
            TextView tvBirthday = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvBirthday == null) break bindViews;
            id = R.id.tv_birthday_t;
            if ((TextView) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.tv_city;
            TextView tvCity = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvCity == null) break bindViews;
            id = R.id.tv_city_t;
            if ((TextView) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.tv_company;
            TextView tvCompany = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvCompany == null) break bindViews;
            id = R.id.tv_company_t;
            if ((TextView) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.tv_daily;
            TextView tvDaily = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvDaily == null) break bindViews;
            id = R.id.tv_edu_t;
            if ((TextView) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.tv_educ;
            TextView tvEduc = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvEduc == null) break bindViews;
            id = R.id.tv_gender;
            TextView tvGender = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvGender == null) break bindViews;
            id = R.id.tv_gender_t;
            if ((TextView) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.tv_height;
            TextView tvHeight = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvHeight == null) break bindViews;
            id = R.id.tv_height_t;
            if ((TextView) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.tv_hometown;
            TextView tvHometown = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvHometown == null) break bindViews;
            id = R.id.tv_hometown_t;
            if ((TextView) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.tv_hope;
            TextView tvHope = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvHope == null) break bindViews;
            id = R.id.tv_job;
            TextView tvJob = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvJob == null) break bindViews;
            id = R.id.tv_job_t;
            if ((TextView) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.tv_llt;
            if ((TextView) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.tv_mbti;
            TextView tvMbti = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvMbti == null) break bindViews;
            id = R.id.tv_mbti_t;
            if ((TextView) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.tv_mlt;
            if ((TextView) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.tv_mother_language;
            TextView tvMotherLanguage = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvMotherLanguage == null) break bindViews;
            id = R.id.tv_name;
            TextView tvName = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvName == null) break bindViews;
            id = R.id.tv_notice;
            TextView tvNotice = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvNotice == null) break bindViews;
            id = R.id.tv_other_answer;
            if ((TextView) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.tv_other_daily;
            TextView tvOtherDaily = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvOtherDaily == null) break bindViews;
            id = R.id.tv_other_hope;
            TextView tvOtherHope = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvOtherHope == null) break bindViews;
            id = R.id.tv_photo;
            TextView tvPhoto = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvPhoto == null) break bindViews;
            id = R.id.tv_progress;
            TextView tvProgress = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvProgress == null) break bindViews;
            id = R.id.tv_school;
            TextView tvSchool = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvSchool == null) break bindViews;
            id = R.id.tv_school_t;
            if ((TextView) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.tv_star;
            TextView tvStar = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvStar == null) break bindViews;
            id = R.id.tv_star_t;
            if ((TextView) ViewFinder.findChildViewById(id, root) == null) break bindViews;
            id = R.id.tv_uuid;
            TextView tvUuid = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvUuid == null) break bindViews;

            ConstraintLayout rootLayout = (ConstraintLayout) root;
            // The arguments are positional and must follow the order of the UserInfoEditAcBinding
            // constructor. Swapping two views of the same type would compile but wire the wrong
            // view.
            binding = new UserInfoEditAcBinding(rootLayout, btnShow, clBirthday,
                    clGender, clNotice, clProgress, clStar, cpBar,
                    cvInfo, cvStatus, inTopBinding, ivBirty, ivGender, ivHead,
                    ivMbti, ivStar, ivUnanswer, ivUncity, ivUncompany,
                    ivUndaily, ivUneduc, ivUnheight, ivUnhometown, ivUnhope,
                    ivUnjob, ivUnphoto, ivUnschool, llEdit, msvContent,
                    rvsAnswer, rvsDaily, rvsHope, rvsLanguage,
                    rvsPhoto, textView15, tvAnswer, tvBirthday, tvCity,
                    tvCompany, tvDaily, tvEduc, tvGender, tvHeight,
                    tvHometown, tvHope, tvJob, tvMbti, tvMotherLanguage,
                    tvName, tvNotice, tvOtherDaily, tvOtherHope, tvPhoto,
                    tvProgress, tvSchool, tvStar, tvUuid);

            // Obtained only after the binding exists, so the observers and the fetch calls below
            // always have both the view model and the binding.
            viewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(),
                    getDefaultViewModelCreationExtras()).get(GuideViewModel.class);

            if (null != binding) {
                setContentView(binding.root);
            }
            // Helpers inherited from BaseActivity receive the top bar root and the two
            // bottom-anchored views. They get null in place of any view when binding is missing.
            applyLightSystemBars(null != binding ? binding.inTop.root : null, true);
            applyBottomInset(null != binding ? binding.btnShow : null);
            applyBottomInset(null != binding ? binding.cvInfo : null);

            // AndroidX requires registerForActivityResult to be called before the activity reaches
            // STARTED. Calling it in onCreate meets that rule.
            activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(3, this));

            if (null != binding) {
                ((TextView) binding.inTop.tvTitle).setText(getActivityContext().getString(R.string.tv_userinfo_edit_page));
            }
            if (null != binding) {
                ((ImageView) binding.inTop.ivBack).setOnClickListener(new UserInfoEditClickListener(this, 7));
            }
            if (null != binding) {
                binding.tvName.setOnClickListener(new UserInfoEditClickListener(this, 9));
            }
            if (null != binding) {
                binding.tvUuid.setOnClickListener(new UserInfoEditClickListener(this, 10));
            }
            if (null != binding) {
                binding.tvOtherDaily.setOnClickListener(new UserInfoEditClickListener(this, 11));
            }
            if (null != binding) {
                binding.tvOtherHope.setOnClickListener(new UserInfoEditClickListener(this, 12));
            }
            if (null != binding) {
                binding.tvMotherLanguage.setOnClickListener(new UserInfoEditClickListener(this, 13));
            }
            if (null != binding) {
                binding.tvMbti.setOnClickListener(new UserInfoEditClickListener(this, 14));
            }
            if (null != binding) {
                binding.tvEduc.setOnClickListener(new UserInfoEditClickListener(this, 15));
            }
            if (null != binding) {
                binding.tvSchool.setOnClickListener(new UserInfoEditClickListener(this, 16));
            }
            if (null != binding) {
                binding.tvCompany.setOnClickListener(new UserInfoEditClickListener(this, 22));
            }
            if (null != binding) {
                binding.tvJob.setOnClickListener(new UserInfoEditClickListener(this, 23));
            }
            if (null != binding) {
                binding.tvHeight.setOnClickListener(new UserInfoEditClickListener(this, 24));
            }
            if (null != binding) {
                binding.tvHometown.setOnClickListener(new UserInfoEditClickListener(this, 0));
            }
            if (null != binding) {
                binding.tvCity.setOnClickListener(new UserInfoEditClickListener(this, 1));
            }
            if (null != binding) {
                binding.ivHead.setOnClickListener(new UserInfoEditClickListener(this, 2));
            }
            if (null != binding) {
                binding.llEdit.setOnClickListener(new UserInfoEditClickListener(this, 3));
            }
            if (null != binding) {
                binding.btnShow.setOnClickListener(new UserInfoEditClickListener(this, 4));
            }
            if (null != binding) {
                binding.clBirthday.setOnClickListener(new UserInfoEditClickListener(this, 5));
            }
            if (null != binding) {
                binding.clGender.setOnClickListener(new UserInfoEditClickListener(this, 6));
            }
            if (null != binding) {
                binding.clStar.setOnClickListener(new UserInfoEditClickListener(this, 8));
            }

            if (null != binding) {
                // Photos use a grid of 3 columns, so six photos fill two rows. The other four
                // lists are vertical.
                binding.rvsPhoto.setLayoutManager(new GridLayoutManager(getActivityContext(), 3));
            }
            if (null != binding) {
                binding.rvsDaily.setLayoutManager(new LinearLayoutManager(getActivityContext()));
            }
            if (null != binding) {
                binding.rvsHope.setLayoutManager(new LinearLayoutManager(getActivityContext()));
            }
            if (null != binding) {
                binding.rvsAnswer.setLayoutManager(new LinearLayoutManager(getActivityContext()));
            }
            if (null != binding) {
                binding.rvsLanguage.setLayoutManager(new LinearLayoutManager(getActivityContext()));
            }

            // Both observers are bound to this activity's lifecycle and are attached before
            // fetchAccountInfo, so the fetched user and the result of later actions both reach them.
            if (null != viewModel) {
                // uploadResult feeds UserInfoEditCallback selector 0 and logoutResult feeds
                // selector 1. Both are wrapped by ObserverAdapter with 14 and observed with this
                // activity as the lifecycle owner.
                LiveData userData = viewModel.uploadResult;
                if (null != userData) {
                    UserInfoEditCallback action = new UserInfoEditCallback(this, 0);
                    userData.observe(this, new ObserverAdapter(action, 14));
                }
            }
            if (null != viewModel) {
                LiveData resultData = viewModel.logoutResult;
                if (null != resultData) {
                    UserInfoEditCallback action = new UserInfoEditCallback(this, 1);
                    resultData.observe(this, new ObserverAdapter(action, 14));
                }
            }

            // The first render uses the stored profile, before fetchAccountInfo's result arrives.
            refreshUserInfo();

            // Kept in a field and attached to the decor view, so it receives every global layout
            // change of the window.
            globalLayoutListener = new KeyboardLayoutListener(this, 2);
            getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
            // Soft-input changes are routed to CallbackDispatcher 23 with this activity.
            KeyboardUtils.registerSoftInputChangedListener(this, new CallbackDispatcher(23, this));

            // UserEvent posts on the RxBus go to UserInfoEditCallback selector 2 through
            // CallbackDispatcher 24. The subscription is stored in the inherited subscription
            // field.
            rx.Observable userEvents = RxBus.getDefault().toObservable(UserEvent.class);
            UserInfoEditCallback eventAction = new UserInfoEditCallback(this, 2);
            subscription = userEvents.subscribe(new CallbackDispatcher(24, eventAction));

            if (null != viewModel) {
                // fetchIpLocation is requested first, then fetchAccountInfo. Both run only when
                // the view model was obtained.
                viewModel.fetchIpLocation();
                viewModel.fetchAccountInfo();
            }
            // Leaves before the throw below. That throw is reached only when a lookup breaks out
            // of the block.
            return;
        }
        // Names the missing view by its resource name using the last ID tried, for example a
        // layout without tv_uuid.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        // Each popup and dialog is then dismissed only if it exists and is still showing, so no
        // popup window outlives the activity.
        super.onDestroy();
        if (null != contentInputPopup && contentInputPopup.isShowing()) {
            contentInputPopup.dismiss();
        }

        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        if (null != languagePopup && languagePopup.isShowing()) {
            languagePopup.dismiss();
        }

        if (null != languageLevelPopup && languageLevelPopup.isShowing()) {
            languageLevelPopup.dismiss();
        }

        if (null != editOptionPopup && editOptionPopup.isShowing()) {
            editOptionPopup.dismiss();
        }

        if (null != dailyAndHopePopup && dailyAndHopePopup.isShowing()) {
            dailyAndHopePopup.dismiss();
        }

        if (null != mbtiPopup && mbtiPopup.isShowing()) {
            mbtiPopup.dismiss();
        }

        if (null != eduPopup && eduPopup.isShowing()) {
            eduPopup.dismiss();
        }

        if (null != cityPopup && cityPopup.isShowing()) {
            cityPopup.dismiss();
        }

        if (null != heightPopup && heightPopup.isShowing()) {
            heightPopup.dismiss();
        }

        if (null != tipDialog && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }

        if (null != nickNamePopup && nickNamePopup.isShowing()) {
            nickNamePopup.dismiss();
        }

        if (null != toastDialog && toastDialog.isShowing()) {
            toastDialog.dismiss();
        }

        // Unregistering removes the launcher's callback from the result registry. Setting the
        // field to null prevents a later launch on this instance.
        if (null != activityLauncher) {
            activityLauncher.unregister();
        }
        activityLauncher = null;
    }

    /**
     * Creates a new input popup on every call and stores it in contentInputPopup, replacing any
     * previous one. Unlike the option menus, there is no already-showing check. The popup is
     * anchored to the binding root and given the title and current content, and its input goes to
     * a ContentInputListener bound to this activity.
     */
    public final void showContentInput(String title, String content) {
        contentInputPopup = new UserContentInputPopupWindow(getActivityContext(), content, title, new ContentInputListener(this));
        if (!contentInputPopup.isShowing()) {
            UserContentInputPopupWindow popup = contentInputPopup;
            if (null != popup) {
                popup.showPopupWindow(null != binding ? binding.root : null);
            }
        }
        if (null != binding && null != binding.root) {
            // ShowKeyboardRunnable is posted 100 ms after the popup has been asked to show. It is
            // skipped when the binding or its root is null.
            binding.root.postDelayed(new ShowKeyboardRunnable(this, 1), 100L);
        }
    }
}
