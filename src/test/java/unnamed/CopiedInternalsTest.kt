/*
 * Exercises several bundled serializer, pipeline-stage, request-context and observable-dispatch
 * classes directly, with no app screens involved. Each test builds its own objects, calls one
 * method and checks the result with JUnit assertions. No state is shared between tests, so they
 * can run in any order.
 */
package unnamed

import androidx.camera.core.impl.Observable
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.RealtimePipeline
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test

/** The bundled copies of library internals that no screen reaches: serializers, a pipeline stage, a state observable. */
class CopiedInternalsTest {
    @Test
    fun collectionSerializerCopiesTheExistingCollectionIntoItsBuilder() {
        // toBuilder must return a collection equal to its input for both constructor arguments: a
        // list in gives an equal list, and a set in gives an equal set.
        assertEquals(listOf("a", "b"), CollectionSerializer2(String.serializer(), 0).toBuilder(listOf("a", "b")))
        assertEquals(setOf("a"), CollectionSerializer2(String.serializer(), 2).toBuilder(setOf("a")))
    }

    @Test
    fun arraysAndListsEncodeToATree() {
        // The cast gives encodeToJsonElement a typed serializer, which then turns intArrayOf(1, 2)
        // into a JsonArray of two primitives.
        @Suppress("UNCHECKED_CAST")
        val ints = IntArrayCodec.INSTANCE as KSerializer<IntArray>
        assertEquals(JsonArray(listOf(JsonPrimitive(1), JsonPrimitive(2))), Json.encodeToJsonElement(ints, intArrayOf(1, 2)))
        @Suppress("UNCHECKED_CAST")
        val strings = CollectionSerializer2(String.serializer(), 0) as KSerializer<List<String>>
        assertEquals(JsonArray(listOf(JsonPrimitive("a"))), Json.encodeToJsonElement(strings, listOf("a")))
    }

    @Test
    fun negativeLimitKeepsTheLastElements() {
        // The strings are cast only so that evaluate accepts them. Generic erasure means the list
        // is never checked at runtime. A limit of -2 on three items keeps the last two, b and c.
        @Suppress("UNCHECKED_CAST")
        val documents = listOf("a", "b", "c") as List<DocumentSnapshot>
        assertEquals(listOf("b", "c"), LimitFunction(-2).evaluate(RealtimePipeline(emptyList()), documents))
    }

    @Test
    fun requestContextIsNotEqualToAnotherKind() {
        // equals must answer false when the other object is an anonymous RequestContextBase
        // subclass rather than an ExternalRequestContext.
        assertFalse(ExternalRequestContext(1).equals(object : RequestContextBase() {}))
    }

    @Test
    fun listenerReceivesTheWrappedError() {
        val error = IllegalStateException("closed")
        var received: Throwable? = null
        val listener = object : Observable.Observer<Any?> {
            override fun onNewData(value: Any?) {}
            override fun onError(t: Throwable) { received = t }
        }
        val wrapper = object : ErrorWrapper() { override fun getError() = error }
        // The reference holds an ErrorWrapper, so the dispatcher passes getError's throwable to
        // onError instead of onNewData. The executor runs each task on the calling thread, so
        // received is already set when offer returns. assertSame then demands the very same
        // instance, not an equal copy.
        LatestValueDispatcher(AtomicReference<Any>(wrapper), Executor { it.run() }, listener).offer(0)
        assertSame(error, received)
    }
}
