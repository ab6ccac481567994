/*
 * Shares content to WeChat through the Tencent OpenSDK. Two helpers decode thumbnails, one from an
 * app resource and one from a URL over HttpURLConnection; both return null on any exception
 * instead of throwing. Each sender builds a WXMediaMessage around a web page or mini program
 * object, wraps it in a SendMessageToWX.Req and sends it. shareUrlToWX creates its own IWXAPI from
 * the given context, while shareWXMiniProgram relies on the shared ApeApplication.wxApi.
 */
package com.dratevex.um3.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.dratevex.apebase.api.ApiHelper
import com.dratevex.um3.R
import com.dratevex.um3.ui.application.ApeApplication
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * 描述　: 微信小程序分享
 */

fun getBitmapFromResource(resId: Int): Bitmap? {
    return try {
        BitmapFactory.decodeResource(ApeApplication.instance?.resources, resId)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun String.getBitmapFromUrl(): Bitmap? {
    var httpConnection: HttpURLConnection? = null
    return try {
        val url = URL(this)
        val connection = url.openConnection()
        // For non-HTTP schemes such as file URLs this cast throws, and the catch returns null.
        httpConnection = connection as HttpURLConnection
        httpConnection.doInput = true
        httpConnection.connect()
        val inputStream: InputStream = httpConnection.inputStream
        // use closes the stream even if decoding throws; decodeStream itself returns null for
        // undecodable data.
        inputStream.use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    } finally {
        // Runs on both success and failure, after the stream has already been closed.
        httpConnection?.disconnect()
    }
}

fun shareUrlToWX(context: Context, webpageUrl: String?, title: String?, description: String?) {
    val baseUrl = ApiHelper.baseUrl
    val appId = "YOUR_WX_APP_ID"
    val wxApi: IWXAPI = WXAPIFactory.createWXAPI(context, appId, true)
    val webpage = WXWebpageObject()
    webpage.webpageUrl = webpageUrl
    val msg = WXMediaMessage(webpage)
    msg.title =
        if (TextUtils.isEmpty(title)) context.getString(R.string.app_name) else title
    msg.description = description
    // The thumbnail is always the bundled pic_hi image, whatever the page is.
    val thumb = BitmapFactory.decodeResource(context.resources, R.mipmap.pic_hi)
    msg.setThumbImage(thumb)
    val req = SendMessageToWX.Req()
    // The timestamp identifies this request in WeChat's response.
    req.transaction = System.currentTimeMillis().toString()
    req.message = msg
    req.scene = SendMessageToWX.Req.WXSceneSession
    wxApi.sendReq(req)
}

/**
 * 分享微信小程序
 *
 * @param path       跳转的页面路径
 * @param miniProgramId   小程序原始 id
 * @param description 页面描述
 * @param title      页面标题
 * @param thumbResId 图片资源ID
 * @param imgUrl     网络图片地址
 */
fun shareWXMiniProgram(
    path: String,
    miniProgramId: String? = "YOUR_MINI_PROGRAM_ID",
    description: String,
    title: String,
    thumbResId: Int? = null,
    imgUrl: String? = null,
    scene: Boolean = false
) {
    // Only an explicit false returns here. A null wxApi passes this check, and then the safe call
    // at the end sends nothing.
    if (ApeApplication.wxApi?.isWXAppInstalled == false) return
    val miniProgramObj = WXMiniProgramObject()
    miniProgramObj.webpageUrl = "https://www.app.example" // 兼容低版本的网页链接
    val baseUrl = ApiHelper.baseUrl
    miniProgramObj.miniprogramType =
        WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE // 正式版:0，测试版:1，体验版:2
    miniProgramObj.userName = miniProgramId ?: "YOUR_MINI_PROGRAM_ID" // 小程序原始id
    miniProgramObj.path = path // 小程序页面路径
    miniProgramObj.withShareTicket = true
    val msg = WXMediaMessage(miniProgramObj)
    msg.title = title // 小程序消息title
    msg.description = description // 小程序消息desc

    if (!imgUrl.isNullOrEmpty()) {
        // This is blocking network I/O on the calling thread, so call this function off the main
        // thread.
        val thumbnails = imgUrl.getBitmapFromUrl()
        msg.setThumbImage(thumbnails)
    }

    // 本地图片
    if (thumbResId != null) {
        // This runs after the URL branch, so when both are given the resource thumbnail replaces
        // the downloaded one.
        val thumbnails = getBitmapFromResource(thumbResId)
        msg.setThumbImage(thumbnails)
    }
    val req = SendMessageToWX.Req()
    req.transaction = "miniProgramShare_" + System.currentTimeMillis()
    req.message = msg
    req.scene =
        if (scene) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
    ApeApplication.wxApi?.sendReq(req)
}
