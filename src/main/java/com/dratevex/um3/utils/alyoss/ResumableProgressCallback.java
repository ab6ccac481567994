/*
 * Adapts the OSS SDK's progress callback for a resumable upload. Each update is forwarded,
 * together with the stored utils and request, to one of two static progress handlers on
 * AlyOssUtils, picked by the mode fixed at construction.
 */
package com.dratevex.um3.utils.alyoss;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;

public final class ResumableProgressCallback implements OSSProgressCallback {

    public final int mode;
    public final AlyOssUtils utils;
    public final ResumableUploadRequest request;

    /**
     * mode 0 routes to onUploadProgress. Every other value, for example 1 or -1, routes to
     * onAltUploadProgress.
     */
    public ResumableProgressCallback(AlyOssUtils utils,
                                     ResumableUploadRequest request,
                                     int mode) {
        super();
        this.mode = mode;
        this.utils = utils;
        this.request = request;
    }

    @Override
    public final void onProgress(Object target, long currentSize, long totalSize) {
        // the mode selects which progress handler of AlyOssUtils receives the update
        switch (this.mode) {
            case 0: {
                AlyOssUtils.onUploadProgress(this.utils, this.request, target, currentSize, totalSize);
                break;
            }
            default: {
                AlyOssUtils.onAltUploadProgress(this.utils, this.request, target, currentSize, totalSize);
                break;
            }
        }
    }
}
