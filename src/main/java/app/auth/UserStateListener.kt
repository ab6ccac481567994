/*
 * Maps GuideViewModel request outcomes onto its LiveData fields by kind. On success, kinds 2, 3
 * and 5 post the uuid, user and upload results, and any other kind reads the data as an IpLocation
 * into logoutResult. On error, kinds 4 and 8 post null to guideResult and logoutResult, and any
 * other kind posts uploadResult false.
 */
package app.auth

import com.dratevex.apebase.api.rxjava.SubscriberOnErrorListener
import com.dratevex.apebase.api.rxjava.SubscriberOnNextListener
import com.dratevex.apebase.base.BaseEntity
import com.dratevex.apebase.base.UserInfo
import com.dratevex.um3.ui.home.entity.IpLocation

public class UserStateListener(@JvmField val owner: GuideViewModel, kind: Int) : SubscriberOnErrorListener, SubscriberOnNextListener {
    @JvmField
    val kind: Int

    init {
        this.kind = kind
    }

    override fun onError(o: Any?) {
        when (kind) {
            4 -> owner.guideResult.postValue(null)
            8 -> owner.logoutResult.postValue(null)
            else -> owner.uploadResult.postValue(false)
        }
    }

    override fun onNext(o: Any?) {
        when (kind) {
            2 -> owner.uuidResult.postValue(true)
            3 -> owner.guideResult.postValue((o as BaseEntity<UserInfo>).data.user)
            5 -> {
                owner.fetchAccountInfo()
                owner.uploadResult.postValue(true)
            }
            else -> owner.logoutResult.postValue((o as BaseEntity<IpLocation>).data)
        }
    }
}
