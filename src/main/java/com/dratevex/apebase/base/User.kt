/*
 * Holds one user's account and profile data as a single value; only phone, uuid and token are
 * required, and every other field may be null.
 */
package com.dratevex.apebase.base

/**
 * equals, hashCode and copy cover every constructor property, so changing a var such as token
 * alters the hash, and a User already stored in a HashSet or used as a HashMap key can then no
 * longer be found. A val field such as uuid or avatar can change only through copy.
 */
data class User(
    var phone: String,
    val uuid: String,
    var token: String,
    var nickname: String?,
    var gender: String?,
    val avatar: Avatar?,
    var birthday: String?,
    var native_language: TargetLanguage?,
    var target_language: ArrayList<TargetLanguage>?,
    var target_level: String?,
    var country: String?,
    var province: String?,
    var city: String?,
    var email: String?,
    var verified: Boolean?,
    var vip_info: VipInfo?,
    var ai_score_coupons: AiScoreCoupons?,

    val age:Int?,
    val audit_statuses: Map<String, AuditStatus>?,
    val company_industry:String?,
    val constellation:String?,
    var daily_life:ArrayList<UserContent>?,
    val education_level:String?,
    val height:Int?,
    val hometown_city:String?,
    val hometown_country:String?,
    val hometown_province:String?,
    val mbti_type:String?,
    val occupation:String?,
    val photos:ArrayList<UserContent>?,
    val profile_completeness: Int?,
    var qa_questions:ArrayList<UserContent>?,
    val school:String?,
    val special: Special?,
    var wishes:ArrayList<UserContent>?,
    var guideInfo: GuideInfo?,
    var audit_image: String?,
    var relation: String?,

    var locale: String?,
    var friend_request_id: Int?,
    var relation_detail: RelationDetail?,
    var chat_id: Long?,
    var privacy_settings: PrivacySettings?
)
