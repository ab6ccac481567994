/*
 * Builds the square filter screen, where the user picks an age range, a gender, one language and
 * any number of MBTI types, all held in a SquareLike object. onCreate inflates and binds the
 * layout, loads the stored SquareLike through SPUtils, and attaches listener objects that are each
 * handed this activity. Each onResume calls applyFilterState, which writes squareLike into the
 * seek bar and check boxes, rebuilds the language and MBTI lists, and clears a stored language
 * that matches none of the user's languages. toggleMbtiSelection keeps selectedMbtiTypes and
 * squareLike's MBTI list in step as single items change.
 */
package com.dratevex.um3.ui.home.view.activity;

import views.ViewFinder;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dratevex.apebase.base.SquareLike;
import com.dratevex.apebase.base.TargetLanguage;
import com.dratevex.apebase.util.sp.SPUtils;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.base.BaseActivity;
import com.dratevex.um3.weight.popupwindow.entity.MbtiTypeInfo;
import com.dratevex.um3.weight.popupwindow.entity.MbtiTypeItem;
import com.dratevex.um3.weight.scrollerview.RecycleViewScroll;
import com.jaygoo.widget.RangeSeekBar;

import app.adapter.EditListAdapter;

import app.adapter.MultiItemAdapter;

import app.ui.row.IncludeTopBinding;

import app.ui.callbacks.SquareFilterClickListener;
import app.ui.callbacks.GenderCheckListener2;
import app.ui.callbacks.SquareLanguageAgeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import app.binding2.SquareFilterBinding;

/**
 * Listener objects get this activity as a constructor argument, and the public fields below are
 * the state that applyFilterState and toggleMbtiSelection share.
 */
public final class SquareFilterActivity extends BaseActivity {
    /**
     * Set once in onCreate from the checked lookup; every later view access in this class goes
     * through it.
     */
    public SquareFilterBinding binding;

    /**
     * Filter being edited; null until loaded in onCreate, and replaced by a default instance in
     * applyFilterState or toggleMbtiSelection when still null.
     */
    public SquareLike squareLike;
    public static final int DEFAULT_VALUE = 0;
    /**
     * gender, language, fromAge and toAge are copies taken from the stored filter in onCreate
     * only; applyFilterState reads squareLike directly, not these fields.
     */
    public String gender;
    public String language;

    public Integer fromAge;
    public Integer toAge;

