package app.callback;

import android.content.Context;

import com.dratevex.apebase.util.ToastUtils;
import com.dratevex.um3.R;

import java.io.File;

import app.download.DownloadListener;
import app.support.DelegateHolder;

/**
 * Listener of a chat photo saved into the camera folder (API 29 and up): says so when the download
 * has completed, and clears the holder's saving flag when the download ends either way.
 */
public final class DownloadCallback extends DownloadListener {
    public final DelegateHolder holder;
    public final Context context;
    public final File file;

    public DownloadCallback(DelegateHolder holder, Context context, File file) {
        this.holder = holder;
        this.context = context;
        this.file = file;
    }

    @Override
    public void onCompleted() {
        holder.flag = false;
        ToastUtils.getInstance(context).shortToast(R.string.tv_save_success);
    }

    @Override
    public void onError() {
        holder.flag = false;
    }

    @Override
    public void onNext(Object obj) {
    }
}
