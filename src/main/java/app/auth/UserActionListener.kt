/*
 * Routes the results of PhoneLoginViewModel requests into its LiveData fields, with kind choosing
 * the branch in both onNext and onError. On success, kind 0 publishes the blocked users and kind 2
 * reports a sent code. Kind 4 takes the returned token and starts a user-info request, whose
 * response UserTokenSaver handles. Any other kind reaching onNext writes null entries into
 * user_file and reports hideResult true.
 */
package app.auth

import android.text.TextUtils
import com.dratevex.apebase.api.rxjava.BaseSubscriber
import com.dratevex.apebase.api.rxjava.SubscriberOnErrorListener
import com.dratevex.apebase.api.rxjava.SubscriberOnNextListener
import com.dratevex.apebase.base.BaseEntity
import com.dratevex.apebase.util.Utils
import com.dratevex.apebase.util.sp.SPUtils
import com.dratevex.um3.ui.home.entity.BlackUser
import com.dratevex.um3.ui.home.entity.UserToken
import com.dratevex.um3.utils.ParamUtils
import collection.ParamMap

public class UserActionListener(@JvmField val owner: PhoneLoginViewModel, kind: Int) : SubscriberOnNextListener, SubscriberOnErrorListener {
    @JvmField
    val kind: Int

    init {
        this.kind = kind
    }

    /**
     * Kind 1 posts null to logoutResult and kind 3 posts false to sendCodeResult; every other kind
     * reports hideResult false.
     */
    override fun onError(o: Any?) {
        when (kind) {
            1 -> owner.logoutResult.postValue(null)
            3 -> owner.sendCodeResult.postValue(false)
            else -> owner.hideResult.postValue(false)
        }
    }

    override fun onNext(o: Any?) {
        when (kind) {
            0 -> {
                val blackUser = (o as BaseEntity<BlackUser>).data
                // When data is null nothing is posted, so logoutResult observers see no update;
                // onError with kind 1 posts null instead.
                if (blackUser != null) {
                    owner.logoutResult.postValue(blackUser.blocked_users)
                }
            }
            2 -> owner.sendCodeResult.postValue(true)
            4 -> {
                val token = (o as BaseEntity<UserToken>).data.token
                // isEmpty is true for both a null and an empty token, and in that case no request
                // is made and nothing is posted.
                if (!TextUtils.isEmpty(token)) {
                    val _owner = owner
                    val param = ParamMap<String, Any?>(0)
                    param.put("token", token)
                    val api = _owner.api
                    // Passing token first and owner second selects UserTokenSaver's kind-1
                    // constructor, which stores the user and posts loginResult.
                    val userTokenSaver = UserTokenSaver(token, _owner)
                    api.getUserInfo(BaseSubscriber(Utils.context, userTokenSaver), ParamUtils.convertParam(param))
                }
            }
            else -> {
                val value: MutableMap<String, String?> = HashMap()
                value.put("user_key", null)
                SPUtils.saveDatas(Utils.context, "user_file", 0, value)
                val value2: MutableMap<String, String?> = HashMap()
                value2.put("square_like", null)
                SPUtils.saveDatas(Utils.context, "user_file", 0, value2)
                owner.hideResult.postValue(true)
            }
        }
    }
}
