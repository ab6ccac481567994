package app.auth

import com.dratevex.apebase.api.rxjava.SubscriberOnErrorListener
import com.dratevex.apebase.api.rxjava.SubscriberOnNextListener
import com.dratevex.apebase.base.BaseEntity
import com.dratevex.apebase.base.UserInfo
import com.dratevex.um3.ui.home.entity.IpLocation

/**
 * Kinds 4 and 8 post null on error; every other kind posts uploadResult false.
 */
public class UserStateListener(@JvmField val owner: GuideViewModel, kind: Int) : SubscriberOnErrorListener, SubscriberOnNextListener {
    @JvmField
    val kind: Int

    init {
        this.kind = kind
    }

    override fun onError(o: Any?) {
        when (kind) {
            4 -> owner.guideResult.h(null)
            8 -> owner.logoutResult.h(null)
            else -> owner.uploadResult.h(false)
        }
    }

    override fun onNext(o: Any?) {
        when (kind) {
            2 -> owner.uuidResult.h(true)
            3 -> owner.guideResult.h((o as BaseEntity<UserInfo>).data.user)
            5 -> {
                owner.fetchAccountInfo()
                owner.uploadResult.h(true)
            }
            else -> owner.logoutResult.h((o as BaseEntity<IpLocation>).data)
        }
    }
}
