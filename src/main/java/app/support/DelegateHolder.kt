/*
 * Routes runtime-permission results to one of two screens chosen by kind. Kind 2 drives the chat
 * screen, opening the camera or gallery on grant, or showing a denial notice. Any other kind
 * records the outcome on the info-completion screen and switches its permission panel, head image
 * and camera icon. The constructors fix kind, target and flag, and each callback reads all three.
 */
package app.support

import android.os.Build
import android.os.Environment
import android.util.Log
import android.view.View
import com.dratevex.apebase.util.ted.PermissionListener
import com.dratevex.um3.ui.chat.view.activity.ChatActivity
import com.dratevex.um3.ui.home.view.activity.CompleteInfoActivity
import app.helper.ActivityHelper
import java.util.ArrayList

/**
 * Each member casts target to the type it needs, so target must match the role in use; a
 * mismatched target throws ClassCastException on the first such call.
 * (The library bodies R8 merged in are in DelegateHolderLibrary.kt, outside the build.)
 */
class DelegateHolder : PermissionListener {

    /**
     * Only 2 selects the chat branch; every other value, including the default 0, casts target to
     * CompleteInfoActivity, so target must be set before any callback arrives.
     */
    var kind: Int = 0
    @JvmField var flag: Boolean = false
    @JvmField var target: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    constructor(kind: Int, target: Any?, flag: Boolean) {
        this.kind = kind
        this.target = target
        this.flag = flag
    }

    /**
     * Kind is fixed to 2 here, so flag alone decides whether a grant opens the camera (true) or
     * the gallery (false).
     */
    constructor(flag: Boolean, chatActivity: ChatActivity) {
        kind = 2
        this.flag = flag
        target = chatActivity
    }

    override fun onPermissionDenied(permissions: ArrayList<String>?, permanentlyDenied: Boolean) {
        when (kind) {
            2 -> ActivityHelper.showPermissionDenied((target as ChatActivity).getActivityContext())
            else -> {
                // The permanent-denial flag is stored on the activity so that screen can react to
                // it later.
                val activity = target as CompleteInfoActivity
                activity.permissionPermanentlyDenied = permanentlyDenied
                activity.permissionGranted = false
                val binding = activity.binding
                // When flag is true or the denial is permanent, the permission panel is shown and
                // the head is hidden; only a non-permanent denial with flag false shows the head
                // instead, and all three cases hide the camera icon.
                if (flag) {
                    binding?.clPermission?.visibility = View.VISIBLE
                    binding?.ivHead?.visibility = View.GONE
                    binding?.ivCamera?.visibility = View.GONE
                } else if (!permanentlyDenied) {
                    binding?.clPermission?.visibility = View.GONE
                    binding?.ivHead?.visibility = View.VISIBLE
                    binding?.ivCamera?.visibility = View.GONE
                } else {
                    binding?.clPermission?.visibility = View.VISIBLE
                    binding?.ivHead?.visibility = View.GONE
                    binding?.ivCamera?.visibility = View.GONE
                }
            }
        }
    }

    override fun onPermissionGranted() {
        when (kind) {
            2 -> (target as ChatActivity).let {
                if (flag) {
                    it.openCamera2()
                } else {
                    it.openGallery2()
                }
            }
            else -> {
                val activity = target as CompleteInfoActivity
                activity.permissionGranted = true
                // The grant is recorded before branching, and with flag true the early return
                // leaves the view visibility unchanged.
                if (flag) {
                    activity.openGallery3()
                    return
                }
                val binding = activity.binding
                binding?.clPermission?.visibility = View.GONE
                binding?.ivHead?.visibility = View.VISIBLE
                binding?.ivCamera?.visibility = View.GONE
            }
        }
    }

    companion object {

        val cameraDirectory: String
            get() {
                // This is recomputed on each read and compares the brand exactly, case included;
                // both paths end in a slash, so callers can append a file name.
                return if (Build.BRAND == "Xiaomi") {
                    "${Environment.getExternalStorageDirectory().path}/DCIM/Camera/"
                } else {
                    Log.v("qwe", "002")
                    "${Environment.getExternalStorageDirectory().path}/DCIM/"
                }
            }
    }
}
