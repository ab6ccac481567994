/*
 * Routes clicks on the profile-completion screen by the action code given at construction. The
 * actions open permission settings, move forward or back through the steps, or skip gender and
 * birthday. Others open the language picker for the native or target language, or open a date
 * picker seeded from the shown birthday, and any other code requests permissions. Every branch
 * reads or writes fields of one activity, so the step counter, chosen values, upload helper and
 * launchers are shared with that activity and the other listeners on its screen. On the last step,
 * the next action either uploads the chosen avatar or submits the guide info without one.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.dratevex.apebase.api.ApiHelper;
import com.dratevex.apebase.base.User;
import com.dratevex.apebase.util.LogUtils;
import com.dratevex.apebase.util.date.DateTimePickerUtil;
import com.dratevex.um3.ui.home.view.activity.CompleteInfoActivity;
import com.dratevex.um3.ui.home.view.activity.LanguageSelectActivity;
import com.dratevex.um3.utils.PermissionSettingUtil;
import com.dratevex.um3.utils.alyoss.AlyOssUtils;

import app.auth.GuideViewModel;
import app.binding2.CompleteInfoActivityBinding;
import app.chat.ui.CallbackDispatcher;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CompleteInfoClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: codes 0 to 6 each have their own case, and any other value
     * falls to the permission request.
     */
    public final int action;
    public final CompleteInfoActivity activity;

    public CompleteInfoClickListener(CompleteInfoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch (action) {
            case 0: {
                PermissionSettingUtil.INSTANCE.jumpToPermissionSettings(activity.getActivityContext());
                break;
            }
            case 1: {
                // Steps below 4 save the current step's data and advance; at 4 or above the click
                // finishes the flow instead. Example: at step 3 a click saves, moves to 4 and
                // redraws, and the next click takes the submit path.
                if (activity.step < 4) {

                    activity.saveStepData();
                    activity.step++;
                    activity.updateStepUi();
                } else {

                    // Only a non-empty avatar path starts an upload; with no avatar, the guide
                    // info is submitted at once with a null head URL.
                    if (activity.headImage != null && activity.headImage.length() != 0) {


                        String headPic = activity.headImage;
                        Intrinsics.checkNotNull(headPic);
                        User user = activity.user;
                        // The upload key is built from the user's uuid, or from null when no user
                        // is loaded.
                        String creatHead = ApiHelper.buildImageKey(user != null ? user.getUuid() : null);
                        Intrinsics.checkNotNullExpressionValue(creatHead, "creatHead(...)");
                        // The upload helper is created once and kept on the activity, so later
                        // clicks reuse it along with its selection callback.
                        if (activity.ossUtils == null) {
                            activity.ossUtils = new AlyOssUtils(activity.getActivityContext(), 0, activity.selectionCallback, null, false);
                        }

                        AlyOssUtils alyOssUtils = activity.ossUtils;
                        if (alyOssUtils != null) {
                            if (StringsKt.startsWith(headPic, "content://", false)) {
                                alyOssUtils.upLoadUri(headPic, creatHead);
                            } else {
                                alyOssUtils.upLoadFile(headPic, creatHead);
                            }
                        }
                    } else {
                        GuideViewModel completeInfoViewModel = activity.infoViewModel;
                        if (completeInfoViewModel != null) {
                            completeInfoViewModel.submitGuideInfo(null);
                        }
                    }
                }
                break;
            }
            case 2: {
                // Skipping clears both gender and birthday before saving, so the saved step data
                // carries nulls for them.
                activity.gender = null;
                activity.birthday = null;
                activity.saveStepData();
                activity.step++;
                activity.updateStepUi();
                break;
            }
            case 3: {
                // Going back stops at step 1; a back click there changes nothing.
                if (activity.step > 1) {
                    activity.step--;
                    activity.updateStepUi();
                }
                break;
            }
            case 4: {
                Bundle bundle = new Bundle();
                // The native language goes in as the selection and the target language as the
                // other choice, with type 1; the next case swaps the two and uses type 2.
                bundle.putString("LANGUAGE_SELECT", activity.nativeLanguage);
                bundle.putString("OTHER_SELECT", activity.targetLanguage);
                bundle.putInt("LANGUAGE_TYPE", 1);
                // The bundle replaces the activity's savedState and is read straight back to build
                // the intent.
                activity.savedState = bundle;
                Context context = activity.getActivityContext();
                Bundle extras = activity.savedState;
                ActivityResultLauncher<Intent> launcher = activity.galleryLauncher;
                Intent intent = new Intent(context, LanguageSelectActivity.class);
                if (extras != null) {
                    intent.putExtras(extras);
                }
                // Without a launcher, the picker is started through the context and no result
                // comes back to this screen.
                if (launcher != null) {
                    launcher.launch(intent);
                } else {
                    context.startActivity(intent);
                }
                break;
            }
            case 5: {
                Bundle bundle = new Bundle();
                bundle.putString("LANGUAGE_SELECT", activity.targetLanguage);
                bundle.putString("OTHER_SELECT", activity.nativeLanguage);
                bundle.putInt("LANGUAGE_TYPE", 2);
                activity.savedState = bundle;
                Context context = activity.getActivityContext();
                Bundle extras = activity.savedState;
                ActivityResultLauncher<Intent> launcher = activity.galleryLauncher;
                Intent intent = new Intent(context, LanguageSelectActivity.class);
                if (extras != null) {
                    intent.putExtras(extras);
                }
                if (launcher != null) {
                    launcher.launch(intent);
                } else {
                    context.startActivity(intent);
                }
                break;
            }
            case 6: {
                // These defaults apply when no birthday is shown or parsing fails: 1 January 2000,
                // with the month held zero-based.
                int year = 2000;
                int month = 0;
                int day = 1;
                CompleteInfoActivityBinding binding = activity.binding;
                // With no binding, String.valueOf turns the null into the text "null". That text
                // is not empty, so it fails to parse and the defaults stay.
                String birth = String.valueOf(binding != null ? binding.tvBirthday.getText() : null);
                if (!TextUtils.isEmpty(birth)) {

                    try {
                        String exceptionStr = birth;
                        // Splits the text on every hyphen with no limit, keeping the empty pieces
                        // between adjacent hyphens.
                        Pattern compile = Pattern.compile("-");
                        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                        StringsKt.requireNonNegativeLimit(0);

                        Matcher matcher = compile.matcher(exceptionStr);
                        List parts;
                        // Text with no hyphen becomes a one-element list. The year still parses,
                        // but reading fields[1] throws, so the month and day keep their defaults,
                        // as for "1995".
                        if (!matcher.find()) {
                            parts = CollectionsKt.listOf(exceptionStr.toString());
                        } else {
                            ArrayList arrayList = new ArrayList(10);
                            int i = 0;
                            do {
                                arrayList.add(exceptionStr.subSequence(i, matcher.start()).toString());
                                i = matcher.end();
                            } while (matcher.find());
                            arrayList.add(exceptionStr.subSequence(i, exceptionStr.length()).toString());
                            parts = arrayList;
                        }
                        // Drop trailing empty entries
                        trim: {
                            // Trailing empty pieces are dropped. Example: "1990-05-" splits into
                            // "1990", "05" and "", which trims to two pieces. The year and month
                            // then parse and the day stays 1 when fields[2] throws.
                            if (!parts.isEmpty()) {
                                ListIterator listIterator = parts.listIterator(parts.size());
                                while (listIterator.hasPrevious()) {
                                    if (((String) listIterator.previous()).length() != 0) {
                                        // After previous(), nextIndex is the index of the last
                                        // non-empty piece, so adding one keeps it and every piece
                                        // before it.
                                        parts = CollectionsKt.take((Iterable) parts, listIterator.nextIndex() + 1);
                                        break trim;
                                    }
                                }
                            }
                            // Reached only when every piece is empty, as for the text "-".
                            // fields[0] then throws and every default is kept.
                            parts = CollectionsKt.emptyList();
                        }
                        String[] fields = (String[]) ((Collection) parts).toArray(new String[0]);
                        // Each field is trimmed of whitespace before parsing
                        String yearPart = fields[0];
                        int yearEnd = yearPart.length() - 1;
                        int yearStart = 0;
                        boolean yearStartFound = false;
                        // Trims characters at or below the space code from both ends. The loop
                        // first moves the start past blanks, then pulls the end back until it
                        // meets a non-blank.
                        while (yearStart <= yearEnd) {
                            boolean blank = Intrinsics.compare(yearPart.charAt(!yearStartFound ? yearStart : yearEnd), 32) <= 0;
                            if (!yearStartFound) {
                                if (!blank) {
                                    yearStartFound = true;
                                } else {
                                    yearStart++;
                                }
                            } else if (!blank) {
                                break;
                            } else {
                                yearEnd--;
                            }
                        }
                        // " 1990 " trims to "1990". A blank or non-numeric year throws
                        // NumberFormatException, which the catch below absorbs.
                        year = Integer.parseInt(yearPart.subSequence(yearStart, yearEnd + 1).toString());

                        String monthPart = fields[1];
                        int monthEnd = monthPart.length() - 1;
                        int monthStart = 0;
                        boolean monthStartFound = false;
                        while (monthStart <= monthEnd) {
                            boolean blank = Intrinsics.compare(monthPart.charAt(!monthStartFound ? monthStart : monthEnd), 32) <= 0;
                            if (!monthStartFound) {
                                if (!blank) {
                                    monthStartFound = true;
                                } else {
                                    monthStart++;
                                }
                            } else if (!blank) {
                                break;
                            } else {
                                monthEnd--;
                            }
                        }
                        // The written month is reduced by one to match the zero-based default, so
                        // "1990-05-20" gives month 4.
                        month = Integer.parseInt(monthPart.subSequence(monthStart, monthEnd + 1).toString()) - 1;

                        String dayPart = fields[2];
                        int dayEnd = dayPart.length() - 1;
                        int dayStart = 0;
                        boolean dayStartFound = false;
                        while (dayStart <= dayEnd) {
                            boolean blank = Intrinsics.compare(dayPart.charAt(!dayStartFound ? dayStart : dayEnd), 32) <= 0;
                            if (!dayStartFound) {
                                if (!blank) {
                                    dayStartFound = true;
                                } else {
                                    dayStart++;
                                }
                            } else if (!blank) {
                                break;
                            } else {
                                dayEnd--;
                            }
                        }
                        // The day is kept as written, so "1990-05-20" gives day 20.
                        day = Integer.parseInt(dayPart.subSequence(dayStart, dayEnd + 1).toString());

                    } catch (Exception e) {
                        // A parse failure is only logged. Values assigned before the failure stay,
                        // and the rest keep their defaults.
                        LogUtils.e("日期解析失败: " + e.getMessage());
                    }
                }
                // The picker opens on the parsed date, the defaults, or a mix of the two, whether
                // or not parsing succeeded.
                DateTimePickerUtil.showDateTimeYMDPicker(activity.getActivityContext(), year, month, day, new CallbackDispatcher(18, activity));
                break;
            }
            default: {
                // Every action code outside 0 to 6 lands here and asks the activity for
                // permissions.
                activity.requestPermissions(true);
                break;
            }
        }
    }

}
