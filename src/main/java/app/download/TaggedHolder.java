package app.download;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;

import androidx.lifecycle.e0_2;

import chat.adapter.ChatMessageAdapter;

import appcontext.ContextProvider;

import app.ui.callbacks.LanguageLevelListener;
import app.ui.callbacks.PhotoFilterPredicate;

import cea.ResultChecks;

import checks.NalUnitUtil;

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
import com.google.android.exoplayer2.Format;
import com.google.android.gms.cloudmessaging.zzd;
import com.google.gson.Gson;

import constraint.GoalVariable;

import databinding.UserInfoEditBinding;

import emoji.EmojiCallback;
import emoji.EmojiMatch;
import emoji.MeaningAdapter;
import emoji.SpannableBuilder;

import extractor.ExtractorOutput;
import extractor.FormattedTrackOutput;

import functions.Function2;

import ids.TrackIdGenerator;

import inject.InstanceProvider;

import interceptors.ProgressInterceptor;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import jvm.Intrinsics;

import lang.MapCapacity;

import layout.LayoutNode;
import layout.MapInitializer;
import layout.NodeComparator;
import layout.NodeTreeSet;

import locking.WriteLock;

import media.FormatBuilder;

import okhttp3.OkHttpClient;

import operators.MapOnSubscribe;
import operators.RedoOnSubscribe;
import operators.SchedulerOperator;

import output.TrackOutput;

import pooling.WriteLockPool;

import reactive.Observable;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import retry.RetryPolicy;

import app.ui.row.AddItemBinding;

import rx.schedulers.Schedulers;

import schedulers.AndroidSchedulers;

import app.chat.span.HighlightListener;
import app.chat.span.WordTransform;

import status.StatusChange;
import status.StatusHolder;
import status.ValueStatus;

import strings.ToStringHelper;

import threading.LazyMode;

import tracking.StatusRecorder;

import transform.ScopedTransform;
import transform.TransformScope;

import transport.TransportConfig;
import transport.TransportConfigProvider;
import transport.TransportContext;

import util.ParsableByteBuffer;
import util.Preconditions;

import app.auth.GuideViewModel;

/**
 * What primary and secondary hold depends on kind; each method casts them to the types its kind
 * uses, so calling one meant for another kind throws ClassCastException.
 */
