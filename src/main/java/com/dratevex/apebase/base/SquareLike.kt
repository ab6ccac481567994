package com.dratevex.apebase.base

//广场喜好
data class SquareLike(
    var language: String? = null ,
    var gender: String? = null ,
    var fromAge: Int? = null,
    var toAge: Int? = null ,
    var mbtiType: List<String>? = null
)
