/*
 * Carries a nullable pull_url and two nullable integer settings, error_times and
 * concurrency_per_user.
 */
package com.dratevex.um3.ui.home.entity

data class TalkApi(
    val pull_url: String?,
    val error_times: Int?,
    val concurrency_per_user: Int?
)
