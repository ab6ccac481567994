/*
 * Loads an image into an ImageView through Glide, cropped to a circle and then rounded, with a
 * cache signature built from one chosen query parameter.
 */
package com.dratevex.um3.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class LmageLoadUtilsKt {
    @SuppressLint("CheckResult")
    public static final void loadImageRoundSign(Context context, String url, ImageView imageView, int radius, int placeholderId, String paramKey) {
        if (context == null) {
            return;
        }
        if (url != null) {
            url = url.replace("http://", "https://");
        }
        RoundedCorners circleTransform = new RoundedCorners(radius);
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(placeholderId).skipMemoryCache(false).override(150, 150).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().transform(new CircleCrop(), circleTransform);
        String signatureKey = url == null ? "" : url;
        // With a non-empty value for paramKey, the key becomes the text up to '?' plus that pair:
        // "img/a.png?v=2&t=9" with key v gives "img/a.png?v=2", so a change to t alone reuses the
        // cached image. Otherwise the whole URL, or empty for null, is the key.
        if (url != null && true == url.contains("?")) {
            String paramValueFromUrl = HTMLUtils.getParamValueFromUrl(url, paramKey);
            if (!TextUtils.isEmpty(paramValueFromUrl)) {
                int prefixEnd = url.indexOf("?", 0) + 1;
                String urlPrefix = url.substring(0, prefixEnd);
                // 签名只保留指定参数，参数变化时重新加载图片
                signatureKey = urlPrefix + paramKey + "=" + paramValueFromUrl;
            }
        }
        Glide.get(context).getRequestManagerRetriever().get(context).load(url).apply(requestOptions).signature(new ObjectKey(signatureKey)).into(imageView);
    }

}
