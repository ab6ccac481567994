/*
 * Upload callbacks where success, failure and progress each name the object they concern by a
 * string.
 */
package com.dratevex.um3.utils.alyoss.listener;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

public interface AliyunListener2 {
    //初始化失败
    void initFailed();

    //成功
    void success(String object);

    //失败
    void failed(String object, ClientException e, ServiceException ex);

    //进度回调
    void getProcess(String object, long currentSize, long totalSize);

}
