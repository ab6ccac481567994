/*
 * Computes a profile completeness percentage for a User and holds the string keys and values used
 * for profile fields, gender, education and reports. getUserCompleteRate counts approved entries
 * in four content lists and adds one point for each filled profile field. It then scales the total
 * against 27 and caps the result at 100. It uses no state beyond its argument and accepts a null
 * user, which earns only the base points.
 */
package com.dratevex.um3.ui.home.entity;

import com.dratevex.apebase.base.AuditStatus;
import com.dratevex.apebase.base.User;
import com.dratevex.apebase.base.UserContent;
import com.dratevex.apebase.util.NumberUtilsV2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class UserConstantsKt {
   /**
    * Integer codes for where a jump leads: home or guide.
    */
   public static final int JUMP_TYPE_HOME = 1;
   public static final int JUMP_TYPE_GUIDE = 2;
   /**
    * Field key strings; several mirror the User getters read in getUserCompleteRate, e.g.
    * MBTI_TYPE and getMbti_type.
    */
   public static final String PHOTOS = "photos";
   public static final String DAILY_LIFE = "daily_life";
   public static final String WISHES = "wishes";
   public static final String QA_QUESTIONS = "qa_questions";
   public static final String MBTI_TYPE = "mbti_type";
   public static final String EDUCATION_LEVEL = "education_level";
   public static final String SCHOOL = "school";
   public static final String COMPANY_INDUSTRY = "company_industry";
   public static final String OCCUPATION = "occupation";
   public static final String HEIGHT = "height";
   public static final String HOMETOWN_COUNTRY = "hometown_country";
   public static final String COUNTRY = "country";
   public static final String AVATAR = "avatar";
   public static final String AVATAR_BLOB_ID = "avatar_blob_id";
   public static final String NICKNAME = "nickname";
   public static final String GENDER = "gender";
   public static final String BIRTHDAY = "birthday";
   public static final String TARGET_LANGUAGE = "target_language";
   public static final String NATIVE_LANGUAGE = "native_language";
   public static final String HOMETOWN_PROVINCE = "hometown_province";
   public static final String HOMETOWN_CITY = "hometown_city";
   public static final String PROVINCE = "province";
   public static final String CITY = "city";
   /**
    * Gender values; BirthdayAndGenderActivity compares the user's gender against the same "male"
    * and "female" literals.
    */
   public static final String GENDER_MALE = "male";
   public static final String GENDER_FEMALE = "female";
   public static final String GENDER_OTHER = "other";
   /**
    * Education level values, declared from lowest to highest level.
    */
   public static final String EDUCATION_PRIMARY = "primary";
   public static final String EDUCATION_JUNIOR_HIGH = "junior_high";
   public static final String EDUCATION_HIGH_SCHOOL = "high_school";
   public static final String EDUCATION_ASSOCIATE = "associate";
   public static final String EDUCATION_BACHELOR = "bachelor";
   public static final String EDUCATION_MASTER = "master";
   public static final String EDUCATION_DOCTOR = "doctor";
   /**
    * Report target types; REPORT_TYPE_AVATAR shares the string "avatar" with the AVATAR field key.
    */
   public static final String REPORT_TYPE_AVATAR = "avatar";
   public static final String REPORT_TYPE_MESSAGE = "message";
   public static final String REPORT_TYPE_DAILY = "daily";
   public static final String REPORT_TYPE_WISH = "wish";
   public static final String REPORT_TYPE_QA = "qa";
   /**
    * Report reasons; REPORT_REASON_OTHER shares "other" with GENDER_OTHER, so the two can't be
    * told apart by value alone.
    */
   public static final String REPORT_REASON_PORNOGRAPHIC = "pornographic";
   public static final String REPORT_REASON_HARMFUL = "harmful";
   public static final String REPORT_REASON_ILLEGAL = "illegal";
   public static final String REPORT_REASON_OTHER = "other";

   // Two base points, one point per approved item and one per filled field, out of 27.
   public static final int getUserCompleteRate(User user) {
      // The four list sections follow one pattern. A null user or a null list gives 0; otherwise
      // approved items are copied into a temporary list and only its size is used.
      ArrayList<UserContent> photoList;
      int photosSize;
      if (user != null && (photoList = user.getPhotos()) != null) {
         ArrayList<UserContent> approved = new ArrayList<>();
         int count = photoList.size();
         int index = 0;
         while (index < count) {
            UserContent it = photoList.get(index);
            index++;
            // Null items and items with no audit status are skipped. The status must equal
            // "approved" exactly, so any other value, including one differing only in letter case,
            // earns nothing.
            if ((it != null ? it.getAudit_status() : null) != null) {
               AuditStatus auditStatus = it.getAudit_status();
               if ("approved".equals(auditStatus != null ? auditStatus.getStatus() : null)) {
                  approved.add(it);
               }
            }
         }
         photosSize = approved.size();
      } else {
         photosSize = 0;
      }
      // The two base points make the lowest result 2/27, about 7 percent, for a null or empty
      // user.
      int score = 2 + photosSize;

      ArrayList<UserContent> dailyList;
      int dailyListSize;
      if (user != null && (dailyList = user.getDaily_life()) != null) {
         ArrayList<UserContent> approved = new ArrayList<>();
         int count = dailyList.size();
         int index = 0;
         while (index < count) {
            UserContent it = dailyList.get(index);
            index++;
            if ((it != null ? it.getAudit_status() : null) != null) {
               AuditStatus auditStatus = it.getAudit_status();
               if ("approved".equals(auditStatus != null ? auditStatus.getStatus() : null)) {
                  approved.add(it);
               }
            }
         }
         dailyListSize = approved.size();
      } else {
         dailyListSize = 0;
      }
      score += dailyListSize;

      ArrayList<UserContent> wishesList;
      int wishesSize;
      if (user != null && (wishesList = user.getWishes()) != null) {
         ArrayList<UserContent> approved = new ArrayList<>();
         int count = wishesList.size();
         int index = 0;
         while (index < count) {
            UserContent it = wishesList.get(index);
            index++;
            if ((it != null ? it.getAudit_status() : null) != null) {
               AuditStatus auditStatus = it.getAudit_status();
               if ("approved".equals(auditStatus != null ? auditStatus.getStatus() : null)) {
                  approved.add(it);
               }
            }
         }
         wishesSize = approved.size();
      } else {
         wishesSize = 0;
      }
      score += wishesSize;

      ArrayList<UserContent> qaList;
      int qaListSize;
      if (user != null && (qaList = user.getQa_questions()) != null) {
         ArrayList<UserContent> approved = new ArrayList<>();
         int count = qaList.size();
         int index = 0;
         while (index < count) {
            UserContent it = qaList.get(index);
            index++;
            if ((it != null ? it.getAudit_status() : null) != null) {
               AuditStatus auditStatus = it.getAudit_status();
               if ("approved".equals(auditStatus != null ? auditStatus.getStatus() : null)) {
                  approved.add(it);
               }
            }
         }
         qaListSize = approved.size();
      } else {
         qaListSize = 0;
      }
      score += qaListSize;

      CharSequence mbtiType = user != null ? user.getMbti_type() : null;
      // A null or zero-length string scores 0; a string of spaces still scores 1 because only
      // length is checked.
      score += mbtiType != null && mbtiType.length() != 0 ? 1 : 0;

      CharSequence educationLevel = user != null ? user.getEducation_level() : null;
      score += educationLevel != null && educationLevel.length() != 0 ? 1 : 0;

      CharSequence school = user != null ? user.getSchool() : null;
      score += school != null && school.length() != 0 ? 1 : 0;

      CharSequence companyIndustry = user != null ? user.getCompany_industry() : null;
      score += companyIndustry != null && companyIndustry.length() != 0 ? 1 : 0;

      CharSequence occupation = user != null ? user.getOccupation() : null;
      score += occupation != null && occupation.length() != 0 ? 1 : 0;

      int heightScore;
      // Height earns a point when present and not zero; a negative value still counts.
      if ((user != null ? user.getHeight() : null) != null) {
         Integer height = user.getHeight();
         if (height == null || height.intValue() != 0) {
            heightScore = 1;
         } else {
            heightScore = 0;
         }
      } else {
         heightScore = 0;
      }
      score += heightScore;

      CharSequence hometownCountry = user != null ? user.getHometown_country() : null;
      score += hometownCountry != null && hometownCountry.length() != 0 ? 1 : 0;

      CharSequence country = user != null ? user.getCountry() : null;
      score += country != null && country.length() != 0 ? 1 : 0;

      int ageScore;
      // Age scores like height: present and non-zero gives one point.
      if ((user != null ? user.getAge() : null) != null) {
         Integer age = user.getAge();
         if (age == null || age.intValue() != 0) {
            ageScore = 1;
         } else {
            ageScore = 0;
         }
      } else {
         ageScore = 0;
      }
      score += ageScore;

      CharSequence gender = user != null ? user.getGender() : null;
      score += gender != null && gender.length() != 0 ? 1 : 0;

      // Float division keeps the fraction, so 12 points gives 12/27*100 ≈ 44.44. Approved items
      // have no upper bound, so the score can pass 27; that is why 100 or more returns 100
      // directly.
      float specialRate = (float) score / 27 * 100;
      if (specialRate >= 100.0F) {
         return 100;
      }
      // The "#" pattern formats the rate with no fraction digits so that Integer.parseInt can read
      // it, e.g. 44.44 becomes a whole number near 44. checkNotNull throws if the formatter
      // returns null.
      String formatted = NumberUtilsV2.formatDoubleVal("#", specialRate);
      Intrinsics.checkNotNull(formatted);
      return Integer.parseInt(formatted);
   }
}
