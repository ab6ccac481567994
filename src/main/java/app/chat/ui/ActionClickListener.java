/*
 * Dispatches a click to one of many small screen actions, chosen by an integer type fixed at
 * construction and paired with a receiving object. Most types ask the activity's AppManager to
 * finish that activity. The rest dismiss a popup or a dialog, forward to an adapter's listener,
 * step back through the levels of a region picker, or save the photo being shown. The photo save
 * depends on the Android version: from API 29 it downloads into the app's external DCIM folder
 * through TaggedHolder, and below that it first goes through a storage permission check in
 * TedPermissionUtils.
 */
package app.chat.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.adapter.EditListAdapter;
import app.adapter.MixedItemAdapter;
import app.adapter.MultiTypeAdapter2;
import app.auth.RegionViewModel;
import app.callback.DownloadCallback;
import app.download.DownloadTask;
import app.download.TaggedHolder;
import app.friendlist.CollectSentenceFragment;
import com.dratevex.um3.R;
import app.support.DelegateHolder;
import app.ui.callbacks.UserInfoEditCallbacks;
import app.ui.row.SlotHolder;
import app.util.ClickActions;
import com.dratevex.apebase.api.ApiHelper;
import com.dratevex.apebase.base.AppManager;
import com.dratevex.apebase.util.ToastUtils;
import com.dratevex.apebase.util.ted.TedPermissionUtils;
import com.dratevex.um3.ui.base.BaseActivity;
import com.dratevex.um3.ui.chat.view.activity.ChatPhotoShowActivity;
import com.dratevex.um3.ui.chat.view.activity.ChatSettingSelectActivity;
import com.dratevex.um3.ui.chat.view.activity.MyCollectActivity;
import com.dratevex.um3.ui.chat.view.activity.MyWordBookActivity;
import com.dratevex.um3.ui.home.entity.CityInfo;
import com.dratevex.um3.ui.home.view.activity.BlackListActivity;
import com.dratevex.um3.ui.home.view.activity.ChoiceAreaCodeActivity;
import com.dratevex.um3.ui.home.view.activity.ImageDetailActivity;
import com.dratevex.um3.ui.home.view.activity.LanguageSelectActivity;
import com.dratevex.um3.ui.home.view.activity.QuestionSelectActivity;
import com.dratevex.um3.ui.home.view.activity.SelectCountryOrCityActivity;
import com.dratevex.um3.weight.popupwindow.CollectPoPupWindow;
import com.dratevex.um3.weight.popupwindow.DailyAndHopePopupWindow;
import com.dratevex.um3.weight.popupwindow.EduSelectedPopupWindow;
import com.dratevex.um3.weight.popupwindow.LanguageLevelPopupWindow;
import com.dratevex.um3.weight.popupwindow.MBTIChoicePopupWindow;
import com.dratevex.um3.weight.popupwindow.UserLanguagePopupWindow;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.concurrent.Executors;

