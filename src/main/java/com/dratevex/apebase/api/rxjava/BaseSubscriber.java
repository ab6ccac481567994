/*
 * Wraps an RxJava Subscriber so that a network call shows a loading dialog while it runs, closes
 * that dialog when it completes or fails, and routes results to listener callbacks. onStart opens
 * the dialog unless the static flags suppress it. onNext sends BaseEntity results with code 0 to
 * the next listener and all other codes to the error listener. onError closes the dialog, shows a
 * toast chosen by HTTP status, and then forwards the throwable. The static flags are shared by
 * every subscriber, so one caller's setting affects the next subscription.
 */
package com.dratevex.apebase.api.rxjava;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.WindowManager;

import com.dratevex.apebase.base.BaseEntity;
import com.dratevex.apebase.util.LogUtils;
import com.dratevex.apebase.util.ToastUtils;
import com.dratevex.apebase.util.Utils;
import com.dratevex.apebase.util.sp.SPUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;

import rx.Subscriber;

import com.dratevex.um3.R;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import dialog.DialogBuilder;

public class BaseSubscriber<T> extends Subscriber<T> {
    /**
     * Static and shared by all subscribers: setting it false before a subscription starts makes
     * onStart drop that subscriber's toast helper. onCompleted and onError set it back to true, so
     * the suppression lasts for one request only.
     */
    public static boolean needToast = true;
    /**
     * One-shot suppression of the loading dialog: closeCurrentLoadingDialog clears it, openDialog
     * then skips showing the dialog, and closeDialog sets it true again when the request ends.
     */
    private static boolean CurrentLoadingDialogShowing = true;
    /**
     * Unlike the one-shot flag, this stays in force until setCloseAllDialog(false) is called.
     */
    private static boolean CLOSE_ALL_DIALOG = false;
    /**
     * Values passed to closeDialog: SUCCESS and CLOSE both dismiss a showing dialog, while ERROR
     * leaves it open.
     */
    public static final int LOADING_SUCCESS = 0x45;
    public static final int LOADING_ERROR = 0x46;
    public static final int LOADING_CLOSE = 0x47;
    public static boolean needLoadintDialog = false;
    private static final int SERVER_CODE_NORMEL = 0;
    protected Context mContext;
    private ToastUtils toastUtils;
    protected SubscriberOnNextListener subscriberOnNextListener;
    protected SubscriberOnErrorListener subscriberOnErrorListener;
    /**
     * Each instance keeps its own builder, created lazily by getInstance; volatile so that the
     * double-checked creation publishes a fully built object.
     */
    private volatile DialogBuilder dialogBuilder;

    /**
     * With this constructor there is no error listener, so non-zero result codes in onNext get no
     * callback, and failures in onError produce only the toasts.
     */
    public BaseSubscriber(Context context, SubscriberOnNextListener onNextListener) {
        this.subscriberOnNextListener = onNextListener;
        mContext = context;
        toastUtils = ToastUtils.getInstance(context);
    }

    public BaseSubscriber(Context context, SubscriberOnNextListener onNextListener, SubscriberOnErrorListener onErrorListener) {
        this.subscriberOnNextListener = onNextListener;
        this.subscriberOnErrorListener = onErrorListener;
        this.mContext = context;
        toastUtils = ToastUtils.getInstance(context);
    }

    public static void closeCurrentLoadingDialog() {
        CurrentLoadingDialogShowing = false;
    }

    public static void openCurrentLoadingDialog() {
        CurrentLoadingDialogShowing = true;
    }

    public static void setCloseAllDialog(boolean closeAll) {
        CLOSE_ALL_DIALOG = closeAll;
    }

    /**
     * Dismissal is requested by posting message 4 to the builder's handler instead of calling the
     * dialog directly, and only when the dialog exists and is showing.
     */
    public void closeDialog(int LOADING_MSG) {
        dialogBuilder = getInstance();
        if (dialogBuilder != null) {
            switch (LOADING_MSG) {
                case LOADING_SUCCESS:
                    if (dialogBuilder.dialog != null && dialogBuilder.dialog.isShowing()) {
                        dialogBuilder.handler.sendEmptyMessage(4);
                    }
                    break;

                case LOADING_ERROR:
                    break;

                case LOADING_CLOSE:
                    if (dialogBuilder.dialog != null && dialogBuilder.dialog.isShowing()) {
                        dialogBuilder.handler.sendEmptyMessage(4);
                    }
                    break;

                default:
                    break;
            }

        }
        // This runs for every message value and re-arms the loading dialog for the next request.
        openCurrentLoadingDialog();
    }

    /**
     * Double-checked creation under the class lock; the lock is shared by all instances even
     * though each instance keeps its own builder.
     */
    public DialogBuilder getInstance() {
        if (dialogBuilder == null) {
            synchronized (BaseSubscriber.class) {
                if (dialogBuilder == null) {
                    dialogBuilder = new DialogBuilder();
                }
            }
        }

        return dialogBuilder;
    }

