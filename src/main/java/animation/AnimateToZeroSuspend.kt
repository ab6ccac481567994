/*
 * Works like the float variant with the target fixed at 0f, and its cast fails the same way if
 * animatable is not a v.c_2.
 */
package animation

import v.x0_2

internal suspend fun animateToZeroSuspend(owner: AnimationHolder, animationSpec: x0_2) {
    v.c_2.b(owner.animatable as v.c_2, 0f, animationSpec)
}
