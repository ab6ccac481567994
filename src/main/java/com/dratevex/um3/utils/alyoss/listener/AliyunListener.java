/*
 * Callback contract for an OSS put upload that reports setup failure, a link on success, the
 * failed request with its client and service exceptions, and byte progress.
 */
package com.dratevex.um3.utils.alyoss.listener;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

public interface AliyunListener {
    //初始化失败
    public void initFailed();

    //成功
    public void success(String link);

    //失败
    public void failed(PutObjectRequest request, ClientException e, ServiceException ex);


    //进度回调
    public void getProcess(long currentSize, long totalSize);

}
