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
        assertEquals(listOf("a", "b"), CollectionSerializer2(String.serializer(), 0).toBuilder(listOf("a", "b")))
        assertEquals(setOf("a"), CollectionSerializer2(String.serializer(), 2).toBuilder(setOf("a")))
    }
}
