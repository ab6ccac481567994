/*
 * Runs one deferred dispatch, picked by kind, and casts target and payload to the types that
 * branch expects. A target or payload of another type throws ClassCastException only when run()
 * reaches the cast, not at construction. Kind 0 passes the code and data on through the reporter's
 * d. Kind 1 hands a result to a waiting callback or stores it. Kind 2 wraps a send failure in an
 * Intent. Any other kind fans an event out to a set of holders.
 */
package app.callbacks

import app.callbacks.b_2
import app.callbacks.f_2
import android.content.Intent
import android.content.IntentSender
import b.o_2
import c9.a1_2
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet

class DispatchRunnable(
    val code: Int,
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : Runnable {

    /**
     * Builds a kind 0 runnable, with the reporter as target and the data as payload.
     */
    constructor(reporter: b_2, code: Int, data: Serializable?) : this(code, 0, reporter, data)

    override fun run() {
        when (kind) {

            // Forwards a result code to the reporter's callback
            0 -> {
                val m = target as b_2
                val dispatcher =
                    m.d as f_2
                val data = payload as Serializable?

                dispatcher.b(
                    code,
                    data
                )
            }

            // Delivers an activity result to its registered callback or keeps it pending
            1 -> {
                val result = (payload as f.a_2).a
                val callback: e.h = target as o_2
                // A code with no entry in map a does nothing, so the result is dropped.
                val key = callback.a[code]

                if (key != null) {
                    val r = callback.e[key]
                    // With no callback registered under the key, the result is moved into map f so
                    // it can be picked up later, and the key is taken out of g.
                    if (r?.a == null) {
                        callback.g.remove(key)
                        callback.f[key] = result
                    } else {
                        val c = r.a as e.a_2<Any?>
                        // The callback runs only if the key was still in d, so removing it there
                        // stops a second delivery for the same key.
                        if (callback.d.remove(key)) {
                            c.onActivityResult(result)
                        }
                    }
                }
            }

            // Reports a failed intent sender launch
            2 -> {
                val request = payload as IntentSender.SendIntentException

                val intent =
                    Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra(
                            "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                            request
                        )

                val activity =
                    target as o_2

                activity.a(
                    code,
                    0,
                    intent
                )
            }

            // Notifies every active listener of the event
            else -> {
                val listeners =
                    target as CopyOnWriteArraySet<wa.i_2>

                // Iterating a CopyOnWriteArraySet walks a snapshot, so holders added or removed
                // during dispatch neither throw nor join this round.
                for (holder in listeners) {

                    if (!holder.d) {

                        val key = code
                        // A code of -1 sends the event without recording a key in the holder's b.
                        if (key != -1) {
                            holder.b.a.append(key, true)
                        }

                        // c is set before the event is passed on, so it is already true while the
                        // listener runs.
                        holder.c = true

                        val eventListener: a1_2 =
                            holder.a

                        val event =
                            payload as wa.g_2

                        event.a(eventListener)
                    }
                }
            }
        }
    }
}
