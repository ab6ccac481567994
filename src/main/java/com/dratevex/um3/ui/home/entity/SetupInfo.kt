package com.dratevex.um3.ui.home.entity

/**
 * app setup info
 */
data class SetupInfo(
    val app_id: String,
    val banner: Banner,
    val event: Event?,
    val popup: Popup,
    val uploader: Uploader,
    val dev_newtb:Boolean,
    val cs_info:CsInfo?,
    val options_config:OptionsConfig?,
    val update_info:VersionInfo?,
    val services: Services?,
    val talk_message: TalkApi?,
    val host_config: HostConfig?,
)
