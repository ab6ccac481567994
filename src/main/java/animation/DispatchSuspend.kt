/*
 * Builds an androidx.room.o_2 from 3, the action and the value, and passes it with owner.a to
 * si.u_2.k.
 */
package animation

suspend fun dispatchSuspend(value: pi.b0_2, owner: z.l_2, action: ClickActionListener) {
    si.u_2.k(owner.a, androidx.room.o_2(3, action, value))
}
