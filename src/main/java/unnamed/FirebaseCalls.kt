package unnamed

import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.Transaction

// Firebase Auth and Firestore as some files call them: under short names.
// Each passes the call on to the real API.

// Auth: the current user and the ID token.
val FirebaseAuth.f: FirebaseUser?
    get() = currentUser

fun FirebaseUser.b(forceRefresh: Boolean): Task<GetTokenResult> = getIdToken(forceRefresh)

val GetTokenResult.label: String?
    get() = token

// Firestore.
fun DocumentReference.addListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration =
    addSnapshotListener(listener)

fun Transaction.set(document: DocumentReference, data: Any, options: BooleanFlag2): Transaction =
    if (options.enabled) set(document, data, SetOptions.merge()) else set(document, data)

fun Query.addListener(listener: EventListener<QuerySnapshot>): ListenerRegistration = addSnapshotListener(listener)

fun Query.listen(listener: EventListener<QuerySnapshot>): ListenerRegistration = addSnapshotListener(listener)

/**
 * The direction comes as its callers pass an enum, its ordinal plus one: 1 ascending, 2 descending.
 */
fun Query.orderBy(direction: Int, field: String): Query = orderBy(field, Query.Direction.values()[direction - 1])

fun Query.filterBy(value: Any?, field: String): Query = whereEqualTo(field, value)
