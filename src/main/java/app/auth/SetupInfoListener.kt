/*
 * Applies a server setup response by copying the app id and uploader settings into the view
 * model's AppInfo, creating one if it is missing. It then saves that AppInfo as JSON under app_key
 * in the other_file preferences and publishes the SetupInfo to updateState. When host_config is
 * present, it passes the api and ws addresses to ServerSettingViewModel.testServerUrl and sets the
 * chat websocket host. An error sets updateState to null instead.
 */
package app.auth

import com.dratevex.apebase.api.ApiHelper
import com.dratevex.apebase.api.rxjava.SubscriberOnErrorListener
import com.dratevex.apebase.api.rxjava.SubscriberOnNextListener
import com.dratevex.apebase.base.AppInfo
import com.dratevex.apebase.base.BaseEntity
import com.dratevex.apebase.util.Utils
import com.dratevex.apebase.util.sp.SPUtils
import com.dratevex.um3.ui.chat.network.MessageWebsocketService
import com.dratevex.um3.ui.home.entity.SetupInfo
import com.google.gson.Gson

class SetupInfoListener(private val settingViewModel: ServerSettingViewModel) :
    SubscriberOnNextListener, SubscriberOnErrorListener {
    override fun onError(e: Any?) {
        settingViewModel.updateState.setValue(null)
    }

    override fun onNext(entity: Any?) {
        // A missing AppInfo is created first so the ?. setters below always have a target, and an
        // existing one keeps any fields not overwritten here.
        if (settingViewModel.appInfo == null) {
            settingViewModel.appInfo = AppInfo()
        }
        val map = HashMap<String, String>()
        settingViewModel.appInfo?.setAppId((entity as BaseEntity<SetupInfo>).data.app_id)
        settingViewModel.appInfo?.setRegion((entity as BaseEntity<SetupInfo>).data.uploader.region)
        settingViewModel.appInfo?.setBucket((entity as BaseEntity<SetupInfo>).data.uploader.bucket)
        settingViewModel.appInfo?.setPath((entity as BaseEntity<SetupInfo>).data.uploader.path)
        settingViewModel.appInfo?.setM((entity as BaseEntity<SetupInfo>).data.uploader.m)
        settingViewModel.appInfo?.setType((entity as BaseEntity<SetupInfo>).data.uploader.type)
        settingViewModel.appInfo?.setEndPoint((entity as BaseEntity<SetupInfo>).data.uploader.endpoint)
        settingViewModel.appInfo?.setPart_size((entity as BaseEntity<SetupInfo>).data.uploader.part_size)
        settingViewModel.appInfo?.setDev_newtb((entity as BaseEntity<SetupInfo>).data.dev_newtb)
        (entity as BaseEntity<SetupInfo>).data?.talk_message?.pull_url
        ApiHelper.baseUrl
        (entity as BaseEntity<SetupInfo>).data?.talk_message?.concurrency_per_user
        // The whole AppInfo is serialised with Gson, so fields set elsewhere are saved alongside
        // the ones copied above.
        map["app_key"] = Gson().toJson(settingViewModel.appInfo)
        SPUtils.saveDatas(Utils.context, "other_file", 0, map)
        settingViewModel.updateState.setValue((entity as BaseEntity<SetupInfo>).data)
        // Without host_config, neither address is tested and wsHost keeps its previous value.
        if ((entity as BaseEntity<SetupInfo>).data.host_config!=null) {
            // testServerUrl is called with false for the api address and true for the ws address.
            ServerSettingViewModel.testServerUrl((entity as BaseEntity<SetupInfo>).data.host_config?.api,false)
            ServerSettingViewModel.testServerUrl((entity as BaseEntity<SetupInfo>).data.host_config?.ws,true)
            // The chat's websocket connects to this address.
            MessageWebsocketService.wsHost = (entity as BaseEntity<SetupInfo>).data.host_config?.ws
        }
    }
}
