/*
 * Keeps two untyped slots, first and second, whose contents are fixed by the constructor used, and
 * every method casts them to the types it expects. The list constructor pairs formats with an
 * equal-length array that buildCaptionTracks fills, the Room methods expect a WorkDatabase_Impl in
 * first, and the view-transform methods expect a FloatArray in first and an IntArray in second.
 * Calling a method on an object whose slots hold other non-null types throws ClassCastException at
 * the cast, so the constructor chosen decides which methods may be called.
 */
package app.ui.row

import android.graphics.Rect
import android.os.Handler
import android.util.SparseIntArray
import android.view.View
import androidx.compose.runtime.e1_2
import androidx.room.RoomDatabase
import androidx.room.z0_2
import androidx.work.impl.WorkDatabase_Impl
import c9.g0_2
import com.google.android.exoplayer2.Format
import ea.b0_2
import ea.i0_2
import g1.d0_2
import i9.v_2
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import s.a0_2
import s.z_2
import y1.v0_2

/**
 * The library bodies (ExoPlayer caption tracks, Firebase transport event store, Room/WorkManager
 * preference and transaction, View transform matrix, androidx.collection) that the build had merged
 * into SlotHolder, moved here unchanged; the libraries ship them, so the build leaves this file out.
 */
@Suppress("UNCHECKED_CAST")
class SlotHolderLibrary : ac.d_2, v0_2, t8.b_2 {

    /**
     * Set by the constructor; each method casts it to its own expected type.
     */
    @JvmField
    var first: Any? = null

    /**
     * Set with first by every constructor except the no-argument one, which leaves both null.
     */
    @JvmField
    var second: Any? = null

