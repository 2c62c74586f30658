/*
 * Holds process-wide repository state in a companion object: a flag shared across threads and one
 * shared callback.
 */
package unnamed

import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await

class FirestoreRepository {
    companion object {
        @Volatile
        @JvmField
        var initialized: Boolean = false

        @JvmField
        val defaultCallback = IndexedCallback(9)
    }
}