    /**
     * Rebuilt from scratch on each applyFilterState call as four groups of four items, all
     * unselected until stored types are marked.
     */
    public final ArrayList<MbtiTypeInfo> mbtiGroups = new ArrayList<>();
    /**
     * Current MBTI selection, reset from squareLike in applyFilterState and then edited one item
     * at a time in toggleMbtiSelection.
     */
    public final ArrayList<String> selectedMbtiTypes = new ArrayList<>();
    /**
     * Filled once in onCreate from the stored filter; stays empty when nothing was stored or the
     * stored filter has no MBTI list.
     */
    public final ArrayList<String> initialMbtiTypes = new ArrayList<>();
    /**
     * The binding is built first because every later step reaches views through it, and the stored
     * filter is loaded before listeners are attached. Click listeners share one class told apart
     * by an integer: 2 for back, 3 and 4 for the bottom buttons.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the root is attached only by the setContentView call
        // below.
        View view = getLayoutInflater().inflate(R.layout.square_filter_ac, null, false);
        // Look up every required view; the first missing one aborts with its resource name.
        SquareFilterBinding viewBinding = null;
        // viewId always holds the ID currently being checked, so after a break it still names the
        // view that was missing.
        int viewId = R.id.btn_left;
        lookup:
        {
            Button btnLeft = (Button) ViewFinder.findChildViewById(viewId, view);
            if (btnLeft == null) break lookup;
            viewId = R.id.btn_right;
            Button btnRight = (Button) ViewFinder.findChildViewById(viewId, view);
            if (btnRight == null) break lookup;
            viewId = R.id.cl_bottom;
            if ((ConstraintLayout) ViewFinder.findChildViewById(viewId, view) == null) break lookup;
            viewId = R.id.cv_age;
            if ((CardView) ViewFinder.findChildViewById(viewId, view) == null) break lookup;
            viewId = R.id.cv_btn;
            if ((CardView) ViewFinder.findChildViewById(viewId, view) == null) break lookup;
            viewId = R.id.cv_lang;
            if ((CardView) ViewFinder.findChildViewById(viewId, view) == null) break lookup;
            viewId = R.id.cv_mbti;
            if ((CardView) ViewFinder.findChildViewById(viewId, view) == null) break lookup;
            viewId = R.id.in_top;
            View inTop = ViewFinder.findChildViewById(viewId, view);
            if (inTop == null) break lookup;
            IncludeTopBinding topBinding = IncludeTopBinding.bind(inTop);
            viewId = R.id.rb_boy;
            CheckBox rbBoy = (CheckBox) ViewFinder.findChildViewById(viewId, view);
            if (rbBoy == null) break lookup;
            viewId = R.id.rb_girl;
            CheckBox rbGirl = (CheckBox) ViewFinder.findChildViewById(viewId, view);
            if (rbGirl == null) break lookup;
            viewId = R.id.rg_sex;
            if ((LinearLayout) ViewFinder.findChildViewById(viewId, view) == null) break lookup;
            viewId = R.id.rv_lang;
            RecycleViewScroll rvLang = (RecycleViewScroll) ViewFinder.findChildViewById(viewId, view);
            if (rvLang == null) break lookup;
            viewId = R.id.rv_mbti;
            RecycleViewScroll rvMbti = (RecycleViewScroll) ViewFinder.findChildViewById(viewId, view);
            if (rvMbti == null) break lookup;
            viewId = R.id.sb_age;
            RangeSeekBar sbAge = (RangeSeekBar) ViewFinder.findChildViewById(viewId, view);
            if (sbAge == null) break lookup;
            viewId = R.id.textView20;
            if ((TextView) ViewFinder.findChildViewById(viewId, view) == null) break lookup;
            viewId = R.id.textView21;
            if ((TextView) ViewFinder.findChildViewById(viewId, view) == null) break lookup;
            viewId = R.id.textView22;
            if ((TextView) ViewFinder.findChildViewById(viewId, view) == null) break lookup;
            viewId = R.id.textView23;
            if ((TextView) ViewFinder.findChildViewById(viewId, view) == null) break lookup;
            viewId = R.id.tv_age;
            TextView tvAge = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (tvAge == null) break lookup;
            viewId = R.id.tv_language;
            TextView tvLanguage = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (tvLanguage == null) break lookup;
            // Reached only when every lookup succeeded; the cards, the sex row and the four
            // numbered text views are checked for existence but not passed to the binding.
            viewBinding = new SquareFilterBinding((ConstraintLayout) view, btnLeft, btnRight, topBinding, rbBoy, rbGirl,
                    rvLang, rvMbti, sbAge, tvAge, tvLanguage);
        }
        // A null binding means the labelled block was left early. Example: if rv_mbti is absent,
        // viewId is R.id.rv_mbti and the message ends with its resource name.
        if (viewBinding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }
        binding = viewBinding;
        setContentView((ConstraintLayout) view);
        // When nothing is stored the fields below stay null, and applyFilterState supplies
        // defaults later.
        squareLike= SPUtils.getSquareInfo(getActivityContext());
        if (squareLike!=null){
            language=squareLike.getLanguage();
            gender=squareLike.getGender();
            fromAge=squareLike.getFromAge();
            toAge=squareLike.getToAge();
            // A stored filter without an MBTI list leaves initialMbtiTypes empty instead of
            // passing null to addAll, which would throw.
            initialMbtiTypes.addAll(squareLike.getMbtiType()!=null?squareLike.getMbtiType():new ArrayList<String>());
        }
        applyLightSystemBars((ConstraintLayout) ((IncludeTopBinding) binding.inTop).root,true);
        applyBottomInset((Button) binding.btnRight);
        ((TextView) ((IncludeTopBinding) binding.inTop).tvTitle).setText(getActivityContext().getString(R.string.tv_filter_t));
        ((ImageView) ((IncludeTopBinding) binding.inTop).ivBack).setOnClickListener(new SquareFilterClickListener(this,2));

        ((RangeSeekBar) binding.sbAge).setOnRangeChangedListener(new SquareLanguageAgeListener(this));
        ((CheckBox) binding.rbGirl).setOnCheckedChangeListener(new GenderCheckListener2(this, 0));
        ((CheckBox) binding.rbBoy).setOnCheckedChangeListener(new GenderCheckListener2(this, 1));

        ((Button) binding.btnLeft).setOnClickListener(new SquareFilterClickListener(this,3));
        ((Button) binding.btnRight).setOnClickListener(new SquareFilterClickListener(this, 4));
    }
    /**
     * Running on every resume rebuilds both lists from squareLike and the user's current languages
     * instead of keeping earlier adapters.
     */
    @Override
    public final void onResume() {
        super.onResume();
        applyFilterState();
    }

