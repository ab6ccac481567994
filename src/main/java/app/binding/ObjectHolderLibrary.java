/*
 * Bundles many unrelated roles into one holder with a `kind` and three untyped slots: each
 * constructor fixes `kind` and fills the slots for one role, and each method casts the slots to
 * the types its role expects. Calling a method on a holder built for another role therefore fails
 * with a ClassCastException. The roles include a transport context builder (`setBackendName`,
 * `build`), an event logger, pointer input (`applyUpdates` before `dispatchEvent`), a node tree
 * applier (`e`, `r`, `d`, `j`, `h`, `clearAll`), MediaCodec calls, image header reading and a work
 * request builder. The log writer needs `openLogFile` before `writeLine`, and the track writer
 * needs `initTrack` before `writeSample`.
 */
package app.binding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.v1_2;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.work.OverwritingInputMerger;

import bytes.ByteSequence;
import bytes.CardTextHolder;

import callbacks.ChangeCallback;

import checks.NullChecks;

import clock.UptimeSource;

import collections.ArrayFills;
import collections.MapUtils;

import com.dratevex.um3.R;
import com.dratevex.um3.weight.viewpager.MultiTouchViewPager;
import com.bumptech.glide.load.ImageHeaderParser;
import com.google.android.exoplayer2.Format;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.internal.k_2;

import common.EventRunnable;
import common.FormatBuilder;

import config.ConfigProvider;

import dispatch.Api33Helper;
import dispatch.BackAware;
import app.ui.row.SlotHolder;

import empties.EmptyArrays;

import encoding.LogFileFilter;
import encoding.ShiftedBase64;

import errors.Errors;

import extractor.ExtractorSink;
import extractor.SampleSink;

import fab.Updater;
import fab.WrapSize;

import factory.InstanceFactory;

import handlers.ResultHandler;

import helpers.ActivityHelper;

import imageparse.HeaderParser;

import input.CoordinateSource;

import app.ui.row.IncludeTopBinding;
import internal.InitializerProvider;
import internal.PointerEventData;
import internal.TrackedVector;
import internal.WorkSpecData;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import layout.LayoutState;
import layout.UiNode;

import logging.EventBuilder;

import media.DeviceInfo;
import media.StateChecks;
import media.TimestampShifter;

import multipart.HeaderEntry;
import multipart.Part;

import nodes.InputNode;

import pointer.NodeHolder;
import pointer.PointerNode;

import pool.BytePool;

import providers.SchedulerProvider;

import reader.Listener;

import runtime.EncodedData;
import runtime.EventRecord;
import runtime.EventRuntime;
import runtime.TransportContext;

import scatter.ArrayUtils;
import scatter.Defaults;
import scatter.LongMap;
import scatter.MultiMap;
import scatter.NodeList;
import scatter.PointerChanges;

import scheduling.DefaultTaskScheduler;
import scheduling.TaskScheduler;

import sinks.Headers;
import sinks.SampleOutput;

import sizing.SizeProvider;

import snapshot.Clock;
import snapshot.ThreadIds;
import snapshot.ThreadValueMap;

import sources.StoreProvider;

import state.ValueSource;

import store.TouchInterceptor;

import streams.MeaningAdapter;

import strings.Strings;

import suppliers.UploaderProvider;

import timing.TimeSource;

import tracks.TrackIds;

import transport.ClientEvent;
import transport.Encoding;
import transport.Priority;

import upload.EventUploader;
import upload.JobPlanner;
import upload.PlannerConfig;
import upload.WorkStarter;

import util.ArgChecks;
import util.BufferInputStream;
import util.BufferUtils;
import util.ByteReader;
import util.MarkedInputStream;

import viewutil.ViewFinder;

import work.OneTimeRequest;
import work.StringSplitter;
import work.WorkConstraints;
import work.WorkData;

/**
 * Library code, left out of the build: the parts of ObjectHolder that R8 merged in from libraries
 * (Tencent IM log writer, WorkManager, OkHttp, Firebase transport, Compose pointer input, Glide's
 * image header parser, MediaCodec adapter, ExtendedFloatingActionButton sizes); the libraries ship
 * them.
 */
