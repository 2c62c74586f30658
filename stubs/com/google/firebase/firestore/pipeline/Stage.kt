// In-memory replacement of Cloud Firestore for the app under test, not the real library.
package com.google.firebase.firestore.pipeline

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.RealtimePipeline

/** One step of a pipeline: takes the documents the step before gave and gives its own. */
abstract class Stage(@JvmField val name: String, @JvmField val options: Map<String, Any?>) {
    abstract fun evaluate(pipeline: RealtimePipeline, inputs: List<DocumentSnapshot>): List<DocumentSnapshot>
}