    /**
     * Order matters: the stored language is checked against the list before its adapter is built,
     * and selectedMbtiTypes and mbtiGroups are cleared before refilling, so repeated resumes don't
     * stack old entries on new ones.
     */
    public final void applyFilterState() {
        if (squareLike==null){
            // Default filter: no language or gender, ages 18 to 100, no MBTI types; from here on
            // squareLike is non-null.
            squareLike=new SquareLike(null,null,18,100,null);
        }
        // Each bound falls back on its own. Example: fromAge 25 with toAge null sets the bar to
        // 25..100.
        int minVal = squareLike!=null && squareLike.getFromAge()!=null ?squareLike.getFromAge():18;
        int maxVal =squareLike!=null && squareLike.getToAge()!=null ?squareLike.getToAge():100;
        binding.sbAge.setProgress(minVal, maxVal);
        // Gender strings are compared exactly, so any other value, including null, unchecks both
        // boxes; changing a checked state here fires the GenderCheckListener2 attached in
        // onCreate.
        if ("female".equals(squareLike!=null?squareLike.getGender():null)) {
            ((CheckBox) binding.rbGirl).setChecked(true);
            ((CheckBox) binding.rbBoy).setChecked(false);
        } else if ("male".equals(squareLike!=null?squareLike.getGender():null)) {
            ((CheckBox) binding.rbBoy).setChecked(true);
            ((CheckBox) binding.rbGirl).setChecked(false);
        } else {
            ((CheckBox) binding.rbGirl).setChecked(false);
            ((CheckBox) binding.rbBoy).setChecked(false);
        }
        // Target languages come first and the native language is appended last; a null user gives
        // an empty list.
        ArrayList<TargetLanguage> languageItems = new ArrayList<>();
        if (user!=null && user.getTarget_language()!=null){
            languageItems.addAll(user.getTarget_language());
        }
        if (user!=null && user.getNative_language()!=null){
            languageItems.add(user.getNative_language());
        }
        // Each non-null item's selected flag is recomputed from whether its code equals the stored
        // language, which also clears flags set by earlier calls.
        if (squareLike!=null){
            for (TargetLanguage item : languageItems) {
                if (item != null) {
                    item.setSelected(Objects.equals(item.getCode(), squareLike.getLanguage()));
                }
            }
            // Takes the first item whose code matches; a null item is treated as having a null
            // code.
            TargetLanguage selectedLanguage = null;
            for (TargetLanguage item : languageItems) {
                if (Objects.equals(item != null ? item.getCode() : null, squareLike.getLanguage())) {
                    selectedLanguage = item;
                    break;
                }
            }
            // Drop a stored language the user no longer has.
            if (selectedLanguage == null) {
                squareLike.setLanguage(null);
            }
        }
        ((RecycleViewScroll) binding.rvLang).setLayoutManager(new LinearLayoutManager(getActivityContext()));
        // The same SquareLanguageAgeListener class serves both the age bar and this list.
        EditListAdapter languageAdapter = new EditListAdapter(getActivityContext(), (ArrayList) languageItems, new SquareLanguageAgeListener(this));
        ((RecycleViewScroll) binding.rvLang).setAdapter(languageAdapter);
        // Example: two target languages plus a native one give 3 entries, so the add-language text
        // and listener mode 0 are shown; 4 or more entries switch to the change-language text and
        // mode 1.
        if (languageItems.size()<4){
            ((TextView) binding.tvLanguage).setText(getActivityContext().getString(R.string.tv_add_language_want_to_Learn));
            ((TextView) binding.tvLanguage).setOnClickListener(new SquareFilterClickListener(this,0));
        }else {
            ((TextView) binding.tvLanguage).setText(getActivityContext().getString(R.string.tv_change_langeuage));
            ((TextView) binding.tvLanguage).setOnClickListener(new SquareFilterClickListener(this,1));
        }

        // Each item passes its type code for both string arguments and starts unselected; stored
        // types are marked further down.
        mbtiGroups.clear();
        mbtiGroups.add(new MbtiTypeInfo(
                getActivityContext().getString(R.string.tv_purpal_group),
                new ArrayList<>(Arrays.asList(
                        new MbtiTypeItem("INTJ","INTJ", false),
                        new MbtiTypeItem("INTP","INTP", false),
                        new MbtiTypeItem("ENTJ","ENTJ", false),
                        new MbtiTypeItem("ENTP","ENTP",false)
                ))
        ));
        mbtiGroups.add(new MbtiTypeInfo(
                getActivityContext().getString(R.string.tv_green_group),
                new ArrayList<>(Arrays.asList(
                        new MbtiTypeItem("INFJ","INFJ", false),
                        new MbtiTypeItem("INFP","INFP", false),
                        new MbtiTypeItem("ENFJ","ENFJ", false),
                        new MbtiTypeItem("ENFP","ENFP", false)
                ))
        ));
        mbtiGroups.add(new MbtiTypeInfo(
                getActivityContext().getString(R.string.tv_blue_group),
                new ArrayList<>(Arrays.asList(
                        new MbtiTypeItem("ISTJ","ISTJ", false),
                        new MbtiTypeItem("ISFJ","ISFJ", false),
                        new MbtiTypeItem("ESTJ","ESTJ", false),
                        new MbtiTypeItem("ESFJ","ESFJ", false)
                ))
        ));
        mbtiGroups.add(new MbtiTypeInfo(
                getActivityContext().getString(R.string.tv_yellow_group),
                new ArrayList<>(Arrays.asList(
                        new MbtiTypeItem("ISTP","ISTP", false),
                        new MbtiTypeItem("ISFP","ISFP", false),
                        new MbtiTypeItem("ESTP","ESTP",false),
                        new MbtiTypeItem("ESFP","ESFP",false)
                ))
        ));
        // A missing stored MBTI list yields an empty selection.
        selectedMbtiTypes.clear();
        selectedMbtiTypes.addAll(squareLike!=null && squareLike.getMbtiType()!=null ?squareLike.getMbtiType():new ArrayList<String>());
        // Each stored type is compared with all 16 items; a type matching none stays in
        // selectedMbtiTypes but marks nothing. Example: stored [INFP] flags only the INFP item in
        // the second group.
        if (squareLike!=null && squareLike.getMbtiType()!=null){
            for (String type : squareLike.getMbtiType()) {
                for (MbtiTypeInfo group : mbtiGroups) {
                    for (MbtiTypeItem mbtiItem : group.getMbtis()) {
                        if(Objects.equals(mbtiItem.getMbtiType(),type)){
                            mbtiItem.setSelected(true);
                        }
                    }
                }
            }
        }
        ((RecycleViewScroll) binding.rvMbti).setLayoutManager(new LinearLayoutManager(getActivityContext()));
        MultiItemAdapter mbtiAdapter = new MultiItemAdapter(getActivityContext(), mbtiGroups, 2);
        ((RecycleViewScroll) binding.rvMbti).setAdapter(mbtiAdapter);
    }
    /**
     * Reads the item's selected flag to decide the direction. Example: with an empty list, a
     * selected INTJ is added; once its flag is false, the else branch removes it.
     */
    public final void toggleMbtiSelection(MbtiTypeItem item) {
        if (item.isSelected() && !selectedMbtiTypes.contains(item.getMbtiType())) {
            selectedMbtiTypes.add(item.getMbtiType());
        } else {
            selectedMbtiTypes.remove(item.getMbtiType());
        }
        // Creates an empty filter when none exists so the MBTI change has an object to be written
        // into.
        if (squareLike==null){
            squareLike=new SquareLike();
        }
        if (squareLike!=null){
            // The stored filter takes a copy of the current selection list.
            squareLike.setMbtiType(new ArrayList<>(selectedMbtiTypes));
        }
    }

}
