/*
 * A no-argument function whose work is fixed by the pair (a, b) given to the constructor. invoke
 * switches on a, casts b to the type that case needs and returns the result. Cases 5, 6, 12, 13,
 * 14 and anything outside 0 to 19 throw IllegalArgumentException. Some cases are single
 * delegations: run a Runnable, call a Callable or return an iterator. Others do more: wake a
 * frame-clock awaiter, build a SQLiteOpenHelper, rebuild a map from stored preferences, or drain
 * pending scope values. Every throwable, checked or not, leaves invoke unchanged through rethrow.
 */
package androidx.compose.runtime;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.emoji2.emojipicker.EmojiPickerView;

import com.dratevex.apebase.base.AppManager;
import com.dratevex.apebase.util.sp.SPUtils;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.chat.view.activity.ChatActivity;
import com.dratevex.um3.ui.home.view.activity.LoginActivity;
import com.dratevex.um3.ui.home.view.activity.MainActivity;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

/**
 * The library bodies (Compose recomposer and snapshots, lifecycle, Room/SQLite, emoji2 picker)
 * that the build had merged into v1_2, moved here unchanged; the libraries ship them, so the build
 * leaves this file out.
 * Each case number in a picks what invoke does and what b must be cast to. A mismatched pair fails
 * with a ClassCastException.
 */
public final class v1_2Library implements kotlin.jvm.functions.Function0 {
    /**
     * Case selector; only the switch in invoke checks it, so any value is accepted at
     * construction.
     */
    public final int a;
    public final Object b;