    @Override
    public void onCompleted() {
        needToast = true;
        closeDialog(LOADING_CLOSE);

    }

    @Override
    public void onError(Throwable e) {
        needToast = true;
        // The dialog is closed before any toast or navigation happens.
        closeDialog(LOADING_CLOSE);
        LogUtils.e(e);
        if (e != null) {
            if (e instanceof retrofit2.HttpException) {
                retrofit2.HttpException httpException = (retrofit2.HttpException) e;
                if (httpException.code() == 500) {
                    if (!TextUtils.isEmpty(httpException.message())) {
                        if (toastUtils != null) {
                            toastUtils.shortToast(httpException.message());
                        }
                    }
                } else if (httpException.code() == 504) {
                    if (toastUtils != null) {
                        toastUtils.shortToast(mContext.getString(R.string.tv_http_time_out));
                    }
                } else if (httpException.code() == 400) {
                    // For a 400 response the error body is parsed as a BaseEntity; a null body or
                    // malformed JSON throws, is caught below, and shows no toast.
                    ResponseBody body = httpException.response().errorBody();
                    try {
                        BaseEntity baseEntity = new Gson().fromJson(body.string(), BaseEntity.class);
                        LogUtils.e("RESPONSE", new Gson().toJson(baseEntity));
                        if (baseEntity != null) {
                            // Code 10005 clears the stored user_key (only when user info exists)
                            // and square_like in user_file, then restarts at the launch activity
                            // by its action name.
                            if (baseEntity.getCode() == 10005) {
                                Object object = SPUtils.getUserInfo(mContext);
                                if (object != null) {
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("user_key", null);
                                    SPUtils.saveDatas(Utils.context, "user_file", 0, map);
                                }
                                HashMap<String, String> stringMap = new HashMap<>();
                                stringMap.put("square_like", null);
                                SPUtils.saveDatas(Utils.context, "user_file", 0, stringMap);
                                Intent intent = new Intent(".ui.home.view.activity.launchactivity");
                                intent.setPackage(mContext.getPackageName());
                                // NEW_TASK lets the activity start even when mContext is not an
                                // Activity, for example an application context.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                            }
                            if (toastUtils != null && !TextUtils.isEmpty(baseEntity.getMessage())) {
                                toastUtils.shortToast(baseEntity.getMessage());
                            }
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                } else if (httpException.code() == 429 || httpException.code() == 444) {
                    if (toastUtils != null) {
                        toastUtils.shortToast(mContext.getString(R.string.tv_too_much_times));
                    }
                }
            }
            if (e instanceof NullPointerException) {
            } else if (e instanceof ClassCastException) {
            } else if (e instanceof retrofit2.adapter.rxjava.HttpException) {
            } else if (e instanceof IOException) {
            }
            // The listener runs for every non-null throwable, whether or not a toast was shown.
            if (subscriberOnErrorListener != null) {
                subscriberOnErrorListener.onError(e);
            }
        }
    }

    @Override
    public void onNext(T t) {
        LogUtils.e(t.toString());
        if (t instanceof BaseEntity) {
            BaseEntity entity = (BaseEntity) t;

            // Code 0 counts as success. Any other code passes the entity itself, not a Throwable,
            // to the error listener. Values that are not a BaseEntity are only logged.
            switch (entity.getCode()) {
                case SERVER_CODE_NORMEL:
                    subscriberOnNextListener.onNext(t);
                    break;

                default:
                    if (subscriberOnErrorListener != null) {
                        subscriberOnErrorListener.onError(t);
                    }
                    break;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        openDialog(mContext);
        // Nulling toastUtils here is what makes needToast work, because every toast in onError
        // first checks toastUtils for null.
        if (!needToast) {
            toastUtils = null;
        }
    }

    public void openDialog(Context context) {
        //如果关闭了全部的Dialog则不弹出,如果没有关闭全部则判断是否需要关闭一次,如果需要则也不弹出
        if (CLOSE_ALL_DIALOG || !CurrentLoadingDialogShowing) {
            return;
        }
        dialogBuilder = getInstance();
        // A context that is not an Activity gets no dialog at all.
        if (context instanceof Activity && CurrentLoadingDialogShowing) {
            if (dialogBuilder == null || dialogBuilder.dialog == null || !dialogBuilder.dialog.isShowing() || !((Activity) context).isFinishing()) {
                try {
                    // If show() throws a BadTokenException, it is caught and printed so the
                    // subscription goes on without a dialog.
                    dialogBuilder.activity = (Activity) context;
                    dialogBuilder.createDialog().show();
                } catch (WindowManager.BadTokenException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