public final class TaggedHolder implements OptionItem, EmojiCallback, InstanceProvider, ScopedTransform, StatusHolder,
        HighlightListener {
    public final int kind;
    public Object primary;
    public Object secondary;

    /**
     * Kind 15 holds only a map, kind 19 a lazy map plus a depth-ordered node set, kind 21 a status
     * recorder, and any other key a lock map with its lock pool.
     */
    public TaggedHolder(int key) {
        this.kind = key;
        switch (key) {
            case 15:
                this.secondary = new HashMap();
                return;
            case 19:
                this.primary = MapCapacity.lazyOf(LazyMode.NONE, MapInitializer.INSTANCE);
                this.secondary = new NodeTreeSet(new NodeComparator(1));
                return;
            case 21:
                this.primary = new e0_2();
                this.secondary = new StatusRecorder();
                // applyRequest reads both fields, so it has to run after they are assigned.
                applyRequest(StatusHolder.INITIAL);
                return;
            default:
                this.secondary = new HashMap();
                this.primary = new WriteLockPool(1);
                return;
        }
    }

    /**
     * Leaves both fields null; getInstance fills them after construction.
     */
    public TaggedHolder(int key, boolean b) {
        this.kind = key;
    }

    /**
     * Kind 2 wraps the binder by its interface descriptor, so exactly one field ends up non-null.
     * Any other descriptor is logged and throws RemoteException, so no half-built holder is
     * returned.
     */
    public TaggedHolder(IBinder iBinder) throws RemoteException {
        kind=2;
        String interfaceDescriptor = iBinder.getInterfaceDescriptor();
        if ("android.os.IMessenger".equals(interfaceDescriptor)) {
            this.secondary = new Messenger(iBinder);
            this.primary = null;
            return;
        }
        if ("com.google.android.gms.iid.IMessengerCompat".equals(interfaceDescriptor)) {
            this.primary = new zzd(iBinder);
            this.secondary = null;
            return;
        }
        String valueOf = String.valueOf(interfaceDescriptor);
        Log.w(
                "MessengerIpcClient",
                valueOf.length() != 0 ? "Invalid interface descriptor: ".concat(valueOf) : new String("Invalid interface descriptor: "));
        throw new RemoteException();
    }
    /**
     * Kind 9 keeps parallel int and float arrays sized by the first list. The second list needs at
     * least as many elements or get throws; its extra elements are ignored, and a null element
     * fails on unboxing.
     */
    public TaggedHolder(ArrayList<Integer> arrayList, ArrayList<Float> arrayList2) {
        this.kind = 9;
        int size = arrayList.size();
        this.primary = new int[size];
        this.secondary = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.primary)[i] = arrayList.get(i).intValue();
            ((float[]) this.secondary)[i] = arrayList2.get(i).floatValue();
        }
    }

    /**
     * Two values, placed at positions 0 and 1.
     */
    public TaggedHolder(int i, int i2) {
        this.kind = 9;
        this.primary = new int[]{i, i2};
        this.secondary = new float[]{0.0f, 1.0f};
    }

    /**
     * Three values, evenly spaced at 0, 0.5 and 1.
     */
    public TaggedHolder(int i, int i2, int i3) {
        this.kind = 9;
        this.primary = new int[]{i, i2, i3};
        this.secondary = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * The second argument is stored in secondary and the third in primary; the overload with the
     * boolean stores them in the given order.
     */
    public TaggedHolder(int key, Object primary, Object secondary) {
        this.kind = key;
        this.secondary = primary;
        this.primary = secondary;
    }
    /**
     * The flag only selects this overload.
     */
    public TaggedHolder(int key, Object primary, Object secondary, boolean b) {
        this.kind = key;
        this.primary = primary;
        this.secondary = secondary;
    }
    /**
     * Only secondary is set; primary stays null.
     */
    public TaggedHolder(int key,Object delegate) {
        this.kind = key;
        secondary=delegate;
    }
    /**
     * Kind 13 has one output slot per format. The array length is fixed here and the slots are
     * filled by createCaptionTracks.
     */
    public TaggedHolder(List formats) {
        this.kind = 13;
        this.primary = formats;
        this.secondary = new TrackOutput[formats.size()];
    }

    /**
     * Volatile, so the double-checked read in getInstance sees a fully built holder.
     */
    public static volatile TaggedHolder instance;

    // shared registry of running downloads, keyed by url
    public static TaggedHolder getInstance() {
        if (instance == null) {
            synchronized (TaggedHolder.class) {
                if (instance == null) {
                    // Both fields are filled before the holder is published, so no thread sees
                    // them null.
                    TaggedHolder holder = new TaggedHolder(0, false);
                    // primary holds tasks whose api startDownload reuses; secondary maps each url
                    // to its subscriber.
                    holder.primary = new HashSet();
                    holder.secondary = new HashMap();
                    instance = holder;
                }
            }
        }
        return instance;
    }

    /**
     * Null until handleEmoji has added a span.
     */
    @Override
    public Object getResult() {
        return (SpannableBuilder) this.primary;
    }

    /**
     * Matches with flag bit 4 set are skipped. Returning true keeps the scan going after every
     * match.
     */
    @Override 
    public boolean handleEmoji(CharSequence charSequence, int i, int i2, EmojiMatch match) {
        Spannable spannable;
        if ((match.flags & 4) > 0) {
            return true;
        }
        // The builder is created on the first match. Text that is already Spannable is wrapped as
        // is, so spans land on the caller's text; other text is copied first.
        if (this.primary == null) {
            if (charSequence instanceof Spannable) {
                spannable = (Spannable) charSequence;
            } else {
                spannable = new SpannableString(charSequence);
            }
            this.primary = new SpannableBuilder(spannable);
        }
        ((RetryPolicy) this.secondary).getClass();
        ((SpannableBuilder) this.primary).setSpan(new MeaningAdapter(match), i, i2, 33);
        return true;
    }



    /**
     * primary must be an adapter whose context is a ChatActivity, and secondary the tapped
     * message.
     */
    @Override 
    public void onWordTapped(String str, String str2, boolean z, Integer num, String str3, boolean z2) {
        String translateLanguage;
        ChatMessageAdapter chatMessageAdapter = (ChatMessageAdapter) this.primary;
        ChatActivity chatActivity = (ChatActivity) chatMessageAdapter.context;
        chatActivity.isWordCheck = false;
        translateLanguage = ((Message) this.secondary).getTranslateLanguage();
        // A message without a translate language throws here, before the dialog is shown.
        Intrinsics.checkNotNull(translateLanguage);
        chatActivity.showWordCheck(str, str2, translateLanguage, num, z, str3, z2);
    }
    @Override
    public void dismiss() {
        ((UserInfoEditActivity) this.primary).languagePopup = null;
    }
    /**
     * "EDIT" opens the level popup, "DELETE" removes the language, and any other tag opens the
     * language selector. Every path then dismisses and clears the option popup.
     */
    @Override 
    public void itemClick(String str) {
        ArrayList<TargetLanguage> targetLanguage;
        Object obj;

        TargetLanguage language;

        TargetLanguage language2;

        // A null tag throws before any branch runs.
        Intrinsics.checkNotNullParameter(str, "tag");
        boolean isEdit = "EDIT".equals(str);
        UserInfoEditActivity userInfoEditActivity = (UserInfoEditActivity) this.primary;
        TargetLanguage targetLanguage2 = (TargetLanguage) this.secondary;
        if (isEdit) {
            int i = UserInfoEditActivity.DEFAULT_CODE;
            userInfoEditActivity.languageLevelPopup = new ChangeLanguageLevelPop(userInfoEditActivity.getActivityContext(), targetLanguage2, new LanguageLevelListener(userInfoEditActivity, targetLanguage2));
            ChangeLanguageLevelPop changeLanguageLevelPop = userInfoEditActivity.languageLevelPopup;
            if (!changeLanguageLevelPop.isShowing()) {
                ChangeLanguageLevelPop changeLanguageLevelPop2 = userInfoEditActivity.languageLevelPopup;
                if (changeLanguageLevelPop2 != null) {
                    UserInfoEditBinding binding = userInfoEditActivity.binding;
                    changeLanguageLevelPop2.showPopupWindow(binding != null ? binding.anchor : null);
                }
            }
        } else if ("DELETE".equals(str)) {
            int i2 = UserInfoEditActivity.DEFAULT_CODE;
            User user = userInfoEditActivity.user;
            if (user == null || (targetLanguage = user.getTarget_language()) == null) {
                language = null;
            } else {
                // Finds the first entry whose code equals this language's code. The comparison is
                // null-safe, so null entries and null codes do not throw.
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
            if (language != null) {
                User user2 = userInfoEditActivity.user;
                if (user2 != null && (targetLanguage = user2.getTarget_language()) != null) {
                    // Removes only that first matching entry.
                    targetLanguage.remove(language);
                }
            }
            User user3 = userInfoEditActivity.user;
            if (!(user3 == null || (targetLanguage = user3.getTarget_language()) == null)) {
                targetLanguage.removeIf(new PhotoFilterPredicate(1, new WordTransform(12)));
            }
            User user4 = userInfoEditActivity.user;
            if (!(user4 == null || (targetLanguage = user4.getTarget_language()) == null)) {
                Iterator<TargetLanguage> it2 = targetLanguage.iterator();
                while (it2.hasNext()) {
                    TargetLanguage next = it2.next();
                    if (!(next == null || (language2=next) == null)) {
                        // Every remaining non-null entry gets its language field set to its code
                        // before the list is saved.
                        language2.setLanguage(language2.getCode());
                    }
                }
            }
            GuideViewModel guideViewModel = userInfoEditActivity.viewModel;
            if (guideViewModel != null) {
                Gson gson = userInfoEditActivity.gson;
                String json;
                // Without a Gson instance the field is sent as null.
                if (gson != null) {
                    User user5 = userInfoEditActivity.user;
                    json = gson.toJson(user5 != null ? user5.getTarget_language() : null);
                } else {
                    json = null;
                }
                guideViewModel.fillProfileField("target_language", json);
            }
        } else {
            Bundle bundle = new Bundle();
            // The current code is passed as the preselected value.
            bundle.putSerializable("LANGUAGE_SELECT", targetLanguage2.getCode());
            bundle.putInt("LANGUAGE_TYPE", 2);
            bundle.putBoolean("CAN_SUBMIT", true);
            int i3 = UserInfoEditActivity.DEFAULT_CODE;
            // The bundle is kept on the activity and also copied into the intent.
            userInfoEditActivity.savedState = bundle;
            Context activityContext = userInfoEditActivity.getActivityContext();
            Bundle bundle2 = userInfoEditActivity.savedState;
            Intent intent = new Intent(activityContext, LanguageSelectActivity.class);
            if (bundle2 != null) {
                intent.putExtras(bundle2);
            }
            activityContext.startActivity(intent);
        }
        // Runs after every branch, so the option popup never stays open after a choice.
        MutableOptionPopupWindow mutableOptionPopupWindow = userInfoEditActivity.languagePopup;
        if (mutableOptionPopupWindow != null) {
            mutableOptionPopupWindow.dismiss();
        }
        userInfoEditActivity.languagePopup = null;
    }

    /**
     * Copies the map once, on the first call; later changes to secondary are not seen.
     * Synchronized so concurrent first calls build only one copy.
     */
    public synchronized Map getMap() {
        if (((Map) this.primary) == null) {
            this.primary = Collections.unmodifiableMap(new HashMap((HashMap) this.secondary));
        }
        return (Map) this.primary;
    }

    @Override 
    public Object get() {
        // Builds a new TransportContext on every call.
        return new TransportContext((Context) ((ContextProvider) this.primary).context,
                (TransportConfig) ((TransportConfigProvider) this.secondary).get());
    }


    @Override
    public Object transform(TransformScope scope, Object obj) {
        return ((Function2) this.primary).invoke(scope, obj);
    }

    /**
     * Reference-counted release. The count drops under this holder's monitor, and the last release
     * removes the entry and offers the lock back to the pool. An unknown key or a count below 1
     * throws.
     */
    public void releaseLock(String str) {
        WriteLock writeLock;
        synchronized (this) {
            writeLock = (WriteLock) ((HashMap) this.secondary).get(str);
            Preconditions.checkNotNull(writeLock, "Argument must not be null");
            if (writeLock.interestedThreads >= 1) {
                writeLock.interestedThreads--;
                if (writeLock.interestedThreads == 0) {
                    WriteLock removed = (WriteLock) ((HashMap) this.secondary).remove(str);
                    // Guards against another lock having replaced the entry under the same key.
                    if (removed.equals(writeLock)) {
                        WriteLockPool lockPool = (WriteLockPool) this.primary;
                        synchronized (lockPool.pool) {
                            // The pool keeps at most 10 locks; further ones are just dropped.
                            if (lockPool.pool.size() < 10) {
                                lockPool.pool.offer(removed);
                            }
                        }
                    } else {
                        throw new IllegalStateException("Removed the wrong lock, expected to remove: " + writeLock + ", but actually removed: " + removed + ", safeKey: " + str);
                    }
                }
            } else {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + str + ", interestedThreads: " + writeLock.interestedThreads);
            }
        }
        // Unlocked after leaving the monitor, so releasing does not run while the holder lock is
        // held.
        writeLock.lock.unlock();
    }

    /**
     * Only attached nodes may enter the depth-sorted set; an unattached node throws.
     */
    public void addNode(LayoutNode node) {
        if (node.isAttached()) {
            ((NodeTreeSet) this.secondary).add(node);
        } else {
            MapCapacity.throwIllegalState("DepthSortedSet.add called on an unattached node");
            throw null;
        }
    }

    /**
     * Every status is forwarded to primary first. Only StatusChange and ValueStatus are also
     * recorded.
     */
    public void applyRequest(com.bumptech.glide.c_2 status) {
        ((e0_2) this.primary).h(status);
        if (status instanceof StatusChange) {
            ((StatusRecorder) this.secondary).record((StatusChange) status);
        } else if (status instanceof ValueStatus) {
            ((StatusRecorder) this.secondary).recordValue(((ValueStatus) status).value);
        }
    }
    
    /**
     * Creates one track per format, in list order, and stores it in the matching slot.
     */
    public void createCaptionTracks(ExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
        int i = 0;
        while (true) {
            TrackOutput[] outputs = (TrackOutput[]) this.secondary;
            if (i < outputs.length) {
                idGenerator.generateNewId();
                idGenerator.checkInitialized();
                // The track is requested before the mime check, so a bad format still leaves a
                // created track behind.
                TrackOutput t = extractorOutput.track(idGenerator.trackId, 3);
                Format format = (Format) ((List) this.primary).get(i);
                String str = format.l;
                boolean equals = "application/cea-608".equals(str);
                StringBuilder sb = new StringBuilder();
                sb.append("Invalid closed caption mime type provided: ");
                sb.append(str);
                // Only CEA-608 and CEA-708 mime types pass; anything else throws and stops the
                // loop, leaving earlier slots filled.
                NalUnitUtil.checkArgument(equals || "application/cea-708".equals(str), sb.toString());
                FormatBuilder builder = new FormatBuilder();
                // The id generator must be initialized before formatId is read.
                idGenerator.checkInitialized();
                builder.id = (String) idGenerator.formatId;
                builder.sampleMimeType = str;
                builder.selectionFlags = format.d;
                builder.language = format.c;
                builder.accessibilityChannel = format.D;
                builder.initializationData = format.n;
                FormattedTrackOutput output = (FormattedTrackOutput) t;
                output.format(new Format(builder));
                outputs[i] = output;
                i++;
            } else {
                return;
            }
        }
    }

    /**
     * Needs 9 bytes: two 4-byte ints and one byte. With fewer, nothing is read.
     */
    public void parseBox(long j, ParsableByteBuffer parsableByteBuffer) {
        if (parsableByteBuffer.bytesLeft() >= 9) {
            // All 9 bytes are consumed even when the header does not match.
            int startCode = parsableByteBuffer.readInt();
            int identifier = parsableByteBuffer.readInt();
            int typeCode = parsableByteBuffer.readUnsignedByte();
            // MPEG user data start code, "GA94" identifier and closed caption type code
            if (startCode == 434 && identifier == 1195456820 && typeCode == 3) {
                ResultChecks.consume(j, parsableByteBuffer, (TrackOutput[]) this.secondary);
            }
        }
    }

    /**
     * Returns whether the node was in the set; an unattached node throws.
     */
    public boolean removeNode(LayoutNode node) {
        if (node.isAttached()) {
            return ((NodeTreeSet) this.secondary).remove(node);
        }
        MapCapacity.throwIllegalState("DepthSortedSet.remove called on an unattached node");
        throw null;
    }


    @Override 
    public String toString() {
        // Kind 19 prints the node set, and kind 20 the first nine strength values in brackets
        // followed by the variable.
        switch (this.kind) {
            case 19:
                return ((NodeTreeSet) this.secondary).toString();
            case 20:
                GoalVariable variable = (GoalVariable) this.primary;
                String s = "[ ";
                if (variable != null) {
                    // Reads nine entries, so strengthVector must have at least 9.
                    for (int i2 = 0; i2 < 9; i2++) {
                        s = com.tencent.qcloud.tuicore.util.a_2.o(s).append(((GoalVariable) this.primary).strengthVector[i2])
                                .append(" ").toString();
                    }
                }
                return ToStringHelper.startBuilder(s, "] ").append((GoalVariable) this.primary).toString();
            default:
                return super.toString();
        }
    }


    public void startDownload(DownloadTask task) {
        // A null task is ignored.
        if (task == null) {
            return;
        }
        DownloadSubscriber subscriber = new DownloadSubscriber();
        subscriber.listenerRef = new WeakReference<>(task.listener);
        subscriber.task = task;
        ((HashMap) this.secondary).put(task.url, subscriber);
        DownloadApi downloadApi;
        // A task found in primary reuses its stored api, whose interceptor stays bound to the
        // subscriber it was built with.
        if (((HashSet) this.primary).contains(task)) {
            downloadApi = task.api;
        } else {
            // 10 s connect and 30 s read timeouts. The interceptor reports progress to this
            // subscriber.
            OkHttpClient.Builder newBuilder = new OkHttpClient().newBuilder();
            TimeUnit unit = TimeUnit.SECONDS;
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
            task.api = downloadApi;
        }
        // resume from the bytes already written to the file
        File file = new File(task.filePath);
        // A 2048-byte partial file gives "bytes=2048-", and a missing file gives "bytes=0-", which
        // is a full download.
        StringBuilder range = new StringBuilder("bytes=");
        Observable request =
                downloadApi
                        .download(ToStringHelper.appendToString(file.exists() ? file.length() : 0L, "-", range), task.url)
                        .subscribeOn(Schedulers.io())
                        .lift(new SchedulerOperator(3, Schedulers.io()));
        // Network failures are retried with the delays set in RetryHandler.
        Observable retryWhen =
                Observable.create(
                        new RedoOnSubscribe(request, new RetryHandler(new RetryPolicy(), 1), Schedulers.trampoline()));
        // Results are delivered to the subscriber on the main thread.
        Observable.create(new MapOnSubscribe(2, retryWhen, new AddItemBinding(12, this, task, false)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

}
