/*
 * Routes asynchronous results back into a FriendSearchActivity, with kind choosing the cast. Kind
 * 0 treats the result as the user found by a search, and every other kind treats it as an
 * InviteLink to share. A found user opens UserInfoActivity keyed by the search text, while a null
 * user switches the screen to its not-found state. The share branch builds either a mini-program
 * path or a ShareLinkDialog, exactly as FriendRequestsResultHandler does.
 */
package app.chat.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.dratevex.apebase.base.User
import com.dratevex.apebase.util.Utils
import com.dratevex.um3.R
import com.dratevex.um3.ui.chat.entity.InviteLink
import com.dratevex.um3.ui.chat.view.activity.FriendSearchActivity
import com.dratevex.um3.ui.home.view.activity.UserInfoActivity
import com.dratevex.um3.utils.shareWXMiniProgram
import com.dratevex.um3.weight.dialog.ShareLinkDialog

/**
 * Handles results for [FriendSearchActivity]: kind 0 shows a searched user,
 * any other kind shares an invite link.
 */
internal class FriendSearchResultHandler(
    private val activity: FriendSearchActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        val a = activity
        when (kind) {
            0 -> {
                val user = data as User?
                val imm = a.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden only when some view holds focus, because its window token
                // is needed. isFirstOpen is then set for both the found and the not-found outcome.
                a.currentFocus?.let { view ->
                    imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
                a.isFirstOpen = true
                if (user != null) {
                    a.binding?.let { (it.notFoundLayout as ConstraintLayout).visibility = View.GONE }

                    // Only the search text and a fixed FROM_TYPE go to UserInfoActivity, and the
                    // returned User object itself is not passed on. The bundle is kept as
                    // savedState, and the intent reads it back from there.
                    val bundle = Bundle()
                    bundle.putString("USER_UUID", a.searchText)
                    bundle.putInt("FROM_TYPE", 51)
                    a.savedState = bundle

                    val context = a.getActivityContext()
                    val extras = a.savedState
                    val intent = Intent(context, UserInfoActivity::class.java)
                    if (extras != null) {
                        intent.putExtras(extras)
                    }
                    context.startActivity(intent)
                } else {
                    // Both the search panel and the result are replaced by notFoundLayout, leaving
                    // only the not-found view visible.
                    a.binding?.let { (it.searchPanel as ConstraintLayout).visibility = View.GONE }
                    a.binding?.let { (it.notFoundLayout as ConstraintLayout).visibility = View.VISIBLE }
                }
            }
            else -> {
                val data1 = data as InviteLink?
                if (data1 != null) {
                    if (data1.invite_link.isWechat) {
                        val ticket =
                            "/pages/splash?from=share&scope=invite&from_uuid=" +
                                a.user?.uuid +
                                "&from_user=" +
                                a.user?.nickname +
                                "&ticket=" +
                                data1.invite_link.invite_token
                        val msg =
                            String.format(Utils.context.getString(R.string.tv_share_msg), a.user?.nickname)
                        shareWXMiniProgram(
                            path = ticket,
                            description = msg,
                            title = Utils.context.getString(R.string.tv_share_title),
                            thumbResId = R.mipmap.bg_share,
                        )
                    } else {
                        // A null or hidden dialog is replaced by a new one, while a visible one is
                        // left alone, so repeated results don't stack dialogs.
                        val inviteUrl = data1.invite_link.invite_url
                        // The dialog is created and shown only if no share dialog is already
                        // showing.
                        if (a.shareDialog?.isShowing != true) {
                            a.shareDialog =
                                ShareLinkDialog
                                    .Builder()
                                    .setContext(Utils.context)
                                    .setLink(inviteUrl)
                                    .create()
                            a.shareDialog?.show()
                        }
                    }
                }
            }
        }
    }
}
