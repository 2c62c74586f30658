// Firestore classes under the other names the app's listener flows give them.
package unnamed

import com.google.firebase.firestore.CollectionReference

/** The collection a listener flow listens to (ListenerFlowProducer). */
typealias CollectionRef = CollectionReference
