package com.dratevex.um3.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import request.RequestOptions;
import request.RequestOptionsImpl;

import signature.SignatureKey;

import text.StringUtil;
import text.StringUtils;

import engine.DiskCacheStrategy;

import bitmap.CircleCrop;
import bitmap.CircleTransform;

public final class LmageLoadUtilsKt {
    /**
     * Loads url into imageView with circular crop and full disk caching. A null context does
     * nothing. The key parameter's value decides the signature, so changing it forces a reload.
     */
    @SuppressLint("CheckResult")
    public static final void loadImageRoundSign(Context context, String url, ImageView imageView, int radius, int placeholderId, String paramKey) {
        if (context == null) {
            return;
        }
        if (url != null) {
            StringUtils.replace(url, "http://", "https://");
        }
        CircleTransform circleTransform = new CircleTransform(radius);
        RequestOptions requestOptions = new RequestOptionsImpl();
        // The fixed 150x150 override sets the decode size, so the ImageView's own size is not
        // used.
        requestOptions.placeholder(placeholderId).skipMemoryCache(false).override(150, 150).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().transform(new CircleCrop(), circleTransform);
        String signatureKey = url == null ? "" : url;
        if (url != null && true == StringUtil.contains(url, "?")) {
            String paramValueFromUrl = HTMLUtils.getParamValueFromUrl(url, paramKey);
            if (!TextUtils.isEmpty(paramValueFromUrl)) {
                // Example: for "a/b?v=3&t=9" with paramKey "v", the prefix is "a/b?" and the
                // signature becomes "a/b?v=3".
                int prefixEnd = StringUtil.indexOf(url, "?", 0, false, 6) + 1;
                String urlPrefix = url.substring(0, prefixEnd);
                // 签名只保留指定参数，参数变化时重新加载图片
                signatureKey = urlPrefix + paramKey + "=" + paramValueFromUrl;
            }
        }
        Glide.get(context).getRequestManagerRetriever().get(context).load(url).apply(requestOptions).signature(new SignatureKey(signatureKey)).into(imageView);
    }

}
