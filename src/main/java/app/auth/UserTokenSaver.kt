/*
 * Handles two PhoneLoginViewModel responses, and the constructor's parameter order sets kind. With
 * (owner, token), the response is ignored and the token goes to codeResult. With (token, owner),
 * the returned user gets the token attached and is saved as Gson JSON under user_key in user_file,
 * and then loginResult is posted.
 */
package app.auth

import com.dratevex.apebase.api.rxjava.SubscriberOnNextListener
import com.dratevex.apebase.base.BaseEntity
import com.dratevex.apebase.base.UserInfo
import com.dratevex.apebase.util.Utils
import com.dratevex.apebase.util.sp.SPUtils
import com.google.gson.Gson

public class UserTokenSaver : SubscriberOnNextListener {
    @JvmField
    val kind: Int

    @JvmField
    val owner: PhoneLoginViewModel

    @JvmField
    val token: String?

    constructor(owner: PhoneLoginViewModel, token: String?) {
        kind = 0
        this.owner = owner
        this.token = token
    }

    constructor(token: String?, owner: PhoneLoginViewModel) {
        kind = 1
        this.token = token
        this.owner = owner
    }

    override fun onNext(p1: Any?) {
        when (kind) {
            0 -> owner.codeResult.postValue(token)
            else -> {
                // No user means nothing is stored and loginResult is never posted.
                val user = (p1 as BaseEntity<UserInfo>).data.user ?: return
                val value = HashMap<String, String>()
                user.token = token.orEmpty()
                value.put("user_key", Gson().toJson(user))
                SPUtils.saveDatas(Utils.context, "user_file", 0, value)
                // A non-empty nickname yields 1, while a null or empty nickname yields 2.
                if (!user.nickname.isNullOrEmpty()) {
                    owner.loginResult.postValue(1)
                } else {
                    owner.loginResult.postValue(2)
                }
            }
        }
    }
}
