/*
 * Keeps process-wide state in a companion object: a volatile flag and one shared
 * KeyTypeSerializer, both exposed to Java as static fields.
 */
package unnamed

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import java.util.Collections
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await
import org.json.JSONException
import org.json.JSONObject

class FirestoreRepository {
    companion object {
        @JvmField
        @Volatile
        var initialized: Boolean = false

        /**
         * Built once when the companion initializes, so every caller shares this instance.
         */
        @JvmField
        val RETRY_POLICY = KeyTypeSerializer(9)
    }
}
