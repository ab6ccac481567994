/*
 * Runs block as a coroutine in a scope built from context, and also acts as that scope's failure
 * handler. The constructor joins this object into the scope's context only when the context holds
 * a y0.b_2 entry. b restarts block after cancelling any job still running, while e and f cancel
 * the job with n0_2(1) and clear it. q first passes the throwable to the inspector through x1_2
 * case 3, then to the handler from the original context, and rethrows it if there is none.
 */
package androidx.compose.runtime;

import java.util.concurrent.CancellationException;

public final class y0_2 implements f2_2, pi.z_2 {
    public pi.w1_2 d;
    public final uh.j_2 a;
    public final ei.e_2 b;
    public final ui.e_2 c;

    public y0_2(uh.j_2 context, ei.e_2 block) {
        this.a = context;
        this.b = block;
        // Without a y0.b_2 entry, uh.k_2.a is joined instead of this object.
        this.c = pi.d0_2.a(context.j(context.p(y0.b_2.b) != null ? this : uh.k_2.a));
    }

    @Override
    public final void q(Throwable throwable, uh.j_2 context) {
        try {
            y0.b_2 inspector = (y0.b_2) context.p(y0.b_2.b);
            if (inspector != null) {
                hi.a_2.D(throwable, new x1_2(3, inspector, this));
            }

            // The search uses the context given at construction, not the scope's, so it cannot
            // find this object, which was added only to the scope.
            pi.z_2 handler = (pi.z_2) this.a.p(pi.y_2.a);
            if (handler == null) {
                // With no handler the throwable propagates out of q.
                throw throwable;
            }
            handler.q(throwable, context);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final uh.i_2 getKey() {
        return pi.y_2.a;
    }

    @Override
    public final uh.h p(uh.i_2 key) {
        return bg.a_2.r(this, key);
    }

    @Override
    public final uh.j_2 j(uh.j_2 context) {
        return bg.a_2.M(this, context);
    }

    @Override
    public final uh.j_2 A(uh.i_2 key) {
        return bg.a_2.E(this, key);
    }

    @Override
    public final Object B(ei.e_2 operation, Object initial) {
        // A single element, so folding applies operation once to initial and this object.
        return operation.invoke(initial, this);
    }

    @Override
    public final void b() {
        pi.p1_2 job = this.d;
        if (job != null) {
            // The previous job is cancelled before a new one starts, so repeated calls to b do not
            // leave an older job running uncancelled.
            CancellationException exception = new CancellationException("Old job was still running!");
            exception.initCause(null);
            job.a(exception);
        }

        this.d = pi.d0_2.s(this.c, null, this.b, 3);
    }

    @Override
    public final void e() {
        pi.p1_2 job = this.d;
        if (job != null) {
            job.v(new n0_2(1));
        }

        // Clearing d lets a later b start without cancelling the job again.
        this.d = null;
    }

    @Override
    public final void f() {
        pi.p1_2 job = this.d;
        if (job != null) {
            job.v(new n0_2(1));
        }

        this.d = null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