final class ObjectHolderLibrary implements ActivityHelper, Listener, Updater, ValueSource, c_2 {
    /**
     * Set by the constructor and read by `get`, `decodeBitmap` and `getImageType` to pick a
     * branch. Other methods assume their own role without checking it.
     */
    int kind;
    /**
     * The meaning of the three slots depends on `kind`. For the tree applier they hold the root, a
     * stack and the current node; for the log writer they hold the date format, the encoder and
     * the open writer; for the per-thread value they hold the map reference, a lock and the
     * main-thread value.
     */
    Object primary;
    Object secondary;
    Object tertiary;
    /**
     * Kind 4 assembles an EventRuntime from three providers; kind 10 returns the calling thread's
     * value; any other kind builds a JobPlanner.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 4:
                {
                    TimeSource eventClock = new TimeSource(3);
                    UptimeSource uptimeClock = new UptimeSource();
                    TaskScheduler scheduler = (TaskScheduler) ((SchedulerProvider) this.primary).get();
                    EventUploader uploader = (EventUploader) ((UploaderProvider) this.secondary).get();
                    WorkStarter starter = (WorkStarter) ((InitializerProvider) this.tertiary).get();
                    return new EventRuntime(eventClock, uptimeClock, scheduler, uploader, starter);
                }
            case 10:
                {
                    long threadId = Clock.currentThreadId();
                    Object value;
                    // The main thread reads `tertiary` directly, with no map lookup and no lock;
                    // `put` writes that same field.
                    if (threadId == ThreadIds.mainThreadId) {
                        value = this.tertiary;
                    } else {
                        ThreadValueMap map = (ThreadValueMap) ((AtomicReference) this.primary).get();
                        // Other threads look their id up in the current map snapshot and get null
                        // when it is absent. Because `put` replaces the whole map through the
                        // AtomicReference, a reader sees either the old map or the new one.
                        int index = map.find(threadId);
                        value = index >= 0 ? map.values[index] : null;
                    }
                    return value;
                }
            default:
                {
                    Context context = (Context) ((InstanceFactory) this.primary).instance;
                    TouchInterceptor store = (TouchInterceptor) ((StoreProvider) this.secondary).get();
                    PlannerConfig config = (PlannerConfig) ((ConfigProvider) this.tertiary).get();
                    return new JobPlanner(context, store, config);
                }
        }
    }

    public ObjectHolderLibrary(int kind) {
        int index = 0;
        this.kind = kind;
        switch (kind) {
            case 10:
                // The map starts empty, and `secondary` becomes the lock object that `put`
                // synchronizes on.
                this.primary = new AtomicReference<>(Clock.EMPTY_MAP);
                this.secondary = new Object();
                return;
            case 20:
                {
                    // Each multipart builder gets a random UUID string as its boundary, an empty
                    // parts list and the default content type.
                    String boundary = UUID.randomUUID().toString();
                    this.tertiary = HeaderEntry.defaultType;
                    this.secondary = new ArrayList<>();
                    if (boundary == null) {
                        char[] digits = ByteSequence.DIGITS;
                        throw new IllegalArgumentException("s == null");
                    }
                    // The boundary's bytes are encoded in CardTextHolder's charset, and the string
                    // itself is cached in `utf8` so it need not be decoded again.
                    ByteSequence sequence = new ByteSequence(boundary.getBytes(CardTextHolder.charset));
                    sequence.utf8 = boundary;
                    this.primary = sequence;
                    return;
                }
            default:
                {
                    // Log files are named by this date pattern, giving one file per day.
                    this.primary = new SimpleDateFormat("yyyy-MM-dd");
                    ShiftedBase64 encoder = new ShiftedBase64();
                    encoder.shift = 0;
                    char[] alphabet = new char[64];
                    // The shift is the first character of a fixed string modulo 13, so it lies
                    // between 0 and 12.
                    encoder.shift = "lo".charAt(0) % 13;
                    // rotate the base alphabet by the shift
                    while (true) {
                        char[] base = ShiftedBase64.BASE_ALPHABET;
                        if (index >= 64) {
                            break;
                        }
                        // Example: with shift 3, `alphabet[0]` is `base[3]` and `alphabet[63]` is
                        // `base[2]`, because the index wraps modulo 64.
                        alphabet[index] = base[(encoder.shift + index) % 64];
                        index++;
                    }
                    encoder.alphabet = alphabet;
                    this.secondary = encoder;
                    return;
                }
        }
    }

    /**
     * Only `kind` is set; all three slots stay null.
     */
    public ObjectHolderLibrary(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Kind 3: the context, encoding and runtime that `logEvent` reads from the slots.
     */
    public ObjectHolderLibrary(final TransportContext context, final Encoding encoding, final k_2 layer, final EventRuntime runtime) {
        this.kind = 3;
        this.primary = context;
        this.secondary = encoding;
        this.tertiary = runtime;
    }

    /**
     * Kind 1: the coordinate source, a root node holder and a long-keyed map from pointer id to
     * node list, which `applyUpdates` and `dispatchEvent` use.
     */
    public ObjectHolderLibrary(final CoordinateSource source) {
        this.kind = 1;
        this.primary = source;
        this.secondary = new NodeHolder(0);
        LongMap map = new LongMap();
        map.metadata = ArrayUtils.EMPTY_GROUP;
        map.keys = Defaults.EMPTY_LONGS;
        map.values = EmptyArrays.OBJECTS;
        // The map starts from shared empty arrays and then allocates real storage for
        // `ArrayUtils.normalize(10)`.
        map.initializeStorage(ArrayUtils.normalize(10));
        this.tertiary = map;
    }

    /**
     * Kind 29 builder: a random id, a work spec naming the class as its worker, and an
     * insertion-ordered tag set holding the class name.
     */
    public ObjectHolderLibrary(final Class clazz) {
        this.kind = 29;
        final UUID randomUUID = UUID.randomUUID();
        NullChecks.checkValueNotNull(randomUUID, "randomUUID()");
        this.primary = randomUUID;
        final String s = ((UUID)this.primary).toString();
        NullChecks.checkValueNotNull(s, "id.toString()");
        final String name = clazz.getName();
        this.secondary = new WorkSpecData(s, 0, name, null, null, null, 0L, 0L, 0L, null, 0, 0, 0L, 0L, 0L, 0L, false, 0, 0, 1048570, 0);
        final String[] names = {clazz.getName()};
        final int capacity = MapUtils.mapCapacity(1);
        // The set is sized by `mapCapacity(1)` because exactly one tag goes in.
        final Collection tags = new LinkedHashSet<>(capacity);
        tags.add(names[0]);
        this.tertiary = tags;
        ((WorkSpecData)this.secondary).inputMergerClassName = OverwritingInputMerger.class.getName();
    }


    /**
     * `primary` holds the back-handling helper for the SDK level: SlotHolder on 34 and above,
     * Api33Helper on 33, and null below 33.
     */
    public ObjectHolderLibrary(final FrameLayout frameLayout) {
        this.kind = 26;
        final BackAware host = (BackAware) frameLayout;
        final int sdk = Build.VERSION.SDK_INT;
        this.primary = (sdk >= 34) ? new SlotHolder() : ((sdk >= 33) ? new Api33Helper() : null);
        this.secondary = host;
        this.tertiary = frameLayout;
    }

    /**
     * Kind 27: the root doubles as the current node, and `secondary` is the stack that `e` pushes
     * to and `r` pops from.
     */
    public ObjectHolderLibrary(final UiNode layoutNode) {
        this.kind = 27;
        this.primary = layoutNode;
        this.secondary = new ArrayList<>();
        this.tertiary = layoutNode;
    }

    public ObjectHolderLibrary(final MediaCodec mediaCodec) {
        this.kind = 9;
        this.primary = mediaCodec;
    }


    /**
     * A null list becomes the shared empty list; otherwise `secondary` is a read-only view of the
     * caller's list.
     */
    public ObjectHolderLibrary(final int code, final String name, final ArrayList list, final byte[] data) {
        this.kind = 6;
        this.primary = name;
        this.secondary = list == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(list);
        this.tertiary = data;
    }

    /**
     * Kind 23: the pool and parser list are null-checked before they are stored, and the stream is
     * wrapped together with the pool in the rewinder held in `primary`.
     */
    public ObjectHolderLibrary(final MarkedInputStream stream, final ArrayList parsers, final BytePool pool) {
        this.kind = 23;
        ArgChecks.checkNotNull(pool, "Argument must not be null");
        this.tertiary = pool;
        ArgChecks.checkNotNull(parsers, "Argument must not be null");
        this.secondary = parsers;
        this.primary = new com.bumptech.glide.load.data.i_2(stream, pool);
    }

    /**
     * Kind 7: the button whose size fields `getWidth`, `getHeight` and `createLayoutParams` read.
     */
    public ObjectHolderLibrary(final ExtendedFloatingActionButton extendedFloatingActionButton, final SizeProvider sizeProvider, final WrapSize wrapSize) {
        this.kind = 7;
        this.tertiary = extendedFloatingActionButton;
        this.primary = sizeProvider;
        this.secondary = wrapSize;
    }

    /**
     * Kind 24 uses a different slot layout from kind 23, with the pool in `primary` and the
     * rewinder in `tertiary`; the default branches of `decodeBitmap` and `getImageType` read this
     * layout.
     */
    public ObjectHolderLibrary(final ParcelFileDescriptor descriptor, final ArrayList parsers, final BytePool pool) {
        this.kind = 24;
        ArgChecks.checkNotNull(pool, "Argument must not be null");
        this.primary = pool;
        ArgChecks.checkNotNull(parsers, "Argument must not be null");
        this.secondary = parsers;
        this.tertiary = new com.bumptech.glide.load.data.i_2(descriptor);
    }

    /**
     * Kind 5: a Format that carries only the given sample MIME type. `writeSample` later replaces
     * it when the offset changes.
     */
    public ObjectHolderLibrary(final String s) {
        this.kind = 5;
        final FormatBuilder builder = new FormatBuilder();
        builder.sampleMimeType = s;
        this.primary = new Format(builder);
    }

    private void onCreateNoop() {
    }

    private void onDestroyNoop() {
    }



    /**
     * Part headers must not carry Content-Type or Content-Length. An accepted header and body pair
     * becomes a Part appended to the list in `secondary`.
     */
    public void addInterceptor(final Headers headers, final StringSplitter body) {
        if (headers.get("Content-Type") != null) {
            throw new IllegalArgumentException("Unexpected header: Content-Type");
        }
        if (headers.get("Content-Length") != null) {
            throw new IllegalArgumentException("Unexpected header: Content-Length");
        }
        final Part part = new Part(headers, body);
        ((ArrayList)this.secondary).add(part);
    }

    /**
     * Rebuilds the pointer-to-nodes map for one pointer, walking `list` as a path down from the
     * root. When `prune` is set, it then removes stale pointer ids from the root's subtrees.
     */
    public void applyUpdates(final long pointerId, final List list, final boolean prune) {
        final NodeHolder root = (NodeHolder)this.secondary;
        final LongMap map = (LongMap)this.tertiary;
        // The map is emptied by resetting its size, marking every metadata byte empty and clearing
        // all value slots, so its capacity is kept.
        map.size = 0;
        final long[] metadata = map.metadata;
        if (metadata != ArrayUtils.EMPTY_GROUP) {
            ArrayFills.fillEmpty(metadata);
            final long[] groups = map.metadata;
            final int capacity = map.capacity;
            final int groupIndex = capacity >> 3;
            final long group = groups[groupIndex];
            // mark the sentinel byte after the last slot
            final long sentinel = 255L << ((capacity & 7) << 3);
            // Example: with capacity 7, `groupIndex` is 0 and the shift is 56, so the top byte of
            // the first group becomes 0xFF.
            groups[groupIndex] = group & ~sentinel | sentinel;
        }
        final Object[] values = map.values;
        ArrayFills.clearRange(0, map.capacity, values);
        // With size just reset to 0, the growth limit is the full limit for this capacity.
        map.growthLimit = ArrayUtils.capacityLimit(map.capacity) - map.size;
        final int size = list.size();
        NodeHolder parent = root;
        // While `reusing` is 1, each level tries to match an existing child before creating a new
        // one.
        int reusing = 1;
        for (int j = 0; j < size; ++j) {
            final InputNode inputNode = (InputNode)list.get(j);
            PointerNode node;
            found: {
                if (reusing != 0) {
                    final NodeVector children = parent.children;
                    final int count = children.size;
                    Object match;
                    search: {
                        if (count > 0) {
                            final Object[] content = children.content;
                            int k = 0;
                            do {
                                match = content[k];
                                // A child matches when its modifier node equals the input node at
                                // this depth.
                                if (NullChecks.areEqual(((PointerNode)match).modifierNode, inputNode)) {
                                    break search;
                                }
                                k++;
                            } while (k < count);
                        }
                        match = null;
                    }
                    node = (PointerNode)match;
                    if (node != null) {
                        // A reused node is marked in, gains this pointer id and is recorded under
                        // the pointer in the map.
                        node.isIn = true;
                        node.pointerIds.add(pointerId);
                        Object nodes = map.get(pointerId);
                        if (nodes == null) {
                            final NodeList created = new NodeList();
                            nodes = created;
                            map.set(pointerId, created);
                        }
                        ((NodeList)nodes).add(node);
                        break found;
                    }
                    // Once a level has no match, every deeper level gets a fresh node, because new
                    // nodes have no children to search.
                    reusing = 0;
                }
                // A new node goes through the same bookkeeping as a reused one and is also added
                // to its parent's children.
                node = new PointerNode(inputNode);
                node.pointerIds.add(pointerId);
                Object nodes = map.get(pointerId);
                if (nodes == null) {
                    final NodeList created = new NodeList();
                    nodes = created;
                    map.set(pointerId, created);
                }
                ((NodeList)nodes).add(node);
                parent.children.add(node);
            }
            // The next input node is matched among this node's children.
            parent = node;
        }
        if (prune) {
            final long[] keys = map.keys;
            final Object[] slots = map.values;
            final long[] groups = map.metadata;
            final int lastGroup = groups.length - 2;
            if (lastGroup >= 0) {
                int groupIndex = 0;
                // visit every occupied slot of the map
                while (true) {
                    long group = groups[groupIndex];
                    // The constant equals 0x8080808080808080. A group is scanned only when at
                    // least one of its eight metadata bytes marks an occupied slot.
                    if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                        // For every group before the last this gives 8. For the last group,
                        // `groupIndex - lastGroup` is 0, `~0 >>> 31` is 1 and the count is 7.
                        final int slotCount = 8 - (~(groupIndex - lastGroup) >>> 31);
                        for (int l = 0; l < slotCount; ++l) {
                            // A metadata byte below 128, with its high bit clear, marks an
                            // occupied slot.
                            if ((group & 0xffL) < 128L) {
                                final int slot = (groupIndex << 3) + l;
                                final long key = keys[slot];
                                final NodeList nodes = (NodeList)slots[slot];
                                final NodeVector children = root.children;
                                final int childCount = children.size;
                                if (childCount > 0) {
                                    final Object[] content = children.content;
                                    int n = 0;
                                    do {
                                        ((PointerNode)content[n]).removeInvalidPointers(key, nodes);
                                        n++;
                                    } while (n < childCount);
                                }
                            }
                            group >>= 8;
                        }
                        // Only the last group has fewer than 8 slots, so the scan ends after it.
                        if (slotCount != 8) {
                            return;
                        }
                    }
                    if (groupIndex == lastGroup) {
                        return;
                    }
                    ++groupIndex;
                }
            }
        }
    }

