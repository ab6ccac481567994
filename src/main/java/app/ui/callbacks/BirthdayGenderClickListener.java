/*
 * Handles three kinds of click on the birthday-and-gender screen, chosen by the kind given to the
 * constructor. Kind 0 closes the screen through the activity's AppManager. Kind 1 opens a
 * year-month-day picker seeded from the birthday text view. Any other kind submits the chosen
 * gender and birthday. Every branch reads and writes state held on the shared activity, not on
 * this object. The submit branch sends only once both selectedGender and selectedBirthday are
 * non-empty; other listeners on the same activity, such as GenderCheckListener, fill these in.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

import android.text.TextUtils;
import android.view.View;

import com.dratevex.apebase.api.rxjava.BaseSubscriber;
import com.dratevex.apebase.base.AppManager;
import com.dratevex.apebase.util.LogUtils;
import com.dratevex.apebase.util.Utils;
import com.dratevex.apebase.util.date.DateTimePickerUtil;
import com.dratevex.apebase.util.sp.SPUtils;
import com.dratevex.um3.ui.home.view.activity.BirthdayAndGenderActivity;
import com.dratevex.um3.utils.ParamUtils;

import api.ApiService;
import app.chat.ui.CallbackDispatcher;
import app.binding2.CompleteInfoActivityBinding;
import app.auth.UserStateListener;
import app.auth.UserInfoSaver;
import app.auth.GuideViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BirthdayGenderClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. 0 closes the screen, 1 opens the date picker, and any other
     * value submits.
     */
    public final int kind;
    public final BirthdayAndGenderActivity activity;

    public BirthdayGenderClickListener(BirthdayAndGenderActivity birthdayAndGenderActivity, int kind) {
        this.kind = kind;
        this.activity = birthdayAndGenderActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BirthdayAndGenderActivity birthdayAndGenderActivity = this.activity;
        // Defaults for the picker are day 1, month 0 and year 2000 below. The month is zero-based
        // here, since the parse below subtracts 1. A field that isn't parsed keeps its default.
        int day = 1;
        int month = 0;
        switch (this.kind) {
            case 0:
                int defaultValue = BirthdayAndGenderActivity.DEFAULT_INT;
                // With no AppManager the click does nothing.
                AppManager appManager = birthdayAndGenderActivity.appManager;
                if (appManager != null) {
                    appManager.finishActivity(birthdayAndGenderActivity);
                    return;
                }
                return;
            case 1:
                CompleteInfoActivityBinding completeInfoActivityBinding = birthdayAndGenderActivity.binding;
                // When binding is null, String.valueOf(null) gives the text "null". That text is
                // not empty, so parsing is tried, parseInt fails, the error is logged and the
                // defaults are used.
                String birthdayText = String.valueOf(completeInfoActivityBinding != null ? completeInfoActivityBinding.tvBirthday.getText() : null);
                boolean isEmpty = TextUtils.isEmpty(birthdayText);
                int year = 2000;
                if (!isEmpty) {
                    try {
                        // Split the date text on '-' and drop trailing empty parts
                        Pattern pattern = Pattern.compile("-");
                        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                        StringsKt.requireNonNegativeLimit(0);
                        Matcher matcher = pattern.matcher(birthdayText);
                        List parts;
                        // With no '-' the whole text becomes the only part. For example, "1995"
                        // gives ["1995"]; fields[1] then throws, so only the year is parsed.
                        if (!matcher.find()) {
                            parts = CollectionsKt.listOf(birthdayText.toString());
                        } else {
                            ArrayList splitParts = new ArrayList<>(10);
                            int index = 0;
                            do {
                                // Each part is the text from the end of the previous separator to
                                // the start of the next one. Two separators in a row therefore
                                // produce an empty part.
                                splitParts.add(birthdayText.subSequence(index, matcher.start()).toString());
                                index = matcher.end();
                            } while (matcher.find());
                            // The text after the last separator is always added, even when empty.
                            // For example, "1995-08-" gives ["1995", "08", ""].
                            splitParts.add(birthdayText.subSequence(index, birthdayText.length()).toString());
                            parts = splitParts;
                        }
                        // Keeps the parts up to the last non-empty one. If every part is empty the
                        // list stays empty, fields[0] throws, and the defaults are kept.
                        List strings = CollectionsKt.emptyList();
                        if (!parts.isEmpty()) {
                            ListIterator listIterator = parts.listIterator(parts.size());
                            while (listIterator.hasPrevious()) {
                                if (!(((String) listIterator.previous()).length() == 0)) {
                                    // After previous(), nextIndex() is the index of the part just
                                    // returned, so +1 keeps that part. For ["1995", "08", ""] the
                                    // non-empty "08" is at index 1, so take(2) drops the trailing
                                    // empty part.
                                    strings = CollectionsKt.take(parts, listIterator.nextIndex() + 1);
                                    break;
                                }
                            }
                        }
                        Object[] array = strings.toArray(new String[0]);
                        String[] fields = (String[]) array;
                        // Trim whitespace around each part before parsing
                        int yearEnd = fields[0].length() - 1;
                        int yearStart = 0;
                        boolean yearStartFound = false;
                        while (yearStart <= yearEnd) {
                            // A character counts as blank when its code is 32 or less. The start
                            // index moves past leading blanks first, then the end index moves back
                            // past trailing ones. The loop stops at the first non-blank character
                            // found from the end.
                            int yearCompare = Intrinsics.compare(fields[0].charAt(!yearStartFound ? yearStart : yearEnd), 32);
                            boolean yearIsSpace = yearCompare <= 0;
                            if (yearStartFound) {
                                if (!yearIsSpace) {
                                    break;
                                } else {
                                    yearEnd--;
                                }
                            } else if (!yearIsSpace) {
                                yearStartFound = true;
                            } else {
                                yearStart++;
                            }
                        }
                        // The year is stored before the month and day are parsed, so a later
                        // failure keeps it. For example, "1995-08-" ends with year 1995, month 7
                        // and day 1 after fields[2] throws. Parts beyond the third are ignored.
                        year = Integer.parseInt(fields[0].subSequence(yearStart, yearEnd + 1).toString());
                        int monthEnd = fields[1].length() - 1;
                        int monthStart = 0;
                        boolean monthStartFound = false;
                        while (monthStart <= monthEnd) {
                            int monthCompare = Intrinsics.compare(fields[1].charAt(!monthStartFound ? monthStart : monthEnd), 32);
                            boolean monthIsSpace = monthCompare <= 0;
                            if (monthStartFound) {
                                if (!monthIsSpace) {
                                    break;
                                } else {
                                    monthEnd--;
                                }
                            } else if (!monthIsSpace) {
                                monthStartFound = true;
                            } else {
                                monthStart++;
                            }
                        }
                        // Subtracts 1 to make the month zero-based, so "08" becomes 7.
                        month = Integer.parseInt(fields[1].subSequence(monthStart, monthEnd + 1).toString()) - 1;
                        int dayEnd = fields[2].length() - 1;
                        int dayStart = 0;
                        boolean dayStartFound = false;
                        while (dayStart <= dayEnd) {
                            int dayCompare = Intrinsics.compare(fields[2].charAt(!dayStartFound ? dayStart : dayEnd), 32);
                            boolean dayIsSpace = dayCompare <= 0;
                            if (dayStartFound) {
                                if (!dayIsSpace) {
                                    break;
                                } else {
                                    dayEnd--;
                                }
                            } else if (!dayIsSpace) {
                                dayStartFound = true;
                            } else {
                                dayStart++;
                            }
                        }
                        day = Integer.parseInt(fields[2].subSequence(dayStart, dayEnd + 1).toString());
                    } catch (Exception e) {
                        LogUtils.e("日期解析失败: " + e.getMessage());
                    }
                }
                // The picker opens even after a parse failure, seeded with the parsed values plus
                // the defaults. CallbackDispatcher receives the code 17 and the activity.
                DateTimePickerUtil.showDateTimeYMDPicker(birthdayAndGenderActivity.getActivityContext(), year, month, day, new CallbackDispatcher(17, birthdayAndGenderActivity));
                return;
            default:
                String gender = birthdayAndGenderActivity.selectedGender;
                // Submitting needs both a gender and a birthday. If either is null or empty, the
                // click is ignored without feedback.
                if (gender == null || gender.length() == 0) {
                    return;
                }
                String birthday = birthdayAndGenderActivity.selectedBirthday;
                if (birthday == null || birthday.length() == 0) {
                    return;
                }
                GuideViewModel guideViewModel = birthdayAndGenderActivity.infoViewModel;
                // A null view model also drops the submission silently.
                if (guideViewModel != null) {
                    String selectedGender = birthdayAndGenderActivity.selectedGender;
                    Intrinsics.checkNotNull(selectedGender);
                    String selectedBirthday = birthdayAndGenderActivity.selectedBirthday;
                    Intrinsics.checkNotNull(selectedBirthday);
                    // The token is read from the stored user info at click time. It is handed to
                    // UserInfoSaver together with the view model.
                    String token = SPUtils.getUserInfo(Utils.context).getToken();
                    collection.ParamMap params = new collection.ParamMap(0);
                    params.put("gender", selectedGender);
                    params.put("birthday", selectedBirthday);
                    params.put("fill_type", "other");
                    ApiService apiService = guideViewModel.getApi();
                    BaseSubscriber subscriber = new BaseSubscriber<>(Utils.context,
                            new UserInfoSaver(token, guideViewModel, 1), new UserStateListener(guideViewModel, 1));
                    // fillProfile receives the converted map, not params itself.
                    collection.ParamMap convertedParams = ParamUtils.convertParam(params);
                    Intrinsics.checkNotNullExpressionValue(convertedParams, "convertParam(...)");
                    // fillProfile is given the subscriber built above. That subscriber wraps
                    // UserInfoSaver and UserStateListener, both bound to the view model with the
                    // argument 1.
                    apiService.fillProfile(subscriber, convertedParams);
                    return;
                }
                return;
        }
    }
}
