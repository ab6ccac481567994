/*
 * Maps each education level to a lowercase type string and a string resource for its localized
 * name. getLevelName resolves that resource at call time through Utils.context, so that context
 * must be set before any name is read. The Companion looks levels up in both directions by
 * scanning the entries in declaration order, from PRIMARY to DOCTOR, and stopping at the first
 * match.
 */
package com.dratevex.um3.ui.home.entity;

import com.dratevex.apebase.util.Utils;
import com.dratevex.um3.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

public enum EducationLevel {
    PRIMARY("primary", R.string.tv_edu_primary),
    JUNIOR_HIGH("junior_high", R.string.tv_edu_junior_high),
    HIGH_SCHOOL("high_school", R.string.tv_edu_high_school),
    ASSOCIATE("associate", R.string.tv_edu_associate),
    BACHELOR("bachelor", R.string.tv_edu_bachelor),
    MASTER("master", R.string.tv_edu_master),
    DOCTOR("doctor", R.string.tv_edu_doctor);

    /**
     * Built once from values(), so lookups always scan in declaration order.
     */
    private static final EnumEntries<EducationLevel> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;
    private final int stringResId;

    EducationLevel(String type, int stringResId) {
        this.type = type;
        this.stringResId = stringResId;
    }

    public static EnumEntries<EducationLevel> getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return type;
    }

    // 获取本地化学历名称
    public final String getLevelName() {
        // Resolved on every call instead of being stored, so the text follows the context's
        // current resources.
        return Utils.context.getString(stringResId);
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}

        // 通过类型获取本地化学历名称
        public final String getLevelNameByType(String type) {
            // Matches on the type string; a null or unknown type finds nothing, so "master" gives
            // the tv_edu_master text while "phd" gives "".
            EducationLevel matchedLevel = null;
            for (EducationLevel level : getEntries()) {
                if (Intrinsics.areEqual(level.getType(), type)) {
                    matchedLevel = level;
                    break;
                }
            }

            if (matchedLevel == null) {
                return "";
            }

            String levelName = matchedLevel.getLevelName();
            return (levelName != null) ? levelName : "";
        }

        // 通过本地化名称获取对应类型
        public final java.lang.String getTypeByLevelName(String localizedName) {
            EducationLevel matchedLevel = null;
            for (EducationLevel level : getEntries()) {
                // Compares against each level's localized name, so the caller must pass text in
                // the same language as the current resources.
                if (level.getLevelName().equals(localizedName)) {
                    matchedLevel = level;
                    break;
                }
            }

            if (matchedLevel == null) {
                // No match falls back to PRIMARY's type, so an unrecognized name is saved as
                // "primary" rather than failing.
                return "primary";
            }

            String type = matchedLevel.getType();

            return (type != null) ? type : "primary";
        }
    }


}
