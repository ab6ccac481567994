/*
 * Four callback roles share one class, and what param1 and param2 hold depends on which method
 * will run: a cancel hook, a permission-result hook, a database function that loads a batch of
 * stored events with their metadata, and a guarded task that either deletes events or records
 * dropped-event counts. Each method casts both params to the types it needs, so whoever builds the
 * object must pair them with the method that will be called; kind is read only by execute.
 */
package app.chat

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.cancel.CancelListener
import app.eventstore.DatabaseFunction
import app.eventstore.EventMetadata
import app.eventstore.PersistedEvent
import app.eventstore.SQLiteEventStore
import app.metrics.DropReason
import app.permission.PermissionResultListener
import app.runtime.TransportContext
import app.synchronization.GuardedTask
import app.task.CancellableTask
import app.transport.Priority
import app.upload.EventUploader
import com.dratevex.apebase.api.rxjava.SubscriberOnErrorListener
import com.dratevex.apebase.api.rxjava.SubscriberOnNextListener
import com.dratevex.apebase.base.BaseEntity
import com.dratevex.apebase.util.ted.TedPermissionUtils
import com.dratevex.um3.ui.chat.entity.CollectInfo
import com.dratevex.um3.ui.chat.entity.SentenceInfo
import com.dratevex.um3.ui.chat.entity.WordInfo

/**
 * The library branches (Firebase transport-runtime event store, TedPermission result, fragment
 * cancel follow-up) that the build had merged into ActionHandler, moved here unchanged; the
 * libraries ship them, so the build leaves this file out.
 */
class ActionHandlerLibrary(
    val kind: Int,
    val param1: Any?,
    val param2: Any?
) : PermissionResultListener, CancelListener, GuardedTask, DatabaseFunction {

    /**
     * Cancels the task first and only then runs the follow-up held in param2.
     */
    override fun onCancel() {
        (param1 as CancellableTask).cancel()
        (param2 as androidx.fragment.app.g_2).run()
    }

    /**
     * param1 is the context and param2 the string handed to onDialResult together with both result
     * lists; either may be null as far as these casts go.
     */
    override fun onResult(grantedList: ArrayList<String>?, deniedList: ArrayList<String>?) {
        TedPermissionUtils.onDialResult(param2 as String?, param1 as Context?, grantedList, deniedList)
    }

    override fun apply(db: Any?): Any? {
        db as SQLiteDatabase
        var store = param1 as SQLiteEventStore
        val eventCount = store.config.loadBatchSize
        val context = param2 as TransportContext
        // The batch starts with events of the context's own priority, up to loadBatchSize.
        val loadedEvents = store.loadEvents(db, context, eventCount)
        // fill the rest of the batch with events of the other priorities
        for (priority in Priority.values()) {
            // Other priorities fill the rest in Priority.values() order, each asked only for what
            // is still missing. For example, with a batch size of 50 and 30 events loaded, the
            // next priority is asked for 20, and once the batch is full the loop stops before
            // building another context.
            if (priority != context.priority) {
                val size = loadedEvents.size
                val remaining = store.config.loadBatchSize - size
                if (remaining <= 0) {
                    break
                }
                val contextBuilder = TransportContext.builder()
                contextBuilder.setBackendName(context.backendName)
                if (priority == null) {
                    throw NullPointerException("Null priority")
                }
                contextBuilder.priority = priority
                contextBuilder.extras = context.extras
                loadedEvents.addAll(store.loadEvents(db, contextBuilder.build(), remaining))
            }
        }
        val eventIdMapToMetaList = HashMap<Long, MutableSet<EventMetadata>>()
        // Builds one IN list of all loaded ids, e.g. ids 4, 7 and 9 give event_id IN (4,7,9), so
        // metadata for the whole batch comes from a single query.
        val query = StringBuilder("event_id IN (")
        for (i in loadedEvents.indices) {
            query.append(loadedEvents[i].id)
            if (i < loadedEvents.size - 1) {
                query.append(',')
            }
        }
        query.append(')')

        val cursor = db.query(
            "event_metadata",
            arrayOf("event_id", "name", "value"),
            query.toString(),
            null,
            null,
            null,
            null
        )
        try {
            // Rows are grouped by event id into sets, so each event collects every name and value
            // pair stored for it; the cursor is closed even when reading fails.
            while (cursor.moveToNext()) {
                val eventId = cursor.getLong(0)
                var metaList = eventIdMapToMetaList[eventId]
                if (metaList == null) {
                    metaList = HashSet()
                    eventIdMapToMetaList[eventId] = metaList
                }
                metaList.add(EventMetadata(cursor.getString(1), cursor.getString(2)))
            }
        } finally {
            cursor.close()
        }

        // attach the stored metadata to the loaded events
        for (i in loadedEvents.indices) {
            val persistedEvent = loadedEvents[i]
            // Events with no metadata rows are left as loaded; the others are rebuilt with their
            // metadata added and replace the old entry at the same index, so the batch keeps its
            // order.
            if (!eventIdMapToMetaList.containsKey(persistedEvent.id)) {
                continue
            }
            val builder = persistedEvent.event.toBuilder()
            for (e in eventIdMapToMetaList[persistedEvent.id]!!) {
                builder.addMetadata(e.name, e.value)
            }
            loadedEvents[i] = PersistedEvent(persistedEvent.id, persistedEvent.transportContext, builder.build())
        }
        return loadedEvents
    }

    override fun execute(): Any? {
        return when (kind) {
            4 -> {
                var param = param1 as EventUploader
                var store = param.eventStore as SQLiteEventStore
                val eventIds = param2 as Iterable<Long?>
                // The delete runs only when there is at least one id.
                if (eventIds.iterator().hasNext()) {
                    val statement =
                        store.getDb().compileStatement("DELETE FROM events WHERE _id in ${SQLiteEventStore.toIdList(eventIds)}")
                    statement.execute()
                }
                null
            }
            else -> {
                var param = param1 as EventUploader
                var store = param.metricsStore as SQLiteEventStore
                val eventStatsByReason = param2 as HashMap<String, Int>
                // Each map entry is recorded as a drop count under its key, with every count filed
                // under the INVALID_PAYLOD reason and widened from Int to Long.
                for (entry in eventStatsByReason.entries) {
                    var clientDriver = entry.value.toLong()
                    val driver = DropReason.INVALID_PAYLOD
                    var transName = entry.key
                    store.recordLogEventDropped(clientDriver, driver, transName)
                }
                null
            }
        }
    }
}
