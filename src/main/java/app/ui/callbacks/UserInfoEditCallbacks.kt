/*
 * Handles the callbacks of the profile edit screen: a chosen language, a tapped profile item, the
 * photo permission result, picked images and each upload outcome. Picked images go into the
 * activity's photo adapter, and each local entry without a profile_item_id is uploaded.
 * activity.savedStateS counts uploads in flight; it is raised as each upload starts and lowered in
 * success or failed. When it returns to zero, entries whose url holds an http or https address are
 * renumbered and passed to a save coroutine. If any upload in the batch failed, a failure
 * coroutine is launched first.
 */
package app.ui.callbacks

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.dratevex.apebase.base.TargetLanguage
import com.dratevex.apebase.base.UserContent
import com.dratevex.apebase.util.FileUtils
import com.dratevex.apebase.util.NumberUtilsV2
import com.dratevex.apebase.util.date.DateUtils
import com.dratevex.apebase.util.ted.PermissionListener
import com.dratevex.um3.R
import com.dratevex.um3.ui.home.view.activity.LanguageSelectActivity
import com.dratevex.um3.ui.home.view.activity.QuestionSelectActivity
import com.dratevex.um3.ui.home.view.activity.UserContentInputActivity
import com.dratevex.um3.ui.home.view.activity.UserInfoEditActivity
import com.dratevex.um3.utils.alyoss.AlyOssUtils
import com.dratevex.um3.utils.alyoss.listener.AliyunListener
import com.dratevex.um3.weight.dialog.ToastDialog
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils
import java.util.Date
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * contentType picks the section that onUserContentClick works on: 1 and 3 each select a section,
 * and any other value selects wishes.
 */
