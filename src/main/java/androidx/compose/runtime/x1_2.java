/*
 * A no-argument function with four behaviours chosen by a. Case 0 hands every element of a
 * captured hash set to the composition. Case 1 opens the login screen and finishes the launch
 * screen, and case 2 sends an area-code picker intent through a captured launcher. The default
 * case is the one y0_2 builds when a coroutine fails: it searches the composer's slot table for
 * the captured object and returns location details joined with composer.D(). Each table reader it
 * opens is closed in a finally block.
 */
package androidx.compose.runtime;

import android.content.Context;
import android.content.Intent;

import com.dratevex.apebase.base.AppManager;
import com.dratevex.um3.ui.home.view.activity.ChoiceAreaCodeActivity;
import com.dratevex.um3.ui.home.view.activity.LaunchActivity;
import com.dratevex.um3.ui.home.view.activity.LoginActivity;

import java.util.Collection;

public final class x1_2 implements ei.a_2 {
    public final int a;
    public final Object b;
    public final Object c;

    @Override
    public final Object invoke() {
        qh.q_2 unit = qh.q_2.a;
        switch (a) {
            case 0: {
                z_2 composition = (z_2) c;
                s.b0_2 values = (s.b0_2) b;
                long[] metadata = values.a;
                Object[] elements = values.b;
                // Words 0 through length-2 of metadata are walked, each holding eight one-byte
                // slot entries; with a length of 3, words 0 and 1 are visited.
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    // Walk the control bytes and visit every occupied slot
                    while (true) {
                        long word = metadata[group];
                        boolean hasFull = (~word << 7 & word & -9187201950435737472L)
                                != -9187201950435737472L;
                        if (hasFull) {
                            // Yields 8 for every word before lastGroup and 7 for lastGroup itself;
                            // with lastGroup 1, word 0 scans 8 slots and word 1 scans 7.
                            int slotCount = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // A low byte under 128 marks a filled slot, whose element sits at
                                // group*8+slot; shifting word by 8 brings the next slot's byte
                                // down.
                                if ((word & 255L) < 128L) {
                                    Object element = elements[(group << 3) + slot];
                                    composition.v(element);
                                }

                                word >>= 8;
                            }

                            // Only the last word scans fewer than 8 slots, so this ends the walk
                            // there.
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

                return unit;
            }
            case 1: {
                Context context = (Context) b;
                LaunchActivity launchActivity = (LaunchActivity) c;
                Intent intent = new Intent(context, LoginActivity.class);
                // A null context skips the start quietly, but the launch screen is still finished
                // below.
                if (context != null) {
                    context.startActivity(intent);
                }

                AppManager appManager = launchActivity.appManager;
                if (appManager != null) {
                    appManager.finishActivity(launchActivity);
                }

                return unit;
            }
            case 2: {
                Context context = (Context) b;
                Intent intent = new Intent(context, ChoiceAreaCodeActivity.class);
                c.g_2 launcher = (c.g_2) c;
                // With no launcher the intent is built but nothing is launched.
                if (launcher != null) {
                    launcher.a(intent);
                }

                return unit;
            }
            default: {
                y0.b_2 inspector = (y0.b_2) b;
                r_2 composer = inspector.a;
                boolean inspecting = composer.B;
                Object result = rh.u_2.a;
                // When composer.B is false no search is made and rh.u_2.a is returned as is.
                if (inspecting) {
                    k2_2 table = composer.c;
                    j2_2 reader = table.c();
                    y0.h location = null;

                    int slotEnd;
                    try {
                        int group = 0;
                        while (true) {
                            if (group >= table.b) {
                                break;
                            }

                            // A group's node matches when it is c itself or a g2_2 whose a is c,
                            // which records the group with no slot.
                            if (reader.l(group)) {
                                Object node = reader.n(group);
                                boolean found = node == c;
                                if (!found) {
                                    g2_2 holder = node instanceof g2_2 ? (g2_2) node : null;
                                    found = (holder != null ? holder.a : null) == c;
                                }

                                if (found) {
                                    location = new y0.h(group, (Integer) null);
                                }
                            }

                            if (location != null) {
                                break;
                            }

                            int[] groups = reader.b;
                            // The slot range ends at the next group's fifth int, or at reader.e
                            // for the final group; for group 2 the end is groups[19].
                            int slotStart = m2_2.c(groups, group);
                            int next = group + 1;
                            if (next < reader.c) {
                                slotEnd = groups[next * 5 + 4];
                            } else {
                                slotEnd = reader.e;
                            }

                            int slotCount = slotEnd - slotStart;
                            int slot = 0;
                            // Slot values use the same identity rule, and the first match records
                            // the group and slot and stops the search.
                            while (slot < slotCount) {
                                Object value = reader.h(group, slot);
                                if (value != c) {
                                    g2_2 holder = value instanceof g2_2 ? (g2_2) value : null;
                                    if ((holder != null ? holder.a : null) != c) {
                                        slot++;

                                        continue;
                                    }
                                }

                                location = new y0.h(group, slot);
                                break;
                            }

                            if (location != null) {
                                break;
                            }

                            group = next;
                        }
                    } finally {
                        // The reader is closed even when a read throws.
                        reader.c();
                    }

                    if (location != null) {
                        int locationGroup = location.a;
                        Integer locationSlot = location.b;
                        if (composer.B) {
                            j2_2 locationReader = table.c();
                            try {
                                // A second reader is opened only for hg.c_2.E, and it too is
                                // closed in finally.
                                result = hg.c_2.E(locationReader, locationGroup, locationSlot);
                            } finally {
                                locationReader.c();
                            }
                        }

                        // The value found for the location is combined with composer.D() through
                        // rh.l_2.n0.
                        return rh.l_2.n0((Collection) result, (Iterable) composer.D());
                    }
                }

                return result;
            }
        }
    }

    public x1_2(int a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
