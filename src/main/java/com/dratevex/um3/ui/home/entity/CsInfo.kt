/*
 * Holds a single nullable wechat_img string.
 */
package com.dratevex.um3.ui.home.entity

data class CsInfo(val wechat_img: String?)
