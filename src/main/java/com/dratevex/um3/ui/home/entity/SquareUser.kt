/*
 * Profile of one user listed on the square; most fields are nullable.
 */
package com.dratevex.um3.ui.home.entity

import com.dratevex.apebase.base.Avatar
import com.dratevex.apebase.base.TargetLanguage
import com.dratevex.apebase.base.UserContent

/**
 * sayHi and loading are var, so unlike the other fields they can change after construction; both
 * default to false but also accept null.
 */
data class SquareUser(
    val age: Int,
    val avatar: Avatar,
    val city: String?,
    val company_industry: String?,
    val daily_life: List<UserContent>?,
    val gender: String?,
    val mbti_type: String?,
    val native_language: TargetLanguage?,
    val nickname: String,
    val occupation: String?,
    val target_language: List<TargetLanguage>?,
    val uuid: String,
    val wishes: List<UserContent>?,
    var sayHi: Boolean? = false,
    val locale: String?,
    var loading: Boolean? = false
)
