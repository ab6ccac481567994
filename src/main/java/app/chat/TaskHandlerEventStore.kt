/*
 * Stores events in an SQLite event store, reads them back, and builds client metrics from counts
 * of dropped events. The kind field picks the branch in apply. execute stores one event by running
 * a kind-3 instance inside the store's transaction, then calls workScheduler.schedule for the
 * event's context. In kind 3, each event gets its context row looked up or created, then gets its
 * events row, any payload chunks and one metadata row per entry. Kind 4 fills a caller's list from
 * a cursor of event rows, and any other kind folds a cursor of drop counts into a ClientMetrics.
 * param1 to param3 are untyped and cast differently per kind, so callers must pass them in the
 * order each branch reads them.
 */
package app.chat

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.Log
import app.auth.GuideViewModel
import app.eventstore.DatabaseFunction
import app.eventstore.EventStoreConfig
import app.eventstore.PersistedEvent
import app.eventstore.SQLiteEventStore
import app.eventstore.TimeWindowQuery
import app.events.EventBuilder
import app.logging.Logging
import app.metrics.ClientMetrics
import app.metrics.DropReason
import app.metrics.DroppedEventCount
import app.metrics.GlobalMetrics
import app.metrics.LogEventState
import app.metrics.LogSourceMetrics
import app.metrics.StorageMetrics
import app.runtime.EncodedPayload
import app.runtime.EventInternal
import app.runtime.TransportContext
import app.scheduling.EventScheduler
import app.synchronization.GuardedTask
import app.transport.Encoding
import app.ui.row.IncludeTopBinding
import app.util.PriorityMapping
import com.dratevex.apebase.api.rxjava.SubscriberOnNextListener
import com.dratevex.apebase.base.BaseEntity
import com.dratevex.apebase.base.UserInfo
import com.dratevex.apebase.util.Utils
import com.dratevex.apebase.util.sp.SPUtils
import com.dratevex.um3.ui.chat.entity.WordInfo
import com.google.gson.Gson
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import kotlin.math.ceil
import kotlin.math.min

/**
 * The Firebase transport-runtime branches (SQLiteEventStore transactions) that the build had merged into
 * TaskHandler, moved here unchanged; the library ships them, so the build leaves this file out.
 */
