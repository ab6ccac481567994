/*
 * A two-slot holder whose primary and secondary objects mean different things depending on how it
 * is wired. As the lazily created shared instance, it keeps a set of tasks whose cached API may be
 * reused, plus a map from URL to the subscriber of the running download; startDownload fills that
 * map and the subscriber's error path empties it. Wired to a chat adapter and a message, it
 * answers word taps. Wired to the profile edit activity and one target language, it handles that
 * language's option menu. Each callback casts the slots unchecked, so a holder must only serve the
 * callback that matches what it holds.
 */
package app.download;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import chat.adapter.ChatMessageAdapter;

import app.ui.callbacks.LanguageLevelListener;
import app.ui.callbacks.PhotoFilterPredicate;

import com.dratevex.apebase.api.ApiHelper;
import com.dratevex.apebase.base.TargetLanguage;
import com.dratevex.apebase.base.User;
import com.dratevex.um3.ui.chat.database.table.Message;
import com.dratevex.um3.ui.chat.view.activity.ChatActivity;
import com.dratevex.um3.ui.home.view.activity.LanguageSelectActivity;
import com.dratevex.um3.ui.home.view.activity.UserInfoEditActivity;
import com.dratevex.um3.weight.popupwindow.ChangeLanguageLevelPop;
import com.dratevex.um3.weight.popupwindow.MutableOptionPopupWindow;
import com.dratevex.um3.weight.popupwindow.adapter.OptionItem;
import com.google.gson.Gson;

import app.binding2.UserInfoEditAcBinding;

import interceptors.ProgressInterceptor;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import rx.Observable;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import retry.RetryPolicy;

import rx.schedulers.Schedulers;

import rx.android.schedulers.AndroidSchedulers;

import app.chat.span.HighlightListener;
import app.chat.span.WordTransform;

import app.auth.GuideViewModel;

public final class TaggedHolder implements OptionItem, HighlightListener {
    /**
     * Tag given at construction; the shared instance uses 0.
     */
    public final int kind;
    public Object primary;
    public Object secondary;

    /**
     * The boolean is not stored, and both slots start null.
     */
    public TaggedHolder(int key, boolean b) {
        this.kind = key;
    }

