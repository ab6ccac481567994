/*
 * Holds two separate shared qg.a_2 instances, each built with 10.
 */
package androidx.compose.runtime;

public abstract class x2_2 {
    public static final qg.a_2 a = new qg.a_2(10);

    public static final qg.a_2 b = new qg.a_2(10);
}