    /**
     * Function0's invoke cannot declare checked exceptions. The try below therefore sends
     * everything through rethrow instead of wrapping it, including whatever Callable.call throws
     * in case 3.
     */
    @Override
    public final Object invoke() {
        try {
            switch (a) {
                case 0: {
                    e2_2 recomposer = (e2_2) b;
                    pi.j_2 awaiter;
                    // The awaiter is taken and the state is checked under lock b, but the awaiter
                    // is resumed only after the lock is released, so the resumed code never runs
                    // while b is held.
                    synchronized (recomposer.b) {
                        awaiter = recomposer.v();
                        // A state at or before ShuttingDown in y1_2's ordering fails the call with
                        // a CancellationException that carries d as its cause. In that case no
                        // awaiter is resumed.
                        if (((y1_2) recomposer.t.getValue()).compareTo(y1_2.ShuttingDown) <= 0) {
                            CancellationException exception = new CancellationException("Recomposer shutdown; frame clock awaiter will never resume");
                            exception.initCause(recomposer.d);
                            throw exception;
                        }
                    }
                    // v() may return null; then there is nothing to resume and the case just
                    // returns.
                    if (awaiter != null) {
                        ((pi.k_2) awaiter).resumeWith(qh.q_2.a);
                    }
                    return qh.q_2.a;
                }
                case 1:
                    return androidx.lifecycle.r0_2.h((androidx.lifecycle.c1_2) b);
                case 2: {
                    Runnable runnable = (Runnable) b;
                    // Afterwards it returns qh.q_2.a, the same value cases 0 and 11 return as
                    // their function result.
                    runnable.run();
                    return qh.q_2.a;
                }
                case 3:
                    // A checked exception from call passes out through rethrow unchanged.
                    return ((Callable) b).call();
                case 4: {
                    ah.a_2 statementHolder = (ah.a_2) b;
                    // The SQL text comes from the holder's l() and is compiled on the holder's a,
                    // cast to androidx.room.p0_2.
                    String sql = statementHolder.l();
                    return ((androidx.room.p0_2) statementHolder.a).compileStatement(sql);
                }
                case 7:
                    // ":memory:" is SQLite's name for a database held only in memory.
                    return ((g6.s_2) b).e(":memory:");
                case 8: {
                    d5.u_2 builderHolder = (d5.u_2) b;
                    return builderHolder.a.e(builderHolder.b);
                }
                case 9: {
                    g4.l_2 items = ((EmojiPickerView) b).i;
                    // When i is unset, k is called with the property name, and the following throw
                    // null raises a NullPointerException if k returns.
                    if (items == null) {
                        fi.l_2.k("emojiPickerItems");
                        throw null;
                    }
                    return items;
                }
                case 10: {
                    g6.s_2 preferencesHolder = (g6.s_2) b;
                    SharedPreferences preferences = (SharedPreferences) preferencesHolder.b;
                    // With no stored string, the result is an empty LinkedHashMap and nothing else
                    // is read.
                    String stored = preferences.getString("pref_key_sticky_variant", null);
                    Map variants = new LinkedHashMap();
                    if (stored != null) {
                        List entries = ni.h.g0(stored, 6, new String[]{"|"});
                        int capacity = rh.y_2.G(rh.n_2.X((Iterable) entries, 10));
                        // The capacity is never below 16, whatever G returns for the entry count.
                        int initialCapacity = capacity < 16 ? 16 : capacity;
                        Map parsed = new LinkedHashMap(initialCapacity);
                        Iterator iterator = ((Iterable) entries).iterator();
                        while (iterator.hasNext()) {
                            String entry = (String) iterator.next();
                            List parts = ni.h.g0(entry, 2, new String[]{"="});
                            // Only an entry that g0 cuts into exactly two parts keeps its text;
                            // any other shape maps "" to "", so all such entries share one empty
                            // key. For parts ["x", "y"] the map gets x to y, and for ["x"] it gets
                            // "" to "". A key seen twice keeps its later value, because put
                            // overwrites.
                            qh.j_2 pair = parts.size() == 2 ? new qh.j_2(parts.get(0), parts.get(1)) : new qh.j_2("", "");
                            parsed.put(pair.a, pair.b);
                        }
                        variants = rh.y_2.Q(parsed);
                    }
                    return variants;
                }
                case 11: {
                    h5.g_2 owner = (h5.g_2) b;
                    // Passes a new h5.b_2 bound to the owner to a() of the owner's own lifecycle;
                    // each run creates another one.
                    owner.getLifecycle().a(new h5.b_2(0, owner));
                    return qh.q_2.a;
                }
                case 15: {
                    l5.h factory = (l5.h) b;
                    SQLiteOpenHelper helper;
                    // A null name, or d set to false, keeps the name as given. Only a named
                    // database with d set is placed by absolute path under the app's no-backup
                    // files directory; for example, name "x.db" becomes that directory's path plus
                    // "/x.db".
                    if (factory.b == null || !factory.d) {
                        helper = new l5.g_2(factory.a, factory.b, new e4.a_2(27), factory.c, factory.e);
                    } else {
                        Context context = factory.a;
                        File noBackupDir = context.getNoBackupFilesDir();
                        String path = new File(noBackupDir, factory.b).getAbsolutePath();
                        e4.a_2 callback = new e4.a_2(27);
                        helper = new l5.g_2(factory.a, path, callback, factory.c, factory.e);
                    }
                    // Write-ahead logging follows g on both branches and is set before the helper
                    // is returned.
                    helper.setWriteAheadLoggingEnabled(factory.g);
                    return helper;
                }
                case 16: {
                    ViewParent viewParent = (ViewParent) b;
                    // Returns b unchanged; the cast only makes a value that is not a ViewParent
                    // fail here.
                    return viewParent;
                }
                case 17:
                    return ((Iterable) b).iterator();
                case 18: {
                    w0.a_2 entry = (w0.a_2) b;
                    w0.f_2 owner = entry.a;
                    Object value = entry.d;
                    // A null d fails with IllegalArgumentException before the owner's c is called
                    // with the entry and its value.
                    if (value == null) {
                        throw new IllegalArgumentException("Value should be initialized");
                    }
                    return owner.c(entry, value);
                }
                case 19: {
                    x0.r_2 observer = (x0.r_2) b;
                    // The whole drain repeats while observer.b() returns true, and each pass takes
                    // the lock again.
                    do {
                        synchronized (observer.g) {
                            // synchronized is reentrant, so a nested call on the same thread gets
                            // the lock again. Flag c then makes that call skip the drain, and the
                            // finally block clears c even when a callback throws.
                            if (!observer.c) {
                                observer.c = true;
                                try {
                                    o0.e_2 scopes = observer.f;
                                    Object[] content = scopes.a;
                                    // Only the first c entries of the scope array are live, so
                                    // size comes from c rather than from the array's length.
                                    int size = scopes.c;
                                    for (int index = 0; index < size; index++) {
                                        x0.q_2 scope = (x0.q_2) content[index];
                                        s.b0_2 values = scope.g;
                                        long[] metadata = values.a;
                                        Object[] elements = values.b;
                                        // lastGroup is the index of the last metadata word walked.
                                        // With fewer than two words the walk is skipped, though
                                        // b() is still called on the values.
                                        int lastGroup = metadata.length - 2;
                                        if (lastGroup >= 0) {
                                            int group = 0;
                                            // Walk the control bytes and visit every occupied slot
                                            while (true) {
                                                long word = metadata[group];
                                                // Words with no occupied slot are skipped whole.
                                                boolean hasFull = (~word << 7 & word & -9187201950435737472L) != -9187201950435737472L;
                                                if (hasFull) {
                                                    // Each word has eight slots except the last group,
                                                    // where ~0 >>> 31 is 1 and gives 7. For example,
                                                    // with lastGroup 2, group 0 gives ~(-2) = 1, and 1
                                                    // >>> 31 = 0, so 8 slots.
                                                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                                    for (int slot = 0; slot < slotCount; slot++) {
                                                        // A low byte below 128 marks an occupied slot, whose
                                                        // element sits at (group << 3) + slot; group 2, slot
                                                        // 5 is index 21.
                                                        if ((word & 255L) < 128L) {
                                                            Object element = elements[(group << 3) + slot];
                                                            scope.a.invoke(element);
                                                        }
                                                        // The shift brings the next slot's byte into the low
                                                        // eight bits.
                                                        word >>= 8;
                                                    }
                                                    // Only the last group has 7 slots, so this ends the
                                                    // walk right after it.
                                                    if (slotCount != 8) {
                                                        break;
                                                    }
                                                }
                                                if (group == lastGroup) {
                                                    break;
                                                }
                                                group++;
                                            }
                                        }
                                        // Once every value of a scope has been handed to its a,
                                        // b() is called on that value set.
                                        values.b();
                                    }
                                } finally {
                                    observer.c = false;
                                }
                            }
                        }
                    } while (observer.b());
                    return qh.q_2.a;
                }
                default:
                    // Reached for cases 5, 6, 12, 13 and 14 as well as for out-of-range values.
                    throw new IllegalArgumentException();
            }
        } catch (Throwable thrown) {
            // rethrow never returns; its RuntimeException return type only lets this line say
            // throw, so the compiler sees the path end.
            throw rethrow(thrown);
        }
    }

    public v1_2Library(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
