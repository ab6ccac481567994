/*
 * Handles two kinds of success response. Kind 0 stamps a WordInfo with param1 as requestId and
 * param2 as isUk, then posts it to the WordViewModel in param3. Any other kind saves the returned
 * user as JSON in preferences, using param1 as the token, and then notifies the GuideViewModel in
 * param2.
 */
package app.chat

import app.auth.GuideViewModel
import com.dratevex.apebase.api.rxjava.SubscriberOnNextListener
import com.dratevex.apebase.base.BaseEntity
import com.dratevex.apebase.base.UserInfo
import com.dratevex.apebase.util.Utils
import com.dratevex.apebase.util.sp.SPUtils
import com.dratevex.um3.ui.chat.entity.WordInfo
import com.google.gson.Gson

class TaskHandler(
    val param1: Any?,
    val param2: Any?,
    val param3: Any?, val kind: Int
) :
    SubscriberOnNextListener {

    override fun onNext(t: Any) {
        when (kind) {
            0 -> {
                val entity = t as BaseEntity<WordInfo>
                entity.data?.word?.let {
                    it.word_collection_id = entity.data?.word_collection_id
                }
                // With null data the stamps are skipped and null is still posted.
                entity.data?.requestId = param1 as String?
                entity.data?.isUk = param2 as Boolean?
                var model = param3 as WordViewModel
                model.checkResult.postValue(entity.data)
            }
            else -> {
                // The !! throws when the response has no data; a null user only skips the save.
                var entity = (t as BaseEntity<UserInfo>).data!!.user
                if (entity != null) {
                    var map = HashMap<String, String>()
                    // A null token is stored as an empty string.
                    entity.token = (param1 as String?).orEmpty()
                    map["user_key"] = Gson().toJson(entity)
                    SPUtils.saveDatas(Utils.context, "user_file", 0, map)
                }
                var guideModel = param2 as GuideViewModel
                guideModel.fetchAccountInfo()
                guideModel.uploadResult.postValue(true)
                // uploadResult fires for every user response, but submitResult only when param3 is
                // "nickname" or "photos".
                if (param3 == "nickname" || param3 == "photos") {
                    guideModel.submitResult.postValue(true)
                }
            }
        }
    }
}
