/*
 * Holds process-wide shared state in a companion object: an initialization flag and a single guard
 * instance.
 */
package unnamed

import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await

class FirestoreRepository {
    companion object {

        /**
         * Volatile makes a write by one thread visible to reads on others; it starts false.
         */
        @JvmField @Volatile var initialized = false
        @JvmField val retryPolicy = CacheStampedeGuard(9)
    }
}
