package com.dratevex.um3.utils.alyoss

import android.content.Context
import android.net.Uri
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.dratevex.apebase.util.sp.SPUtils
import com.dratevex.um3.utils.alyoss.listener.AliyunListener
import com.dratevex.um3.utils.alyoss.listener.AliyunListener2

/**
 * Uploads pictures to the object storage the server names in its app info (uploader: endpoint and
 * bucket, saved by SetupInfoListener). Each upload reports its progress and its end to listener (the
 * object's link on success) and to ossCallback (the object's key). Without the storage settings
 * both are told initFailed, so the caller can load the app info again.
 */
class AlyOssUtils @JvmOverloads constructor(
    val activityContext: Context,
    val type: Int = 0,
    val listener: AliyunListener? = null,
    val ossCallback: AliyunListener2? = null,
    val isCompress: Boolean = false
) {
    private var oss: OSS? = null
    private var bucket: String? = null

    init {
        val info = SPUtils.getApeInfo(activityContext)
        if (info == null || info.endPoint.isNullOrEmpty() || info.bucket.isNullOrEmpty()) {
            listener?.initFailed()
            ossCallback?.initFailed()
        } else {
            bucket = info.bucket
            val conf = ClientConfiguration()
            conf.isPathStyleAccessEnable = true
            // The key of the storage account is not in the app info the client keeps, so requests
            // go unsigned.
            val credentials = object : OSSCustomSignerCredentialProvider() {
                override fun signContent(content: String?): String = ""
            }
            oss = OSSClient(activityContext.applicationContext, info.endPoint, credentials, conf)
        }
    }

    fun upLoadFile(path: String, key: String) {
        upload(PutObjectRequest(bucket, key, path), key)
    }

    fun upLoadUri(uri: String, key: String) {
        upload(PutObjectRequest(bucket, key, Uri.parse(uri)), key)
    }

    private fun upload(request: PutObjectRequest, key: String) {
        val client = oss
        if (client == null) {
            listener?.initFailed()
            ossCallback?.initFailed()
            return
        }
        request.setProgressCallback { _, currentSize, totalSize ->
            listener?.getProcess(currentSize, totalSize)
            ossCallback?.getProcess(key, currentSize, totalSize)
        }
        client.asyncPutObject(request, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult?) {
                listener?.success(client.presignPublicObjectURL(bucket, key))
                ossCallback?.success(key)
            }

            override fun onFailure(request: PutObjectRequest, clientException: ClientException?, serviceException: ServiceException?) {
                listener?.failed(request, clientException, serviceException)
                ossCallback?.failed(key, clientException, serviceException)
            }
        })
    }

    companion object {
        /** Progress of a resumable upload, for listener (ResumableProgressCallback mode 0). */
        @JvmStatic
        fun onUploadProgress(utils: AlyOssUtils, request: ResumableUploadRequest, target: Any?, currentSize: Long, totalSize: Long) {
            utils.listener?.getProcess(currentSize, totalSize)
        }

        /** Progress of a resumable upload, for ossCallback with the object's key (other modes). */
        @JvmStatic
        fun onAltUploadProgress(utils: AlyOssUtils, request: ResumableUploadRequest, target: Any?, currentSize: Long, totalSize: Long) {
            utils.ossCallback?.getProcess(request.objectKey, currentSize, totalSize)
        }
    }
}
