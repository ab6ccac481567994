/*
 * Calls v.c_2.b on slideAnim with target 1f and a spec from v.d_2.h(225, 2, v.w_2.b).
 */
package animation

internal suspend fun animateOffsetSuspend(p: ProgressState) {
    v.c_2.b(p.slideAnim, 1f, v.d_2.h(225, 2, v.w_2.b))
}
