package com.dratevex.um3.ui.home.entity

/**
 * Where uploads go (from app setup); copied into AppInfo.
 */
data class Uploader(
    val bucket: String?,
    val endpoint: String?,
    val m: String?,
    val part_size: Long?,
    val path: String?,
    val region: String?,
    val type: String?
)