    constructor()

    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }

    /**
     * Leaves first null and puts the argument in second, which isEmpty tests.
     */
    constructor(first: ug.a_2?) : this(null, first)

    /**
     * The array starts all null and has one entry per format; buildCaptionTracks fills entry i for
     * format i.
     */
    constructor(first: List<Format>) : this(first, arrayOfNulls<v_2>(first.size))

    /**
     * Flag 17 wraps the 512-byte buffer in the DataOutputStream held in second, so bytes written
     * through second collect in first; any flag not listed, such as 0, gives two new a0_2
     * instances, the case validateEntry relies on.
     */
    constructor(flag: Int) : this() {
        when (flag) {
            3 -> {
                this.first = Rect()
                this.second = Rect()
            }
            7 -> {
                val instance = db.b_2.c
                this.first = SparseIntArray()
                this.second = instance
            }
            8 -> {
                this.first = LinkedHashMap<Any?, Any?>()
                this.second = LinkedHashMap<Any?, Any?>()
            }
            9 -> {
                this.first = cd.f_2(25)
                this.second = i4.p()
            }
            17 -> {
                val stream = ByteArrayOutputStream(512)
                this.first = stream
                this.second = DataOutputStream(stream)
            }
            else -> {
                this.first = a0_2<Any?, Any?>()
                this.second = a0_2<Any?, Any?>()
            }
        }
    }

    /**
     * True only for a null second, for example after the ug.a_2 constructor was given null.
     */
    fun isEmpty() = (second as ug.a_2?) == null

    fun buildCaptionTracks(
        output: b0_2,
        scratch: hj.a_2
    ) {
        // Needs the list constructor's array, sized to the list at construction, so index i
        // matches format i.
        val captionTracks = this.second as Array<v_2?>
        for (i in captionTracks.indices) {
            scratch.i()
            scratch.o()
            val trackOutput = output.l(scratch.d, 3)
            val format = (this.first as List<*>)[i] as Format
            val mimeType = format.l
            // Only the CEA-608 and CEA-708 caption types are accepted here; any other type goes
            // into the message.
            wa.b_2.f(
                "application/cea-608" == mimeType || "application/cea-708" == mimeType,
                "Invalid closed caption mime type provided: $mimeType"
            )
            var formatId: String? = format.a
            // A format without an id takes scratch.f, read after scratch.o().
            if (formatId == null) {
                scratch.o()
                formatId = scratch.f as String?
            }
            val formatBuilder = g0_2()
            formatBuilder.a = formatId
            formatBuilder.k = mimeType
            formatBuilder.d = format.d
            formatBuilder.c = format.c
            formatBuilder.C = format.D
            formatBuilder.m = format.n
            val captionTrack = trackOutput as i0_2
            captionTrack.d(Format(formatBuilder))
            captionTracks[i] = captionTrack
        }
    }

    fun postToHandler(listener: androidx.viewpager2.widget.b_2) {
        // Waits until no other thread holds the lock on the listener.
        synchronized(listener) {}
        // With no Handler in first nothing is posted; the posted e9.i_2 carries this object, the
        // listener and 1.
        val handler = this.first as Handler?
        handler?.post(e9.i_2(this, listener, 1))
    }

    override fun get(): Any {
        // Each call makes new hb.c_2(3) and db.e_2 instances, while config is the shared y8.a_2.f.
        val wallClock = hb.c_2(3)
        val uptimeClock = db.e_2()
        val config = y8.a_2.f
        val store = (first as s8.e_2).get()
        return y8.i_2(
            wallClock,
            uptimeClock,
            config,
            store as y8.k_2?,
            second as ph.a_2?
        )
    }

    /**
     * The status is ignored; first is removed as a key from the map in second's c.
     */
    override fun onComplete(status: ac.i_2) {
        ((second as g6.s_2).c as MutableMap<Any?, Any?>).remove(first as ac.j_2?)
    }

    fun dispatchEvent(fire: s3.f_2) {
        val code = fire.b
        val executor = second as r3.c_2
        val listener = first as m.c_2?
        if (code == 0) {
            executor.execute(ac.m_2(21, listener, fire.a, false))
            return
        }
        executor.execute(androidx.viewpager2.widget.p(code, 5, listener))
    }


    fun runInTransaction(body: g6.d_2) {
        val _db: RoomDatabase = first as WorkDatabase_Impl
        _db.assertNotSuspendingTransaction()
        _db.beginTransaction()
        try {
            (second as g6.b_2).r(body)
            // Reached only if r returns, so an exception leaves the transaction unmarked and
            // endTransaction rolls it back.
            _db.setTransactionSuccessful()
        } finally {
            _db.endTransaction()
        }
    }

    fun getLongPreference(key: String): Long? {
        val _sql = "SELECT long_value FROM Preference where `key`=?"
        val _statement = z0_2.c(1, _sql)
        var _argIndex = 1
        _statement.bindString(_argIndex, key)
        val _db: RoomDatabase = first as WorkDatabase_Impl
        _db.assertNotSuspendingTransaction()
        val _cursor = _db.query(_statement, null)
        try {
            val _result: Long?
            if(_cursor.moveToFirst()) {
                _result = if (_cursor.isNull(0)) null else _cursor.getLong(0)
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            _statement.d()
        }
    }

    override fun a(view: View, matrix: FloatArray) {
        d0_2.d(matrix)
        // Adds the transforms of view and all its View ancestors into matrix.
        accumulateViewTransform(view, matrix)
    }

    fun accumulateViewTransform(view: View, m: FloatArray) {
        val parent = view.parent
        val target = first as FloatArray
        if (parent is View) {
            // Recursion folds the topmost ancestor in first; for example a view at left 10, top 5
            // with scrollY 20 then passes (0, -20) and afterwards (10, 5).
            accumulateViewTransform(parent, m)
            d0_2.d(target)
            d0_2.h(target, -view.scrollX.toFloat(), -view.scrollY.toFloat())
            y1.d0_2.s(m, target)
            d0_2.d(target)
            d0_2.h(target, view.left.toFloat(), view.top.toFloat())
            y1.d0_2.s(m, target)
        } else {
            // The topmost view uses its window location instead of left and top; second needs at
            // least two elements for x and y.
            val point = second as IntArray
            view.getLocationInWindow(point)
            d0_2.d(target)
            d0_2.h(target, -view.scrollX.toFloat(), -view.scrollY.toFloat())
            y1.d0_2.s(m, target)
            d0_2.d(target)
            d0_2.h(target, point[0].toFloat(), point[1].toFloat())
            y1.d0_2.s(m, target)
        }
        val viewMatrix = view.matrix
        // Identity matrices are skipped, so untransformed views add only their offsets.
        if (!viewMatrix.isIdentity) {
            g1.o_2.q(viewMatrix, target)
            y1.d0_2.s(m, target)
        }
    }

    fun validateEntry(key: e1_2) {
        // A missing value passes; a value that is not a z_2, or whose b is above zero, throws
        // ClassCastException.
        val value = (second as a0_2<Any?, Any?>).e(key)
        if (value != null) {
            if (value !is z_2<*>) {
                throw ClassCastException()
            }
            if (value.b > 0) {
                throw ClassCastException()
            }
        }
    }

    companion object {
        /** Writes the low 32 bits of [value] as four big-endian bytes. */
        @JvmStatic
        @Throws(IOException::class)
        fun writeUnsignedInt(stream: DataOutputStream, value: Long) {
            // For example 0x123456789 writes 0x23, 0x45, 0x67, 0x89, dropping the bits above 32.
            stream.writeByte((value ushr 24).toInt() and 0xff)
            stream.writeByte((value ushr 16).toInt() and 0xff)
            stream.writeByte((value ushr 8).toInt() and 0xff)
            stream.writeByte(value.toInt() and 0xff)
        }
    }
}
