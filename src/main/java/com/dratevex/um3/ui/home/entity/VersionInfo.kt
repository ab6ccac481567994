/*
 * Groups four nullable strings: latest version, its link, status and message.
 */
package com.dratevex.um3.ui.home.entity

data class VersionInfo(
    val latest_version: String?,
    val latest_link: String?,
    val version_status: String?,
    val version_message: String?
)
