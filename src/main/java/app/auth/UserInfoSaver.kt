/*
 * Saves the user returned by a user-info request and then refreshes the GuideViewModel account
 * data. The user gets the stored token attached, is serialized with Gson and is written under
 * user_key in user_file. Afterwards fetchAccountInfo runs and uploadResult receives true. Both
 * kind branches perform the same steps.
 */
package app.auth

import com.dratevex.apebase.api.rxjava.SubscriberOnNextListener
import com.dratevex.apebase.base.BaseEntity
import com.dratevex.apebase.base.UserInfo
import com.dratevex.apebase.util.Utils
import com.dratevex.apebase.util.sp.SPUtils
import com.google.gson.Gson

public class UserInfoSaver(@JvmField val token: String?, @JvmField val owner: GuideViewModel, kind: Int) : SubscriberOnNextListener {
    @JvmField
    val kind: Int

    init {
        this.kind = kind
    }

    override fun onNext(o: Any?) {
        when (kind) {
            0 -> {
                val user = (o as BaseEntity<UserInfo>).data.user
                if (user != null) {
                    val value = HashMap<String, String>()
                    // A null token is stored as an empty string.
                    user.token = this.token.orEmpty()
                    value.put("user_key", Gson().toJson(user))
                    SPUtils.saveDatas(Utils.context, "user_file", 0, value)
                }
                // This runs even when the response holds no user, so uploadResult becomes true
                // whether or not anything was saved.
                owner.fetchAccountInfo()
                owner.uploadResult.postValue(true)
            }
            else -> {
                val user = (o as BaseEntity<UserInfo>).data.user
                if (user != null) {
                    val value = HashMap<String, String>()
                    user.token = this.token.orEmpty()
                    value.put("user_key", Gson().toJson(user))
                    SPUtils.saveDatas(Utils.context, "user_file", 0, value)
                }
                owner.fetchAccountInfo()
                owner.uploadResult.postValue(true)
            }
        }
    }
}
