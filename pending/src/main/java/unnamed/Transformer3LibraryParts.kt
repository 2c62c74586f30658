// Copies of library internals (Firebase registrars and messaging topics, Compose text and colour-space helpers, Health Connect binder, transport SQL) from Transformer3: they can't compile against the stand-ins.
package unnamed

import android.database.sqlite.SQLiteDatabase
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException
import android.util.Base64
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.text.TextInclusionStrategy
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.FirestoreRegistrar
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ArrayList

/**
 * One class implements many callback interfaces. The id fixed at construction picks the branch
 * inside apply, handle, isIncluded and create. The overrides that never read id (invoke, onSuccess
 * and both then methods) behave the same for every instance.
 */
class Transformer3LibraryParts(private val id: Int) : SuccessContinuation<Any?, Any?>, Hasher,
    OnSuccessListener<Any?>, Applier, ProviderCallback, ValueMapper2,
    DoubleFunction, SharedCallback, TextInclusionStrategy, SharedHandler, Continuation<Any?, Any?> {
    /**
     * This constructor ignores its CallbackSource and fixes id at 10. With id 10, apply takes the
     * SQL branch, handle throws, isIncluded uses b and create uses the Firestore registrar.
     */
    constructor(source: CallbackSource) : this(10)
    companion object {
        // These are shared, preallocated instances. Ids 25 to 29 match no listed case in any id
        // switch, so each one takes the else branch everywhere.
        val instance25 = Transformer3LibraryParts(25)
        val instance26 = Transformer3LibraryParts(26)
        val instance27 = Transformer3LibraryParts(27)
        val instance28 = Transformer3LibraryParts(28)
        val instance29 = Transformer3LibraryParts(29)

        @Throws(RemoteException::class)
        fun callHealthDataService(service: IInterface): Int? {
            val proxy = service as ReportIdentifier
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                // The interface token must match the descriptor the remote side checks, or the
                // service rejects the call.
                data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService")
                proxy.remote.transact(1, data, reply, 0)
                // readException rethrows any exception the service wrote into the reply. This
                // happens before the int is read, so a failed call never yields a value.
                reply.readException()
                return reply.readInt()
            } finally {
                reply.recycle()
                data.recycle()
            }
        }
    }
    private fun ignore(provider: ChurchScreenRecompose) {}
    override fun apply(input: Any?): Any? {
        when (this.id) {
            7 -> {
                val holder = input as CompressionHolder
                val encoder = StreamEncoding.encoder
                val byteArrayOutputStream = ByteArrayOutputStream()
                try {
                    encoder.encode(holder, byteArrayOutputStream)
                } catch (iOException: IOException) {
                    // Encoding failures leave the output as written so far
                }
                // After a swallowed IOException, the array holds only what was written before the
                // failure, possibly nothing. The caller cannot tell a partial result from a
                // complete one.
                return byteArrayOutputStream.toByteArray()
            }
            // Id 13 returns null without touching its input.
            13 -> return null
            else -> {
                val db = input as SQLiteDatabase
                // The join keeps only contexts that have at least one event. distinct collapses
                // the repeated rows the join produces, so a context with three events appears
                // once.
                val rawQuery = db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", arrayOf())
                val arrayList = ArrayList<Any?>()
                try {
                    // Column 0 (_id) is selected but never read. Only columns 1 to 3 feed the
                    // builder.
                    while (rawQuery.moveToNext()) {
                        val builder = ContextRecord.builder()
                        builder.setBackendName(rawQuery.getString(1))
                        builder.priority = PriorityCodes.fromValue(rawQuery.getInt(2))
                        val string = rawQuery.getString(3)
                        // Flag 0 is Base64.DEFAULT. A null extras column gives null extras, not an
                        // empty array.
                        builder.extras = if (string == null) null else Base64.decode(string, 0)
                        arrayList.add(builder.build())
                    }
                    return arrayList
                } finally {
                    // The cursor is closed in finally, so an exception from the builder or from
                    // Base64 decoding does not leave it open.
                    rawQuery.close()
                }
            }
        }
    }
    override fun handle(provider: ChurchScreenRecompose) {
        when (this.id) {
            8 -> {}
            else -> {
                // get is called before the throw, so any work done to obtain the value still
                // happens even though the call then fails.
                provider.get()
                // Always rejects the provided value
                throw ClassCastException()
            }
        }
    }
    override fun invoke(value: Double): Double {
        return Rgb.h(value)
    }
    /**
     * Ids 20 and 21 select c and a. Every other id uses b.
     */
    override fun isIncluded(textBounds: Rect, rect: Rect): Boolean {
        return when (this.id) {
            20 -> TextInclusionStrategy.Companion.c(textBounds, rect)
            21 -> TextInclusionStrategy.Companion.a(textBounds, rect)
            else -> TextInclusionStrategy.Companion.b(textBounds, rect)
        }
    }
    /**
     * Ids 3 and 4 go to the two sessions registrar factories. Every other id goes to the Firestore
     * registrar.
     */
    override fun create(container: ComponentLookup): Any? {
        return when (this.id) {
            3 -> FirebaseSessionsRegistrar.b(container)
            4 -> FirebaseSessionsRegistrar.a(container)
            else -> FirestoreRegistrar.a(container)
        }
    }
    override fun onSuccess(result: Any?) {
        (result as ResultCallback2).onResult()
    }
    /**
     * The task's result value is dropped. Success becomes a completed task holding null, and
     * failure is passed on with the same exception.
     */
    override fun then(task: Task<Any?>): Any? {
        return if (task.isSuccessful()) Tasks.forResult(null)
        else Tasks.forException<Any>(task.exception!!)
    }

    override fun then(o: Any?): Task<Any?> {
        val resultCode = o as FirebaseFirestoreException.Code
        val messagingState = FirebaseMessaging.n
        // The operation task is created before process runs and is returned afterwards, so the
        // caller receives the task for that operation.
        val task = resultCode.addOperation(TopicRequest("U", "duel_seekers"))
        resultCode.process()
        return task
    }
}
