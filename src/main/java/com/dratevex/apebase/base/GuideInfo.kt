/*
 * Data class of mutable, nullable language and profile text fields that all start null, plus a
 * step counter starting at 1.
 */
package com.dratevex.apebase.base

data class GuideInfo(
    var native_language: String? = null ,
    var native_language_t: String? = null ,
    var target_language: String? = null ,
    var target_language_t: String? = null,
    var target_level: String? = null ,
    var gender: String? = null ,
    var birthday: String? = null ,
    var nickname: String? = null ,
    var headImage: String? = null ,
    var step: Int = 1
)