    public TaggedHolder(int key, Object primary, Object secondary, boolean b) {
        this.kind = key;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Volatile, so that the double-checked locking in getInstance publishes a fully filled holder
     * to other threads.
     */
    public static volatile TaggedHolder instance;

    // shared registry of running downloads, keyed by url
    public static TaggedHolder getInstance() {
        if (instance == null) {
            synchronized (TaggedHolder.class) {
                // Checked again under the lock because another thread may have created the
                // instance while this one waited.
                if (instance == null) {
                    TaggedHolder holder = new TaggedHolder(0, false);
                    holder.primary = new HashSet();
                    holder.secondary = new HashMap();
                    // Assigned only after both collections are set, so no thread sees the instance
                    // with null slots.
                    instance = holder;
                }
            }
        }
        return instance;
    }

    /**
     * Expects primary to be a chat adapter whose context is the chat activity, and secondary to be
     * the tapped message.
     */
    @Override 
    public void onWordTapped(String str, String str2, boolean z, Integer num, String str3, boolean z2) {
        String translateLanguage;
        ChatMessageAdapter chatMessageAdapter = (ChatMessageAdapter) this.primary;
        ChatActivity chatActivity = (ChatActivity) chatMessageAdapter.context;
        chatActivity.isWordCheck = false;
        translateLanguage = ((Message) this.secondary).getTranslateLanguage();
        // Throws if the message has no translate language, so the word check is never shown
        // without one.
        Intrinsics.checkNotNull(translateLanguage);
        chatActivity.showWordCheck(str, str2, translateLanguage, num, z, str3, z2);
    }
    /**
     * Popup dismissal callback; it drops the activity's reference to the closed language popup.
     */
    @Override
    public void dismiss() {
        ((UserInfoEditActivity) this.primary).languagePopup = null;
    }
    /**
     * Handles the option picked for one target language. EDIT opens the level popup, DELETE
     * removes the language and saves the list to the profile, and any other tag opens language
     * selection.
     */
    @Override 
    public void itemClick(String str) {
        ArrayList<TargetLanguage> targetLanguage;
        Object obj;

        TargetLanguage language;

        TargetLanguage language2;

        // Throws on a null tag before any cast happens.
        Intrinsics.checkNotNullParameter(str, "tag");
        boolean isEdit = "EDIT".equals(str);
        UserInfoEditActivity userInfoEditActivity = (UserInfoEditActivity) this.primary;
        TargetLanguage targetLanguage2 = (TargetLanguage) this.secondary;
        if (isEdit) {
            int i = UserInfoEditActivity.DEFAULT_CODE;
            userInfoEditActivity.languageLevelPopup = new ChangeLanguageLevelPop(userInfoEditActivity.getActivityContext(), targetLanguage2, new LanguageLevelListener(userInfoEditActivity, targetLanguage2));
            ChangeLanguageLevelPop changeLanguageLevelPop = userInfoEditActivity.languageLevelPopup;
            // The popup is anchored to the binding root, or to null when the activity has no
            // binding.
            if (!changeLanguageLevelPop.isShowing()) {
                ChangeLanguageLevelPop changeLanguageLevelPop2 = userInfoEditActivity.languageLevelPopup;
                if (changeLanguageLevelPop2 != null) {
                    UserInfoEditAcBinding binding = userInfoEditActivity.binding;
                    changeLanguageLevelPop2.showPopupWindow(binding != null ? binding.root : null);
                }
            }
        } else if ("DELETE".equals(str)) {
            int i2 = UserInfoEditActivity.DEFAULT_CODE;
            User user = userInfoEditActivity.user;
            // Takes the user's first entry whose code equals the chosen code. A null entry matches
            // only when the chosen code is itself null. The result stays null when the user or the
            // list is missing.
            if (user == null || (targetLanguage = user.getTarget_language()) == null) {
                language = null;
            } else {
                Iterator<TargetLanguage> it = targetLanguage.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    TargetLanguage targetLanguage3 = (TargetLanguage) obj;
                    if (Intrinsics.areEqual(targetLanguage2.getCode(), targetLanguage3 != null ? targetLanguage3.getCode() : null)) {
                        break;
                    }
                }
                language = (TargetLanguage) obj;
            }
            // At most one entry is removed per delete, even if several share the code.
            if (language != null) {
                User user2 = userInfoEditActivity.user;
                if (user2 != null && (targetLanguage = user2.getTarget_language()) != null) {
                    targetLanguage.remove(language);
                }
            }
            User user3 = userInfoEditActivity.user;
            if (!(user3 == null || (targetLanguage = user3.getTarget_language()) == null)) {
                targetLanguage.removeIf(new PhotoFilterPredicate(1, new WordTransform(12)));
            }
            User user4 = userInfoEditActivity.user;
            // After the predicate filter, each non-null entry's language is set to its code, so
            // the serialized list carries both fields.
            if (!(user4 == null || (targetLanguage = user4.getTarget_language()) == null)) {
                Iterator<TargetLanguage> it2 = targetLanguage.iterator();
                while (it2.hasNext()) {
                    TargetLanguage next = it2.next();
                    if (!(next == null || (language2=next) == null)) {
                        language2.setLanguage(language2.getCode());
                    }
                }
            }
            // The list is sent as JSON under target_language. With no Gson the field is filled
            // with null, and with no view model nothing is sent.
            GuideViewModel guideViewModel = userInfoEditActivity.viewModel;
            if (guideViewModel != null) {
                Gson gson = userInfoEditActivity.gson;
                String json;
                if (gson != null) {
                    User user5 = userInfoEditActivity.user;
                    json = gson.toJson(user5 != null ? user5.getTarget_language() : null);
                } else {
                    json = null;
                }
                guideViewModel.fillProfileField("target_language", json);
            }
        } else {
            // Any tag other than EDIT or DELETE, unknown ones included, opens language selection
            // for this code with type 2 and submission allowed. The bundle is also kept as the
            // activity's saved state.
            Bundle bundle = new Bundle();
            bundle.putSerializable("LANGUAGE_SELECT", targetLanguage2.getCode());
            bundle.putInt("LANGUAGE_TYPE", 2);
            bundle.putBoolean("CAN_SUBMIT", true);
            int i3 = UserInfoEditActivity.DEFAULT_CODE;
            userInfoEditActivity.savedState = bundle;
            Context activityContext = userInfoEditActivity.getActivityContext();
            Bundle bundle2 = userInfoEditActivity.savedState;
            Intent intent = new Intent(activityContext, LanguageSelectActivity.class);
            if (bundle2 != null) {
                intent.putExtras(bundle2);
            }
            activityContext.startActivity(intent);
        }
        // Runs for every tag, after the chosen action has started.
        MutableOptionPopupWindow mutableOptionPopupWindow = userInfoEditActivity.languagePopup;
        if (mutableOptionPopupWindow != null) {
            mutableOptionPopupWindow.dismiss();
        }
        userInfoEditActivity.languagePopup = null;
    }

