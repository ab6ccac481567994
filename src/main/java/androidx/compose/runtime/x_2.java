/*
 * Holds u0.h.d, the default that w_2.h returns.
 */
package androidx.compose.runtime;

public abstract class x_2 {
    public static final u0.h a = u0.h.d;
}