    /**
     * Both the backend name and the priority are required. Example: with both missing, the message
     * is "Missing required properties: backendName priority".
     */
    public TransportContext build() {
        String s = "";
        if (this.primary == null) {
            s = " backendName";
        }
        String concat = s;
        if (this.tertiary == null) {
            concat = s.concat(" priority");
        }
        if (concat.isEmpty()) {
            return new TransportContext((String)this.primary, (byte[])this.secondary, (Priority)this.tertiary);
        }
        throw new IllegalStateException("Missing required properties:".concat(concat));
    }

    /**
     * Resets the applier: the stack is cleared, the current node returns to the root, and every
     * child of the root is detached.
     */
    public void clearAll() {
        ((ArrayList)this.secondary).clear();
        this.tertiary = (UiNode)this.primary;
        final UiNode root = (UiNode)this.primary;
        final TrackedVector e = root.childList;
        int i = ((NodeVector)e.vector).size - 1;
        NodeVector vector;
        while (true) {
            vector = (NodeVector)e.vector;
            if (-1 >= i) {
                break;
            }
            // Children are detached from the last to the first, and the vector is cleared in one
            // step afterwards.
            root.detachChild((UiNode)vector.content[i]);
            --i;
        }
        vector.clear();
        ((ChangeCallback)e.onChange).invoke();
    }

