/*
 * Calls v.c_2.b on fadeAnim with target 0f, the opposite end of the fade-in step, using
 * v.d_2.h(150, 2, v.w_2.b).
 */
package animation

internal suspend fun animateOutSuspend(p: ProgressState) {
    v.c_2.b(p.fadeAnim, 0f, v.d_2.h(150, 2, v.w_2.b))
}
