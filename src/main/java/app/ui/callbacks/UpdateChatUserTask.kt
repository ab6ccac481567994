/*
 * Copies the user's avatar thumb URL and nickname into the chat room record for activity.chatId.
 * It does nothing when there is no DAO, and chatId must be non-null.
 */
package app.ui.callbacks

import com.dratevex.apebase.base.User
import com.dratevex.um3.ui.home.view.activity.UserInfoActivity

class UpdateChatUserTask(private val activity: UserInfoActivity, private val user: User) {
    suspend fun update() {
        val dao = activity.chatRoomDao
        if (dao != null) {
            val chatId = activity.chatId!!
            val thumbUrl = user?.avatar?.thumb_url
            val nickname = user?.nickname
            dao.updateThumbUrlAndNickName(chatId, thumbUrl, nickname)
        }
    }
}