    /**
     * Flushes and closes the writer, then nulls it, so later `writeLine` calls write nothing until
     * `openLogFile` runs again.
     */
    public void closeLogFile() throws IOException {
        final BufferedWriter tertiary = (BufferedWriter)this.tertiary;
        if (tertiary != null) {
            tertiary.flush();
            ((BufferedWriter)this.tertiary).close();
            this.tertiary = null;
        }
    }

    /**
     * Flags 0 configure the codec without the encode flag.
     */
    public void configure2(final MediaFormat mediaFormat, final Surface surface, final MediaCrypto mediaCrypto) {
        ((MediaCodec)this.primary).configure(mediaFormat, surface, mediaCrypto, 0);
    }

    /**
     * A size field of 0 means unset here and becomes -2, WRAP_CONTENT; any other value, including
     * -1, MATCH_PARENT, passes through unchanged.
     */
    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        final ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton)this.tertiary;
        int m0 = extendedFloatingActionButton.m0;
        if (m0 == 0) {
            m0 = -2;
        }
        int n0;
        if ((n0 = extendedFloatingActionButton.n0) == 0) {
            n0 = -2;
        }
        return new ViewGroup.LayoutParams(m0, n0);
    }

    /**
     * The stream kinds rewind or reset their source first, so repeated decodes start from the
     * first byte.
     */
    public Bitmap decodeBitmap(BitmapFactory.Options options) {
        switch (this.kind) {
            case 22:
                {
                    final ByteBuffer buffer = BufferUtils.rewind((ByteBuffer)this.primary);
                    return BitmapFactory.decodeStream(new BufferInputStream(buffer), null, options);
                }
            case 23:
                {
                    final MeaningAdapter stream = (MeaningAdapter)((com.bumptech.glide.load.data.i_2)this.primary).b;
                    stream.reset();
                    return BitmapFactory.decodeStream(stream, null, options);
                }
            default:
                // The default branch decodes straight from the file descriptor held by the
                // rewinder in `tertiary`.
                return BitmapFactory.decodeFileDescriptor(((com.bumptech.glide.load.data.i_2)this.tertiary).e().getFileDescriptor(), null, options);
        }
    }

    /**
     * -3 is INFO_OUTPUT_BUFFERS_CHANGED. The loop polls again without waiting until another result
     * arrives, and below SDK 21 it re-caches the codec's output buffers in `tertiary`.
     */
    public int dequeueOutputBuffer(final MediaCodec.BufferInfo bufferInfo) {
        int dequeueOutputBuffer;
        do {
            final MediaCodec mediaCodec = (MediaCodec)this.primary;
            dequeueOutputBuffer = mediaCodec.dequeueOutputBuffer(bufferInfo, 0L);
            if (dequeueOutputBuffer == -3 && DeviceInfo.sdkInt < 21) {
                this.tertiary = mediaCodec.getOutputBuffers();
            }
        } while (dequeueOutputBuffer == -3);
        return dequeueOutputBuffer;
    }

    /**
     * Returns false without dispatching when `buildCache` reports nothing to deliver. Otherwise it
     * runs a main pass and then a final pass over the root's children and returns true if any
     * child in either pass handled the event.
     */
    public boolean dispatchEvent(final PointerEventData event, final boolean isInBounds) {
        final NodeHolder root = (NodeHolder)this.secondary;
        if (root.buildCache((PointerChanges)event.changes, (CoordinateSource)this.primary, event, isInBounds)) {
            final NodeVector children = root.children;
            final int count = children.size;
            int mainHandled;
            if (count > 0) {
                final Object[] content = children.content;
                int i = 0;
                mainHandled = 0;
                do {
                    // The dispatch call is the first operand, so every child receives the pass
                    // even after an earlier child has handled it.
                    if (!((PointerNode)content[i]).dispatchMainPass(event, isInBounds) && mainHandled == 0) {
                        mainHandled = 0;
                    } else {
                        mainHandled = 1;
                    }
                } while (++i < count);
            } else {
                mainHandled = 0;
            }
            final int finalCount = children.size;
            int finalHandled;
            if (finalCount > 0) {
                final Object[] content = children.content;
                int i = 0;
                finalHandled = 0;
                do {
                    if (!((PointerNode)content[i]).dispatchFinalPass(event) && finalHandled == 0) {
                        finalHandled = 0;
                    } else {
                        finalHandled = 1;
                    }
                } while (++i < finalCount);
            } else {
                finalHandled = 0;
            }
            // Cleanup runs after both passes, whether or not anything handled the event.
            root.cleanUp(event);
            if (finalHandled != 0 || mainHandled != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * -1 takes the provider's height, 0 or -2 takes the measured wrap height, and any other value
     * is used as the height directly.
     */
    @Override
    public int getHeight() {
        final int n0 = ((ExtendedFloatingActionButton)this.tertiary).n0;
        if (n0 == -1) {
            return ((SizeProvider)this.primary).getHeight();
        }
        if (n0 == 0 || n0 == -2) {
            return ((WrapSize)this.secondary).view.getMeasuredHeight();
        }
        return n0;
    }

    @Override
    public int getPaddingEnd() {
        return ((ExtendedFloatingActionButton)this.tertiary).S;
    }

    @Override
    public int getPaddingStart() {
        return ((ExtendedFloatingActionButton)this.tertiary).R;
    }

    /**
     * Same rule as the height: -1 uses the provider, 0 or -2 uses the wrap width, and anything
     * else is returned as the width.
     */
    @Override
    public int getWidth() {
        final int m0 = ((ExtendedFloatingActionButton)this.tertiary).m0;
        if (m0 == -1) {
            return ((SizeProvider)this.primary).getWidth();
        }
        if (m0 == 0 || m0 == -2) {
            return ((WrapSize)this.secondary).getWidth();
        }
        return m0;
    }

    /**
     * Asks the parsers in order and returns the first type that is not UNKNOWN. An empty parser
     * list, or parsers that all answer UNKNOWN, yields UNKNOWN.
     */
    public ImageHeaderParser.ImageType getImageType() throws IOException {
        switch (this.kind) {
            case 22:
                {
                    final ByteBuffer buffer = BufferUtils.rewind((ByteBuffer)this.primary);
                    return ViewFinder.typeFromBuffer((ArrayList)this.secondary, buffer);
                }
            case 23:
                {
                    final MeaningAdapter stream = (MeaningAdapter)((com.bumptech.glide.load.data.i_2)this.primary).b;
                    stream.reset();
                    return ViewFinder.typeFromStream((ArrayList)this.secondary, stream, (BytePool)this.tertiary);
                }
            default:
                {
                    final com.bumptech.glide.load.data.i_2 rewinder = (com.bumptech.glide.load.data.i_2)this.tertiary;
                    final BytePool pool = (BytePool)this.primary;
                    final ArrayList parsers = (ArrayList)this.secondary;
                    final int size = parsers.size();
                    int i = 0;
                    while (true) {
                        ImageHeaderParser.ImageType type;
                        if (i >= size) {
                            type = ImageHeaderParser.ImageType.UNKNOWN;
                            return type;
                        }
                        final HeaderParser parser = (HeaderParser)parsers.get(i);
                        MeaningAdapter stream = null;
                        // Each parser gets a fresh stream over the file descriptor, buffered from
                        // the pool.
                        try {
                            stream = new MeaningAdapter(new FileInputStream(rewinder.e().getFileDescriptor()), pool);
                            type = parser.getType(stream);
                        } catch (Throwable e) {
                            if (stream != null) {
                                stream.release();
                            }
                            // The stream is released and `rewinder.e()` is called after every
                            // attempt, on the failure path before rethrowing and on the success
                            // path before the result is checked.
                            rewinder.e();
                            throw e;
                        }
                        stream.release();
                        rewinder.e();
                        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                            return type;
                        }
                        i++;
                    }
                }
        }
    }

    @Override
    public Object i() {
        return this.tertiary;
    }

    /**
     * Inserts node `o` at index `n` of the current node. The node must have neither a parent nor
     * an owner, and either one triggers an exception whose message includes both trees.
     */
    @Override
    public void d(final int n, final Object o) {
        final UiNode tertiary = (UiNode)this.tertiary;
        final UiNode layoutNode = (UiNode)o;
        if (layoutNode.parent != null) {
            final StringBuilder builder = new StringBuilder("Cannot insert ").append(layoutNode)
                    .append(" because it already has a parent. This tree: ").append(tertiary.treeToString(0)).append(" Other tree: ");
            final UiNode otherParent = layoutNode.parent;
            Errors.throwIllegalState(builder.append(otherParent != null ? otherParent.treeToString(0) : null).toString());
            throw null;
        }
        if (layoutNode.owner != null) {
            Errors.throwIllegalState("Cannot insert " + layoutNode + " because it already has an owner. This tree: " + tertiary.treeToString(0)
                    + " Other tree: " + layoutNode.treeToString(0));
            throw null;
        }
        layoutNode.parent = tertiary;
        final TrackedVector e = tertiary.childList;
        ((NodeVector)e.vector).insert(n, layoutNode);
        ((ChangeCallback)e.onChange).invoke();
        // After the insert, the child order is invalidated and, for a virtual node, the parent's
        // virtual child count goes up by one.
        tertiary.invalidateChildOrder();
        if (layoutNode.isVirtual) {
            ++tertiary.virtualChildCount;
        }
        tertiary.onChildrenChanged();
        final AndroidComposeView owner = tertiary.owner;
        if (owner != null) {
            // The new node is attached only when the current node already has an owner.
            layoutNode.attach(owner);
        }
        // A child whose coordinates are being accessed raises the parent's access count by one.
        if (layoutNode.layoutState.coordinateAccessCount > 0) {
            final LayoutState w = tertiary.layoutState;
            w.setCoordinateAccessCount(w.coordinateAccessCount + 1);
        }
    }

    /**
     * Has no effect while the root has no owner.
     */
    public void invalidateCompose() {
        final AndroidComposeView owner = ((UiNode)this.primary).owner;
        if (owner != null) {
            owner.s();
        }
    }

    /**
     * Writes each chunk of `data` as one sample. It drops the chunk while the offset is unset, and
     * also when neither a last nor a first sample time is known.
     */
    @Override
    public void writeSample(final ByteReader data) {
        StateChecks.checkNotNull((TimestampShifter)this.secondary);
        final int sdk = DeviceInfo.sdkInt;
        final long offset = ((TimestampShifter)this.secondary).timestampOffset();
        long timeUs = -9223372036854775807L;
        // This sentinel marks an unset time, both here and in the timestamp checks below.
        if (offset == -9223372036854775807L) {
            return;
        }
        final Format format = (Format)this.primary;
        // When the offset differs from the format's `p` field, a copy with that subsample offset
        // is built, stored and sent to the output.
        if (offset != format.p) {
            final FormatBuilder builder = format.b();
            builder.subsampleOffsetUs = offset;
            final Format updated = new Format(builder);
            this.primary = updated;
            ((SampleOutput)this.tertiary).format(updated);
        }
        final SampleOutput output = (SampleOutput)this.tertiary;
        final TimestampShifter shifter = (TimestampShifter)this.secondary;
        // The shifter's fields are read under its own lock, so the last and first sample values
        // come from one consistent state.
        synchronized (shifter) {
            final long lastSampleUs = shifter.lastSampleUs;
            if (lastSampleUs != -9223372036854775807L) {
                // Example: offsetUs 1,000 and lastSampleUs 5,000 give 6,000. With no last sample,
                // the first sample time is used unless it is still Long.MAX_VALUE.
                timeUs = shifter.offsetUs + lastSampleUs;
            } else {
                final long firstSampleUs = shifter.firstSampleUs;
                if (firstSampleUs != Long.MAX_VALUE) {
                    timeUs = firstSampleUs;
                }
            }
        }
        if (timeUs == -9223372036854775807L) {
            return;
        }
        final int size = data.bytesLeft();
        ((SampleOutput)this.tertiary).sampleData(size, data);
        // The whole chunk becomes one sample with flags 1, a key frame, and no encryption data.
        output.sampleMetadata(timeUs, 1, size, 0, null);
    }

    /**
     * Wraps the event in a record sent under a copy of the stored context with DEFAULT priority,
     * then hands it to the scheduler's executor instead of sending it on the calling thread.
     */
    public void logEvent(final ClientEvent event) {
        final ResultHandler handler = new ResultHandler(10);
        final TransportContext context = (TransportContext)this.primary;
        final Encoding encoding = (Encoding)this.secondary;
        final EventRuntime runtime = (EventRuntime)this.tertiary;
        final Priority priority = Priority.DEFAULT;
        final ObjectHolder builder = TransportContext.builder();
        builder.setBackendName(context.backendName);
        // The copied context keeps the original backend name and extras, and only the priority
        // changes.
        builder.tertiary = priority;
        builder.secondary = context.extras;
        final TransportContext withPriority = builder.build();
        final EventBuilder eventBuilder = new EventBuilder();
        eventBuilder.autoMetadata = new HashMap<>();
        // Both times come from the runtime's clocks when the event is logged.
        eventBuilder.eventMillis = runtime.eventClock.time();
        eventBuilder.uptimeMillis = runtime.uptimeClock.time();
        eventBuilder.transportName = "FCM_CLIENT_EVENT_LOGGING";
        eventBuilder.payload = new EncodedData(encoding, event.payload.toByteArray());
        eventBuilder.code = null;
        final EventRecord record = eventBuilder.build();
        final DefaultTaskScheduler scheduler = (DefaultTaskScheduler)runtime.scheduler;
        final EventRunnable task = new EventRunnable(scheduler, withPriority, handler, record);
        scheduler.executor.execute(task);
    }

    @Override
    public void g(final int n, final Object o) {
        final UiNode node = (UiNode)o;
    }

    /**
     * A move with equal `from` and `to` changes nothing. Example: from 5 to 1 with count 2 moves 5
     * to 1 and then 6 to 2. From 1 to 4 with count 2 removes index 1 and inserts it at 4, twice.
     */
    @Override
    public void h(final int from, final int to, final int count) {
        final UiNode parent = (UiNode)this.tertiary;
        if (from == to) {
            return;
        }
        for (int offset = 0; offset < count; offset++) {
            final int fromIndex = from > to ? from + offset : from;
            final int toIndex = from > to ? to + offset : to + count - 2;
            final TrackedVector e = parent.childList;
            final Object removed = ((NodeVector)e.vector).removeAt(fromIndex);
            final ChangeCallback callback = (ChangeCallback)e.onChange;
            callback.invoke();
            final UiNode child = (UiNode)removed;
            ((NodeVector)e.vector).insert(toIndex, child);
            callback.invoke();
        }
        // Order invalidation, the children-changed notice and the remeasure request happen once,
        // after all the moves.
        parent.invalidateChildOrder();
        parent.onChildrenChanged();
        parent.requestRemeasure();
    }

    /**
     * Creates the directory if needed and opens that day's file for appending. Example: a date of
     * 2000-01-01 gives "2000-01-01.log.txt".
     */
    public void openLogFile(final String s) throws IOException {
        final File file = new File(s);
        if (!file.exists() && !file.mkdirs()) {
            throw new IOException(Strings.concatThree("create ", s, " dir failed!!!"));
        }
        final String format = ((SimpleDateFormat)this.primary).format(new Date());
        final File file2 = new File(s, Strings.concat(format, ".log.txt"));
        if (!file2.exists()) {
            // A failed create is only logged; the writer below is still opened on the same file.
            if (!file2.createNewFile()) {
                Log.e("EncryptionWriter", "create new file " + format + " failed !!!");
            }
            else {
                // keep only the seven newest log files
                final File[] listFiles = file.listFiles(new LogFileFilter(0));
                // Example: with 9 matching files, the files at sorted positions 7 and 8 are
                // deleted.
                if (listFiles != null && listFiles.length > 7) {
                    Arrays.sort(listFiles, new androidx.viewpager.widget.e_2(8));
                    for (int i = 7; i < listFiles.length; ++i) {
                        listFiles[i].delete();
                    }
                }
            }
        }
        // Opening in append mode keeps lines written earlier the same day.
        this.tertiary = new BufferedWriter(new FileWriter(file2, true));
    }

    /**
     * Moves up one level: the node on top of the stack becomes current again.
     */
    @Override
    public void r() {
        final ArrayList secondary = (ArrayList)this.secondary;
        this.tertiary = secondary.remove(secondary.size() - 1);
    }

    /**
     * Moves down one level: the current node is pushed and `o` becomes current.
     */
    @Override
    public void e(final Object o) {
        final Object current = this.tertiary;
        ((ArrayList)this.secondary).add(current);
        this.tertiary = o;
    }

    /**
     * Stores the shifter, creates a track from the sink with the newly generated id and 5, and
     * sends it the current format. `writeSample` relies on all three being in place.
     */
    @Override
    public void initTrack(final TimestampShifter secondary, final ExtractorSink sink, final TrackIds ids) {
        this.secondary = secondary;
        ids.generateNewId();
        ids.formatId();
        final SampleOutput output = (SampleOutput)(this.tertiary = sink.track(ids.trackId, 5));
        final Format format = (Format)this.primary;
        ((SampleSink)output).format(format);
    }

    /**
     * The main thread writes its field without locking. Other threads update their entry in place,
     * or publish a new map that includes their value, while holding the lock in `secondary`.
     */
    public void put(final Object o) {
        final long threadId = Clock.currentThreadId();
        if (threadId == ThreadIds.mainThreadId) {
            this.tertiary = o;
            return;
        }
        synchronized (this.secondary) {
            final ThreadValueMap k = (ThreadValueMap)((AtomicReference)this.primary).get();
            final int a = k.find(threadId);
            if (a >= 0) {
                k.values[a] = o;
                return;
            }
            ((AtomicReference)this.primary).set(k.withValue(threadId, o));
        }
    }

    /**
     * The arguments are reordered for the codec: `n2` is the size, `n3` the flags and `n4` the
     * presentation time, with the offset fixed at 0.
     */
    public void queueInputBuffer2(final int n, final int n2, final int n3, final long n4) {
        ((MediaCodec)this.primary).queueInputBuffer(n, 0, n2, n4, n3);
    }

    /**
     * The cached fields are cleared before the codec is released.
     */
    public void release2() {
        this.secondary = null;
        this.tertiary = null;
        ((MediaCodec)this.primary).release();
    }

    public void releaseOutputBuffer2(final int n, final boolean b) {
        ((MediaCodec)this.primary).releaseOutputBuffer(n, b);
    }

    /**
     * Removes `n2` children starting at index `n`, from the highest index down, so the lower
     * indices stay valid. Example: n 2 and n2 3 remove indices 4, 3 and 2; n2 0 removes nothing.
     */
    @Override
    public void j(final int n, final int n2) {
        final UiNode layoutNode = (UiNode)this.tertiary;
        if (n2 < 0) {
            Errors.throwIllegalArgument("count (" + n2 + ") must be greater than 0");
            throw null;
        }
        int i = n2 + n - 1;
        if (n <= i) {
            while (true) {
                final TrackedVector e = layoutNode.childList;
                layoutNode.detachChild((UiNode)((NodeVector)e.vector).content[i]);
                final Object l = ((NodeVector)e.vector).removeAt(i);
                ((ChangeCallback)e.onChange).invoke();
                final UiNode layoutNode2 = (UiNode)l;
                if (i == n) {
                    return;
                }
                --i;
            }
        }
    }

    /**
     * Removes the stored value from the key's list and puts the list back only if it still has
     * entries.
     */
    public void removeValue() {
        final MultiMap map = (MultiMap)this.primary;
        final String key = (String)this.secondary;
        final List list = (List)map.get(key);
        if (list != null) {
            list.remove((v1_2)this.tertiary);
        }
        final Collection remaining = (Collection)list;
        if (remaining != null && !remaining.isEmpty()) {
            map.put(key, list);
        }
    }

    /**
     * A null name throws at once rather than failing later in `build`.
     */
    public void setBackendName(final String s) {
        if (s != null) {
            this.primary = s;
            return;
        }
        throw new NullPointerException("Null backendName");
    }

    public void setParameters2(final Bundle bundle) {
        ((MediaCodec)this.primary).setParameters(bundle);
    }

    public void setVideoScalingMode2(final int n) {
        ((MediaCodec)this.primary).setVideoScalingMode(n);
    }

    /**
     * Writes one line as `prefix + tag + " " + message`, encoded with the shifted alphabet and
     * ended by CRLF. When no writer is open, nothing is written.
     */
    public void writeLine(final String prefix, final String tag, final String message) throws IOException {
        if ((BufferedWriter)this.tertiary != null) {
            final String line = prefix + tag + " " + message;
            final Writer writer = (BufferedWriter)this.tertiary;
            final byte[] bytes = line.getBytes();
            final ShiftedBase64 encoder = (ShiftedBase64)this.secondary;
            String encoded;
            // base64 with the shifted alphabet
            if (bytes != null && bytes.length != 0) {
                // Four output characters are reserved for every three input bytes, rounded up.
                // Example: 4 bytes reserve (4 + 2) / 3 * 4 = 8 characters.
                final StringBuilder builder = new StringBuilder((bytes.length + 2) / 3 * 4);
                final int length = bytes.length;
                int pos = 0;
                while (pos < length) {
                    final int second = pos + 1;
                    final int byte0 = bytes[pos] & 0xff;
                    final char mask2 = ShiftedBase64.MASK_2BITS;
                    String padding;
                    // One leftover byte becomes two characters plus "==".
                    if (second == length) {
                        builder.append(encoder.alphabet[byte0 >>> 2]);
                        builder.append(encoder.alphabet[(byte0 & mask2) << 4]);
                        padding = "==";
                    } else {
                        final int third = pos + 2;
                        final int byte1 = bytes[second] & 0xff;
                        final char mask4 = ShiftedBase64.MASK_4BITS;
                        // A full group of three bytes becomes four characters, and the loop
                        // continues.
                        if (third != length) {
                            pos += 3;
                            final int byte2 = bytes[third] & 0xff;
                            builder.append(encoder.alphabet[byte0 >>> 2]);
                            builder.append(encoder.alphabet[(byte0 & mask2) << 4 | byte1 >>> 4]);
                            builder.append(encoder.alphabet[(byte1 & mask4) << 2 | byte2 >>> 6]);
                            builder.append(encoder.alphabet[ShiftedBase64.MASK_6BITS & byte2]);
                            continue;
                        }
                        // Two leftover bytes become three characters plus "=".
                        builder.append(encoder.alphabet[byte0 >>> 2]);
                        builder.append(encoder.alphabet[(byte0 & mask2) << 4 | byte1 >>> 4]);
                        builder.append(encoder.alphabet[(byte1 & mask4) << 2]);
                        padding = "=";
                    }
                    builder.append(padding);
                    break;
                }
                encoded = builder.toString();
            } else {
                encoded = null;
            }
            writer.write(encoded);
            ((BufferedWriter)this.tertiary).write("\r\n");
        }
    }

    /**
     * Builds a request from the current id, spec and tags, then gives the builder a fresh id and a
     * copied spec, so building again yields a separate request.
     */
    public OneTimeRequest buildWorkRequest() {
        final UUID id = (UUID)this.primary;
        final WorkSpecData spec = (WorkSpecData)this.secondary;
        final LinkedHashSet tags = (LinkedHashSet)this.tertiary;
        final OneTimeRequest request = new OneTimeRequest(id, spec, tags);
        final WorkConstraints j = ((WorkSpecData)this.secondary).constraints;
        // The flag is set by content URI triggers or by the battery, charging or idle
        // requirements. Network and storage requirements do not set it.
        final int hasOtherConstraints = ((Collection)j.contentUriTriggers).isEmpty() && !j.requiresBatteryNotLow
                && !j.requiresCharging && !j.requiresDeviceIdle ? 0 : 1;
        final WorkSpecData current = (WorkSpecData)this.secondary;
        // Example: an expedited spec that requires charging, or has an initial delay above 0,
        // throws here, and the builder keeps its old id.
        if (current.expedited) {
            if (hasOtherConstraints != 0) {
                throw new IllegalArgumentException("Expedited jobs only support network and storage constraints");
            }
            if (current.initialDelay > 0L) {
                throw new IllegalArgumentException("Expedited jobs cannot be delayed");
            }
        }
        final UUID randomUUID = UUID.randomUUID();
        NullChecks.checkValueNotNull(randomUUID, "randomUUID()");
        this.primary = randomUUID;
        final String s = randomUUID.toString();
        NullChecks.checkValueNotNull(s, "id.toString()");
        final WorkSpecData other = (WorkSpecData)this.secondary;
        NullChecks.checkParamNotNull(other, "other");
        final int state = other.state;
        final String mergerClassName = other.inputMergerClassName;
        final Object emptyData = WorkData.EMPTY;
        final WorkData input = new WorkData(other.input);
        final WorkData output = new WorkData(other.output);
        final Object noConstraints = WorkConstraints.NONE;
        final WorkConstraints otherConstraints = other.constraints;
        NullChecks.checkParamNotNull(otherConstraints, "other");
        final boolean storageNotLow = otherConstraints.requiresStorageNotLow;
        final Set triggers = otherConstraints.contentUriTriggers;
        final int networkType = otherConstraints.networkType;
        final boolean charging = otherConstraints.requiresCharging;
        final boolean deviceIdle = otherConstraints.requiresDeviceIdle;
        final boolean batteryNotLow = otherConstraints.requiresBatteryNotLow;
        final long updateDelay = otherConstraints.triggerUpdateDelay;
        final long maxDelay = otherConstraints.triggerMaxDelay;
        final WorkConstraints constraints = new WorkConstraints(networkType, charging, deviceIdle, batteryNotLow, storageNotLow, updateDelay, maxDelay, triggers);
        final long lastEnqueueTime = other.lastEnqueueTime;
        final boolean expedited = other.expedited;
        final int periodCount = other.periodCount;
        final String workerClassName = other.workerClassName;
        final long initialDelay = other.initialDelay;
        final long intervalDuration = other.intervalDuration;
        final long flexDuration = other.flexDuration;
        final int runAttemptCount = other.runAttemptCount;
        final int backoffPolicy = other.backoffPolicy;
        final long backoffDelay = other.backoffDelayDuration;
        final long retention = other.minimumRetentionDuration;
        final long scheduleRequestedAt = other.scheduleRequestedAt;
        final int quotaPolicy = other.outOfQuotaPolicy;
        // The copy keeps the old spec's fields and constraints under the new id string.
        this.secondary = new WorkSpecData(s, state, workerClassName, mergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelay, lastEnqueueTime, retention, scheduleRequestedAt, expedited, quotaPolicy, periodCount, 524288, 0);
        return request;
    }
}
