// Firestore classes under the other names the firebase-using pending files give them.
package unnamed

import com.google.firebase.firestore.CollectionReference

/** The collection a listener flow listens to (ListenerFlowProducer). */
typealias CollectionRef = CollectionReference
