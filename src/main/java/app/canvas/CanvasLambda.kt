/*
 * Acts as a one-argument lambda in which mode picks one of two jobs, and the six stored values are
 * cast to whatever that job needs. Mode 0 walks an array of placeables alongside a list of
 * measurables. It gets each child's position from an alignment, the parent's two dimensions and
 * the layout direction, then places the child through the scope passed in. Any other mode draws a
 * rounded box in the scope passed in, as either one fill or an inset fill plus an outline, then
 * draws only a leading fraction of a tick path. A value of the wrong type throws
 * ClassCastException.
 */
package app.canvas

import app.canvas.n_2
import app.canvas.q_2
import androidx.compose.runtime.a3_2
import kotlin.jvm.internal.Lambda
import kotlin.math.floor
import kotlin.math.max

class CanvasLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val mode: Int
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {

            // Places every child at the position given by the alignment
            0 -> {
                val placeableScope = value as v1.a0_2
                val placeables = first as Array<v1.b0_2>

                for ((index, placeable) in placeables.withIndex()) {
                    // Placeables and measurables are matched by index, so the list must be at
                    // least as long as the array.
                    val measurable = (second as List<*>)[index] as v1.t_2
                    val direction = (third as v1.w_2).layoutDirection
                    val parentWidth = (fourth as fi.u_2).a
                    val parentHeight = (fifth as fi.u_2).a

                    val alignment = (sixth as q_2).a
                    n_2.a
                    measurable.h()

                    // The alignment gets values built from the placeable's a and b and from the
                    // parent's two values, and returns the offset used for placement.
                    val position = alignment.a(
                        hi.a_2.a(placeable.a, placeable.b),
                        hi.a_2.a(parentWidth, parentHeight),
                        direction
                    )

                    v1.a0_2.e(
                        placeableScope,
                        placeable,
                        position
                    )
                }
            }

            // Draws the rounded box and the partially revealed tick path
            else -> {
                with(value as i1.d_2) {

                    // ---------- box ----------
                    val checkedCornerPx = x(k0.z_2.c)
                    // Flooring keeps the border a whole number, e.g. 2.6 becomes 2, which makes
                    // checkedStrokePx 1.
                    val checkedCornerRadiusPx = floor(checkedCornerPx)
                    val checkedFillColor =
                        ((first as a3_2<*>).value as g1.t_2).a
                    val checkedStrokeColor =
                        ((second as a3_2<*>).value as g1.t_2).a
                    val checkedRadius = x(k0.z_2.d)
                    val checkedStrokePx = checkedCornerRadiusPx / 2f
                    val checkedStroke = i1.g_2(checkedCornerRadiusPx, 0f, 0, 0, 30)

                    val size = f1.f_2.d(b())
                    val fill = i1.f_2.b

                    // When this check on the two colors passes, a single shape is drawn at full
                    // size with no offset. Otherwise a fill and an outline are drawn separately.
                    if (g1.t_2.c(checkedFillColor, checkedStrokeColor)) {
                        i1.d_2.S(
                            this,
                            checkedFillColor,
                            0L,
                            androidx.room.s0_2.a(size, size),
                            t5.a_2.a(checkedRadius, checkedRadius),
                            fill,
                            226
                        )
                    } else {
                        // With size 60, border 2 and radius 8, the fill is 56 square at offset 2
                        // with radius 6. max stops the radius going negative, e.g. radius 1 gives
                        // 0.
                        val innerSize = size - 2 * checkedCornerRadiusPx
                        val innerRadius = max(0f, checkedRadius - checkedCornerRadiusPx)
                        i1.d_2.S(
                            this,
                            checkedFillColor,
                            x5.t_2.a(
                                checkedCornerRadiusPx,
                                checkedCornerRadiusPx
                            ),
                            androidx.room.s0_2.a(innerSize, innerSize),
                            t5.a_2.a(innerRadius, innerRadius),
                            fill,
                            224
                        )

                        // The outline sits half a border in, e.g. 58 square at offset 1 with
                        // radius 7 for the numbers above, so it lines up with the fill's edge.
                        val strokeSize = size - checkedCornerRadiusPx
                        val strokeRadius = checkedRadius - checkedStrokePx
                        i1.d_2.S(
                            this,
                            checkedStrokeColor,
                            x5.t_2.a(
                                checkedStrokePx,
                                checkedStrokePx
                            ),
                            androidx.room.s0_2.a(strokeSize, strokeSize),
                            t5.a_2.a(strokeRadius, strokeRadius),
                            checkedStroke,
                            224
                        )
                    }

                    // ---------- tick ----------
                    val tickColor =
                        ((third as a3_2<*>).value as g1.t_2).a
                    val tickLeft =
                        ((fourth as v.p0_2).value as Number).toFloat()
                    val tickRight =
                        ((fifth as v.p0_2).value as Number).toFloat()

                    // Uses the same floored width as the box border, with different other
                    // arguments.
                    val tickStrokePx = i1.g_2(checkedCornerRadiusPx, 0f, 2, 0, 26)

                    val box = f1.f_2.d(b())

                    // Each multiplier comes from wf.b_2.y, applied to a constant pair and
                    // tickRight, and is then scaled by the box size below.
                    val x1 = wf.b_2.y(0.4f, 0.5f, tickRight)
                    val y1 = wf.b_2.y(0.7f, 0.5f, tickRight)
                    val x2 = wf.b_2.y(0.5f, 0.5f, tickRight)
                    val y2 = wf.b_2.y(0.3f, 0.5f, tickRight)

                    (sixth as k0.t_2).a.e()
                    // The tick is three points: from 0.2 of the box across, through the x1, y1
                    // point, to 0.8 across.
                    sixth.a.a.moveTo(
                        box * 0.2f,
                        box * x2
                    )
                    sixth.a.a.lineTo(
                        box * x1,
                        box * y1
                    )
                    sixth.a.a.lineTo(
                        box * 0.8f,
                        box * y2
                    )

                    // Passing false keeps the measured path open, so its length covers only the
                    // two tick strokes.
                    sixth.b.a.setPath(
                        sixth.a.a,
                        false
                    )
                    // sixth.c.e() runs before sixth.c receives the partial path.
                    sixth.c.e()

                    // The range runs from 0 to length times tickLeft, e.g. 20 of a 40-long path
                    // when tickLeft is 0.5. A tickLeft of 0 gives nothing and 1 gives the whole
                    // tick.
                    sixth.b.a(
                        0f,
                        sixth.b.a.length * tickLeft,
                        sixth.c
                    )

                    s(
                        sixth.c,
                        tickColor,
                        tickStrokePx
                    )
                }
            }
        }
    }
}
