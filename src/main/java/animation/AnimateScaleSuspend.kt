/*
 * Calls v.c_2.b on scaleAnim with target 1f; unlike the other steps its spec uses v.w_2.a.
 */
package animation

internal suspend fun animateScaleSuspend(p: ProgressState) {
    v.c_2.b(p.scaleAnim, 1f, v.d_2.h(225, 2, v.w_2.a))
}
