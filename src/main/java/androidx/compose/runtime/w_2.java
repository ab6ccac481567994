/*
 * Declares the callbacks a composition host must provide. Subclasses must implement the abstract
 * members, while b, o, m and p do nothing by default and h returns the shared value x_2.a unless
 * it is overridden.
 */
package androidx.compose.runtime;

import java.util.Set;

public abstract class w_2 {
    public abstract void a(z_2 composition, u0.d_2 content);

    public void b() {
    }

    public abstract boolean c();

    public abstract boolean d();

    public abstract boolean e();

    public abstract long f();

    public abstract v_2 g();

    public p1_2 h() {
        return x_2.a;
    }

    public abstract uh.j_2 i();

    public abstract void j(z_2 composition);

    public abstract d1_2 k(e1_2 reference);

    public abstract void l(Set values);

    public void m(r_2 observer) {
    }

    public abstract void n(z_2 composition);

    public void o() {
    }

    public void p(r_2 observer) {
    }

    public abstract void q(z_2 composition);
}
