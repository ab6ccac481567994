/*
 * Calls v.c_2.b on fadeAnim with target 1f and a spec from v.d_2.h(75, 2, v.w_2.b).
 */
package animation

internal suspend fun animateInSuspend(p: ProgressState) {
    v.c_2.b(p.fadeAnim, 1f, v.d_2.h(75, 2, v.w_2.b))
}
