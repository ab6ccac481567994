/*
 * Holds a kind tag and two untyped slots, primary and secondary, whose contents depend on which
 * constructor ran; every method casts the slots to the types it needs, so each method works only
 * with the matching construction. The int-tag constructor fills the slots for a string map with a
 * lock pool (releaseLock, getMap), a node set (addNode, removeNode), or a status pair
 * (applyRequest). Other constructors wrap a binder, pair int values with float positions, or
 * prepare caption track outputs for createCaptionTracks and parseBox. handleEmoji builds a span
 * builder lazily, which getResult hands back.
 */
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
import android.text.Spanned;

/**
 * The library branches (emoji2 span building, Glide/Compose/ExoPlayer/Firebase internals, the lock
 * map, the binder wrapper) that the build had merged into TaggedHolder, moved here unchanged; the
 * libraries ship them, so the build leaves this file out.
 */
public final class TaggedHolderLibrary implements EmojiCallback, InstanceProvider, ScopedTransform, StatusHolder {
    /**
     * toString switches on this; the binder, array and format-list constructors set it to 2, 9 and
     * 13 themselves.
     */
    public final int kind;
    public Object primary;
    public Object secondary;

    public TaggedHolderLibrary(int key) {
        this.kind = key;
        // Kind 15 leaves primary null so getMap can build it on first call; any kind other than
        // 15, 19 and 21 also gets the lock pool that releaseLock needs.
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
                // Must come after both slots are set, since applyRequest uses primary and may use
                // secondary.
                applyRequest(StatusHolder.INITIAL);
                return;
            default:
                this.secondary = new HashMap();
                this.primary = new WriteLockPool(1);
                return;
        }
    }

    /**
     * Exactly one slot gets a wrapper, chosen by the binder's interface descriptor; an unknown
     * descriptor is logged and raises RemoteException, so no half-built holder escapes.
     */
    public TaggedHolderLibrary(IBinder iBinder) throws RemoteException {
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
     * Both arrays take the first list's size; the second list needs at least as many entries or
     * get throws, and extra entries are ignored.
     */
    public TaggedHolderLibrary(ArrayList<Integer> arrayList, ArrayList<Float> arrayList2) {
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
     * Two values get positions 0 and 1.
     */
    public TaggedHolderLibrary(int i, int i2) {
        this.kind = 9;
        this.primary = new int[]{i, i2};
        this.secondary = new float[]{0.0f, 1.0f};
    }

    /**
     * Three values get evenly spaced positions 0, 0.5 and 1.
     */
    public TaggedHolderLibrary(int i, int i2, int i3) {
        this.kind = 9;
        this.primary = new int[]{i, i2, i3};
        this.secondary = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * The second argument is stored in secondary and the third in primary.
     */
    public TaggedHolderLibrary(int key, Object primary, Object secondary) {
        this.kind = key;
        this.secondary = primary;
        this.primary = secondary;
    }

    /**
     * Only secondary is set; primary stays null.
     */
    public TaggedHolderLibrary(int key,Object delegate) {
        this.kind = key;
        secondary=delegate;
    }

    /**
     * One output slot per format, left null until createCaptionTracks fills it; parseBox needs
     * that done first.
     */
    public TaggedHolderLibrary(List formats) {
        this.kind = 13;
        this.primary = formats;
        this.secondary = new TrackOutput[formats.size()];
    }

    @Override
    public Object getResult() {
        // Null until handleEmoji has seen at least one match that it spans.
        return (SpannableBuilder) this.primary;
    }

    @Override 
    public boolean handleEmoji(CharSequence charSequence, int i, int i2, EmojiMatch match) {
        Spannable spannable;
        // Matches with flag bit 4 are skipped without a span; this method returns true in every
        // path.
        if ((match.flags & 4) > 0) {
            return true;
        }
        // The builder is made on the first spanned match, reusing the text when it is already
        // Spannable and copying it otherwise, so text with no such match never gets one.
        if (this.primary == null) {
            if (charSequence instanceof Spannable) {
                spannable = (Spannable) charSequence;
            } else {
                spannable = new SpannableString(charSequence);
            }
            this.primary = new SpannableBuilder(spannable);
        }
        ((RetryPolicy) this.secondary).getClass();
        ((SpannableBuilder) this.primary).setSpan(new MeaningAdapter(match), i, i2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return true;
    }

    /**
     * Synchronized, and builds once: the result is an unmodifiable copy of secondary, so entries
     * added to the map afterwards are not seen.
     */
    public synchronized Map getMap() {
        if (((Map) this.primary) == null) {
            this.primary = Collections.unmodifiableMap(new HashMap((HashMap) this.secondary));
        }
        return (Map) this.primary;
    }

    @Override 
    public Object get() {
        // A new TransportContext is created on every call from the current context and config.
        return new TransportContext((Context) ((ContextProvider) this.primary).context,
                (TransportConfig) ((TransportConfigProvider) this.secondary).get());
    }

    @Override
    public Object transform(TransformScope scope, Object obj) {
        return ((Function2) this.primary).invoke(scope, obj);
    }

    /**
     * Under the holder's monitor the key's lock has its interested-thread count lowered by one; at
     * zero it leaves the map and goes back to the pool. Example: count 2 becomes 1 and the lock
     * stays mapped; count 1 becomes 0, and the lock is removed and pooled. A missing key, a count
     * below 1, or a different object coming out of the map each throw.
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
                    if (removed.equals(writeLock)) {
                        WriteLockPool lockPool = (WriteLockPool) this.primary;
                        synchronized (lockPool.pool) {
                            // The pool keeps at most 10 spare locks; extras are dropped.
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
        // Unlocking comes after leaving the holder's monitor, so the map is not held while the
        // lock is released.
        writeLock.lock.unlock();
    }

    public void addNode(LayoutNode node) {
        // Only attached nodes may enter the set; an unattached one throws.
        if (node.isAttached()) {
            ((NodeTreeSet) this.secondary).add(node);
        } else {
            MapCapacity.throwIllegalState("DepthSortedSet.add called on an unattached node");
            throw null;
        }
    }

    /**
     * The status always goes to the e0_2 in primary; only StatusChange and ValueStatus are also
     * recorded, and other types skip the recorder.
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
     * For each format, draws a new track id and opens a track. The mime type must be one of the
     * two caption types, or checkArgument fails with the message built above. The new format
     * copies selection flags, language, accessibility channel and initialization data from the
     * source, and takes its id from the generator.
     */
    public void createCaptionTracks(ExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
        int i = 0;
        while (true) {
            TrackOutput[] outputs = (TrackOutput[]) this.secondary;
            if (i < outputs.length) {
                idGenerator.generateNewId();
                idGenerator.checkInitialized();
                TrackOutput t = extractorOutput.track(idGenerator.trackId, 3);
                Format format = (Format) ((List) this.primary).get(i);
                String str = format.l;
                boolean equals = "application/cea-608".equals(str);
                StringBuilder sb = new StringBuilder();
                sb.append("Invalid closed caption mime type provided: ");
                sb.append(str);
                NalUnitUtil.checkArgument(equals || "application/cea-708".equals(str), sb.toString());
                FormatBuilder builder = new FormatBuilder();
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

    public void parseBox(long j, ParsableByteBuffer parsableByteBuffer) {
        // Nine bytes are needed for two 4-byte ints and one byte; with fewer, nothing is read.
        if (parsableByteBuffer.bytesLeft() >= 9) {
            int startCode = parsableByteBuffer.readInt();
            int identifier = parsableByteBuffer.readInt();
            int typeCode = parsableByteBuffer.readUnsignedByte();
            // MPEG user data start code, "GA94" identifier and closed caption type code
            if (startCode == 434 && identifier == 1195456820 && typeCode == 3) {
                // By now the buffer position is past those nine header bytes, so consume receives
                // the payload that follows them.
                ResultChecks.consume(j, parsableByteBuffer, (TrackOutput[]) this.secondary);
            }
        }
    }

    public boolean removeNode(LayoutNode node) {
        if (node.isAttached()) {
            // Returns whether the node was in the set.
            return ((NodeTreeSet) this.secondary).remove(node);
        }
        MapCapacity.throwIllegalState("DepthSortedSet.remove called on an unattached node");
        throw null;
    }

    @Override 
    public String toString() {
        // Kind 19 prints the node set, kind 20 the goal variable, and any other kind uses Object's
        // default.
        switch (this.kind) {
            case 19:
                return ((NodeTreeSet) this.secondary).toString();
            case 20:
                GoalVariable variable = (GoalVariable) this.primary;
                String s = "[ ";
                if (variable != null) {
                    // Always prints exactly nine strengthVector entries, each followed by a space;
                    // when primary is null the loop is skipped.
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

}
