/*
 * Supplies per-node callbacks for a tree traversal that all share one BooleanRef. Kinds 0 and 1
 * return a traversal decision, and any other kind returns a Boolean. The secondary constructor
 * always builds kind 0.
 */
package compose.scroll

import compose.scroll.e_2
import kotlin.jvm.internal.Ref
import r1.l_2
import x1.m1_2
import x1.n1_2
import y.u0_2

class ScrollTraversalFunction(
    val state: Ref.BooleanRef,
    val kind: Int,
) : kotlin.Function1<Any?, Any> {
    // The first two arguments are accepted but not used.
    constructor(source: a5.e_2, startNode: e_2, state: Ref.BooleanRef) : this(state, 0)

    override operator fun invoke(node: Any?): Any = when (kind) {
        0 -> {
            val treeNode = node as e_2
            if (!treeNode.m) {
                m1_2.SkipSubtreeAndContinueTraversal
            } else {
                state.element = state.element
                m1_2.ContinueTraversal
            }
        }
        1 -> {
            val childNode = node as l_2
            if (childNode.o) {
                // At the first node whose o is true, the shared flag is cleared and the traversal
                // is cancelled.
                state.element = false
                m1_2.CancelTraversal
            } else {
                m1_2.ContinueTraversal
            }
        }
        else -> {
            val sn = node as n1_2
            // Once the flag is true it stays true, and every later call returns false. For
            // example, starting from false with n values false and then true, the calls return
            // true and then false.
            val nextValue = if (state.element) true else (sn as u0_2).n
            state.element = nextValue
            !nextValue
        }
    }
}
