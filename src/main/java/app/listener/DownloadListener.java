package app.listener;

import android.content.Context;

import com.dratevex.apebase.util.ToastUtils;
import com.dratevex.um3.R;

/** Listener of a picture saved into the camera folder: says so when the download has completed. */
public final class DownloadListener extends app.download.DownloadListener {
    private final Context context;

    public DownloadListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCompleted() {
        ToastUtils.getInstance(context).shortToast(R.string.tv_save_success);
    }

    @Override
    public void onError() {
    }

    @Override
    public void onNext(Object obj) {
    }
}
