/*
 * Lets the user write or edit one text entry whose kind comes from the PAGE_TYPE launch extra: a
 * daily-life entry, a wish, or an answer to a question. onCreate reads the launch extras, binds
 * the layout, gets the GuideViewModel and then fills the title texts, hint, editor text and
 * counter from the matching list of the user held by the base class. An existing entry is found by
 * its profile item id. A new answer is matched by question id against the QUES_INFO extra. Click
 * listeners, a text watcher and an observer on the view model's uploadResult are attached after
 * the fields are filled, and onDestroy closes the popup window if it is still showing.
 */
package com.dratevex.um3.ui.home.view.activity;

import views.ViewFinder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.InputTextWatcher;
import androidx.compose.runtime.ResultObserverFunction;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.LiveData;

import app.chat.ui.ObserverAdapter;

import com.dratevex.apebase.base.User;
import com.dratevex.apebase.base.UserContent;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.base.BaseActivity;
import com.dratevex.um3.ui.home.entity.QuesInfo;
import com.dratevex.um3.weight.MyEditText;
import com.dratevex.um3.weight.popupwindow.DailyAndHopePopupWindow;
import com.google.android.material.datepicker.RootSevenViewsBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.ui.row.IncludeTopBinding;

import app.ui.callbacks.UserContentInputClickListener;

import app.auth.GuideViewModel;

