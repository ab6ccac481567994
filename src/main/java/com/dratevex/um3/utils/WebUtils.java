package com.dratevex.um3.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.dratevex.apebase.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class WebUtils {

    /**
     * 跳转到浏览器内置H5
     */
    public static boolean jumpToWeb(Context context, String link) {
        // Only links whose "target" parameter equals "blank" are handled here. Any other link
        // returns false, so the caller must open it another way.
        String target = HTMLUtils.getParamValueFromUrl(link, "target");
        if (!TextUtils.isEmpty(target) && target.equals("blank")) {
            Uri uri = Uri.parse(link);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            try {
                List<ResolveInfo> localList = context.getPackageManager().queryIntentActivities(it, 0);
                ArrayList<Intent> intentList = new ArrayList();
                // Builds one explicit intent per resolved activity, skipping the two package names
                // checked below.
                for (ResolveInfo resolveInfo : localList) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    it.addCategory(Intent.CATEGORY_DEFAULT);
                    if (resolveInfo.activityInfo.packageName.toLowerCase().equals("org.telegram.messenger")
                            || resolveInfo.activityInfo.packageName.toLowerCase().equals("com.whatsapp")) {
                        continue;
                    }
                    intent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                    intent.setData(uri);
                    intentList.add(intent);
                }
                // remove(0) throws IndexOutOfBoundsException when no activity is left after
                // filtering, which falls back to openSystemWebP.
                Intent chooserIntent = Intent.createChooser(intentList.remove(0), "");
                context.startActivity(chooserIntent);
                return true;
            } catch (IndexOutOfBoundsException e) {
                return openSystemWebP(context, link);
            }
        }
        return false;
    }

    //使用系统浏览器
    public static void openSystemWeb(Context mContext, String mUrl) {
        if (mContext != null) {
            Uri uri = Uri.parse(mUrl);
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                mContext.startActivity(intent);
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException ep) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setClassName("com.android.chrome",
                            "com.google.android.apps.chrome.Main");
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException ep2) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setData(uri);
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                LogUtils.d(e);
            }
        }
    }

    /**
     * 使用系统浏览器WebP
     */
    private static boolean openSystemWebP(Context mContext, String mUrl) {
        boolean success = true;
        Uri uri = Uri.parse(mUrl);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
            mContext.startActivity(intent);

        } catch (ActivityNotFoundException ep) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setData(uri);
                mContext.startActivity(intent);
            } catch (Exception e) {
                success = false;
                LogUtils.d(e);
            }
        }
        return success;
    }

}
