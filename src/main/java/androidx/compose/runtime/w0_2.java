/*
 * A one-argument function with two cases. Case 0 removes a captured continuation from the list in
 * an x0_2 holder while holding that holder's lock object. Any other case takes the next id from a
 * shared counter and builds an x0.b_2 from it, the argument as parent, and the two captured
 * functions.
 */
package androidx.compose.runtime;

import java.util.ArrayList;

public final class w0_2 implements ei.c_2 {
    public final int a;
    public final Object b;
    public final Object c;

    @Override
    public final Object invoke(Object argument) {
        switch (a) {
            case 0: {
                x0_2 holder = (x0_2) b;
                Object lock = holder.b;
                pi.k_2 continuation = (pi.k_2) c;
                // b and c are the lock and list made together by x0_2's default constructor, so
                // changes to that list hold this lock.
                synchronized (lock) {
                    ((ArrayList) holder.c).remove(continuation);
                }
                return qh.q_2.a;
            }
            default: {
                x0.j_2 parent = (x0.j_2) argument;
                long id;
                // Reading and incrementing under one lock keeps two callers from getting the same
                // id; a counter at 7 returns 7 and leaves 8.
                synchronized (x0.l_2.c) {
                    id = x0.l_2.e;
                    x0.l_2.e = 1 + id;
                }
                return new x0.b_2(id, parent, (ei.c_2) b, (ei.c_2) c);
            }
        }
    }

    public w0_2(int a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
