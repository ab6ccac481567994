/*
 * Orders LangLevel items in ascending order by the rank that levelMap gives each item's level
 * string; every sortMode value takes this same path.
 */
package app.adapter;

import com.dratevex.um3.ui.home.entity.LangLevel;

import java.util.Comparator;
import java.util.LinkedHashMap;

import kotlin.comparisons.ComparisonsKt;

public final class LangLevelComparator implements Comparator<LangLevel> {
    public final int sortMode;
    /**
     * Maps a level string to its rank; a level absent from the map gives a null rank, which
     * compareValues places before any number.
     */
    public final LinkedHashMap<String, Integer> levelMap;

    public LangLevelComparator(LinkedHashMap linkedHashMap, int sortMode) {
        this.sortMode = sortMode;
        this.levelMap = linkedHashMap;
    }

    @Override // java.util.Comparator
    public final int compare(LangLevel langLevel, LangLevel langLevel2) {
        switch (this.sortMode) {
            case 0:
                // With the map {A1=0, B2=2}, comparing A1 with B2 compares 0 with 2 and returns a
                // negative value, so A1 sorts first.
                Integer rank = this.levelMap.get(langLevel.getLevel());
                return ComparisonsKt.compareValues(rank, this.levelMap.get(langLevel2.getLevel()));
            case 1:
                Integer rank2 = this.levelMap.get(langLevel.getLevel());
                return ComparisonsKt.compareValues(rank2, this.levelMap.get(langLevel2.getLevel()));
            default:
                Integer rank3 = this.levelMap.get(langLevel.getLevel());
                return ComparisonsKt.compareValues(rank3, this.levelMap.get(langLevel2.getLevel()));
        }
    }
}
