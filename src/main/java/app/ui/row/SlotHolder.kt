/*
 * Starts a download once the permission it listens for is granted, reading a Context and a URL
 * string from its two slots. The task's file name is the URL's last path segment with the current
 * time in milliseconds inserted before the extension, then URL-decoded. A name that resolves
 * outside the camera directory, or whose file already exists, yields no task. Otherwise the
 * directory and an empty file are created and the task goes to the shared TaggedHolder instance.
 */
package app.ui.row

import android.content.Context
import android.text.TextUtils

import app.download.DownloadTask
import app.download.TaggedHolder
import app.listener.DownloadListener
import app.support.DelegateHolder

import com.dratevex.apebase.util.ted.PermissionListener

import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

/**
 * The two untyped slots mean different things per constructor and method; each method casts them,
 * so a holder built for one use throws ClassCastException in another.
 * (The library bodies R8 merged in are in SlotHolderLibrary.kt, outside the build.)
 */
@Suppress("UNCHECKED_CAST")
class SlotHolder : PermissionListener {

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    constructor()

    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }

    constructor(first: Any?) : this(first, null)

    // The leading argument is not kept.
    constructor(first: Any?, second: Any?, third: Any?) : this(second, third)


    override fun onPermissionDenied(permissions: ArrayList<String>?, p1: Boolean) {
    }

    override fun onPermissionGranted() {
        // Works only on a holder whose first slot is a Context and whose second is a String; a
        // null task is passed on unchanged.
        TaggedHolder.getInstance().startDownload(createDownloadTask(this.first as Context?, this.second as String?))
    }

    private fun createDownloadTask(context: Context?, url: String?): DownloadTask? {
        if (TextUtils.isEmpty(url)) {
            return null
        }
        try {
            var imageName = url!!.substring(url.lastIndexOf("/") + 1)
            // For "x/pic.jpg" the dot is at index 3, giving "pic<millis>.jpg"; with no dot the
            // suffix is empty and the time is appended at the end.
            val dot = imageName.lastIndexOf(".").let { if (it < 0) imageName.length else it }
            val suffix = imageName.substring(dot)
            val newName = imageName.substring(0, dot) + System.currentTimeMillis() + suffix
            // Decoding happens after splitting, so escapes such as %2F can put separators into the
            // name, which the next check catches.
            imageName = URLDecoder.decode(newName, "UTF-8")
            if (!isInsideDirectory(DelegateHolder.cameraDirectory, imageName)) {
                return null
            }

            // Joined by string concatenation, so the directory string must supply the separator.
            val filePath = DelegateHolder.cameraDirectory + imageName
            // 文件是否已存在
            val oldFile = File(filePath)
            if (oldFile.exists()) {
                return null
            }
            // 创建文件夹
            val dstFile = DelegateHolder.cameraDirectory
            val fileParent = File(dstFile)
            if (!fileParent.exists() || !fileParent.isDirectory) {
                fileParent.mkdirs()
            }
            // 创建文件
            val storeFilename = dstFile + imageName
            val file = File(storeFilename)
            if (!file.exists() || !file.isDirectory) {
                try {
                    file.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }

            return DownloadTask(storeFilename, url, DownloadListener(context))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }

        // Reached only when decoding or substring arguments throw.
        return null
    }

    private fun isInsideDirectory(dir: String, name: String): Boolean {
        return try {
            val base = File(dir).canonicalFile
            // Its parent must equal the directory itself, so subfolders and ".." escapes both
            // fail; an IOException also counts as outside.
            File(base, name).canonicalFile.parentFile == base
        } catch (e: IOException) {
            false
        }
    }
}
