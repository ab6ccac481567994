/*
 * Serves several library interfaces from one class: each interface method casts `target` to the
 * type it needs, so a holder built with the wrong target fails with a ClassCastException, and
 * `execute` also branches on `kind`. `doSend` posts one gzip-compressed JSON request and turns
 * each outcome into a status value. `execute` maintains an event store inside database
 * transactions. `removeListener` edits a shared observer list under a lock. The other members
 * adapt a stored client, listener, format, seek map or insets holder to the interface being
 * called.
 */
package app.auth

import android.content.Context
import android.util.Log
import android.view.View
import com.dratevex.apebase.api.rxjava.SubscriberOnNextListener
import com.dratevex.apebase.base.BaseEntity
import com.google.android.exoplayer2.Format
import com.google.firebase.encoders.EncodingException
import ea.h0_2
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.Util
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import v3.v_2
import v3.x1_2

/**
 * The library branches (Room/SupportSQLite factory, OkHttp EventListener/EventSource factories,
 * Firebase datatransport, ExoPlayer, Compose, core WindowInsets) that the build had merged into
 * TaskDispatcher, moved here unchanged; the libraries ship them, so the build leaves this file out.
 */
public class TaskDispatcherLibrary(@JvmField val kind: Int, @JvmField val target: Any?) : 
        i9.c_2,
        t9.k_2<Any?>,
        z8.b_2<Any?>,
        v_2,
        k5.c_2,
        EventListener.Factory,
        EventSource.Factory {

    /**
     * The target is the Context. A null or empty configuration name is rejected before anything is
     * opened; otherwise the context, name and callback go to `l5.h` with both flags set to true.
     */
    override fun create(configuration: k5.b_2): k5.d_2 {
        val context = target as Context
        val callback = configuration.c
        val name = configuration.b
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        return l5.h(context, name, callback, true, true)
    }

    override fun create(call: Call): EventListener {
        // Every call gets a listener from `Util.a`, built from the same wrapped listener held in
        // `target` together with that call.
        return Util.a(target as EventListener, call)
    }

    /**
     * Maps the decoder check against the stored format to an int: 1 when `c` accepts the format, 0
     * when it declines, and -1 when the check throws `t9.i_2`.
     */
    override fun a(o: Any?): Int {
        val format = target as Format
        val decoderInfo = o as t9.d_2
        return try {
            if (decoderInfo.c(format)) 1 else 0
        } catch (e: t9.i_2) {
            -1
        }
    }

    /**
     * Opens one POST per call and returns an `h0_2` of status code, redirect URL and a long.
     * Failures while connecting or encoding become 500 or 400 without throwing. An IOException
     * raised while reading the status or the response body reaches the caller.
     */
    @Throws(IOException::class)
    fun doSend(request: a3.c_2): h0_2 {
        val backend = target as p8.b_2
        val string = "TRuntime." + "CctTransportBackend"
        val loggable = Log.isLoggable(string, 4)
        val url = request.a as URL
        if (loggable) {
            Log.i(string, String.format("Making request to: %s", url))
        }
        val connection = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend's `g` field.
        connection.setConnectTimeout(30000)
        connection.setReadTimeout(backend.g)
        connection.setDoOutput(true)
        // Redirects are not followed automatically; the 301, 302 and 307 branch below hands the
        // Location back instead.
        connection.setInstanceFollowRedirects(false)
        connection.setRequestMethod("POST")
        connection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/")
        // The body is written gzip-compressed to match these headers. Accept-Encoding only asks
        // for gzip, which is why the response is unwrapped only when the server actually says
        // gzip.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        // The API key header is added only when the request carries a key.
        val apiKey = request.c as String?
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // The gzip stream is closed inside the connection stream's `use`, so its trailer is
            // written before the connection output closes.
            connection.getOutputStream().use { outputStream ->
                GZIPOutputStream(outputStream).use { gzipOutputStream ->
                    backend.a.encode(request.b as q8.j_2, BufferedWriter(OutputStreamWriter(gzipOutputStream)))
                }
            }
        } catch (ex: ConnectException) {
            // ConnectException and UnknownHostException are caught before the broader IOException.
            // An unreachable host therefore reports 500, whereas any other IOException while
            // writing reports 400.
            pe.a_2.m(ex, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return h0_2(500, null, 0L)
        } catch (ex2: UnknownHostException) {
            pe.a_2.m(ex2, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return h0_2(500, null, 0L)
        } catch (ex3: EncodingException) {
            pe.a_2.m(ex3, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return h0_2(400, null, 0L)
        } catch (ex4: IOException) {
            pe.a_2.m(ex4, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return h0_2(400, null, 0L)
        }
        // The status is read only after the whole body has been sent.
        val responseCode = connection.getResponseCode()
        val s = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(s, 4)) {
            Log.i(s, String.format("Status Code: %d", responseCode))
        }
        pe.a_2.j("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        pe.a_2.j("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // Example: a 307 response returns `h0_2(307, URL of the Location header, 0)` and leaves
        // the body unread.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return h0_2(responseCode, URL(connection.getHeaderField("Location")), 0L)
        }
        // Any other non-200 code, such as 503, returns that code with no URL and 0.
        if (responseCode != 200) {
            return h0_2(responseCode, null, 0L)
        }
        return connection.getInputStream().use { inputStream ->
            val gzipInputStream: InputStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                GZIPInputStream(inputStream)
            } else {
                inputStream
            }
            // The result is built inside the nested `use` blocks, so the body is parsed before
            // both streams close.
            gzipInputStream.use { stream ->
                h0_2(responseCode, null, q8.n_2.a(BufferedReader(InputStreamReader(stream))).a)
            }
        }
    }

    /**
     * Removes the target observer from the shared list held in `x0.l_2.h`, holding the lock on
     * `x0.l_2.c`.
     */
    fun removeListener() {
        val observer = target as ei.e_2?
        synchronized(x0.l_2.c) {
            val observers = x0.l_2.h as List<*>
            // A new list is built and swapped in rather than editing the old one in place, so
            // anyone still holding the old list keeps its contents unchanged.
            val list = ArrayList<Any?>(rh.n_2.X(observers, 10))
            var removed = false
            // Only the first matching entry is dropped
            for (item in observers) {
                var keep = true
                // Example: for [A, B, A], removing A gives [B, A]. With no match, the new list
                // equals the old one.
                if (!removed && item == observer) {
                    removed = true
                    keep = false
                }
                if (keep) {
                    list.add(item)
                }
            }
            // The replacement is assigned while the lock is still held, so two removals cannot
            // overwrite each other's result.
            x0.l_2.h = list
        }
    }

    /**
     * Scales `l` by `seekMap.e` per million and passes the result to `wa.v_2.i` with bounds 0 and
     * `j - 1`. Example: l = 2,000,000 and e = 44,100 give 88,200 before the bounds apply.
     */
    override fun d(l: Long): Long {
        val seekMap = target as i9.o_2
        return wa.v_2.i(l * seekMap.e / 1000000L, 0L, seekMap.j - 1L)
    }

    override fun execute(): Any? {
        val y = target
        // Kinds 8, 9 and 10 run store queries inside one transaction each. Every other kind takes
        // the scheduler branch.
        return when (kind) {
            8 -> {
                val store = y as y8.i_2
                val e = u8.a_2.e
                // The builder's fields are reset to empty values before the query result is read
                // through `d7.o_2`, which also receives the store, the map and 5.
                val builder = g6.n_2()
                builder.a_5 = null
                builder.b = ArrayList()
                builder.c = null
                builder.d = ""
                val map = HashMap<Any?, Any?>()
                val database = store.c()
                // `endTransaction` sits in a finally block, so the work commits only if
                // `setTransactionSuccessful` was reached; an exception rolls it back.
                database.beginTransaction()
                try {
                    val metrics = y8.i_2.s(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf<String>()), d7.o_2(store, map, builder, 5)) as u8.a_2
                    database.setTransactionSuccessful()
                    metrics
                } finally {
                    database.endTransaction()
                }
            }
            9 -> {
                val store = y as y8.i_2
                // The cutoff is `store.b.i()` minus `store.d.d`. Example: 1,000,000 minus 600,000
                // selects rows with timestamp_ms below 400,000.
                val n = store.b.i() - store.d.d
                val database = store.c()
                database.beginTransaction()
                try {
                    // The same argument array feeds both the count query and the delete. Within
                    // the transaction, the rows counted are exactly the rows removed.
                    val array = arrayOf(n.toString())
                    val cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", array)
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val string = cursor.getString(1)
                            // Each transport's count of expired rows is recorded under
                            // MESSAGE_TOO_OLD before those rows are deleted.
                            store.o(count, u8.c_2.MESSAGE_TOO_OLD, string)
                        }
                    } finally {
                        cursor.close()
                    }
                    // The number of deleted rows becomes this branch's result.
                    val delete = database.delete("events", "timestamp_ms < ?", array)
                    database.setTransactionSuccessful()
                    delete
                } finally {
                    database.endTransaction()
                }
            }
            10 -> {
                val store = (y as x8.k_2).i as y8.i_2
                val database = store.c()
                database.beginTransaction()
                try {
                    // Clearing the dropped-event counts and stamping the upload time share one
                    // transaction, so either both take effect or neither does.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.b.i()).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                null
            }
            else -> {
                // For each context returned by the store's `g` query, calls `scheduler.c.a` with 1
                // and false.
                val scheduler = y as x8.l_2
                for (context in (scheduler.b as y8.i_2).g(i0.p(17)) as Iterable<r8.j_2>) {
                    scheduler.c.a(context, 1, false)
                }
                null
            }
        }
    }

    /**
     * Holder state is updated and its entries are visited only when either combined inset value
     * differs from what the holder already stores.
     */
    override fun k(view: View, insets: x1_2): x1_2 {
        val holder = target as y3.d_2
        val impl = insets.a
        val insetsMax = n3.c_2.b(impl.f(519), impl.f(64))
        val insetsIgnoringVisibility = n3.c_2.b(impl.g(519), impl.g(64))
        if (insetsMax != holder.c || insetsIgnoringVisibility != holder.d) {
            holder.c = insetsMax
            holder.d = insetsIgnoringVisibility
            val entries = holder.b
            // Entries are walked from the last to the first.
            for (i in entries.size - 1 downTo 0) {
                val callbacks = (entries[i] as y3.a_2).a
                val n = callbacks.size - 1
                if (n >= 0) {
                    throw nh.a_2.b(n, callbacks)
                }
            }
        }
        // The insets are returned unchanged in every case.
        return insets
    }

    /**
     * Each call builds a new event source from the stored OkHttpClient.
     */
    override fun newEventSource(request: Request, listener: EventSourceListener): EventSource {
        return EventSources.a(target as OkHttpClient, request, listener)
    }

}
