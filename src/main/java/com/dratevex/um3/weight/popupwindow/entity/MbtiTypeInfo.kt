package com.dratevex.um3.weight.popupwindow.entity

/**
 * A titled group of MBTI types.
 */
data class MbtiTypeInfo(
    val title: String,
    val mbtis: ArrayList<MbtiTypeItem>
)