    /**
     * Starts or resumes one task by registering a fresh subscriber under its URL, choosing or
     * building the API, and requesting from the current file length onward. A second call for the
     * same URL replaces the earlier map entry. It must run on the shared instance, since it casts
     * both slots to the registry collections, and it does nothing for a null task.
     */
    public void startDownload(DownloadTask task) {
        if (task == null) {
            return;
        }
        DownloadSubscriber subscriber = new DownloadSubscriber();
        subscriber.listenerRef = new WeakReference<>(task.listener);
        subscriber.task = task;
        ((HashMap) this.secondary).put(task.url, subscriber);
        DownloadApi downloadApi;
        // The cached API is reused only for tasks in the primary set. Otherwise a new client is
        // built, because its interceptor is bound to this call's subscriber.
        if (((HashSet) this.primary).contains(task)) {
            downloadApi = task.api;
        } else {
            OkHttpClient.Builder newBuilder = new OkHttpClient().newBuilder();
            TimeUnit unit = TimeUnit.SECONDS;
            // Allows 10 seconds to connect and 30 seconds per read before the call fails with a
            // timeout.
            newBuilder.connectTimeout(10, unit);
            newBuilder.readTimeout(30, unit);
            ProgressInterceptor interceptor = new ProgressInterceptor();
            interceptor.subscriber = subscriber;
            newBuilder.addInterceptor(interceptor);
            downloadApi =
                    new Retrofit.Builder()
                            .baseUrl(ApiHelper.getBaseUrl())
                            .client(newBuilder.build())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .build()
                            .create(DownloadApi.class);
            // Cached on the task so a later call can reuse it once the task is in the primary set.
            task.api = downloadApi;
        }
        // resume from the bytes already written to the file
        File file = new File(task.filePath);
        // E.g. a 2048-byte partial file gives "bytes=2048-", while no file gives "bytes=0-", the
        // whole resource.
        StringBuilder range = new StringBuilder("bytes=");
        // Both the request and its teardown run on the IO scheduler, off the main thread.
        Observable request =
                downloadApi
                        .download(range.append(file.exists() ? file.length() : 0L).append("-").toString(), task.url)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io());
        // Failures are resubscribed as RetryPolicy decides, with that scheduling done on the
        // trampoline, the current thread.
        Observable retryWhen = request.retryWhen(new RetryPolicy(), Schedulers.trampoline());
        // Each response goes to DownloadWriter with this holder and the task, and the result is
        // delivered to the subscriber on the main thread, where it reaches the listener.
        retryWhen.map(new DownloadWriter(this, task))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

}