/**
 * One click listener shared by many views. type selects the action, and target is cast to the
 * class that action needs, so a mismatched pair throws ClassCastException on click. Types above 27
 * and negative types fall to the default branch. (The library actions R8 merged in, Material text
 * field icons, the emoji picker and ExoPlayer's controls, are in ActionClickListenerLibrary.java,
 * outside the build.)
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. The switch lists 0 to 10, 14, 15 and 17 to 22, so every other
     * value, including 11 to 13, 16 and anything from 23 up, takes the default branch and needs a
     * MultiTypeAdapter2 target.
     */
    public final int type;
    /**
     * Receiver of the action, whose runtime class must match the cast in the branch for type. The
     * listener keeps a strong reference to it, so an activity target stays reachable while a view
     * holds this listener.
     */
    public final Object target;

    /**
     * Takes the type first and the target second. Nothing is checked here, so a wrong pairing only
     * shows up when the view is clicked.
     */
    public ActionClickListener(int i1, Object o) {
        type = i1;
        target = o;
    }

    @Override
    public final void onClick(View view) {
        int index = 0;
        // Passed to loadProvinces when no country is selected, so that call then gets a null ISO
        // code.
        String nullText = null;
        // Stays null unless the photo branch builds a download task. That happens only when the
        // URL is non-empty, decodes cleanly and no saved copy exists yet.
        DownloadTask downloadTask = null;
        Object target = this.target;
        switch (this.type) {
            case 0:
                {
                    int defaultIndex = ChatPhotoShowActivity.DEFAULT_INDEX;
                    // Shared state for the save: the same holder, carrying its single-thread
                    // executor, goes to DownloadCallback on API 29 and up and to SlotHolder below
                    // that.
                    DelegateHolder holder = new DelegateHolder(8);
                    holder.flag = true;
                    holder.target = Executors.newSingleThreadExecutor();
                    ChatPhotoShowActivity activity = (ChatPhotoShowActivity) target;
                    Context context = activity.getActivityContext();
                    String photoUrl = activity.photoUrl;
                    // Save the photo: app-specific storage from API 29 on, storage permission below
                    if (Build.VERSION.SDK_INT > 28) {
                        TaggedHolder taggedHolder = TaggedHolder.getInstance();
                        if (!TextUtils.isEmpty(photoUrl)) {
                            holder.flag = true;
                            try {
                                // Takes the text after the last slash, URL-decodes it as UTF-8 and
                                // keeps only File.getName of the result, so a decoded slash cannot
                                // add directories. A URL ending in /a%2Fcat%20one.jpg gives a/cat
                                // one.jpg and then cat one.jpg. A malformed percent escape makes
                                // decode throw IllegalArgumentException, which is caught below.
                                String fileName = new File(URLDecoder.decode(photoUrl.substring(photoUrl.lastIndexOf("/") + 1), "UTF-8")).getName();
                                String dirName = Environment.DIRECTORY_DCIM;
                                String baseUrl = ApiHelper.baseUrl;
                                // Target file in the DCIM folder under getExternalFilesDir, the
                                // app-specific area of external storage.
                                String filePath = context.getExternalFilesDir(dirName).getPath() + "/" + fileName;
                                File file = new File(filePath);
                                // An existing file with the same name counts as already saved: the
                                // success toast is shown and no task is built.
                                if (file.exists()) {
                                    ToastUtils.getInstance(context).shortToast(R.string.tv_save_success);
                                } else {
                                    // The task writes to the path ApiHelper builds for the same
                                    // folder and file name, while the callback is given the File
                                    // computed above.
                                    String externalPath = ApiHelper.getExternalFilePath(context, Environment.DIRECTORY_DCIM, fileName);
                                    DownloadCallback callback = new DownloadCallback(holder, context, file);
                                    downloadTask = new DownloadTask(externalPath, photoUrl, callback);
                                }
                            } catch (UnsupportedEncodingException | IllegalArgumentException exception) {
                                // Decode failures are only printed, and downloadTask keeps its
                                // null value.
                                exception.printStackTrace();
                            }
                        }
                        taggedHolder.startDownload(downloadTask);
                    } else {
                        // Below API 29 the save goes through the SD card read-write permission
                        // check, and SlotHolder carries the holder, context and URL into that
                        // check.
                        TedPermissionUtils.checkSDCardRW(context, new SlotHolder(holder, context, photoUrl));
                    }
                    return;
                }
            case 1:
                {
                    int defaultIndex = ChatSettingSelectActivity.DEFAULT_INDEX;
                    // Closing goes through AppManager.finishActivity rather than through the
                    // activity itself, and a null appManager makes the click do nothing. Types 2,
                    // 3 and 17 to 21 repeat this pattern for their own activity classes.
                    BaseActivity activity = (ChatSettingSelectActivity) target;
                    AppManager appManager = activity.appManager;
                    if (appManager != null) {
                        appManager.finishActivity(activity);
                    }
                    return;
                }
            case 2:
                {
                    int unset = MyCollectActivity.UNSET;
                    BaseActivity activity = (MyCollectActivity) target;
                    AppManager appManager = activity.appManager;
                    if (appManager != null) {
                        appManager.finishActivity(activity);
                    }
                    return;
                }
            case 3:
                {
                    int unset = MyWordBookActivity.UNSET;
                    BaseActivity activity = (MyWordBookActivity) target;
                    AppManager appManager = activity.appManager;
                    if (appManager != null) {
                        appManager.finishActivity(activity);
                    }
                    return;
                }
            case 4:
                {
                    // Dismisses the fragment's toastDialog if one is open and then clears the
                    // field, so later code that checks toastDialog sees none.
                    CollectSentenceFragment fragment = (CollectSentenceFragment) target;
                    Dialog dialog = fragment.toastDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    fragment.toastDialog = null;
                    return;
                }
            case 5:
                // Types 5 to 10 each hand the popup and the clicked view to a static handler on
                // that popup's class.
                CollectPoPupWindow.onCollectClick((CollectPoPupWindow) target, view);
                return;
            case 6:
                DailyAndHopePopupWindow.dismissOnClick((DailyAndHopePopupWindow) target, view);
                return;
            case 7:
                EduSelectedPopupWindow.onCloseClick((EduSelectedPopupWindow) target, view);
                return;
            case 8:
                LanguageLevelPopupWindow.dismissOnClick((LanguageLevelPopupWindow) target, view);
                return;
            case 9:
                MBTIChoicePopupWindow.dismissOnClick((MBTIChoicePopupWindow) target, view);
                return;
            case 10:
                UserLanguagePopupWindow.handleCloseClick((UserLanguagePopupWindow) target, view);
                return;
            // Types 14 and 15 reach through the adapter's listener, which must be a
            // UserInfoEditCallbacks, and pass null as the argument.
            case 14:
                ((UserInfoEditCallbacks) ((EditListAdapter) target).listener).onUserContentClick(null);
                return;
            case 15:
                ((UserInfoEditCallbacks) ((MixedItemAdapter) target).listener).onLanguageChosen(null);
                return;
            case 17:
                {
                    int defaultInt = BlackListActivity.DEFAULT_INT;
                    BaseActivity activity = (BlackListActivity) target;
                    AppManager appManager = activity.appManager;
                    if (appManager != null) {
                        appManager.finishActivity(activity);
                    }
                    return;
                }
            case 18:
                {
                    int initialValue = ChoiceAreaCodeActivity.initialValue;
                    BaseActivity activity = (ChoiceAreaCodeActivity) target;
                    AppManager appManager = activity.appManager;
                    if (appManager != null) {
                        appManager.finishActivity(activity);
                    }
                    return;
                }
            case 19:
                {
                    int initialValue = ImageDetailActivity.initialValue;
                    BaseActivity activity = (ImageDetailActivity) target;
                    AppManager appManager = activity.appManager;
                    if (appManager != null) {
                        appManager.finishActivity(activity);
                    }
                    return;
                }
            case 20:
                {
                    int defaultIndex = LanguageSelectActivity.DEFAULT_INDEX;
                    BaseActivity activity = (LanguageSelectActivity) target;
                    AppManager appManager = activity.appManager;
                    if (appManager != null) {
                        appManager.finishActivity(activity);
                    }
                    return;
                }
            case 21:
                {
                    int defaultValue = QuestionSelectActivity.DEFAULT_VALUE;
                    BaseActivity activity = (QuestionSelectActivity) target;
                    AppManager appManager = activity.appManager;
                    if (appManager != null) {
                        appManager.finishActivity(activity);
                    }
                    return;
                }
            case 22:
                {
                    // Go back one selection level, or close the screen
                    SelectCountryOrCityActivity activity = (SelectCountryOrCityActivity) target;
                    // From level 1 it goes to 2 only when the picker does not start with
                    // countries. From level 2 it goes to 1 only when it does. From level 3 it
                    // always goes to 2. Any other level, including null, and the remaining cases
                    // finish the activity.
                    Integer selectType = activity.level;
                    // Boxed level 2, written by both the level 1 and the level 3 branches.
                    Integer newType = 2;
                    if (selectType == null || selectType.intValue() != 1) {
                        if (selectType == null || selectType.intValue() != 2) {
                            if (selectType == null || selectType.intValue() != 3) {
                                AppManager appManager = activity.appManager;
                                if (appManager != null) {
                                    appManager.finishActivity(activity);
                                }
                            } else {
                                activity.level = newType;
                                ArrayList provinceList = activity.provinceList;
                                // Cached provinces are shown directly; otherwise they are reloaded
                                // through locationViewModel. For example, with level 3, an empty
                                // provinceList and a selected country, the level becomes 2 and
                                // loadProvinces gets that country's ISO code. Nothing is reloaded
                                // when locationViewModel is null.
                                if (provinceList != null && !provinceList.isEmpty()) {
                                    activity.showList(activity.provinceList);
                                } else {
                                    RegionViewModel viewModel = activity.locationViewModel;
                                    if (viewModel != null) {
                                        CityInfo info = activity.selectedCountry;
                                        viewModel.loadProvinces(info != null ? info.getIso_code() : nullText);
                                    }
                                }
                            }
                        } else if (activity.countryFirst) {
                            activity.level = 1;
                            ArrayList countryList = activity.countryList;
                            // Same cache-or-load rule for countries, where loadCountries takes no
                            // argument.
                            if (countryList != null && !countryList.isEmpty()) {
                                activity.showList(activity.countryList);
                            } else {
                                RegionViewModel viewModel = activity.locationViewModel;
                                if (viewModel != null) {
                                    viewModel.loadCountries();
                                }
                            }
                        } else {
                            AppManager appManager = activity.appManager;
                            if (appManager != null) {
                                appManager.finishActivity(activity);
                            }
                        }
                    } else if (!activity.countryFirst) {
                        activity.level = newType;
                        // From level 1 the stored provinceList is shown as it is, and no reload is
                        // requested.
                        activity.showList(activity.provinceList);
                    } else {
                        AppManager appManager = activity.appManager;
                        if (appManager != null) {
                            appManager.finishActivity(activity);
                        }
                    }
                    return;
                }
            default:
                // Every unlisted type lands here and passes the MultiTypeAdapter2 target's context
                // to ClickActions.handleClick.
                ClickActions.handleClick(((MultiTypeAdapter2) target).context);
                return;
        }
    }
}