class UserInfoEditCallbacks(val activity: UserInfoEditActivity, private val contentType: Int) :
    AliyunListener, PermissionListener, OnResultCallbackListener<LocalMedia> {

    // Set when any upload of the current batch fails; cleared when the batch finishes.
    private var anyUploadFailed = false
    
    /**
     * Passes the chosen language to showLanguageOptions with false when the user has exactly one
     * non-null target language. It passes true otherwise, including when target_language is null.
     * With no language, it opens the language picker instead.
     */
    fun onLanguageChosen(language: TargetLanguage?) {
        val b = activity
        if (language != null) {
            val targetLanguage = b.user?.target_language
            if (targetLanguage != null) {
                // Null slots are not counted, so a list holding one language and one null counts
                // as 1.
                var validCount = 0
                targetLanguage.forEach { item ->
                    if (item != null) validCount++
                }
                if (validCount == 1) {
                    UserInfoEditActivity.showLanguageOptions(b, false, language)
                    return
                }
            }
            UserInfoEditActivity.showLanguageOptions(b, true, language)
        } else {
            val bundle = Bundle().apply {
                putInt("LANGUAGE_TYPE", 2)
                putBoolean("CAN_SUBMIT", true)
            }
            val context = b.getActivityContext()
            // The bundle is kept in savedState and read back from there as the intent extras, so
            // the picker receives LANGUAGE_TYPE 2 and CAN_SUBMIT true.
            b.savedState = bundle
            context.startActivity(Intent(context, LanguageSelectActivity::class.java).apply { b.savedState?.let { putExtras(it) } })
        }
    }

    /**
     * Each branch shows the options for an existing item by its profile_item_id, or opens an input
     * screen when content is null. An item whose profile_item_id is null is ignored.
     */
    fun onUserContentClick(content: UserContent?) {
        val b = activity
        when (contentType) {
            1 -> {
                if (content != null) {
                    if (content?.profile_item_id != null) {
                        val bundle = content?.profile_item_id!!
                        UserInfoEditActivity.showContentOptions(b, "qa_questions", bundle)
                    }
                } else {
                    val context = b.getActivityContext()
                    context.startActivity(Intent(context, QuestionSelectActivity::class.java))
                }
            }
            3 -> {
                if (content != null) {
                    if (content?.profile_item_id != null) {
                        val bundle = content?.profile_item_id!!
                        UserInfoEditActivity.showContentOptions(b, "daily_life", bundle)
                    }
                } else {
                    val bundle = Bundle().apply {
                        putSerializable("PAGE_TYPE", "daily_life")
                    }
                    val context = b.getActivityContext()
                    b.savedState = bundle
                    context.startActivity(Intent(context, UserContentInputActivity::class.java).apply { b.savedState?.let { putExtras(it) } })
                }
            }
            else -> {
                if (content != null) {
                    if (content?.profile_item_id != null) {
                        val bundle = content?.profile_item_id!!
                        UserInfoEditActivity.showContentOptions(b, "wishes", bundle)
                    }
                } else {
                    val bundle = Bundle().apply {
                        putSerializable("PAGE_TYPE", "wishes")
                    }
                    val context = b.getActivityContext()
                    b.savedState = bundle
                    context.startActivity(Intent(context, UserContentInputActivity::class.java).apply { b.savedState?.let { putExtras(it) } })
                }
            }
        }
    }

    /**
     * Called for one failed object upload: it logs the object key, marks the batch as failed and
     * counts that upload as finished.
     */
    override fun failed(
        putObjectRequest: PutObjectRequest?,
        clientException: ClientException?,
        serviceException: ServiceException?
    ) {
        val targetB = activity
        Log.e(targetB.tagName, "failed: " + putObjectRequest?.objectKey)
        anyUploadFailed = true
        targetB.savedStateS = targetB.savedStateS - 1
        // All pending uploads have finished
        if (targetB.savedStateS == 0) {
            // The flag is cleared so the next batch starts clean. The failure coroutine is
            // launched here without checking, because this callback is itself a failure.
            anyUploadFailed = false
            targetB.lifecycleScope.launch {
                (UploadFailureCoroutine(targetB, null) as suspend CoroutineScope.() -> Unit)(this)
            }
            val adapter = targetB.photoAdapter
            val filtered: List<UserContent>? = adapter?.list
                ?.filterIsInstance<UserContent>()?.filter {
                    // Both http and https entries survive here, as in success. Local
                    // paths are left out of the save.
                    it.url?.contains("https://") == true || it.url?.contains("http://") == true
                }
            // Each kept entry loses its temporary upload name and gets its index in the filtered
            // list as position; for example, kept entries from slots 0, 2 and 5 get positions 0, 1
            // and 2.
            filtered?.mapIndexed { index, userContent ->
                userContent.urlName = null
                userContent.position = index
            }
            // The save still runs after a failure, with only the entries that already hold an http
            // or https address. This path uses PhotosSaveCoroutineAlt, not PhotosSaveCoroutine.
            targetB.lifecycleScope.launch {
                (PhotosSaveCoroutineAlt(targetB, filtered as ArrayList<UserContent>?, null) as suspend CoroutineScope.() -> Unit)(this)
            }
        }
    }

    override fun getProcess(currentSize: Long, totalSize: Long) {
    }

    /**
     * Clearing the helper makes onResult build a new AlyOssUtils the next time images are picked.
     */
    override fun initFailed() {
        activity.ossUtils = null
    }

    override fun onCancel() {
    }

    /**
     * The dialog is built once and kept in loadingDialog, so repeated denials reuse it. show is
     * skipped while the dialog is already visible.
     */
    override fun onPermissionDenied(
        permissions: ArrayList<String>?,
        doNotAsk: Boolean
    ) {
        val b = activity
        if (b.loadingDialog == null) {
            b.loadingDialog = ToastDialog.Builder()
                .setContext(b.getActivityContext())
                .setBtnStatus(274)
                .setContainsTitle(277)
                .setMessage(b.getActivityContext().getString(R.string.tv_you_have_close_photo_permission))
                .setMainBtnText(b.getActivityContext().getString(R.string.tv_go_open))
                .setSecondaryBtnText(b.getActivityContext().getString(R.string.tv_cancel_null))
                .setSecondaryClickListener(
                    UserInfoEditClickListener(
                        b,
                        20
                    )
                )
                .setMainClickListener(UserInfoEditClickListener(b, 21))
                .create()
        }

        b.loadingDialog?.apply {
            if (!isShowing) {
                show()
            }
        }

    }

    /**
     * Opens the photo picker once the permission is granted.
     */
    override fun onPermissionGranted() {
        val targetB = activity
        targetB.openPhotoPicker()
    }

    /**
     * A null or empty result is ignored. Each picked image within the size limit is written into
     * the adapter list. Then every entry with a url and no profile_item_id is uploaded, which
     * includes entries left from earlier picks.
     */
    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
        if (!result.isNullOrEmpty()) {
            val targetB = activity
            var sizeState = true
            result.forEach {
                val tempF = if (it.availablePath.startsWith("content://")) {
                    FileUtils.getFileOrFilesSize(
                        SandboxTransformUtils.copyPathToSandbox(
                            targetB.getActivityContext(), it.availablePath, it.mimeType
                        ), 3
                    )
                } else {
                    FileUtils.getFileOrFilesSize(it.availablePath, 3)
                }
                // Images over 10 MB are skipped, with one toast per pick
                if (10 < tempF) {
                    if (sizeState) {
                        sizeState = false

                        targetB.toastUtils?.shortToast(targetB.getActivityContext().getString(R.string.tv_headimg_need_less_than_10m))
                    }
                } else {
                    // The image goes to the first null slot of the list; with no null slot, or no
                    // list, it takes slot 0. For example, with [a, null, null] it lands at index
                    // 1.
                    val copyIndex = if (targetB.photoAdapter?.list != null) {
                        val index = targetB.photoAdapter?.list?.indexOfFirst {
                            it == null
                        } ?: -1
                        if (index < 0) {
                            0
                        } else {
                            index
                        }
                    } else {
                        0
                    }
                    targetB.photoAdapter?.list?.set(
                        copyIndex, UserContent(
                            url = it.availablePath
                        )
                    )
                    // The adapter is refreshed after each image so it shows every new entry.
                    targetB.photoAdapter?.notifyDataSetChanged()
                }
            }
            val list = targetB.photoAdapter?.list as ArrayList<UserContent?>
            if (targetB.ossUtils == null) {
                targetB.ossUtils = AlyOssUtils(targetB.getActivityContext(), listener = targetB.ossListener)
            }
            val path = "/"
            // Upload each local image that has no profile item yet
            list.forEachIndexed { index, userContent ->
                if (userContent != null
                    && !TextUtils.isEmpty(userContent.url)
                    && userContent.profile_item_id == null
                ) {
                    val uuid = targetB.user?.uuid
                    // The key has the form
                    // <date>/image/and/user/<uuid>/<millis>_<number>_<index>.png, using the
                    // literal uuid when the user has none; for example, an entry in slot 2 ends in
                    // _2.png.
                    val object_ = "${
                        DateUtils.timeStampToDateStr(
                            Date().time, DateUtils.FORMAT_SHORT
                        )
                    }/image/and/user/${
                        if (TextUtils.isEmpty(uuid)) "uuid" else uuid
                    }${path}${System.currentTimeMillis()}_${NumberUtilsV2.toNumber(
                        "${
                            Random().nextInt(999999)
                        }"
                    )}_${index}.png"
                    // The counter is raised before the upload starts, so success or failed can
                    // bring it back to zero when the batch ends.
                    targetB.savedStateS = targetB.savedStateS + 1
                    // The part after the last slash, the file name, is stored as urlName. success
                    // matches the last segment of its key against this to find the entry.
                    val key = object_.substring(
                        object_.lastIndexOf(path) + 1
                    )
                    userContent.urlName = key
                    targetB.ossUtils?.apply {
                        if (userContent.url!!.startsWith("content://")) {
                            upLoadUri(
                                userContent.url!!, object_
                            )
                        } else {
                            upLoadFile(
                                userContent.url!!, object_
                            )
                        }
                    }
                }
            }
            return
        }
    }

    /**
     * Called for one finished upload: the entry whose urlName equals the last path segment of key
     * gets key as its url. Then the pending count drops by one.
     */
    override fun success(key: String) {
        val objectKey = key.substring(key.lastIndexOf("/") + 1)
        val targetB = activity
        targetB.photoAdapter?.list
            ?.find { (it as? UserContent)?.urlName == objectKey }
            ?.let { it as? UserContent }
            ?.url = key
        targetB.savedStateS = targetB.savedStateS - 1
        // All pending uploads have finished
        if (targetB.savedStateS == 0) {
            // The failure coroutine runs only if an earlier upload in this batch failed, and the
            // flag is then cleared for the next batch.
            if (anyUploadFailed) {
                anyUploadFailed = false
                targetB.lifecycleScope.launch {
                    (UploadFailureCoroutine(targetB, null) as suspend CoroutineScope.() -> Unit)(this)
                }
            }
            val adapter = targetB.photoAdapter
            val filtered: List<UserContent>? = adapter?.list
                ?.filterIsInstance<UserContent>()?.filter {
                    it.url?.contains("https://") == true || it.url?.contains("http://") == true
                }
            filtered?.mapIndexed { index, userContent ->
                userContent.urlName = null
                userContent.position = index
            }
            // The save of the renumbered entries is launched whether or not an upload in the batch
            // failed.
            targetB.lifecycleScope.launch {
                (PhotosSaveCoroutine(targetB, filtered as ArrayList<UserContent>?, null) as suspend CoroutineScope.() -> Unit)(this)
            }
        }
    }
}
