package com.dratevex.apebase.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.ImageView;

import com.dratevex.apebase.util.glide.GlideCircleTransform;
import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * 管理图片的工具类
 */

public class ImageManager {
    private static final int SEX_MAN = 1;
    private static final int SEX_WOMAN = 2;
    private static final int SEX_UNKNOW = 3;
    /**
     * Both override sizes are 400 and are always passed together to override(...) in the head loaders
     * only.
     */
    private static final int OVERRIDE_WIDTH = 400;
    private static final int OVERRIDE_HEIGHT = 400;
    /**
     * Read only by resourceIdToUri; the static loaders take their own context.
     */
    private Context mContext;
    public static final String ANDROID_RESOURCE = "android.resource://";

    public static final String FOREWARD_SLASH = "/";

    public ImageManager(Context mContext) {
        this.mContext = mContext;
    }

    public static void loadCirUrlHead(Context context, int id, final ImageView
            imageView,
                                      int placeImageId) {
        // An IllegalArgumentException thrown while building or starting the request, such as Glide
        // rejecting a context whose activity is already destroyed, is swallowed, so the view just
        // keeps whatever it showed before.
        try {
            // Skipping the memory cache together with DiskCacheStrategy.NONE makes every call
            // decode the image from its source again; the override decodes at 400x400 before the
            // circle transform runs.
            RequestOptions requestOption = new RequestOptions()
                    .placeholder(placeImageId).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).override(OVERRIDE_WIDTH, OVERRIDE_HEIGHT);
            // The return value is not reassigned; the circle crop takes effect because transform
            // changes this non-locked options object in place.
            requestOption.transform(new GlideCircleTransform(context));
            Glide.with(context)
                    .load(id)
                    .apply(requestOption)
                    .into(imageView);
        } catch (IllegalArgumentException e) {
        }
    }

    /**
     * Plain load of a drawable resource with no size override or transform; dontAnimate makes the
     * image replace the placeholder without a fade.
     */
    public static void loadImageDetail(Context context, int id, final ImageView
            imageView, int placeImageId) {
        RequestOptions requestOption = new RequestOptions()
                .placeholder(placeImageId).skipMemoryCache(true).dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context)
                .load(id)
                .apply(requestOption)
                .into(imageView);
    }

    /**
     * 将URL 转换成圆角
     *
     * @param context
     * @param url
     * @param imageView
     * @param radious   半径
     */
    public static void loadRoundInt(Context context, int url, final ImageView
            imageView, int radious, int placeImage) {
        // The radius is in pixels, not dp, so callers must convert it themselves.
        RoundedCorners transform = new RoundedCorners(radious);
        RequestOptions requestOption = new RequestOptions()
                .placeholder(placeImage).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate();
        // The rounding transform is passed after the CenterCrop; loadRoundUrlNoCenter differs
        // from the String round loaders only by passing a FitCenter here.
        requestOption.transform(new CenterCrop(), transform);
        Glide.with(context)
                .load(url)
                .apply(requestOption)
                .into(imageView);
    }
    /**
     * Same pipeline as loadRoundInt, but the source is a URL string.
     */
    public static void loadRoundUrl(Context context, String url, final ImageView
            imageView, int radious, int placeImage) {
        RoundedCorners transform = new RoundedCorners(radious);
        RequestOptions requestOption = new RequestOptions()
                .placeholder(placeImage).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate();
        requestOption.transform(new CenterCrop(), transform);
        Glide.with(context)
                .load(url)
                .apply(requestOption)
                .into(imageView);
    }

    /**
     * Same options as the resource-id circle loader, but without the circle transform and without
     * the try/catch, so a rejected context throws to the caller.
     */
    public static void loadUrlHead(Context context, int url, final ImageView
            imageView, int placeImage) {
        RequestOptions requestOption = new RequestOptions()
                .placeholder(placeImage).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).override(OVERRIDE_WIDTH, OVERRIDE_HEIGHT);
        Glide.with(context)
                .load(url)
                .apply(requestOption)
                .into(imageView);
    }

    /**
     * String-source twin of the resource-id loadImageDetail.
     */
    public static void loadImageDetail(Context context, String url, final ImageView
            imageView, int placeImage) {
        RequestOptions requestOption = new RequestOptions()
                .placeholder(placeImage).skipMemoryCache(true)
                .dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context)
                .load(url)
                .apply(requestOption)
                .into(imageView);
    }

    /**
     * 加载url ,显示网络图片
     */
    public static void loadUrlHead(Context context, String url, final ImageView
            imageView, int placeImage) {
        // Unlike the other loaders, this one does not skip the memory cache, so repeat loads of
        // the same URL can come from memory while disk caching stays off.
        RequestOptions requestOption = new RequestOptions()
                .placeholder(placeImage)
                .diskCacheStrategy(DiskCacheStrategy.NONE).override(OVERRIDE_WIDTH, OVERRIDE_HEIGHT);
        Glide.with(context)
                .load(url)
                .apply(requestOption)
                .into(imageView);
    }

    /**
     * String-source twin of the resource-id circular loader, with the same swallowed
     * IllegalArgumentException.
     */
    public static void loadCirUrlHead(Context context, String url, final ImageView
            imageView,
                                      int placeImage) {
        try {
            RequestOptions requestOption = new RequestOptions()
                    .placeholder(placeImage).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).override(OVERRIDE_WIDTH, OVERRIDE_HEIGHT);
            requestOption.transform(new GlideCircleTransform(context));
            Glide.with(context)
                    .load(url)
                    .apply(requestOption)
                    .into(imageView);

        } catch (IllegalArgumentException e) {
        }
    }


    /**
     * 将URL 转换成圆角
     *
     * @param context
     * @param url
     * @param imageView
     * @param radious   半径
     */
    public static void loadRoundUrl(Context context, String url, final ImageView
            imageView, int radious, int placeImage, String placeUrl) {
        // A second request for placeUrl is built with the same context and passed to thumbnail(...)
        // before the shared options are applied.
        RoundedCorners transform = new RoundedCorners(radious);
        RequestOptions requestOption = new RequestOptions()
                .placeholder(placeImage).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate();
        requestOption.transform(new CenterCrop(), transform);
        Glide.with(context)
                .load(url).thumbnail(Glide.get(context).getRequestManagerRetriever().get(context)
                .load(placeUrl)).apply(requestOption)
                .into(imageView);
    }


    /**
     * 将URL 转换成圆角
     *
     * @param context
     * @param url
     * @param imageView
     * @param radious   半径
     */
    public static void loadRoundUrlCenter(Context context, String url, final
    ImageView
            imageView, int radious, int placeImage) {
        // Builds exactly the same options as the five-argument loadRoundUrl.
        RoundedCorners transform = new RoundedCorners(radious);
        RequestOptions requestOption = new RequestOptions()
                .placeholder(placeImage).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate();
        requestOption.transform(new CenterCrop(), transform);
        Glide.with(context)
                .load(url)
                .apply(requestOption)
                .into(imageView);
    }

    public static void loadRoundUrlNoCenter(Context context, String url, final
    ImageView
            imageView, int radious, int placeImage) {
        RoundedCorners transform = new RoundedCorners(radious);
        RequestOptions requestOption = new RequestOptions()
                .placeholder(placeImage).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate();
        // FitCenter keeps the whole image, so the corners are rounded on the fitted bitmap: a
        // 400x200 source for a 100x100 view becomes 100x50 before rounding, whereas CenterCrop
        // would crop it to 100x100.
        requestOption.transform(new FitCenter(), transform);
        Glide.with(context)
                .load(url)
                .apply(requestOption)
                .into(imageView);
    }

    public static void loadUrlImageUser(Context context, final String url,
                                        final ImageView imageView) {
        // Empty options mean no placeholder, no transform and Glide's default memory and disk
        // caching, unlike every other loader here.
        RequestOptions requestOption = new RequestOptions();

        Glide.with(context)
                .load(url)
                .apply(requestOption)
                .into(imageView);
    }

    public static SpannableString setSpan(Context context, int
            resId) {
        // The four characters only carry the span; because it covers the whole length, the string
        // renders as a single image and no text.
        SpannableString spannableString = new SpannableString("pics");
        //构建一个drawable
        Resources res = context.getResources();
        Drawable drawable = res.getDrawable(resId);
        // ImageSpan draws the drawable using its bounds, and without them the image would have
        // zero size and not show; here it is kept at its intrinsic pixel size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable
                .getIntrinsicHeight());
        ImageSpan span = new ImageSpan(drawable,
                ImageSpan.ALIGN_BASELINE);
        // ALIGN_BASELINE puts the image bottom on the text baseline; INCLUSIVE_EXCLUSIVE makes
        // text inserted at the start join the span.
        spannableString.setSpan(span, 0, spannableString.length(), Spanned
                .SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    public static Drawable getThumbnail(Context context, int resid) {
        Bitmap bitmap = null;
        String URI_VIDEO =
                ImageManager.ANDROID_RESOURCE +
                context.getPackageName() + ImageManager.FOREWARD_SLASH + resid;
        Uri uri = Uri.parse(URI_VIDEO);
        //MediaMetadataRetriever 是android中定义好的一个类，提供了统一
        //的接口，用于从输入的媒体文件中取得帧和元数据；
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        //该函数提供一个数据源作为参数。
        // 这个数据源可以是一个本地文件路径，也可以是一个网络上的视频地址，
        // 具体根据实际情况来定
        try {
            // An exception thrown here or by getFrameAtTime reaches the caller after finally
            // releases the retriever. Below, 1000000 µs is one second and option 0 is
            // OPTION_PREVIOUS_SYNC, so the nearest sync frame at or before 1 s is taken.
            media.setDataSource(context, uri);
            //该函数从视频源中的指定时间位置取得一帧作为一个位图，
            //该方法调用比较费时,精度，而时间单位是us,即微秒。
            bitmap = media.getFrameAtTime(1000000, 0);
        } finally {
            try {
                // Errors from release are ignored so they cannot replace an exception that is
                // already propagating.
                media.release();
            } catch (Exception e) {
            }
        }
        // getFrameAtTime can return null; the drawable is still returned but has no bitmap to
        // draw.
        Drawable bmpDraw = new BitmapDrawable(context.getResources(), bitmap);
        return bmpDraw;
    }

    public Uri resourceIdToUri(int resId) {
        // Needs the constructor's context to be non-null, since it supplies the package name.
        return Uri.parse(ANDROID_RESOURCE + mContext.getPackageName() + FOREWARD_SLASH + resId);
    }
}
