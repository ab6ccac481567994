package app.chat.ui

import android.view.View
import com.dratevex.apebase.util.ted.PermissionListener
import com.dratevex.apebase.util.ted.TedPermissionUtils
import com.dratevex.um3.ui.chat.view.activity.ChatActivity

/**
 * "Allow" of the chat screen's permission dialog (kind 0): asks for the camera and album
 * permissions, and once they are granted opens the camera or the album as the dialog was built for.
 */
class PermissionClickListener(
    private val activity: ChatActivity,
    private val isCamera: Boolean,
    private val kind: Int,
) : View.OnClickListener, PermissionListener {
    override fun onClick(v: View?) {
        activity.permissionDialog?.dismiss()
        TedPermissionUtils.checkAlbums(activity, this)
    }

    override fun onPermissionGranted() {
        if (isCamera) activity.openCamera2() else activity.openGallery2()
    }

    override fun onPermissionDenied(deniedPermissions: ArrayList<String>?, isneverAsk: Boolean) {
    }
}