import java.io.Serializable;
import java.util.ArrayList;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class UserContentInputActivity extends BaseActivity {
    /**
     * Used as the counter value when there is no text, so a null entry shows "0/500".
     */
    public static final int DEFAULT_INDEX = 0;
    public RootSevenViewsBinding binding;
    public QuesInfo quesInfo;
    /**
     * -1 means no existing entry; every lookup by profile item id is skipped while it holds that
     * value.
     */
    public int itemId = -1;
    public UserContent userContent;
    public GuideViewModel viewModel;
    public String pageType = "daily_life";
    /**
     * Holds the text put into the editor, and decides whether the Button starts enabled.
     */
    public String currentText;
    /**
     * onDestroy dismisses this window if it is still showing.
     */
    public DailyAndHopePopupWindow popupWindow;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String pageTypeExtra = getIntent().getStringExtra("PAGE_TYPE");
        // A missing extra falls back to "daily_life", so pageType is never null. This matters
        // because the switch below would throw on a null String.
        pageType = pageTypeExtra == null ? "daily_life" : pageTypeExtra;
        itemId = getIntent().getIntExtra("ITEM_ID", -1);
        // The extra is kept only if it is a QuesInfo. A missing extra or an object of another type
        // leaves quesInfo null.
        Serializable quesInfoExtra = getIntent().getSerializableExtra("QUES_INFO");
        quesInfo = quesInfoExtra instanceof QuesInfo ? (QuesInfo) quesInfoExtra : null;

        // Bind the layout's views one by one; the first missing view is reported by its resource name
        View root = getLayoutInflater().inflate(R.layout.user_content_input_ac, null, false);
        RootSevenViewsBinding inflated = null;
        // missingId always holds the id being looked up, so when the chain stops it still names
        // the view that was not found.
        int missingId = R.id.btn_sure;
        Button btnSure = (Button) ViewFinder.findChildViewById(missingId, root);
        if (btnSure != null) {
            missingId = R.id.cl_content;
            // This layout is only checked for presence; it is not passed on to the binding.
            if ((ConstraintLayout) ViewFinder.findChildViewById(missingId, root) != null) {
                missingId = R.id.et_content;
                MyEditText etContent = (MyEditText) ViewFinder.findChildViewById(missingId, root);
                if (etContent != null) {
                    missingId = R.id.in_top;
                    View inTop = ViewFinder.findChildViewById(missingId, root);
                    if (inTop != null) {
                        // The included top bar gets its own binding, which is how the back icon is
                        // reached further down.
                        IncludeTopBinding topBinding = IncludeTopBinding.bind(inTop);
                        missingId = R.id.tv_content;
                        TextView tvContent = (TextView) ViewFinder.findChildViewById(missingId, root);
                        if (tvContent != null) {
                            missingId = R.id.tv_count;
                            TextView tvCount = (TextView) ViewFinder.findChildViewById(missingId, root);
                            if (tvCount != null) {
                                missingId = R.id.tv_other;
                                TextView tvOther = (TextView) ViewFinder.findChildViewById(missingId, root);
                                if (tvOther != null) {
                                    missingId = R.id.tv_tip;
                                    TextView tvTip = (TextView) ViewFinder.findChildViewById(missingId, root);
                                    if (tvTip != null) {
                                        // The binding is built only when all eight lookups have
                                        // succeeded; any null leaves inflated null.
                                        inflated = new RootSevenViewsBinding((ConstraintLayout) root, btnSure, etContent, topBinding,
                                                tvContent, tvCount, tvOther, tvTip, 2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (inflated == null) {
            // For example, if tv_count is absent, missingId is still R.id.tv_count here, and the
            // message carries that id's resource name.
            String resourceName = root.getResources().getResourceName(missingId);
            // Throwing here stops onCreate, so no later step runs against a partial binding.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = inflated;

        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras creationExtras = getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullParameter(viewModelStore, "store");
        Intrinsics.checkNotNullParameter(factory, "factory");
        // A provider built on this activity's ViewModelStore returns the same instance for the
        // same key for as long as the store lives, for example across configuration changes.
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, creationExtras);
        KClass kClass = Reflection.getOrCreateKotlinClass(GuideViewModel.class);
        String className = kClass.getQualifiedName();
        // getQualifiedName returns null for local and anonymous classes, which could not give a
        // stable key.
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the default-key prefix plus the class name, so it matches the key a plain
        // provider.get(Class) call on this store would use.
        viewModel = (GuideViewModel) provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), kClass);

        setContentView((ConstraintLayout) binding.b);
        applyLightSystemBars((ConstraintLayout) ((IncludeTopBinding) binding.e).root, true);
        applyBottomInset((Button) binding.c);
        ((IncludeTopBinding) binding.e).ivBack.setOnClickListener(new UserContentInputClickListener(this, 0));
        // A pageType that matches no case sets no texts, but the listeners and the observer below
        // are still attached.
        switch (pageType) {
            case "daily_life":
                ((TextView) binding.f).setText(getActivityContext().getString(R.string.tv_my_daily_content));
                ((TextView) binding.i).setText(getActivityContext().getString(R.string.tv_share_daily_life));
                ((TextView) binding.h).setText(getActivityContext().getString(R.string.tv_show_other_daily));
                ((MyEditText) binding.d).setHint(getActivityContext().getString(R.string.tv_daily_life_hint));
                // With no item id the daily-life texts and hint are set, but the editor stays
                // empty.
                if (itemId != -1) {
                    String dailyContent = null;
                    User currentUser = user;
                    if (currentUser != null) {
                        ArrayList<UserContent> dailyLife = currentUser.getDaily_life();
                        if (dailyLife != null) {
                            UserContent found = null;
                            int size = dailyLife.size();
                            // The first non-null item whose profile item id equals itemId wins.
                            // For example, with itemId 7 and the list [null, id 3, id 7], the
                            // third item is picked; null items and null ids are skipped.
                            for (int index = 0; index < size; index++) {
                                UserContent item = dailyLife.get(index);
                                if (item == null) {
                                    continue;
                                }
                                Integer profile_item_id = item.getProfile_item_id();
                                if (profile_item_id != null && profile_item_id.intValue() == itemId) {
                                    found = item;
                                    break;
                                }
                            }
                            if (found != null) {
                                dailyContent = found.getContent();
                            }
                        }
                    }
                    // When nothing matches, currentText is null, the editor is cleared, the Button
                    // is disabled and the counter reads "0/500". A match of "hello" gives "5/500".
                    currentText = dailyContent;
                    ((MyEditText) binding.d).setText(dailyContent);
                    ((Button) binding.c).setEnabled(!TextUtils.isEmpty(currentText));
                    ((TextView) binding.g).setText((currentText != null ? currentText.length() : DEFAULT_INDEX) + "/500");
                }
                break;
            case "wishes":
                ((TextView) binding.f).setText(getActivityContext().getString(R.string.tv_my_hope_content));
                ((TextView) binding.i).setText(getActivityContext().getString(R.string.tv_write_your_wishes));
                ((TextView) binding.h).setText(getActivityContext().getString(R.string.tv_show_other_wish));
                ((MyEditText) binding.d).setHint(getActivityContext().getString(R.string.tv_hope_hint));

                // Same lookup as the daily-life case, run against the user's wishes list.
                if (itemId != -1) {
                    String wishContent = null;
                    User currentUser = user;
                    if (currentUser != null) {
                        ArrayList<UserContent> wishes = currentUser.getWishes();
                        if (wishes != null) {
                            UserContent found = null;
                            int size = wishes.size();
                            for (int index = 0; index < size; index++) {
                                UserContent item = wishes.get(index);
                                if (item == null) {
                                    continue;
                                }
                                Integer profile_item_id = item.getProfile_item_id();
                                if (profile_item_id != null && profile_item_id.intValue() == itemId) {
                                    found = item;
                                    break;
                                }
                            }
                            if (found != null) {
                                wishContent = found.getContent();
                            }
                        }
                    }
                    currentText = wishContent;
                    ((MyEditText) binding.d).setText(wishContent);
                    ((Button) binding.c).setEnabled(!TextUtils.isEmpty(currentText));
                    ((TextView) binding.g).setText((currentText != null ? currentText.length() : DEFAULT_INDEX) + "/500");
                }
                break;
            // Question pages hide two of the text views and take their title from the question
            // itself instead of from string resources.
            case "qa_questions":
                ((TextView) binding.i).setVisibility(View.GONE);
                ((TextView) binding.h).setVisibility(View.GONE);
                // With an item id, both the answer text and the question title come from the
                // matched item. If nothing matches, the title is set to null.
                if (itemId != -1) {
                    UserContent found = null;
                    User currentUser = user;
                    ArrayList<UserContent> questions;
                    // A null user or a null question list leaves found null, which clears the
                    // editor and title below.
                    if (currentUser != null && (questions = currentUser.getQa_questions()) != null) {
                        int size = questions.size();
                        for (int index = 0; index < size; index++) {
                            UserContent item = questions.get(index);
                            if (item == null) {
                                continue;
                            }
                            Integer profile_item_id = item.getProfile_item_id();
                            if (profile_item_id != null && profile_item_id.intValue() == itemId) {
                                found = item;
                                break;
                            }
                        }
                    }
                    currentText = found != null ? found.getContent() : null;
                    ((MyEditText) binding.d).setText(currentText);
                    ((Button) binding.c).setEnabled(!TextUtils.isEmpty(currentText));
                    ((TextView) binding.g).setText((currentText != null ? currentText.length() : DEFAULT_INDEX) + "/500");
                    ((TextView) binding.f).setText(found != null ? found.getQuestion() : null);
                } else {
                    // Without an item id, the question comes from QUES_INFO. If that extra is also
                    // absent, nothing on the page is filled.
                    QuesInfo info = quesInfo;
                    if (info != null) {
                        ((TextView) binding.f).setText(info.getQuestion());
                        ((MyEditText) binding.d).setHint(quesInfo != null ? quesInfo.getExample_answer() : null);

                        // Look up the user's existing answer to this question
                        String answer = null;
                        User currentUser = user;
                        if (currentUser != null) {
                            ArrayList<UserContent> questions = currentUser.getQa_questions();
                            if (questions != null) {
                                UserContent matched = null;
                                int size = questions.size();
                                for (int index = 0; index < size; index++) {
                                    UserContent item = questions.get(index);
                                    // A null item gives a null question id. Intrinsics.areEqual
                                    // compares null safely, so a null question id never equals the
                                    // non-null boxed id of quesInfo.
                                    Integer question_id = item != null ? item.getQuestion_id() : null;
                                    if (Intrinsics.areEqual(question_id,
                                            quesInfo != null ? Integer.valueOf(quesInfo.getId()) : null)) {
                                        matched = item;
                                        break;
                                    }
                                }
                                if (matched != null) {
                                    answer = matched.getContent();
                                }
                            }
                        }
                        // Null when the user has not answered this question yet. The editor then
                        // shows only the example answer as its hint.
                        currentText = answer;

                        // Take the profile item id of that answer, or -1 when there is none
                        int answerItemId = -1;
                        User sameUser = user;
                        if (sameUser != null) {
                            ArrayList<UserContent> questions = sameUser.getQa_questions();
                            if (questions != null) {
                                UserContent matched = null;
                                int size = questions.size();
                                for (int index = 0; index < size; index++) {
                                    UserContent item = questions.get(index);
                                    Integer question_id = item != null ? item.getQuestion_id() : null;
                                    if (Intrinsics.areEqual(question_id,
                                            quesInfo != null ? Integer.valueOf(quesInfo.getId()) : null)) {
                                        matched = item;
                                        break;
                                    }
                                }
                                if (matched != null) {
                                    Integer profile_item_id = matched.getProfile_item_id();
                                    if (profile_item_id != null) {
                                        // The Integer is unboxed only after the null check, so an
                                        // answer without a profile item id leaves answerItemId at
                                        // -1.
                                        answerItemId = profile_item_id;
                                    }
                                }
                            }
                        }
                        // itemId now carries the existing answer's id, just as if ITEM_ID had been
                        // passed in, or stays -1 when there is no answer yet.
                        itemId = answerItemId;
                        ((MyEditText) binding.d).setText(currentText);
                        ((Button) binding.c).setEnabled(!TextUtils.isEmpty(currentText));
                        ((TextView) binding.g).setText((currentText != null ? currentText.length() : DEFAULT_INDEX) + "/500");
                    }
                }
                break;
        }
        ((MyEditText) binding.d).addTextChangedListener(new InputTextWatcher(this, 8));
        ((TextView) binding.h).setOnClickListener(new UserContentInputClickListener(this, 1));
        ((Button) binding.c).setOnClickListener(new UserContentInputClickListener(this, 2));
        // observe ties the observer to this activity's lifecycle. LiveData stops delivering
        // results once the activity is destroyed and then removes the observer.
        if (viewModel != null) {
            LiveData d0_2Var = viewModel.uploadResult;
            if (d0_2Var != null) {
                d0_2Var.observe(this, new ObserverAdapter(new ResultObserverFunction(15, (Object) this), 11));
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        DailyAndHopePopupWindow dailyAndHopePopupWindow = popupWindow;
        // The popup is dismissed only when it exists and is showing, so a window still open does
        // not outlive the destroyed activity.
        if (dailyAndHopePopupWindow != null && true == dailyAndHopePopupWindow.isShowing()) {
            DailyAndHopePopupWindow dailyAndHopePopupWindow2 = popupWindow;
            if (dailyAndHopePopupWindow2 != null) {
                dailyAndHopePopupWindow2.dismiss();
            }
        }
    }
}