class TaskHandlerEventStore(
    val param1: Any?,
    val param2: Any?,
    val param3: Any?, val kind: Int
) : GuardedTask, DatabaseFunction {

    /**
     * Entry point for storing one event: param1 must be the EventScheduler, param2 the
     * TransportContext and param3 the EventInternal.
     */
    override fun execute(): Any? {
        val arg1 = param1 as EventScheduler
        var store = arg1.eventStore as SQLiteEventStore
        val context = param2 as TransportContext
        val event = param3 as EventInternal
        val tag = "TRuntime.SQLiteEventStore"
        // The debug line is built only when the tag is loggable at DEBUG, so the string is not
        // formatted otherwise.
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(
                tag,
                "Storing event with priority=${context.priority}, name=${event.transportName} for destination ${context.backendName}"
            )
        }
        // The nested instance gets store, event and context in that order, because kind 3 reads
        // param2 as the event and param3 as the context. The id it returns is cast but not kept.
        store.inTransaction(TaskHandlerEventStore(store, event, context, 3)) as Long
        // Scheduling runs after the transaction call has returned, and execute itself always
        // yields null.
        arg1.workScheduler.schedule(context, 1, false)
        return null
    }

    override fun apply(p0: Any?): Any? {
        when (kind) {
            3 -> {
                var db = p0 as SQLiteDatabase
                var store = param1 as SQLiteEventStore
                // Size on disk is page_size times page_count. For example, 4096-byte pages times
                // 2560 pages gives 10,485,760 bytes.
                val pageCount = store.getDb()
                    .compileStatement("PRAGMA page_count").simpleQueryForLong()
                val pageSize = store.getDb()
                    .compileStatement("PRAGMA page_size").simpleQueryForLong()
                val actualSize = pageSize * pageCount
                val maxSizeBytes = store.config.maxStorageSizeInBytes
                val event = param2 as EventInternal
                val dropEventSignal = event.transportName
                // At or over the configured limit, nothing is written: one drop is recorded as
                // CACHE_FULL for this transport name and -1 is returned in place of a row id.
                if (actualSize >= maxSizeBytes) {
                    val driver = DropReason.CACHE_FULL
                    store.recordLogEventDropped(1, driver, dropEventSignal)
                    return -1L
                } else {
                    var context = param3 as TransportContext
                    // Each event row needs a context_id, so an unknown context is inserted first
                    // and db.insert's new row id is used.
                    val contextId = SQLiteEventStore.getTransportContextId(db, context)
                    val id: Long
                    if (contextId != null) {
                        id = contextId
                    } else {
                        // unknown transport context: register it first
                        val values = ContentValues()
                        values.put("backend_name", context.backendName)
                        values.put("priority", PriorityMapping.toInt(context.priority))
                        // New contexts start with next_request_ms 0. Extras are Base64-encoded and
                        // only stored when present.
                        values.put("next_request_ms", 0)
                        val extras = context.extras
                        if (extras != null) {
                            values.put("extras", Base64.encodeToString(extras, Base64.DEFAULT))
                        }
                        id = db.insert("transport_contexts", null, values)
                    }
                    val encodedData = event.encodedPayload
                    val payloadBytes = encodedData.bytes
                    val availableBytesInRow = store.config.maxBlobByteSizePerRow
                    // A payload exactly maxBlobByteSizePerRow long still counts as inline. Only
                    // longer payloads are split.
                    val blobFitsInRow = payloadBytes.size <= availableBytesInRow
                    val contentValues = ContentValues()
                    contentValues.put("context_id", id)
                    contentValues.put("transport_name", dropEventSignal)
                    contentValues.put("timestamp_ms", event.eventMillis)
                    contentValues.put("uptime_ms", event.uptimeMillis)
                    contentValues.put("payload_encoding", encodedData.encoding.name)
                    contentValues.put("code", event.code)
                    contentValues.put("num_attempts", 0)
                    contentValues.put("inline", blobFitsInRow)
                    // Chunked events keep an empty payload here and inline=false, which is what
                    // the kind-4 reader checks to go to event_payloads.
                    contentValues.put("payload", if (blobFitsInRow) payloadBytes else ByteArray(0))
                    val eventId = db.insert("events", null, contentValues)
                    // payloads too big for one row are stored in chunks
                    if (!blobFitsInRow) {
                        // Worked example: a 250-byte payload with 100 bytes per row gives
                        // ceil(2.5) = 3 chunks: [0,100), [100,200) and [200,250). The last end
                        // index is capped at the payload size by min.
                        val numChunks =
                            ceil(payloadBytes.size / availableBytesInRow.toDouble()).toInt()
                        for (i in 1..numChunks) {
                            val start = (i - 1) * availableBytesInRow
                            val length = min(i * availableBytesInRow, payloadBytes.size)
                            val chunk = Arrays.copyOfRange(payloadBytes, start, length)
                            val values = ContentValues()
                            values.put("event_id", eventId)
                            // sequence_num starts at 1 and is the order the reader joins the
                            // chunks back in.
                            values.put("sequence_num", i)
                            values.put("bytes", chunk)
                            db.insert("event_payloads", null, values)
                        }
                    }
                    // Each metadata entry becomes its own event_metadata row keyed by the new
                    // event id.
                    for (entry in Collections.unmodifiableMap(event.metadata)
                        .entries) {
                        val values = ContentValues()
                        values.put("event_id", eventId)
                        values.put("name", entry.key)
                        values.put("value", entry.value)
                        db.insert("event_metadata", null, values)
                    }
                    return eventId
                }
            }
            4 -> {
                // Expects cursor columns in this order: 0 id, 1 transport_name, 2 timestamp_ms, 3
                // uptime_ms, 4 payload_encoding, 5 payload, 6 code, 7 inline. Results are appended
                // to the list given as param2.
                val cursor = p0 as Cursor
                val store = param1 as SQLiteEventStore
                val events = param2 as ArrayList<PersistedEvent>
                val context = param3 as TransportContext
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    val builder = EventBuilder()
                    builder.metadata = HashMap()
                    val transportName = cursor.getString(1)
                    // A null transport name throws here, which stops reading the rest of the
                    // cursor.
                    val requireNonNull = Objects.requireNonNull(transportName, "Null transportName")
                    builder.transportName = requireNonNull
                    builder.eventMillis = cursor.getLong(2)
                    builder.uptimeMillis = cursor.getLong(3)
                    // A nonzero inline column means the payload blob in column 5 is the whole
                    // payload. Otherwise it is rebuilt from chunks.
                    if (cursor.getInt(7) != 0) {
                        val encodingRaw = cursor.getString(4)
                        // A missing encoding name falls back to the store's default encoding.
                        var encoding = SQLiteEventStore.DEFAULT_ENCODING
                        if (encodingRaw != null) {
                            encoding = Encoding(encodingRaw)
                        }
                        builder.encodedPayload = EncodedPayload(encoding, cursor.getBlob(5))
                    } else {
                        val encodingRaw = cursor.getString(4)
                        var encoding = SQLiteEventStore.DEFAULT_ENCODING
                        if (encodingRaw != null) {
                            encoding = Encoding(encodingRaw)
                        }
                        val idStr = id.toString()
                        // the payload is stored in chunks, joined in sequence order
                        val cursor1 = store.getDb().query(
                            "event_payloads",
                            arrayOf("bytes"),
                            "event_id = ?",
                            arrayOf(idStr),
                            null,
                            null,
                            "sequence_num"
                        )
                        // Two passes: the first sums the chunk sizes, the second copies each chunk
                        // in at a running offset. Chunks of 100, 100 and 50 bytes land at offsets
                        // 0, 100 and 200 of a 250-byte array.
                        val join = try {
                            val blobs = ArrayList<ByteArray>()
                            var length = 0
                            while (cursor1.moveToNext()) {
                                blobs.add(cursor1.getBlob(0))
                                length += blobs[blobs.size - 1].size
                            }
                            val join = ByteArray(length)
                            var position = 0
                            for (j in blobs.indices) {
                                val bytes = blobs[j]
                                System.arraycopy(bytes, 0, join, position, bytes.size)
                                position += bytes.size
                            }
                            join
                        } finally {
                            // The chunk cursor is closed even when reading or copying throws.
                            cursor1.close()
                        }
                        builder.encodedPayload = EncodedPayload(encoding, join)
                    }
                    // code stays unset on the builder when the column is SQL NULL.
                    if (!cursor.isNull(6)) {
                        builder.code = cursor.getInt(6)
                    }
                    events.add(PersistedEvent(id, context, builder.build()))
                }
            }
            else -> {
                // Any kind other than 3 or 4: reads rows of transport name, reason code and a
                // long. It groups them by transport name into the map given as param2, and uses
                // param3 as a holder for the parts of the result.
                val cursor = p0 as Cursor
                val emptyMap = param2 as HashMap<String, ArrayList<DroppedEventCount>>
                while (cursor.moveToNext()) {
                    val transportName = cursor.getString(0)
                    val code = cursor.getInt(1)
                    // Codes 0 to 6 map to a fixed DropReason. Any other value, for example 9, is
                    // logged as a warning and counted as REASON_UNKNOWN.
                    val driver = when {
                        code == 0 -> DropReason.REASON_UNKNOWN
                        code == 1 -> DropReason.MESSAGE_TOO_OLD
                        code == 2 -> DropReason.CACHE_FULL
                        code == 3 -> DropReason.PAYLOAD_TOO_BIG
                        code == 4 -> DropReason.MAX_RETRIES_REACHED
                        code == 5 -> DropReason.INVALID_PAYLOD
                        code == 6 -> DropReason.SERVER_ERROR
                        else -> {
                            val s1 = "SQLiteEventStore"
                            Logging.w(
                                s1,
                                "%d is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                code
                            )
                            DropReason.REASON_UNKNOWN
                        }
                    }
                    val id = cursor.getLong(2)
                    // The list for a transport name is created the first time that name is seen,
                    // so repeated names add to one list.
                    if (!emptyMap.containsKey(transportName)) {
                        emptyMap[transportName] = ArrayList<DroppedEventCount>()
                    }
                    emptyMap[transportName]?.add(DroppedEventCount(id, driver))
                }
                val entrySet = emptyMap.entries.iterator()
                while (true) {
                    if (!entrySet.hasNext()) {
                        break
                    }
                    val entry = entrySet.next()
                    val bak = param3 as IncludeTopBinding
                    // Each transport name becomes one LogSourceMetrics whose list of drop counts
                    // cannot be modified.
                    val d = LogSourceMetrics(entry.key, Collections.unmodifiableList(entry.value))
                    (bak.logSourceMetrics as ArrayList<LogSourceMetrics>).add(d)
                }
                val store = param1 as SQLiteEventStore
                // The storage limit reported is the default config's maximum, read from
                // EventStoreConfig.DEFAULT rather than from this store's config.
                val maxBytes = EventStoreConfig.DEFAULT.maxStorageSizeInBytes
                val lastGaugeMetrics =
                    store.inTransaction(TimeWindowQuery(store.wallClock.getTime())) as LogEventState
                val driver = store.getDb()
                    .compileStatement("PRAGMA page_count").simpleQueryForLong()
                val pageSize = store.getDb()
                    .compileStatement("PRAGMA page_size").simpleQueryForLong()
                val totalBytes = driver * pageSize
                val storageMetrics = StorageMetrics(totalBytes, maxBytes)
                val topBinding = param3 as IncludeTopBinding
                topBinding.timeWindow = lastGaugeMetrics
                topBinding.globalMetrics =
                    GlobalMetrics(storageMetrics)
                topBinding.namespace = store.namespaceProvider.get() as String
                // Each part is read back from the holder, so the holder's fields must all have
                // been set just above.
                return ClientMetrics(
                    topBinding.timeWindow as LogEventState,
                    Collections.unmodifiableList(topBinding.logSourceMetrics as ArrayList<LogSourceMetrics>),
                    topBinding.globalMetrics as GlobalMetrics,
                    topBinding.namespace as String
                )
            }
        }
        // Kinds 3 and 4 fall through to here without a value of their own unless kind 3 returned
        // earlier.
        return null
    }
}
