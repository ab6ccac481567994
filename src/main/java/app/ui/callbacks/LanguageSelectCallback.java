/*
 * Handles two kinds of result for the language picker screen, chosen by classId. Case 0 takes the
 * loaded LanguageEntity and builds the list, the side index and the adapter. Any other id takes a
 * Boolean and, on true, posts a SquareRefresh and closes the screen. For a loaded entity,
 * languageType picks which half of it is used: 1 selects the native-language lists, and anything
 * else, null included, selects the target-language lists. The common entries are put ahead of the
 * full list in the activity's languageList, and the distinct initials of the full list feed the
 * side bar.
 */
package app.ui.callbacks;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratevex.apebase.base.AppManager;
import com.dratevex.apebase.rxbus.RxBus;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.home.entity.LanguageEntity;
import com.dratevex.um3.ui.home.entity.LanguageInfo;
import com.dratevex.um3.ui.home.entity.SquareRefresh;
import com.dratevex.um3.ui.home.view.activity.LanguageSelectActivity;
import com.dratevex.um3.weight.scrollerview.WaveSideBar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.adapter.LanguageAdapter;
import app.ui.handler.ViewActionHandler;
import app.ui.row.IncludeTopBinding;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class LanguageSelectCallback implements Function1 {
    /**
     * Selects the branch of invoke: 0 treats the argument as a LanguageEntity, and any other value
     * treats it as a Boolean.
     */
    public final int classId;
    public final LanguageSelectActivity languageSelectActivity;

    public LanguageSelectCallback(LanguageSelectActivity languageSelectActivity, int i) {
        this.classId = i;
        this.languageSelectActivity = languageSelectActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        LanguageSelectActivity languageSelectActivity = this.languageSelectActivity;
        switch (this.classId) {
            case 0:
                LanguageEntity languageEntity = (LanguageEntity) obj;
                if (languageEntity != null) {
                    Integer num = languageSelectActivity.languageType;
                    ArrayList arrayList = languageSelectActivity.languageList;
                    // Null or any value other than 1 takes the target-language branch; only 1
                    // takes the native-language branch below.
                    if (num == null || num.intValue() != 1) {
                        ArrayList common = languageEntity.getTarget_language().getCommon();
                        int size = common.size();
                        int i = 0;
                        // Tags every common entry with the initial # and the common flag before
                        // they are put into the shared list.
                        while (i < size) {
                            Object obj2 = common.get(i);
                            i++;
                            LanguageInfo languageInfo = (LanguageInfo) obj2;
                            languageInfo.setInitial("#");
                            languageInfo.setCommon(true);
                        }
                        (CollectionsKt.first(languageEntity.getTarget_language().getCommon())).setBgSourse(R.drawable.bg_ffffff_top_circle_24);
                        (CollectionsKt.last(languageEntity.getTarget_language().getCommon())).setBgSourse(R.drawable.bg_ffffff_bottom_circle_24);
                        // The first and last common entries get top and bottom rounded
                        // backgrounds, then the block is inserted at index 0 so it sits ahead of
                        // anything already in languageList. CollectionsKt.first and last throw on
                        // an empty list, so an empty common list fails here.
                        arrayList.addAll(0, languageEntity.getTarget_language().getCommon());
                        (CollectionsKt.first(languageEntity.getTarget_language().getAll())).setBgSourse(R.drawable.bg_ffffff_top_circle_24);
                        (CollectionsKt.last(languageEntity.getTarget_language().getAll())).setBgSourse(R.drawable.bg_ffffff_bottom_circle_24);
                        // The full list gets the same end rounding and is appended after the
                        // common block; an empty full list also throws.
                        arrayList.addAll(languageEntity.getTarget_language().getAll());
                        ArrayList all = languageEntity.getTarget_language().getAll();
                        // Gathers the initial of each full-list entry in list order. distinct then
                        // drops repeats, keeping first-seen order, so initials A, A, B, C give the
                        // side index A, B, C.
                        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(all, 10));
                        Iterator it = all.iterator();
                        while (it.hasNext()) {
                            arrayList2.add(((LanguageInfo) it.next()).getInitial());
                        }
                        String[] strArr = (String[]) ((Collection) CollectionsKt.distinct(arrayList2)).toArray(new String[0]);
                        IncludeTopBinding includeTopBinding = languageSelectActivity.binding;
                        // The side bar is only updated while the view binding exists.
                        if (includeTopBinding != null) {
                            ((WaveSideBar) includeTopBinding.sideBar).setIndexItems(strArr);
                        }
                    } else {
                        // Same steps as the target branch, using the native-language lists.
                        ArrayList common2 = languageEntity.getNative_language().getCommon();
                        int size2 = common2.size();
                        int i2 = 0;
                        while (i2 < size2) {
                            Object obj3 = common2.get(i2);
                            i2++;
                            LanguageInfo languageInfo2 = (LanguageInfo) obj3;
                            languageInfo2.setInitial("#");
                            languageInfo2.setCommon(true);
                        }
                        (CollectionsKt.first(languageEntity.getNative_language().getCommon())).setBgSourse(R.drawable.bg_ffffff_top_circle_24);
                        (CollectionsKt.last(languageEntity.getNative_language().getCommon())).setBgSourse(R.drawable.bg_ffffff_bottom_circle_24);
                        arrayList.addAll(0, languageEntity.getNative_language().getCommon());
                        (CollectionsKt.first(languageEntity.getNative_language().getAll())).setBgSourse(R.drawable.bg_ffffff_top_circle_24);
                        (CollectionsKt.last(languageEntity.getNative_language().getAll())).setBgSourse(R.drawable.bg_ffffff_bottom_circle_24);
                        arrayList.addAll(languageEntity.getNative_language().getAll());
                        ArrayList all2 = languageEntity.getNative_language().getAll();
                        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(all2, 10));
                        Iterator it2 = all2.iterator();
                        while (it2.hasNext()) {
                            arrayList3.add(((LanguageInfo) it2.next()).getInitial());
                        }
                        String[] strArr2 = (String[]) ((Collection) CollectionsKt.distinct(arrayList3)).toArray(new String[0]);
                        IncludeTopBinding includeTopBinding2 = languageSelectActivity.binding;
                        if (includeTopBinding2 != null) {
                            ((WaveSideBar) includeTopBinding2.sideBar).setIndexItems(strArr2);
                        }
                    }
                    // Runs after languageList is filled, so the adapter built below starts with
                    // the complete list; a new layout manager is made on every call.
                    languageSelectActivity.layoutManager = new LinearLayoutManager(languageSelectActivity.getActivityContext());
                    IncludeTopBinding includeTopBinding3 = languageSelectActivity.binding;
                    if (includeTopBinding3 != null) {
                        ((RecyclerView) includeTopBinding3.recyclerView).setLayoutManager(languageSelectActivity.layoutManager);
                    }
                    Context activityContext = languageSelectActivity.getActivityContext();
                    Integer num2 = languageSelectActivity.languageType;
                    // Only languageType 2 passes true to the adapter; null, 1 or any other value
                    // passes false.
                    boolean z2 = num2 != null && num2.intValue() == 2;
                    languageSelectActivity.adapter = new LanguageAdapter(activityContext, arrayList, z2, new ViewActionHandler(13, languageSelectActivity));
                    IncludeTopBinding includeTopBinding4 = languageSelectActivity.binding;
                    if (includeTopBinding4 != null) {
                        ((RecyclerView) includeTopBinding4.recyclerView).setAdapter(languageSelectActivity.adapter);
                    }
                } else {
                    // A null entity leaves the list, the side bar and the adapter untouched.
                    int i3 = LanguageSelectActivity.DEFAULT_INDEX;
                }
                break;
            default:
                int i4 = LanguageSelectActivity.DEFAULT_INDEX;
                // Boolean.TRUE.equals treats null and false alike, so only an explicit true
                // refreshes and closes.
                if (Boolean.TRUE.equals((Boolean) obj)) {
                    // The event is posted before the screen is finished; without an appManager the
                    // event still goes out, but the screen stays open.
                    RxBus.getDefault().post(new SquareRefresh(3, null));
                    AppManager appManager = languageSelectActivity.appManager;
                    if (appManager != null) {
                        appManager.finishActivity(languageSelectActivity);
                    }
                }
                break;
        }
        return unit;
    }
}
