/*
 * Casts the holder's animatable to v.c_2 and calls v.c_2.b with the caller's target and spec, so
 * any other type throws ClassCastException.
 */
package animation

import v.x0_2

internal suspend fun animateToFloatSuspend(owner: AnimationHolder, targetValue: Float, animationSpec: x0_2) {
    v.c_2.b(owner.animatable as v.c_2, targetValue, animationSpec)
}
